/*
 * Wraps a PopupWindow whose settings a Builder gathers and build() applies once. showAtLocation
 * shows the popup and, when dimming was asked for and the context is an Activity, lowers the alpha
 * of that Activity's window. The dismiss listener installed in the constructor puts the alpha back
 * to 1, then calls the caller's own listener, so dimming and undimming pair through the popup's
 * show and dismiss.
 */
package com.ss.android.learning.components.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow 的简单封装：由 Builder 设置内容、尺寸和触摸行为，可在显示时把所在 Activity 的窗口调暗，消失时恢复
 */
public class SimplePopup {
    private final PopupWindow popupWindow;
    private final Context context;
    private boolean dimBackground;
    /**
     * Dims to half by default; the builder's value replaces this.
     */
    private float dimAlpha = 0.5f;
    private PopupWindow.OnDismissListener dismissListener;

    private SimplePopup(Builder builder) {
        context = builder.context;
        dimBackground = builder.dimBackground;
        dimAlpha = builder.dimAlpha;
        dismissListener = builder.dismissListener;
        popupWindow = new PopupWindow(builder.contentView, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        popupWindow.setTouchable(builder.touchable);
        // -1 means no style was given, so the PopupWindow's own animation stays.
        if (builder.animationStyle != -1) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        if (builder.softInputMode != -1) {
            popupWindow.setSoftInputMode(builder.softInputMode);
        }
        // A window without a background ignores touches outside it, so one is set when those should dismiss it.
        if (builder.outsideTouchable) {
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Replacing this listener through getPopupWindow() would skip the alpha reset and leave
        // the host window dimmed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setHostAlpha(1f);
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public SimplePopup showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        // Dims only once the popup has been shown.
        setHostAlpha(dimAlpha);
        return this;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void setHostAlpha(float alpha) {
        // Only an Activity has a window to dim. With any other context, or with dimming off, both
        // the dim and the restore do nothing.
        if (!dimBackground || !(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // This is the alpha of the whole host window, where 1 is fully opaque; at the default 0.5
        // the screen behind shows at half strength.
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        /**
         * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup takes the size of its content
         * unless setSize is called.
         */
        private int width = -2;
        private int height = -2;
        private boolean focusable;
        private boolean outsideTouchable;
        /**
         * The popup is touchable by default, while focusable and outside-touchable start off.
         */
        private boolean touchable = true;
        /**
         * -1 marks that no animation style or soft input mode was set, so the constructor leaves
         * those untouched.
         */
        private int animationStyle = -1;
        private int softInputMode = -1;
        private boolean dimBackground;
        private float dimAlpha = 0.5f;
        private PopupWindow.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setSoftInputMode(int softInputMode) {
            this.softInputMode = softInputMode;
            return this;
        }

        public Builder setDimBackground(boolean dimBackground) {
            this.dimBackground = dimBackground;
            return this;
        }

        public Builder setDimAlpha(float dimAlpha) {
            this.dimAlpha = dimAlpha;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Each call creates a new PopupWindow from the settings held at that moment.
         */
        public SimplePopup build() {
            return new SimplePopup(this);
        }
    }
}
