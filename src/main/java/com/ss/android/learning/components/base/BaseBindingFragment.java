package com.ss.android.learning.components.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bytedance.slidebackcomponent.SlideBackBinding;
import com.kymjs.themvp.view.AppDelegate;

/**
 * The view of a screen (a TheMVP view delegate) built from the data-bound layout getLayoutId. Once
 * the view exists the set-up hooks run; dispose ends it. The screens name their hooks and lookups
 * in several ways; each name here stands for the same step.
 */
public abstract class BaseBindingFragment extends AppDelegate {
    private boolean slideEnabled = true;
    /** The swipe-back settings of the page (its edge width, the band that takes no swipe). */
    protected SlideBackBinding slideBackBinding = new SlideBackBinding();

    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getRootLayoutId() {
        return getLayoutId();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <D extends ViewDataBinding> D create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (D) inflateView(inflater, container, savedInstanceState);
    }

    /**
     * Inflates getLayoutId and returns its binding.
     */
    public ViewDataBinding inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.create(inflater, container, savedInstanceState);
    }

    /**
     * The view exists: the set-up hooks run, in this order.
     */
    @Override
    public void initWidget() {
        onCreateView();
        onViewCreated();
        initViews();
        initView();
        onInitialize();
        onPostInit();
    }

    public void onCreateView() {
    }

    public void onViewCreated() {
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void onInitialize() {
    }

    public void onPostInit() {
    }

    public void dispose() {
        destroy();
    }

    public void destroy() {
    }

    public View getView() {
        return getRootView();
    }

    public View getContentView() {
        return getRootView();
    }

    public <T extends View> T findView(int id) {
        return bindView(id);
    }

    public <T extends View> T findViewById(int id) {
        return bindView(id);
    }

    public Activity getActivity() {
        return super.getActivity();
    }

    public Activity getHostActivity() {
        return super.getActivity();
    }

    public Context getContext() {
        return getRootView() != null ? getRootView().getContext() : null;
    }

    public Context getPageContext() {
        return getContext();
    }

    public Context getHostContext() {
        return getContext();
    }

    public Resources getResources() {
        Context context = getContext();
        return context != null ? context.getResources() : null;
    }

    public Resources getHostResources() {
        return getResources();
    }

    public Resources obtainResources() {
        return getResources();
    }

    public boolean hasToolbar() {
        return false;
    }

    public boolean hasTitleBar() {
        return false;
    }

    public boolean isTransparent() {
        return false;
    }

    public boolean shouldLoadLazily() {
        return true;
    }

    public boolean isLazyLoadEnabled() {
        return shouldLoadLazily();
    }

    public boolean shouldInterceptBack() {
        return false;
    }

    public boolean isSlideBackEnabled() {
        return slideEnabled;
    }

    public void setSlideEnabled(boolean enabled) {
        slideEnabled = enabled;
    }

    /**
     * Whether the screen is the first of its task, under which nothing can be swiped to.
     */
    public boolean isFirstPage() {
        Activity activity = getActivity();
        return activity != null && activity.isTaskRoot();
    }

    /**
     * The width, in pixels from the left edge, where a drag back may start (CommonActivity.setSlideProgress passes a
     * page's dragBackLeftEdgeScale times the screen width). The swipe-back gesture is not in this build (its
     * component is a stand-in), so nothing takes it.
     */
    public void setSlideOffset(float offset) {
    }

    /**
     * Readies the swipe back before the screen can be dragged away; without the gesture there is nothing to ready.
     */
    public void prepareSlide() {
    }
}
