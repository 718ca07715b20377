/*
 * Binds a View to one ViewImpressionTracker and feeds it the view's lifecycle. Attach and detach
 * start and stop tracking, and a global layout listener reports visibility and orientation
 * changes. The public methods pass config, resume, pause and hide requests straight through to the
 * tracker. getOrCreate stores the wrapper as a view tag, so later calls for the same view reuse
 * one wrapper and one tracker. The layout listener is registered only while the view is attached
 * to a window.
 */
package com.bytedance.article.common.impression;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ResourcesHelper;

/**
 * 给View设置监听，并且与ViewImpressionTracker关联。
 * */
public class ImpressionViewWrapper implements ImpressionItemView {
    private View view;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private ViewImpressionTracker tracker;
    /**
     * Last visibility and orientation seen, so the layout listener forwards only real changes and
     * not every layout pass.
     */
    private int visibility;
    private int orientation;
    private Resources resources = ResourcesHelper.getResources();

    public static ImpressionViewWrapper getOrCreate(View view) {
        // If another kind of object is tagged under this key, it is logged and then overwritten by
        // a new wrapper.
        Object tag = view.getTag(R.id.impression_view_wrapper);
        if (tag instanceof ImpressionViewWrapper) {
            return (ImpressionViewWrapper) tag;
        }
        if (tag != null) {
            AppLogger.warn("ImpressionViewWrapper", "get tag from the key is not null and not instance of ImpressionViewWrapper");
        }
        ImpressionViewWrapper wrapper = new ImpressionViewWrapper(view);
        view.setTag(R.id.impression_view_wrapper, wrapper);
        return wrapper;
    }

    private ImpressionViewWrapper(View view) {
        this.view = view;
        this.tracker = new ViewImpressionTracker(this.view);
        visibility = view.getVisibility();
        orientation = resources.getConfiguration().orientation;

        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int v = ImpressionViewWrapper.this.view.getVisibility();
                if (visibility != v) {
                    visibility = v;
                    tracker.onVisibilityChanged(visibility);
                }

                int orientation = resources.getConfiguration().orientation;
                if (ImpressionViewWrapper.this.orientation != orientation) {
                    ImpressionViewWrapper.this.orientation = orientation;
                    // An orientation change only makes the tracker remeasure its screen size,
                    // because onLayoutChange ignores its four arguments.
                    tracker.onLayoutChange(0,0,0,0);
                }
            }
        };

        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                ImpressionViewWrapper.this.view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                tracker.onAttached();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                ImpressionViewWrapper.this.view.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                tracker.onDetached();
            }
        });
        // A view that is already attached when it is wrapped gets no onViewAttachedToWindow for
        // that attachment, so the listener is added and tracking is started here directly.
        if (view.getWindowToken() != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            tracker.onAttached();
        }
    }

    @Override
    public void setConfig(ImpressionConfig config) {
        tracker.setConfig(config);
    }

    @Override
    public void onResume() {
        tracker.onResume();
    }

    @Override
    public void onPause() {
        tracker.onPause();
    }

    @Override
    public void requestHide() {
        tracker.requestHide();
    }
}
