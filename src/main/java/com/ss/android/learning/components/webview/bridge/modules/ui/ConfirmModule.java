/*
 * Shows a two-button dialog for the page and answers with the user's choice. fetchData returns a
 * cold Observable: each subscription builds a dialog on the main thread, and the dialog's consumer
 * passes the choice to answer, which emits one success and completes. The static show method is
 * public so the same dialog can be used outside this module.
 */
package com.ss.android.learning.components.webview.bridge.modules.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.core.util.Consumer;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * TTRUI.confirm: asks the user ("title", "content", buttons "confirmText" and "cancelText") and
 * answers {"confirm": true} or false once a button is tapped or the dialog is cancelled.
 */
public class ConfirmModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(final JsonObject params, BridgeCallback callback) {
        final Activity activity = BridgeResult.getActivity(callback);
        if (activity == null) {
            return BridgeResult.observableFailure("no page");
        }
        // Nothing is emitted until the user answers, so the bridge response waits for as long as
        // the dialog stays open. subscribeOn the main thread builds the dialog on the UI thread,
        // whatever thread subscribes.
        return Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(final ObservableEmitter<JsonObject> emitter) {
                // Button labels fall back to the platform's OK and Cancel strings. Title and
                // content stay null when absent.
                show(activity, CommonGsonWrapper.JsonFields.getString(params, "title", null),
                        CommonGsonWrapper.JsonFields.getString(params, "content", null),
                        CommonGsonWrapper.JsonFields.getString(params, "confirmText", activity.getString(android.R.string.ok)),
                        CommonGsonWrapper.JsonFields.getString(params, "cancelText", activity.getString(android.R.string.cancel)),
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
     * The confirm dialog of both bridges' TTRUI.confirm: onAnswer hears true for the confirm button and
     * false for the cancel button or a cancelled dialog.
     */
    public static void show(Activity activity, String title, String content, String confirmText, String cancelText,
            final Consumer<Boolean> onAnswer) {
        // One listener serves both buttons, and only the positive button yields true.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onAnswer.accept(which == DialogInterface.BUTTON_POSITIVE);
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(confirmText, listener)
                .setNegativeButton(cancelText, listener)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // A back press or an outside tap cancels the dialog, which counts as a
                        // refusal. A button tap dismisses rather than cancels, so it does not also
                        // fire this listener.
                        onAnswer.accept(false);
                    }
                })
                .show();
    }

    /**
     * Wraps the choice in the bridge's success envelope and completes straight after, so each
     * dialog produces a single response.
     */
    private static void answer(ObservableEmitter<JsonObject> emitter, boolean confirm) {
        JsonObject result = CommonGsonWrapper.newJsonObject();
        result.addProperty("confirm", confirm);
        emitter.onNext(BridgeResult.success(result));
        emitter.onComplete();
    }
}
