/*
 * Starts a WeChat Pay task for the order in the page's parameters and emits the outcome once, as a
 * success result holding "sscode" and "result". On subscribe it creates and registers the WeChat
 * API and stores the host activity and a result callback in static fields. It then runs the pay
 * task through WXPayHelper. When the result arrives, the callback emits it, clears both fields,
 * completes the stream and reports the outcome. A missing WeChat app or any other exception emits
 * a failure result instead.
 */
package com.ss.android.learning.components.webview.bridge.modules.payment;

import android.app.Activity;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.R;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.learning.utils.monitor.PayEventUtil;
import com.ss.android.pay.PayOrderInfo;
import com.ss.android.pay.PayResultCallback;
import com.ss.android.pay.WXNotInstalledException;
import com.ss.android.pay.WXPayHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 微信下单签约接口
 */
public class WxPayMethod extends AbstractBridgeModule {
    // 支付进行中时保存页面与回调，收到结果后清空
    private static Activity payActivity;
    /**
     * Both fields are static and shared by every instance, so a second pay call replaces the
     * references stored by the first.
     */
    private static PayResultCallback payCallback;
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback bridgeCallback) {
        Activity hostActivity = BridgeResult.getActivity(bridgeCallback);
        return Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(ObservableEmitter<JsonObject> observableEmitter) throws Exception {
                IWXAPI api = WXAPIFactory.createWXAPI(hostActivity, "YOUR_WX_APP_ID", true);
                api.registerApp("YOUR_WX_APP_ID");
                try {
                    // Both references are stored before the task starts, so they are held for as
                    // long as the payment is in progress.
                    payActivity = hostActivity;
                    payCallback = new PayResultCallback() {
                        @Override
                        public void onPayResult(int sscode, String result) {
                            JsonObject jsonObject = CommonGsonWrapper.newJsonObject();
                            jsonObject.addProperty("sscode", sscode);
                            jsonObject.addProperty("result", result);
                            observableEmitter.onNext(BridgeResult.success(jsonObject));
                            // The fields are cleared before onComplete, so neither the activity
                            // nor the callback is held once the flow ends.
                            payCallback = null;
                            payActivity = null;
                            observableEmitter.onComplete();
                            // 上报支付结果
                            PayEventUtil.reportPayResult(1,
                                    PayOrderInfo.parse(params.toString()).tradeType, sscode, result);
                        }
                    };
                    WXPayHelper.getInstance().createPayTask(hostActivity, api, params.toString(), payCallback).execute();
                } catch (WXNotInstalledException e) {
                    // Shows the download_weixin string as a toast, then emits a failure with a
                    // fixed message and completes.
                    ViewUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.download_weixin), 0);
                    observableEmitter.onNext(BridgeResult.failure("微信未安装"));
                    observableEmitter.onComplete();
                } catch (Exception e) {
                    // Other exceptions are logged and emitted as a failure that carries the
                    // exception message.
                    ErrorLogger.logException(e, "[pay]exception");
                    observableEmitter.onNext(BridgeResult.failure(e.getMessage()));
                    observableEmitter.onComplete();
                }
            }
        });
    }
}
