/*
 * Bridge methods that give feedback in the current page's activity: a toast with no reply, and a
 * confirm dialog whose button choice comes back through an Observable as {"confirm": boolean}.
 */
package com.ss.android.learning.components.webview.bridge.modules;

import android.app.Activity;

import androidx.core.util.Consumer;

import com.ss.android.learning.components.webview.bridge.BaseBridgeModule;
import com.ss.android.learning.components.webview.bridge.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.BridgeModule;
import com.ss.android.learning.components.webview.bridge.modules.ui.ConfirmModule;
import com.ss.android.learning.utils.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 界面提示相关JSB
 */
@BridgeModule("TTRUI")
public class TTRUI extends BaseBridgeModule {

    /**
     * 显示toast
     */
    @BridgeMethod("toast")
    public void toast(JSONObject params) {
        Activity activity = mActivity.get();
        String text = params.optString("text");
        // A missing activity or empty text shows nothing.
        if (activity != null && !text.isEmpty()) {
            ViewUtils.showToast(activity, text);
        }
    }

    /**
     * 确认对话框，回复 {"confirm": true|false}
     */
    @BridgeMethod("confirm")
    public Observable<JSONObject> confirm(final JSONObject params) {
        final Activity activity = mActivity.get();
        if (activity == null) {
            // Without an activity the caller gets an ERROR_CODE response at once instead of a
            // dialog.
            return Observable.just(createResponse(ERROR_CODE, "no page", null));
        }
        return Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(final ObservableEmitter<JSONObject> emitter) {
                // Missing title and content become empty strings; missing button texts fall back
                // to the platform's OK and Cancel strings.
                ConfirmModule.show(activity, params.optString("title"), params.optString("content"),
                        params.optString("confirmText", activity.getString(android.R.string.ok)),
                        params.optString("cancelText", activity.getString(android.R.string.cancel)),
                        new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean confirm) {
                                answer(emitter, confirm);
                            }
                        });
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits one success response and completes, so the bridge sees a single answer per dialog.
     */
    private static void answer(ObservableEmitter<JSONObject> emitter, boolean confirm) {
        JSONObject result = new JSONObject();
        try {
            result.put("confirm", confirm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        emitter.onNext(createSuccessResponse(result));
        emitter.onComplete();
    }
}
