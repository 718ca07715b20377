/*
 * Stand-in for the modified TheMVP view delegate under readable names (com.kymjs.themvp.view.MvpViewBase,
 * not served): the same delegate as AppDelegate, with createBinding standing for create and get for
 * bindView.
 */
package com.kymjs.themvp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class MvpViewBase extends AppDelegate {
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.create(inflater, container, savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <D extends ViewDataBinding> D create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (D) createBinding(inflater, container, savedInstanceState);
    }

    public <T extends View> T get(int id) {
        return bindView(id);
    }
}
