/*
 * Stand-in for the modified TheMVP view-delegate interface (com.kymjs.themvp.view.IDelegate; the
 * modified build is not served): create(inflater, container, state) creates the view, getRootView()
 * is its root view, initWidget() sets up the widgets once the view exists.
 */
package com.kymjs.themvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public interface IDelegate {
    <D extends ViewDataBinding> D create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    View getRootView();

    void initWidget();
}
