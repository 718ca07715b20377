/*
 * Debug-menu row that scans a QR code and feeds its text to AppLogVerifier. A tap takes the shared
 * QrScannerManager scanner, stores it in a field and starts it on the Activity given to the
 * constructor. The barcode callback passes the decoded text to handleScanResult and then stops the
 * scanner through that field. handleScanResult runs the base check, then the QR-code check when
 * the text is non-empty, and finally shows the common-parameter report.
 */
package com.ss.android.learning.containers.setting.models.debugItems;

import android.app.Activity;
import android.view.View;

import com.bytedance.article.common.utility.StringUtils;
import com.bytedance.qrcode.QrScanner;
import com.bytedance.qrcode.QrScannerManager;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.setting.models.DebugItemModel;
import com.ss.android.messagebus.MessageBus;
import com.ss.android.module.verify_applog.AppLogVerifier;

import java.util.List;

/**
 * Applog自动化测试 -- 二维码扫描
 */
public class AppLogTestQrCodeItem extends DebugItemModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set on each tap from QrScannerManager.getInstance() and read by the callback to stop
     * scanning. It is null until the first tap.
     */
    private QrScanner scanner;
    /**
     * Typed as Activity because scanner.start receives it. The constructor only accepts an
     * Activity, so this is null only if null was passed.
     */
    private Activity activity;

    public AppLogTestQrCodeItem(Long id, Activity context, MessageBus eventBus) {
        super(id, context, eventBus);
        this.activity = context;
    }

    @Override
    public void onInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4440, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4440, new Class[0], Void.TYPE);
            return;
        }
        super.onInit();

        label = "applog自动化测试(二维码)";

        secondaryClickListener = new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4442, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4442, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                scanner = QrScannerManager.getInstance();
                // A null Activity makes the tap do nothing, with no message.
                if (activity != null) {
                    scanner.start(activity, new BarcodeCallback() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void barcodeResult(BarcodeResult barcodeResult) {
                            if (PatchProxy.isSupport(new Object[]{barcodeResult}, this, changeQuickRedirect, false, 4443, new Class[]{BarcodeResult.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{barcodeResult}, this, changeQuickRedirect, false, 4443, new Class[]{BarcodeResult.class}, Void.TYPE);
                                return;
                            }
                            String result = barcodeResult.getText();
                            // The result is handled before the scanner is stopped, so a handler
                            // that throws leaves the scanner running.
                            handleScanResult(result);
                            if (scanner != null) {
                                scanner.stop();
                            }
                        }

                        @Override
                        public void possibleResultPoints(List<ResultPoint> list) {
                        }
                    });
                }
            }
        };

    }

    public void handleScanResult(String rawResult) {
        if (PatchProxy.isSupport(new Object[]{rawResult}, this, changeQuickRedirect, false, 4441, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rawResult}, this, changeQuickRedirect, false, 4441, new Class[]{String.class}, Void.TYPE);
            return;
        }
        AppLogVerifier.checkBase(String.valueOf(1207), null, true);
        // Empty or null scan text skips checkQrCode, but the base check and the report still run.
        if (!StringUtils.isEmpty(rawResult)) {
            AppLogVerifier.checkQrCode(contextRef.get(), rawResult);
        }
        String applogCommonParamResult = AppLogVerifier.getCommonParamResult(contextRef.get());
        AppLogVerifier.showReport((Activity) contextRef.get(), applogCommonParamResult);
    }
}
