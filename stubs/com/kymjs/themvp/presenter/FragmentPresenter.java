/*
 * Stand-in for the modified TheMVP fragment presenter (com.kymjs.themvp.presenter.FragmentPresenter,
 * not served). onCreate builds the view delegate viewDelegate from getViewClass() and calls initData;
 * onCreateView creates the delegate's view and returns it; onViewCreated lets the delegate set up its
 * widgets (initWidget()) and then calls initViews and bindViewListeners; onDestroy drops the delegate.
 */
package com.kymjs.themvp.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kymjs.themvp.view.IDelegate;

public abstract class FragmentPresenter<T extends IDelegate> extends Fragment {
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
        initData(savedInstanceState);
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initViews() {
    }

    protected void bindViewListeners() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewDelegate.create(inflater, container, savedInstanceState);
        return viewDelegate.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDelegate.initWidget();
        initViews();
        bindViewListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewDelegate = null;
    }
}
