/*
 * Closes the activity behind the bridge callback on the main thread, hiding the soft keyboard
 * first. The call fails only when no activity is found.
 */
package com.ss.android.learning.components.webview.bridge.modules.navi;

import android.app.Activity;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.utils.KeyboardUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * TTRNavi.close: hides the keyboard and closes the page.
 */
public class CloseNaviModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        final Activity activity = BridgeResult.getActivity(callback);
        if (activity == null) {
            return BridgeResult.observableFailure("no page");
        }
        // Scheduled rather than run inline so that finish() runs on the UI thread. The success
        // below is therefore answered before the page actually closes.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // The keyboard is hidden before finish, while its window still exists.
                KeyboardUtils.hideSoftInput(activity);
                activity.finish();
            }
        });
        return BridgeResult.observableSuccessEmpty();
    }
}
