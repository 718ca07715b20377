/*
 * Turns a string into a black-and-white QR code bitmap and can stamp a logo in its middle.
 * createQrCode encodes the text with ZXing's Encoder (UTF-8, error correction level L), expands
 * every matrix module into a moduleSize by moduleSize block of pixels, and hands the result to
 * addLogo when a logo is given. Null or empty content, a WriterException, or an exception while
 * drawing the logo each give null.
 */
package com.ss.android.learning.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.Nullable;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public static Bitmap createQrCode(String content, int moduleSize, Bitmap qrLogo) {
        if (PatchProxy.isSupport(new Object[]{content, new Integer(moduleSize), qrLogo}, null, changeQuickRedirect, true, 8691, new Class[]{String.class, Integer.TYPE, Bitmap.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{content, new Integer(moduleSize), qrLogo}, null, changeQuickRedirect, true, 8691, new Class[]{String.class, Integer.TYPE, Bitmap.class}, Bitmap.class);
        }
        try {
            if (content == null) {
                return null;
            }
            if ("".equals(content)) {
                return null;
            }
            // Level L is the lowest error correction level, giving the smallest matrix for a given
            // text.
            ErrorCorrectionLevel level = ErrorCorrectionLevel.L;
            Map map = new HashMap();
            map.put(EncodeHintType.CHARACTER_SET, "utf-8");
            map.put(EncodeHintType.ERROR_CORRECTION, level);
            map.put(EncodeHintType.MARGIN, 0);
            QRCode matrix = Encoder.encode(content, level, map);
            int matrixW = matrix.getMatrix().getWidth();
            int matrixH = matrix.getMatrix().getHeight();
            // One int per output pixel, (matrixW*moduleSize) by (matrixH*moduleSize); for example,
            // a 21x21 matrix with moduleSize 4 gives an 84x84 image and 7056 entries.
            int[] pixels = new int[(matrixW * moduleSize * matrixH * moduleSize)];
            // Each module becomes a moduleSize x moduleSize block of black or white pixels.
            for (int y = 0; y < matrixH; y++) {
                for (int x = 0; x < matrixW; x++) {
                    if (matrix.getMatrix().get(x, y) == 1) {
                        for (int qrY = 0; qrY < moduleSize; qrY++) {
                            for (int qrX = 0; qrX < moduleSize; qrX++) {
                                // Index = pixel row (y*moduleSize+qrY) times the row width
                                // matrixW*moduleSize, plus pixel column x*moduleSize+qrX; with
                                // width 84, x=2, y=1 and qrY=qrX=0 this gives 4*84+8=344.
                                pixels[(((y * moduleSize) + qrY) * matrixW * moduleSize) + (x * moduleSize) + qrX] = -16777216;
                            }
                        }
                    } else {
                        for (int qrY2 = 0; qrY2 < moduleSize; qrY2++) {
                            for (int qrX2 = 0; qrX2 < moduleSize; qrX2++) {
                                pixels[(((y * moduleSize) + qrY2) * matrixW * moduleSize) + (x * moduleSize) + qrX2] = -1;
                            }
                        }
                    }
                }
            }
            Bitmap resultBitmap = Bitmap.createBitmap(matrixW * moduleSize, matrixH * moduleSize, Bitmap.Config.ARGB_8888);
            // The stride equals the image width, matching the row-major layout used to fill
            // pixels.
            resultBitmap.setPixels(pixels, 0, moduleSize * matrixW, 0, 0, matrixW * moduleSize, matrixH * moduleSize);
            // With a logo the result comes from addLogo, which may return this bitmap unchanged
            // (zero-sized logo) or null (drawing failed).
            if (qrLogo != null) {
                return addLogo(resultBitmap, qrLogo);
            }
            return resultBitmap;
        } catch (WriterException e) {
            AppLogger.warnWithThrowable("QRCodeUtil", "createQRImage", e);
            return null;
        }
    }

    /**
     * Returns null for a null or zero-sized code or when drawing throws, and returns the code
     * unchanged for a null or zero-sized logo; otherwise it returns a new bitmap the size of the
     * code.
     */
    @Nullable
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap qrLogo) {
        if (PatchProxy.isSupport(new Object[]{qrBitmap, qrLogo}, null, changeQuickRedirect, true, 8692, new Class[]{Bitmap.class, Bitmap.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{qrBitmap, qrLogo}, null, changeQuickRedirect, true, 8692, new Class[]{Bitmap.class, Bitmap.class}, Bitmap.class);
        } else if (qrBitmap == null) {
            return null;
        } else {
            if (qrLogo == null) {
                return qrBitmap;
            }
            int srcWidth = qrBitmap.getWidth();
            int srcHeight = qrBitmap.getHeight();
            int logoWidth = qrLogo.getWidth();
            int logoHeight = qrLogo.getHeight();
            if (srcWidth == 0 || srcHeight == 0) {
                return null;
            }
            if (logoWidth == 0 || logoHeight == 0) {
                return qrBitmap;
            }
            // The logo is scaled to a fifth of the code's width and centered on it.
            float scaleFactor = (((float) srcWidth) * 1.0f) / 5.0f / ((float) logoWidth);
            Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
            Bitmap bitmap2 = null;
            try {
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(qrBitmap, 0.0f, 0.0f, null);
                // Scaling about the bitmap's centre and then drawing the logo centred in unscaled
                // coordinates keeps the shrunken logo centred.
                canvas.scale(scaleFactor, scaleFactor, (float) (srcWidth / 2), (float) (srcHeight / 2));
                canvas.drawBitmap(qrLogo, (float) ((srcWidth - logoWidth) / 2), (float) ((srcHeight - logoHeight) / 2), null);
                canvas.save();
                canvas.restore();
                // Assigned only after every draw succeeded, so an exception leaves null as the
                // result.
                bitmap2 = bitmap;
            } catch (Exception e) {
                AppLogger.warnWithThrowable("QRCodeUtil", "addLogo", e);
            }
            return bitmap2;
        }
    }
}
