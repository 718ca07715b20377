package com.ss.android.learning.components.webview.bridge.modules;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ss.android.learning.components.webview.bridge.BaseBridgeModule;
import com.ss.android.learning.components.webview.bridge.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.BridgeModule;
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
            return Observable.just(createResponse(ERROR_CODE, "no page", null));
        }
        return Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(final ObservableEmitter<JSONObject> emitter) {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(emitter, which == DialogInterface.BUTTON_POSITIVE);
                    }
                };
                new AlertDialog.Builder(activity)
                        .setTitle(params.optString("title"))
                        .setMessage(params.optString("content"))
                        .setPositiveButton(params.optString("confirmText", activity.getString(android.R.string.ok)), listener)
                        .setNegativeButton(params.optString("cancelText", activity.getString(android.R.string.cancel)), listener)
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                answer(emitter, false);
                            }
                        })
                        .show();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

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
