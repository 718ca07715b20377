/*
 * Stand-in for the modified TheMVP view delegate (com.kymjs.themvp.view.AppDelegate; the modified build
 * is not served). create(...) inflates the layout getRootLayoutId() through data binding (a plain inflate
 * when the layout has no binding) and keeps the root view in rootView (a new root forgets the views found
 * in the former one);
 * onBind(view) adopts a view made elsewhere; bindView(id) finds a view of the root;
 * setOnClickListener(listener, ids) sets a click listener on views of it; getActivity() is the activity the
 * root view belongs to.
 */
package com.kymjs.themvp.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AppDelegate implements IDelegate {
    protected final SparseArray<View> views = new SparseArray<>();
    protected View rootView;

    public abstract int getRootLayoutId();

    @Override
    @SuppressWarnings("unchecked")
    public <D extends ViewDataBinding> D create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getRootLayoutId(), container, false);
        rootView = binding != null ? binding.getRoot() : inflater.inflate(getRootLayoutId(), container, false);
        views.clear();
        return (D) binding;
    }

    public void onBind(View rootView) {
        this.rootView = rootView;
        views.clear();
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void initWidget() {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T bindView(int id) {
        View view = views.get(id);
        if (view == null && rootView != null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /**
     * Sets the listener on the views with the given ids.
     */
    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            View view = bindView(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T getActivity() {
        return rootView == null ? null : (T) rootView.getContext();
    }
}
