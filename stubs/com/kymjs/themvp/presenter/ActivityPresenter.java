/*
 * Stand-in for the modified TheMVP activity presenter (com.kymjs.themvp.presenter.ActivityPresenter,
 * not served). The constructor builds the view delegate viewDelegate from getViewClass() (screens hand it
 * to their presenters before onCreate); onCreate creates its view and shows it; then come the hooks
 * initToolbar(), the delegate's own set-up (initWidget()), initData(), initViews() and bindClickListeners().
 * onDestroy drops the delegate.
 */
package com.kymjs.themvp.presenter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kymjs.themvp.view.IDelegate;

public abstract class ActivityPresenter<T extends IDelegate> extends AppCompatActivity {
    public T viewDelegate;

    public ActivityPresenter() {
        try {
            viewDelegate = getViewClass().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("create IDelegate error", e);
        }
    }

    protected abstract Class<T> getViewClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewDelegate.create(getLayoutInflater(), null, savedInstanceState);
        setContentView(viewDelegate.getRootView());
        initToolbar();
        viewDelegate.initWidget();
        initData();
        initViews();
        bindClickListeners();
    }

    protected void initToolbar() {
    }

    public void initData() {
    }

    protected void initViews() {
    }

    protected void bindClickListeners() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewDelegate = null;
    }
}
