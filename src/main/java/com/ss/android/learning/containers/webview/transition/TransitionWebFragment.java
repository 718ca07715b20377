/*
 * Hosts a web page under a title bar whose theme and title alpha change as the page scrolls.
 * setOverStatusBar drives the flow: it stores the flag and themes the bar. When overlaying, it
 * also registers a size listener on the bar and calls applyTransition, which builds an alpha
 * scroll listener through setupTransition and forwards each web view scroll to it. The transition
 * comes from the header config given to setHeaderConfig, or from WebHeaderState defaults when none
 * is set. initViews must run before the setters, since it caches the web view and title bar they
 * use, and inflateView must run before any setter that uses the binding.
 */
package com.ss.android.learning.containers.webview.transition;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.bytedance.common.utility.l;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.webview.BaseWebViewFragment;
import com.ss.android.learning.components.titlebar.TitleBarAdapters;
import com.ss.android.learning.components.titlebar.WebTitleBar;
import com.ss.android.learning.components.webview.LearningWebView;
import com.ss.android.learning.components.webview.bridge.modules.config.SetHeaderBridgeMethod;
import com.ss.android.learning.components.webview.callbacks.WebViewScrollListener;
import com.ss.android.learning.components.webview.state.WebHeaderState;
import com.ss.android.learning.databinding.ActivityWebviewBinding;

import io.reactivex.functions.Function4;

/**
 * 带标题栏渐变效果的网页 fragment
 */
public class TransitionWebFragment extends BaseWebViewFragment {

    /**
     * Robust patch hook: each method below first asks PatchProxy whether a patch for its id is
     * active and, if so, hands the call over and skips its own body.
     */
    public static ChangeQuickRedirect redirect;

    /**
     * webView
     */
    private LearningWebView webView;
    /**
     * Set by inflateWebviewBinding; it is null until inflation, so setTitleBarVisible and
     * setOverStatusBar fail if called earlier.
     */
    private ActivityWebviewBinding binding;
    /**
     * Source of the threshold and the from/to themes; when it is null the default transition
     * details and theme id 1 are used instead.
     */
    private WebHeaderState headerConfig;

