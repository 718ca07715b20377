/*
 * Mutable description of one image load: the source string, the target ImageView, optional
 * placeholder and error drawables, and an optional resize size. CustomerServiceImageRequestBuilder
 * fills it and an ImageLoader implementation reads it; no field is validated.
 */
package com.bytedance.learning.customerservicesdk.models.im.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class CustomerServiceImageRequest {
    /**
     * Integer.MIN_VALUE marks a dimension that was never set, so 0 and every positive size stay
     * free to be used as real values.
     */
    public static final int MEASUREMENT_UNDEFINED = Integer.MIN_VALUE;


    /**
     * Both sizes start unset; only the setters, or resize on the builder, change them.
     */
    private int resizeWidth = MEASUREMENT_UNDEFINED;
    private int resizeHeight = MEASUREMENT_UNDEFINED;

    private Drawable placeholderDrawable = null;
    private Drawable errorDrawable = null;
    private String Uri;
    private ImageView imageView;

    @Nullable
    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public void setPlaceholderDrawable(Drawable drawable) {
        placeholderDrawable = drawable;
    }

    @Nullable
    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public void setErrorDrawable(Drawable drawable) {
        errorDrawable = drawable;
    }

    public String getUri() {
        return Uri;
    }

    public void setUri(String uri) {
        Uri = uri;
    }

    public int getResizeWidth() {
        return resizeWidth;
    }

    public void setResizeWidth(int resizeWidth) {
        this.resizeWidth = resizeWidth;
    }

    public int getResizeHeight() {
        return resizeHeight;
    }

    public void setResizeHeight(int resizeHeight) {
        this.resizeHeight = resizeHeight;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
