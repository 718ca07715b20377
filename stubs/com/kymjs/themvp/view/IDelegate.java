/*
 * Stand-in for the modified TheMVP view-delegate interface (com.kymjs.themvp.view.IDelegate; the
 * modified build is not served): a(inflater, container, state) creates the view,
 * f() is its root view, g() sets up the widgets once the view exists.
 */
package com.kymjs.themvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public interface IDelegate {
    <D extends ViewDataBinding> D a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    View f();

    void g();
}
