/*
 * A React root view that decides, move by move, whether its parents may intercept a touch gesture,
 * and registers itself in ReactViewRegistry under its root tag. onInterceptTouchEvent records the
 * touch position. dispatchTouchEvent compares the current position with it, using the system touch
 * slop. The overridden requestDisallowInterceptTouchEvent then filters the resulting requests
 * through interceptTouchEnabled. When the React application starts, the view installs the
 * registry's exception handler on the current React context.
 */
package com.ss.android.reactnative.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;

import javax.annotation.Nullable;

public class TTReactRootView extends ReactRootView {
    /**
     * Scaled touch slop in pixels, read once from ViewConfiguration in the constructor.
     */
    private int touchSlop;
    /**
     * Position of the last event seen by onInterceptTouchEvent, in local pixels truncated to int.
     */
    private int lastDownX = 0;
    private int lastDownY = 0;
    /**
     * Defaults to false; while false, requests to disallow parent interception are dropped, and
     * only requests to allow it reach the base class.
     */
    private boolean interceptTouchEnabled;

    public TTReactRootView(Context context) {
        this(context, null);
    }

    public TTReactRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TTReactRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop();
    }

    private void initTouchSlop() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public void setRootViewTag(int rootViewTag) {
        super.setRootViewTag(rootViewTag);
        // The view registers itself whenever its tag is assigned, so the registry can find it by
        // that tag.
        ReactViewRegistry.getInstance().register(rootViewTag, this);
    }

    public void setInterceptTouchEvent(boolean isIntercept) {
        this.interceptTouchEnabled = isIntercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // At the start of a gesture, parents are asked not to intercept; this takes effect
                // only when interceptTouchEnabled is true.
                requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int curDownX = (int) ev.getX();
                int curDownY = (int) ev.getY();
                int dx = Math.abs(lastDownX - curDownX);
                int dy = Math.abs(lastDownY - curDownY);
                // Mostly vertical drags are handed back to the parent
                if(dx != 0){
                    // With a touch slop of 8, dx 3 and dy 20 pass all three checks and let the
                    // parent intercept, while dx 10 and dy 20 fail the first check and fall
                    // through to disallow.
                    if(dx < touchSlop && dy > touchSlop){
                        if(dx < dy){
                            requestDisallowInterceptTouchEvent(false);
                            break;
                        }
                    }
                    requestDisallowInterceptTouchEvent(true);
                }else {
                    // No horizontal movement since the last recorded position also lets the parent
                    // intercept.
                    requestDisallowInterceptTouchEvent(false);
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
                requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The base dispatch runs after the decision and calls onInterceptTouchEvent, which
        // refreshes lastDownX and lastDownY for the next move.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        lastDownX = (int) ev.getX();
        lastDownY = (int) ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if(interceptTouchEnabled || !disallowIntercept){
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @Override
    public void startReactApplication(final ReactInstanceManager reactInstanceManager, String appKey, @Nullable Bundle launchOptions) {
        super.startReactApplication(reactInstanceManager, appKey, launchOptions);
        // After the base starts the app, a config that exists and is not disabled installs its
        // handler, but only if a React context already exists.
        ReactErrorHandlerConfig handlerConfig = ReactViewRegistry.getInstance().getErrorHandlerConfig();
        ReactContext context = reactInstanceManager.getCurrentReactContext();
        if (context != null && handlerConfig != null && !handlerConfig.isHandlerDisabled()) {
            context.setNativeModuleCallExceptionHandler(handlerConfig.getExceptionHandler());
        }
    }
}
