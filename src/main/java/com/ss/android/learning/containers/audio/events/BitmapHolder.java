/*
 * Wraps one Bitmap, set at construction and never replaced, so it can be passed around as an
 * event.
 */
package com.ss.android.learning.containers.audio.events;

import android.graphics.Bitmap;

public class BitmapHolder {
    private Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
