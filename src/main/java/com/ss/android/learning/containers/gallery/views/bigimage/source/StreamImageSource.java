package com.ss.android.learning.containers.gallery.views.bigimage.source;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ss.android.learning.containers.gallery.io.StreamUtils;

import java.io.InputStream;

/**
 * An image to show in LargeImageView, read from a stream of encoded image bytes.
 */
public class StreamImageSource {
    private final InputStream inputStream;
    private byte[] bytes;

    public StreamImageSource(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    /**
     * Decodes the image at the largest power-of-two reduction whose width still covers maxWidth;
     * null when the bytes are no image.
     */
    public Bitmap decode(int maxWidth) {
        if (bytes == null) {
            bytes = StreamUtils.readStream(inputStream).toByteArray();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sampleSize = 1;
        while (maxWidth > 0 && options.outWidth / (sampleSize * 2) >= maxWidth) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
