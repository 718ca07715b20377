/*
 * Starts an Alipay signing flow from the web page and emits its outcome once, as a success result
 * holding the returned code and message. Signing starts only when the Observable is subscribed,
 * with the request JSON passed through as a string. The stream completes from inside the sign
 * callback. After emitting, the callback may close the host page, and it then reports the result
 * through PayEventUtil.
 */
package com.ss.android.learning.components.webview.bridge.modules.payment;

import android.app.Activity;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.containers.payment.sign.AlipaySignManager;
import com.ss.android.learning.containers.payment.sign.SignCallback;
import com.ss.android.learning.utils.DeviceUtils;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.learning.utils.monitor.PayEventUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 支付宝下单签约接口
 */
public class AlipayMethod extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback bridgeCallback) {
        // The activity is looked up once when fetchData runs, not on subscribe; it may be null,
        // which the callback checks before finishing the page.
        Activity hostActivity = BridgeResult.getActivity(bridgeCallback);
        return Observable.create(new ObservableOnSubscribe<JsonObject>() {
            @Override
            public void subscribe(ObservableEmitter<JsonObject> observableEmitter) throws Exception {
                try {
                    AlipaySignManager alipaySignHelper = AlipaySignManager.getInstance();
                    alipaySignHelper.startSign(hostActivity, params.toString(), new SignCallback() {
                        // Both successful and failed signings are emitted as a bridge success
                        // item, with the raw code under "sscode", so the page must check sscode to
                        // tell them apart.
                        @Override public void onSignResult(int code, String message) {
                            JsonObject result = CommonGsonWrapper.newJsonObject();
                            result.addProperty("sscode", code);
                            result.addProperty("result", message);
                            observableEmitter.onNext(BridgeResult.success(result));
                            observableEmitter.onComplete();

                            // 特定机型成功后提示并直接关闭页面
                            if (code == 0 && DeviceUtils.isHonorDukAl20()) {
                                if (hostActivity != null) {
                                    ViewUtils.showToast(hostActivity, "处理中，请稍后查看");
                                    hostActivity.finish();
                                }
                            }
                            // 上报支付结果
                            PayEventUtil.reportPayResult(2, 2, code, message);
                        }
                    }).openAlipayEntry();
                } catch (Exception e) {
                    ErrorLogger.logException(e, "[pay]exception");
                }
            }
        });
    }
}
