/*
 * Saves a Bitmap into the external image MediaStore as a JPEG and returns the new content URI as a
 * string, or null when nothing was kept. saveImageToGallery inserts a metadata row and writes the
 * compressed pixels into it. Below Android Q it also turns the system mini thumbnail into a 50 by
 * 50 micro thumbnail through saveThumbnail. It then resolves a file path with UriUtils.getFilePath
 * and, when one is found, broadcasts a media scanner request for that file. Both methods check
 * PatchProxy first and return the dispatched result when it applies.
 */
package com.ss.android.learning.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore.Images;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public class MediaStoreHelper {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * The row is inserted before the bitmap is checked, so a null bitmap, or an exception during
     * the write or the thumbnail work, deletes the inserted row again and the method returns null.
     */
    public static final String saveImageToGallery(ContentResolver pContentResolver, Bitmap pSource, String pTitle, String pDescription) {

        if (PatchProxy.isSupport(new Object[]{pContentResolver, pSource, pTitle, pDescription}, null, patchRedirect, true, 8398, new Class[]{ContentResolver.class, Bitmap.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pContentResolver, pSource, pTitle, pDescription}, null, patchRedirect, true, 8398, new Class[]{ContentResolver.class, Bitmap.class, String.class, String.class}, String.class);
        }
        ContentValues v = new ContentValues();
        v.put(Images. Media.TITLE, pTitle);
        v.put(Images.Media.DISPLAY_NAME, pTitle);
        v.put(Images.Media.DESCRIPTION, pDescription);
        v.put(Images.Media.MIME_TYPE, "image/jpeg");
        // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, which is why only the
        // first value is divided by 1000.
        v.put(Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        v.put(Images.Media.DATE_TAKEN, System.currentTimeMillis());
        Uri uri = null;

        try {
            uri = pContentResolver.insert(Images.Media.EXTERNAL_CONTENT_URI, v);

            if (pSource != null) {
                OutputStream imageOut = pContentResolver.openOutputStream(uri);
                try {
                    // JPEG quality 50; the finally block closes the stream even when compress
                    // throws, and the outer catch then removes the row.
                    pSource.compress(Bitmap.CompressFormat.JPEG, 50, imageOut);
                } finally {
                    imageOut.close();
                }

                // Below Q, the numeric id is parsed from the inserted URI for the older thumbnail
                // APIs; from Q on the id stays -1 and the thumbnail step is skipped.
                final long imageId = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? ContentUris.parseId(uri) : -1;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Bitmap miniThumb = Images.Thumbnails.getThumbnail(pContentResolver, imageId, Images.Thumbnails.MINI_KIND, null);
                    if (miniThumb != null) {
                        // Scales the mini thumbnail to 50 by 50 and stores it as a micro thumbnail
                        // for the same image id.
                        saveThumbnail(pContentResolver, miniThumb, imageId, 50f, 50f, Images.Thumbnails.MICRO_KIND);
                    }
                }
            } else {
                pContentResolver.delete(uri, null, null);
                uri = null;
            }
        } catch (Exception e) {
            if (uri != null) {
                pContentResolver.delete(uri, null, null);
                uri = null;
            }
        }

        final String uriString = uri != null ? uri.toString() : null;
        // The returned string is fixed on the line above; the path only decides whether the scan
        // broadcast is sent.
        final String path = UriUtils.getFilePath(uri, pContentResolver);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            Context appContext = LearningApplication.initVersionAndChannel().getApplicationContext();
            // Asks the media scanner, through the broadcast action string, to index the file at
            // that path.
            Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file));
            appContext.sendBroadcast(localIntent);
        }
        return uriString;
    }

    /**
     * Scales each axis of pSource on its own, so the aspect ratio is not kept: a 512 by 384 source
     * gets factors 50/512 and 50/384 and comes out about 50 by 50. It then inserts a thumbnail row
     * for image pId and writes the scaled bitmap as JPEG at quality 100. It returns that bitmap,
     * or null if the row insert gives no URI or opening or writing the stream fails.
     */
    private static final Bitmap saveThumbnail(ContentResolver pContentResolver, Bitmap pSource, long pId, float pWidth, float pHeight, int pKind) {

        if (PatchProxy.isSupport(new Object[]{pContentResolver, pSource, new Long(pId), new Float(pWidth), new Float(pHeight), new Integer(pKind)}, null, patchRedirect, true, 8399, new Class[]{ContentResolver.class, Bitmap.class, long.class, float.class, float.class, int.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{pContentResolver, pSource, new Long(pId), new Float(pWidth), new Float(pHeight), new Integer(pKind)}, null, patchRedirect, true, 8399, new Class[]{ContentResolver.class, Bitmap.class, long.class, float.class, float.class, int.class}, Bitmap.class);
        }
        Matrix matrix = new Matrix();
        matrix.setScale(pWidth / pSource.getWidth(), pHeight / pSource.getHeight());
        Bitmap thumb = Bitmap.createBitmap(pSource, 0, 0, pSource.getWidth(), pSource.getHeight(), matrix, true);

        ContentValues v = new ContentValues(4);
        v.put(Images.Thumbnails.KIND, pKind);
        // The image id is narrowed to int for this column.
        v.put(Images.Thumbnails.IMAGE_ID, (int) pId);
        v.put(Images.Thumbnails.HEIGHT, thumb.getHeight());
        v.put(Images.Thumbnails.WIDTH, thumb.getWidth());

        Uri uri = pContentResolver.insert(Images.Thumbnails.EXTERNAL_CONTENT_URI, v);
        if (uri == null) {
            return null;
        }

        try {
            OutputStream thumbOut = pContentResolver.openOutputStream(uri);
            thumb.compress(Bitmap.CompressFormat.JPEG, 100, thumbOut);
            thumbOut.close();
            return thumb;
        } catch (FileNotFoundException ex) {
            return null;
        } catch (IOException ex) {
            return null;
        }
    }
}
