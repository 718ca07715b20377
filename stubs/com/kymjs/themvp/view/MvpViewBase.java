/*
 * Stand-in for the modified TheMVP view delegate under readable names (com.kymjs.themvp.view.MvpViewBase,
 * not served): the same delegate as AppDelegate, with getRootLayoutId/createBinding/initWidget/getRootView/
 * getActivity standing for i/a/g/f/h.
 */
package com.kymjs.themvp.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class MvpViewBase extends AppDelegate {
    public abstract int getRootLayoutId();

    @Override
    public int i() {
        return getRootLayoutId();
    }

    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.a(inflater, container, savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <D extends ViewDataBinding> D a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (D) createBinding(inflater, container, savedInstanceState);
    }

    public void initWidget() {
    }

    @Override
    public void g() {
        initWidget();
    }

    public View getRootView() {
        return f();
    }

    public <T extends View> T get(int id) {
        return b(id);
    }

    public Activity getActivity() {
        return h();
    }
}
