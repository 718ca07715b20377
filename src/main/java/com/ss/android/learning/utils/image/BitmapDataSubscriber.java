/*
 * Adapts Fresco's bitmap subscriber callbacks to two abstract hooks. A decoded result goes to
 * handleBitmap, and a failure goes to handleFailure, which receives no DataSource or error detail.
 * Subclasses implement only the hooks, and a patch installed through changeQuickRedirect can take
 * over either callback.
 */
package com.ss.android.learning.utils.image;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BitmapDataSubscriber extends BaseBitmapDataSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onNewResultImpl(@Nullable Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, 8839, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, 8839, new Class[]{Bitmap.class}, Void.TYPE);
            return;
        }
        // The bitmap may be null, and Fresco can release it once this callback returns, so
        // handleBitmap should copy anything it must keep.
        handleBitmap(bitmap);
    }

    @Override
    public void onFailureImpl(DataSource dataSource) {
        if (PatchProxy.isSupport(new Object[]{dataSource}, this, changeQuickRedirect, false, 8840, new Class[]{DataSource.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataSource}, this, changeQuickRedirect, false, 8840, new Class[]{DataSource.class}, Void.TYPE);
            return;
        }
        // The DataSource is dropped here, so a subclass cannot inspect the failure cause.
        handleFailure();
    }

    public abstract void handleFailure();

    public abstract void handleBitmap(@Nullable Bitmap bitmap);
}
