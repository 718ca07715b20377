/*
 * Static helpers for sharing: they fetch a bitmap from a URL, turn a bitmap into JPEG bytes under
 * a size cap, and save a bitmap to the device gallery. The two byte helpers differ only in the cap
 * they pass to one shared loop, which lowers the JPEG quality until the output fits. Saving first
 * looks up the top live activity. It then checks or requests storage permission before writing
 * through the media store and showing a result toast. Each method first offers its call to the
 * Robust patch held in changeRedirect and skips its own body when that patch takes the call.
 */
package com.ss.android.learning.common.share.shareImpl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.common.utility.StringUtils;
import com.facebook.common.executors.CallerThreadExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.permissions.PermissionCallback;
import com.ss.android.learning.common.permissions.PermissionManager;
import com.ss.android.learning.utils.MediaStoreHelper;
import com.ss.android.learning.utils.ImageUtils;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.learning.utils.image.BitmapDataSubscriber;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ShareUtils {
    /**
     * Robust patch holder checked at the top of every method here; while no patch is installed,
     * the methods run their own bodies.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Passes the URL and subscriber to ImageUtils.prefetchImage with Fresco's
     * CallerThreadExecutor, which runs submitted work directly on the thread that hands it over
     * instead of switching threads, so callers should not assume the callbacks arrive on the main
     * thread.
     */
    public static void loadBitmap(final String s, final BitmapDataSubscriber bitmapDataSubscriber) {
        if (PatchProxy.isSupport(new Object[] { s, bitmapDataSubscriber }, null, ShareUtils.changeRedirect, true, 723, new Class[] { String.class, BitmapDataSubscriber.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { s, bitmapDataSubscriber }, null, ShareUtils.changeRedirect, true, 723, new Class[] { String.class, BitmapDataSubscriber.class }, Void.TYPE);
            return;
        }
        ImageUtils.prefetchImage(null, s, CallerThreadExecutor.getInstance(), bitmapDataSubscriber);
    }

    /**
     * Encodes a share thumbnail strictly under 32768 bytes (32 KiB) and returns null when even
     * quality 5 is too large. Example: if quality 85 gives 40,000 bytes and quality 75 gives
     * 30,000 bytes, the 75 result is returned.
     */
    public static byte[] getThumbImageBytes(final Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[] { bitmap }, null, ShareUtils.changeRedirect, true, 724, new Class[] { Bitmap.class }, byte[].class)) {
            return (byte[])PatchProxy.accessDispatch(new Object[] { bitmap }, null, ShareUtils.changeRedirect, true, 724, new Class[] { Bitmap.class }, byte[].class);
        }
        return compressToLimit(bitmap, 32768);
    }

    /**
     * Same quality loop with a cap of 512000 bytes, for full images rather than thumbnails; a null
     * result means no quality fit.
     */
    public static byte[] getImageBytes(final Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[] { bitmap }, null, ShareUtils.changeRedirect, true, 725, new Class[] { Bitmap.class }, byte[].class)) {
            return (byte[])PatchProxy.accessDispatch(new Object[] { bitmap }, null, ShareUtils.changeRedirect, true, 725, new Class[] { Bitmap.class }, byte[].class);
        }
        return compressToLimit(bitmap, 512000);
    }

    /**
     * Tries JPEG qualities 85, 75, 65, 55, 45, 35, 25, 15 and 5, nine encodings at most. Returns
     * the first result shorter than maxBytes, or null if none fits or an IOException occurs. A null
     * bitmap throws before any attempt.
     */
    private static byte[] compressToLimit(final Bitmap bitmap, final int maxBytes) {
        if (PatchProxy.isSupport(new Object[] { bitmap, new Integer(maxBytes) }, null, ShareUtils.changeRedirect, true, 726, new Class[] { Bitmap.class, Integer.TYPE }, byte[].class)) {
            return (byte[])PatchProxy.accessDispatch(new Object[] { bitmap, new Integer(maxBytes) }, null, ShareUtils.changeRedirect, true, 726, new Class[] { Bitmap.class, Integer.TYPE }, byte[].class);
        }
        AppLogger.debug("ShareUtils", "getImageByte()");
        // lower the JPEG quality step by step until the data is smaller than the limit
        for (int i = 85; i > 0; i -= 10) {
            try {
                // A fresh stream per attempt, so each result holds only the bytes of that one
                // quality.
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
                final byte[] byteArray = byteArrayOutputStream.toByteArray();
                byteArrayOutputStream.close();
                // Strict comparison: a result of exactly maxBytes bytes is rejected and the next
                // lower quality is tried.
                if (byteArray.length < maxBytes) {
                    return byteArray;
                }
                AppLogger.warn("ShareUtils", String.format("getImageByte(): bytes size: %d, imageQuality: %d, continue", byteArray.length, i));
                // Skips the break below, so only the exception path reaches it.
                continue;
            }
            catch (IOException ex) {
                AppLogger.errorWithThrowable("ShareUtils", "getImageByte()", ex);
            }
            // Reached only from the catch, so an IOException stops any further attempts and falls
            // through to the null return.
            break;
        }
        // Reached both when all qualities were too large and after an IOException.
        AppLogger.error("ShareUtils", "getImageByte(): can not get image bytes, return null");
        return null;
    }

    /**
     * Builds a gallery file name from the prefix hhxx_ and the current time in milliseconds, so a
     * time of 1234567 gives hhxx_1234567. Two calls in the same millisecond return the same name.
     */
    public static String createImageName() {
        if (PatchProxy.isSupport(new Object[0], null, ShareUtils.changeRedirect, true, 727, new Class[0], String.class)) {
            return (String)PatchProxy.accessDispatch(new Object[0], null, ShareUtils.changeRedirect, true, 727, new Class[0], String.class);
        }
        return "hhxx_" + String.valueOf(System.currentTimeMillis());
    }

    /**
     * With no live activity, this returns without saving and without a toast. When write
     * permission is already held, it saves at once. Otherwise it requests both read and write
     * storage permission and saves only from onGranted; a denial does nothing.
     */
    public static void saveImage(final Bitmap imageBitmap) {
        if (PatchProxy.isSupport(new Object[] { imageBitmap }, null, ShareUtils.changeRedirect, true, 728, new Class[] { Bitmap.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { imageBitmap }, null, ShareUtils.changeRedirect, true, 728, new Class[] { Bitmap.class }, Void.TYPE);
            return;
        }
        final Activity topAliveActivity = ActivityStack.getTopAliveActivity();
        if (topAliveActivity == null) {
            return;
        }
        final PermissionManager permissionManager = PermissionManager.getInstance();
        if (permissionManager.hasPermission(topAliveActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            saveToGallery(imageBitmap);
        }
        else {
            // The bitmap is captured by the callback and kept until the permission result arrives.
            permissionManager.requestPermissions(topAliveActivity, new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" }, new PermissionCallback() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onGranted() {
                    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 730, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 730, new Class[0], Void.TYPE);
                        return;
                    }
                    saveToGallery(imageBitmap);
                }

                @Override
                public void onDenied(final String s) {
                }
            });
        }
    }

    /**
     * Writes the bitmap through MediaStoreHelper under a fresh name from createImageName, with an
     * empty string as the last argument. It then shows a success or failure toast based on the
     * returned string.
     */
    private static void saveToGallery(final Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[] { bitmap }, null, ShareUtils.changeRedirect, true, 729, new Class[] { Bitmap.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { bitmap }, null, ShareUtils.changeRedirect, true, 729, new Class[] { Bitmap.class }, Void.TYPE);
            return;
        }
        final String saveImageToGallery = MediaStoreHelper.saveImageToGallery(LearningApplication.initVersionAndChannel().getContentResolver(), bitmap, createImageName(), "");
        final Context applicationContext = LearningApplication.initVersionAndChannel().getApplicationContext();
        // An empty or missing result from the media store is treated as a failed save.
        if (!StringUtils.isEmpty(saveImageToGallery)) {
            ViewUtils.showToast(applicationContext, applicationContext.getString(R.string.save_local_success));
        }
        else {
            ViewUtils.showToast(applicationContext, applicationContext.getString(R.string.save_local_fail));
        }
    }
}
