/*
 * Turns swipe-back on or off for the calling page's CommonActivity, posting the change to the main
 * thread and replying at once.
 */
package com.ss.android.learning.components.webview.bridge.modules.dragback;

import android.app.Activity;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.activities.CommonActivity;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * TTRConfig.setDisableDragBack: "disable" true stops the page from being swiped back.
 */
public class SetDisableDragBackModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        // A missing disable value counts as false, which turns swipe-back back on.
        final boolean disable = CommonGsonWrapper.JsonFields.getBoolean(params, "disable", false);
        final Activity activity = BridgeResult.getActivity(callback);
        // Null activities and activities that are not a CommonActivity fail, as instanceof is
        // false for null.
        if (!(activity instanceof CommonActivity)) {
            return BridgeResult.observableFailure("page can not be swiped back");
        }
        // The flag is inverted: disable true calls setSlideEnabled(false).
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                ((CommonActivity) activity).setSlideEnabled(!disable);
            }
        });
        return BridgeResult.observableSuccessEmpty();
    }
}
