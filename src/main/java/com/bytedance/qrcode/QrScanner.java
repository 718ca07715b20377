/*
 * Starts a barcode scan from an Activity with a callback, and stops it.
 */
package com.bytedance.qrcode;

import android.app.Activity;

import com.journeyapps.barcodescanner.BarcodeCallback;

public interface QrScanner {
     void start(Activity activity, BarcodeCallback callback);

     void stop();
}
