/*
 * Keeps the data binding returned by the parent class's create in a typed field, gives subclasses
 * an onInflated hook, and releases its ResourceHolder on dispose. create stores the binding before
 * calling onInflated, so the hook can already read binding or getBinding. Each method first lets
 * PatchProxy run a replacement registered on changeQuickRedirect, returning that result early.
 * getViewContext and getViewResources read from getRootView, so they need the root view to exist.
 */
package com.ss.android.learning.common.mvp;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ResourceHolder;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends com.ss.android.learning.components.base.BaseBindingFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T binding;
    /**
     * Holds resources tied to this fragment's view. dispose releases them after the parent's
     * dispose.
     */
    protected ResourceHolder disposables = new ResourceHolder();


    @Override
    public T create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 329,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, ViewDataBinding.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this,
                    changeQuickRedirect, false, 329,
                    new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, ViewDataBinding.class);
        }
        // The parent's create produces the binding. It is stored before the hook below runs.
        binding = super.create(inflater, container, savedInstanceState);
        // Runs after binding is assigned, so overrides of onInflated can use it.
        onInflated();
        return binding;
    }

    /**
     * Empty hook for subclasses. It runs on every create call, right after the binding is stored.
     */
    public void onInflated() {}

    public T getBinding() {
        return binding;
    }

    @Override
    public void dispose() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 330, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 330, new Class[0], void.class);
            return;
        }
        // The parent's dispose runs first, then everything collected in disposables is released.
        super.dispose();
        disposables.release();
    }

    public Context getViewContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 331, new Class[0], Context.class)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 331, new Class[0],
                    Context.class);
        }
        return getRootView().getContext();
    }

    public Resources getViewResources() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 332, new Class[0], Resources.class)) {
            return (Resources) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 332, new Class[0],
                    Resources.class);
        }
        return getRootView().getResources();
    }

}
