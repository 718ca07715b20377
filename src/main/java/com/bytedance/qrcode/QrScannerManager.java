/*
 * Singleton that registers barcode callbacks, launches a ZXing IntentIntegrator scan from an
 * Activity, and passes scan results and candidate result points to every registered callback.
 * Results reach the callbacks only when code outside this class calls dispatchResult or
 * dispatchResultPoints. stop clears the callbacks and drops the shared instance, so the next
 * getInstance call builds a fresh manager with an empty list.
 */
package com.bytedance.qrcode;

import android.app.Activity;

import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class QrScannerManager implements QrScanner {
    private static final String TAG = "b";
    private static volatile QrScannerManager instance;
    private List<BarcodeCallback> callbacks = new ArrayList();

    private QrScannerManager() {
    }

    public static QrScannerManager getInstance() {
        if (instance == null) {
            synchronized (QrScannerManager.class) {
                if (instance == null) {
                    instance = new QrScannerManager();
                }
            }
        }

        return instance;
    }

    public void addCallback(BarcodeCallback callback) {
        // Recreates the list when stop has nulled it on a reference to this manager that was kept
        // after stop.
        if (this.callbacks == null) {
            this.callbacks = new ArrayList();
        }
        this.callbacks.add(callback);
    }

    @Override
    public void start(Activity activity, BarcodeCallback callback) {
        // Callbacks accumulate across start calls, so each earlier callback also receives later
        // results until stop is called.
        this.addCallback(callback);
        (new IntentIntegrator(activity)).initiateScan();
    }

    public void dispatchResult(BarcodeResult result) {
        // The null check covers a manager still referenced after stop.
        if (this.callbacks != null && this.callbacks.size() > 0) {
                Iterator callback = this.callbacks.iterator();
                while (callback.hasNext()) {
                    BarcodeCallback cb = (BarcodeCallback)callback.next();
                    cb.barcodeResult(result);
                }

        }
    }

    public void dispatchResultPoints(List<ResultPoint> dots) {
        if (this.callbacks != null && this.callbacks.size() > 0) {
                Iterator callback = this.callbacks.iterator();
                while (callback.hasNext()) {
                    BarcodeCallback cb = (BarcodeCallback)callback.next();
                    cb.possibleResultPoints(dots);
                }

        }
    }

    @Override
    public void stop() {
        if (this.callbacks != null) {
            this.callbacks.clear();
        }

        this.callbacks = null;
        // Clearing the static field lets getInstance create a new manager on its next call.
        instance = null;
    }
}
