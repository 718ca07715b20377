/*
 * Stand-in for the modified TheMVP activity presenter (com.kymjs.themvp.presenter.ActivityPresenter,
 * not served). onCreate builds the view delegate viewDelegate from getViewClass(), creates its view,
 * shows it, lets it set up its widgets and then calls initData() and bindClickListeners(); onDestroy
 * drops it.
 */
package com.kymjs.themvp.presenter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kymjs.themvp.a.b;

public abstract class ActivityPresenter<T extends b> extends AppCompatActivity {
    protected T viewDelegate;

    protected abstract Class<T> getViewClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            viewDelegate = getViewClass().newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("create IDelegate error", e);
        }
        viewDelegate.a(getLayoutInflater(), null, savedInstanceState);
        setContentView(viewDelegate.f());
        viewDelegate.g();
        initData();
        bindClickListeners();
    }

    public void initData() {
    }

    protected void bindClickListeners() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewDelegate = null;
    }
}
