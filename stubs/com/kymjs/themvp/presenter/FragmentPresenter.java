/*
 * Stand-in for the modified TheMVP fragment presenter (com.kymjs.themvp.presenter.FragmentPresenter,
 * not served). onCreate builds the view delegate viewDelegate from getViewClass(); onCreateView creates its
 * view and returns it; onViewCreated lets it set up its widgets; onDestroy drops it.
 */
package com.kymjs.themvp.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kymjs.themvp.a.b;

public abstract class FragmentPresenter<T extends b> extends Fragment {
    public T viewDelegate;

    protected abstract Class<T> getViewClass();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            viewDelegate = getViewClass().newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("create IDelegate error", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewDelegate.a(inflater, container, savedInstanceState);
        return viewDelegate.f();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDelegate.g();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewDelegate = null;
    }
}
