/*
 * Collects placeholder settings; build then attaches a new PlaceholderView and pushes the settings
 * into it through that view's chainable setters. The view goes into the container given to the
 * constructor, or into the activity's content frame when that container is null. Each call to
 * build creates and attaches another view.
 */
package com.ss.android.learning.components.placeholderView;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

public class PlaceholderViewBuilder {
    static public ChangeQuickRedirect changeQuickRedirect;

    
     protected int imageResId;

     protected String title;

     protected String buttonText;

     protected int centerMode;

     protected Activity activity;

     protected View.OnClickListener buttonClickListener;

     protected View.OnClickListener textClickListener;

     protected ViewGroup container;

    /**
     * With a null viewGroup, build falls back to the activity field.
     */
    public PlaceholderViewBuilder(ViewGroup viewGroup) {
        this.container = viewGroup;
        resetDefaults();
    }

    
    public void resetDefaults() {
        // 2 matches PlaceholderView's own default, so build leaves the mode alone unless
        // setCenterModeAlt was called.
        centerMode = 2;
    }

    
    public PlaceholderViewBuilder setEmptyImage() {
        imageResId = R.drawable.buy_empty;
        return this;
    }

    
    public PlaceholderViewBuilder setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    
    public PlaceholderViewBuilder setCenterModeAlt() {
        // Mode 1 makes adjustImageMargin centre the image against the placeholder's own height
        // instead of the screen.
        centerMode = 1;
        return this;
    }

    
    public PlaceholderViewBuilder setButtonClickListener(View.OnClickListener onClickListener) {
        this.buttonClickListener = onClickListener;
        return this;
    }

    public PlaceholderView build() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1099, new Class[0], PlaceholderView.class)) {
            return (PlaceholderView)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1099, new Class[0], PlaceholderView.class);
        }

        PlaceholderView placeholderView;

        if (container != null) {
            placeholderView = PlaceholderView.attachTo(container);
        } else {
            placeholderView = PlaceholderView.attachTo(activity);
        }

        // Text and image are pushed even if they were never set; a null button text, for example,
        // hides the button.
        placeholderView.setButtonText(buttonText);
        placeholderView.setTitle(title);
        placeholderView.setImageResource(imageResId);

        // setCenterMode is called only when the mode differs, which avoids an extra margin
        // computation.
        if (centerMode != placeholderView.getCenterMode()) {
            placeholderView.setCenterMode(centerMode);
        }

        // Null listeners are skipped, so the view's existing click handling is not replaced with
        // null.
        if (buttonClickListener != null) {
            placeholderView.setButtonClickListener(buttonClickListener);
        }

        if (textClickListener != null) {
            placeholderView.setTextClickListener(textClickListener);
        }

        return placeholderView;
    }
}
