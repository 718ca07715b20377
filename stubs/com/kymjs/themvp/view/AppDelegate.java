/*
 * Stand-in for the modified TheMVP view delegate (com.kymjs.themvp.view.AppDelegate; the modified build
 * is not served). a(...) inflates the layout i() through
 * data binding (a plain inflate when the layout has no binding) and keeps the root view in b_3 (a new root
 * forgets the views found in the former one);
 * onBind(view) adopts a view made elsewhere; b(id) finds a view of the root; a(listener, ids) sets a click
 * listener on views of it; h() is the activity the root view belongs to.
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
    protected View b_3;

    public abstract int i();

    @Override
    @SuppressWarnings("unchecked")
    public <D extends ViewDataBinding> D a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, i(), container, false);
        b_3 = binding != null ? binding.getRoot() : inflater.inflate(i(), container, false);
        views.clear();
        return (D) binding;
    }

    public void onBind(View rootView) {
        b_3 = rootView;
        views.clear();
    }

    @Override
    public View f() {
        return b_3;
    }

    @Override
    public void g() {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T b(int id) {
        View view = views.get(id);
        if (view == null && b_3 != null) {
            view = b_3.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /**
     * Sets the listener on the views with the given ids.
     */
    public void a(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            View view = b(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T h() {
        return b_3 == null ? null : (T) b_3.getContext();
    }
}
