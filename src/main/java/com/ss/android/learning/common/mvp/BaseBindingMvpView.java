/*
 * Caches the binding from BaseMvpView.bindView in a typed field and runs an onBindingCreated hook
 * once the binding is stored.
 */
package com.ss.android.learning.common.mvp;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 *
 * 如果用的mvp，且布局为 data binding布局，则可继承此类
 *
 */
public abstract class BaseBindingMvpView<T extends ViewDataBinding> extends BaseMvpView{
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T binding;

    public T getBinding() {
        return binding;
    }

    @Override
    public T bindView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 328, new Class[0], ViewDataBinding.class)) {
            return (T) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 328, new Class[0],
                    ViewDataBinding.class);
        }
        // Repeat calls return this cached copy. Without it they would get null, because the
        // parent's bindView binds only on its first call.
        if (binding != null) {
            return binding;
        }
        binding = super.bindView();
        // Also runs when the parent returned null, for example when rootView was null.
        onBindingCreated();
        return binding;
    }

    public void onBindingCreated() {
    }

}