    @Override
    public ViewDataBinding inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateWebviewBinding(inflater, container, savedInstanceState);
    }

    public ActivityWebviewBinding inflateWebviewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, redirect, false, 5114, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, ActivityWebviewBinding.class)) {
            return (ActivityWebviewBinding) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, redirect, false, 5114, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, ActivityWebviewBinding.class);
        }
        // Reuses the base class inflation and only caches the result, cast to the concrete binding
        // type.
        binding = (ActivityWebviewBinding) super.inflateView(inflater, container, savedInstanceState);
        return binding;
    }

    /**
     * 标题栏显示控制
     *
     * @param status true（显示）false（隐藏）
     */
    public void setTitleBarVisible(boolean status) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch dispatch, the same way in every
        // boolean setter here.
        if (PatchProxy.isSupport(new Object[]{new Byte(status ? (byte) 1 : (byte) 0)}, this, redirect, false, 5115, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(status ? (byte) 1 : (byte) 0)}, this, redirect, false, 5115, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        binding.setTitleBarVisible(status);
    }

    /**
     * Last value passed to setOverStatusBar; applyTransition reads it to decide whether to remove
     * the scroll listener.
     */
    private boolean overStatusBar;
    /**
     * Current alpha scroll listener; it is null until setupTransition first runs and is replaced
     * on every later run.
     */
    protected TitleBarAdapters.ScrollListener titleTransition;

    /**
     * 标题栏悬浮控制
     *
     * @param status true（悬浮）false（不悬浮，占位）
     */
    public void setOverStatusBar(boolean status) {
        if (PatchProxy.isSupport(new Object[]{new Byte(status ? (byte) 1 : (byte) 0)}, this, redirect, false, 5116, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(status ? (byte) 1 : (byte) 0)}, this, redirect, false, 5116, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        overStatusBar = status;
        binding.setStatusBarVisible(status);
        // When no header config or from-theme is set, the bar falls back to theme id 1.
        titleBar.setTheme(headerConfig == null || headerConfig.getFromThemeParams() == null ? 1 : headerConfig.getFromThemeParams().getThemeID());
        if (status) {
            // Registered only when overlaying. setupTransition reads getMeasuredHeight, which is 0
            // before layout, so the first build can use a zero bar height; the first real measure
            // changes the height from 0, and this callback then rebuilds with the true value.
            titleBar.setOnSizeChangeListener(new Function4<Integer, Integer, Integer, Integer, Boolean>() {
                public static ChangeQuickRedirect redirect;

                @Override
                public Boolean apply(Integer width, Integer height, Integer oldWidth, Integer oldHeight) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{width, height, oldWidth, oldHeight}, this, redirect, false, 5122, new Class[]{Integer.class, Integer.class, Integer.class, Integer.class}, Boolean.class)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{width, height, oldWidth, oldHeight}, this, redirect, false, 5122, new Class[]{Integer.class, Integer.class, Integer.class, Integer.class}, Boolean.class);
                    }
                    // The transition depends on the measured title bar height, so build it once a size is known
                    SetHeaderBridgeMethod.TransitionDetailsBean transitionFrom = headerConfig != null ? headerConfig.getTransitionDetails() : WebHeaderState.DEFAULT_TRANSITION_DETAILS;
                    // Builds a transition if none exists yet, and rebuilds it when the bar height
                    // changes; the listener always returns null.
                    if (titleTransition == null || !height.equals(oldHeight)) {
                        setupTransition(transitionFrom.threshold, transitionFrom.from, transitionFrom.to);
                    }
                    return null;
                }
            });
        }
        // Read here as well because the listener above only reads headerConfig when it fires.
        SetHeaderBridgeMethod.TransitionDetailsBean transitionFrom = headerConfig != null ? headerConfig.getTransitionDetails() : WebHeaderState.DEFAULT_TRANSITION_DETAILS;
        titleBar.setIsOverStatusBar(status);
        // With status true this builds the transition at once and attaches the scroll listener;
        // with false it detaches the listener and may restore full title alpha.
        applyTransition(status, transitionFrom);
    }

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 5117, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 5117, new Class[0], Void.TYPE);
            return;
        }
        super.initViews();
        // Cached for the scroll listener calls in applyTransition; the cast assumes the layout's
        // web view is a LearningWebView.
        webView = (LearningWebView) getWebView();
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Cached so the other methods do not look the bar up again; it stays null until this runs.
        titleBar = getTitleBar();
    }


    public void applyTransition(boolean status, SetHeaderBridgeMethod.TransitionDetailsBean transitionFrom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(status ? (byte) 1 : (byte) 0), transitionFrom}, this, redirect, false, 5118, new Class[]{boolean.class, SetHeaderBridgeMethod.TransitionDetailsBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(status ? (byte) 1 : (byte) 0), transitionFrom}, this, redirect, false, 5118, new Class[]{boolean.class, SetHeaderBridgeMethod.TransitionDetailsBean.class}, Void.TYPE);
            return;
        }
        if (status) {
            setupTransition(transitionFrom.threshold, transitionFrom.from, transitionFrom.to);
            // Each scroll is forwarded to whatever titleTransition holds at that moment, so a
            // rebuild by the size listener takes effect without registering again.
            webView.setScrollListener(new WebViewScrollListener() {
                public static ChangeQuickRedirect redirect;

                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                    if (PatchProxy.isSupport(new Object[]{l, t, oldl, oldt}, this, redirect, false, 5123, new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{l, t, oldl, oldt}, this, redirect, false, 5123, new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE);
                        return;
                    }
                    if (titleTransition != null) {
                        titleTransition.onScroll(l, t, oldl, oldt);
                    }
                }

                @Override
                public void onScrollStateChanged(int oldTouchX, int oldTouchY, boolean isDragEvent, boolean isFling) {

                }
            });
        } else {
            // When called from setOverStatusBar(false) the flag is already false, so the listener
            // is always removed there; a direct call with false while still overlaying keeps it.
            if (!overStatusBar) {
                webView.clearScrollListener();
            }
            // With the transition disabled, the title is forced fully opaque rather than left at
            // its last scrolled alpha.
            if (transitionFrom.transitionDisable) {
                titleBar.setTitleAlpha(1);
            }
        }
    }

    /**
     * Null until initViews runs; setOverStatusBar, setupTransition and setTitleBarTheme all
     * dereference it.
     */
    private WebTitleBar titleBar;

    public WebTitleBar getTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 5119, new Class[0], WebTitleBar.class)) {
            return (WebTitleBar) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 5119, new Class[0], WebTitleBar.class);
        }
        // Looks the view up by id on every call, which is why initViews caches the result in
        // titleBar.
        return (WebTitleBar) findView(R.id.webview_webtitlebar);
    }


    public void setupTransition(int threshold, SetHeaderBridgeMethod.ThemeParams from, SetHeaderBridgeMethod.ThemeParams to) {
        if (PatchProxy.isSupport(new Object[]{new Integer(threshold), from, to}, this, redirect, false, 5120, new Class[]{int.class, SetHeaderBridgeMethod.ThemeParams.class, SetHeaderBridgeMethod.ThemeParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(threshold), from, to}, this, redirect, false, 5120, new Class[]{int.class, SetHeaderBridgeMethod.ThemeParams.class, SetHeaderBridgeMethod.ThemeParams.class}, Void.TYPE);
            return;
        }
        float pxThreshold = l.a(getHostContext(), threshold);
        // Offsets below are shifted up by this height, so its value at build time decides where
        // the fade happens.
        int titleHeight = titleBar.getMeasuredHeight();

        // The two offsets end at pxThreshold minus the bar height and start a further l.a(context,
        // 60) earlier. For example, pxThreshold 500, bar height 100 and that term 150 give a range
        // from 250 to 400. The last argument is true only when no listener has been built before.
        titleTransition = TitleBarAdapters.createAlphaScrollListener(
                titleBar,
                (int) (pxThreshold - l.a(getHostContext(), 60.0F) - titleHeight),
                (int) (pxThreshold - titleHeight),
                Color.WHITE,
                from.getThemeID(),
                to.getThemeID(),
                from.titleAlpha,
                to.titleAlpha,
                titleTransition == null
        );
        // Only with a header config is the bar reset to the from-theme and from-alpha; with
        // defaults the bar keeps its current look.
        if (headerConfig != null) {
            titleBar.setTheme(from.getThemeID());
            titleBar.setTitleAlpha(from.titleAlpha);
        }
    }

    /**
     * 设置标题栏主题
     *
     * @param theme id
     */
    public void setTitleBarTheme(int theme) {
        if (PatchProxy.isSupport(new Object[]{new Integer(theme)}, this, redirect, false, 5121, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(theme)}, this, redirect, false, 5121, new Class[]{int.class}, Void.TYPE);
            return;
        }
        // titleBar must already be set by initViews, or this throws.
        titleBar.setTheme(theme);
    }

    public void setHeaderConfig(WebHeaderState headerConfig) {
        // Only stores the config; the bar picks it up on the next setOverStatusBar or
        // setupTransition call and is not refreshed here.
        this.headerConfig = headerConfig;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain webview_webtitlebar, which getTitleBar looks up by id.
        return R.layout.activity_webview;
    }

    @Override
    public int getWebViewId() {
        return R.id.webview_webview;
    }
}
