/*
 * Makes binding a one-shot step. The first bindView call sets bindAttempted, and every later call
 * returns null, even if the first one found no rootView. A successful bind runs onBind,
 * onBindingReady and initViews in that order. release frees the ResourceHolder and then detaches
 * rootView from its parent. Each method first lets PatchProxy run a replacement registered on
 * changeQuickRedirect.
 */
package com.ss.android.learning.common.mvp;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ResourceHolder;

/**
 * Binds to rootView instead of inflating a layout; subclasses get the binding through onBind and then
 * onBindingReady.
 */
public abstract class BaseMvpView extends com.ss.android.learning.components.base.BaseBindingFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true by the first bindView call, whether or not that call bound anything.
     */
    protected boolean bindAttempted;
    /**
     * Resources tied to this view. release empties it.
     */
    protected ResourceHolder disposables = new ResourceHolder();

    @Override
    @Deprecated
    public <D extends ViewDataBinding> D create(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
      return null; // 这里不创建视图, 由bindView绑定已有的视图
    }

    /**
     * Receives the new binding before onBindingReady and initViews run.
     */
    public <D extends ViewDataBinding> void onBind(D binding) {
        // subclass override me
    }


    public void onBindingReady() {
    }

    public <D extends ViewDataBinding> D bindView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 324, new Class[0], ViewDataBinding.class)) {
            return (D) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 324, new Class[0],
                    ViewDataBinding.class);
        }
        // Second and later calls return null, not the earlier binding. BaseBindingMvpView keeps
        // its own copy to return on repeat calls.
        if (bindAttempted) {
            return null;
        }
        // Set before the null check, so a first call made while rootView is null is never retried.
        bindAttempted = true;
        if (rootView == null) {
            return null;
        }
        // D is inferred from the caller's assignment target, so a mismatched binding type fails
        // with a ClassCastException at the caller.
        D binding = DataBindingUtil.bind(rootView);
        onBind(binding);
        onBindingReady();
        // Runs last, after both hooks have seen the binding.
        initViews();
        return binding;
    }

    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 325, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 325, new Class[0], void.class);
            return;
        }
        // Released even when rootView is null or already detached from its parent.
        disposables.release();
        // A rootView without a parent is left as it is. Only an attached view is removed from its
        // container.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
    }

    public Context getViewContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 326, new Class[0], Context.class)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 326, new Class[0],
                    Context.class);
        }
        // Uses the root view's context, which getRootView supplies.
        return getRootView().getContext();
    }

    public Resources getViewResources() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 327, new Class[0], Resources.class)) {
            return (Resources) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 327, new Class[0],
                    Resources.class);
        }
        return getRootView().getResources();
    }
}
