/*
 * Shows an image decoded near the screen width; adjustViewBounds with FIT_CENTER sizes the view to
 * the bitmap's aspect ratio.
 */
package com.ss.android.learning.containers.gallery.views.bigimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ss.android.learning.containers.gallery.views.bigimage.source.StreamImageSource;

/**
 * 大图查看：图片按屏幕宽度缩小解码后铺满宽度显示，避免超大图占满内存。
 */
public class LargeImageView extends AppCompatImageView {

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImage(StreamImageSource source) {
        // The display width in pixels is the decode target; a null bitmap from undecodable bytes
        // clears the view.
        setImageBitmap(source.decode(getResources().getDisplayMetrics().widthPixels));
    }
}
