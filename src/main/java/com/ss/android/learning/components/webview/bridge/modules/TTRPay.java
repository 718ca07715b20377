/*
 * Bridge methods for recharge tiers and payment. The tier list is read from
 * LocalSettingDataManager as a JSON string and returned parsed. A refresh request is passed on to
 * AccountDataManager with no reply. pay returns an Observable that, once subscribed, runs a
 * WXPayHelper pay task and emits one response when the task reports a result or fails to start,
 * then completes.
 */
package com.ss.android.learning.components.webview.bridge.modules;

import android.app.Activity;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.components.webview.bridge.BaseBridgeModule;
import com.ss.android.learning.components.webview.bridge.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.BridgeModule;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.pay.PayResultCallback;
import com.ss.android.pay.WXPayHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 支付相关JSB
 */
@BridgeModule("TTRPay")
public class TTRPay extends BaseBridgeModule {

    /**
     * 获取充值档位
     */
    @BridgeMethod("getRechargeAmountList")
    public JSONObject getRechargeAmountList(JSONObject params) {
        String list = ServiceLocator.getInstance().getService(LocalSettingDataManager.class).getRechargeList();
        try {
            // A missing list answers success with null data; a string that is not a JSON array
            // answers ERROR_CODE with the parse message.
            return createSuccessResponse(list != null ? new JSONArray(list) : null);
        } catch (JSONException e) {
            return createResponse(ERROR_CODE, e.getMessage(), null);
        }
    }

    /**
     * 刷新充值档位
     */
    @BridgeMethod("updateRechargeAmountList")
    public void updateRechargeAmountList(JSONObject params) {
        ServiceManager.getService(AccountDataManager.class).updateRechargeAmountList();
    }

    /**
     * 微信支付，回复 {"sscode", "result"}
     */
    @BridgeMethod("pay")
    public Observable<JSONObject> pay(final JSONObject params) {
        // The activity is read when pay is called, not when the Observable is subscribed.
        final Activity activity = mActivity.get();
        return Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(final ObservableEmitter<JSONObject> emitter) throws Exception {
                IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", true);
                api.registerApp("YOUR_WX_APP_ID");
                try {
                    // The whole params object is handed to the pay task as a JSON string.
                    WXPayHelper.getInstance().createPayTask(activity, api, params.toString(), new PayResultCallback() {
                        @Override
                        public void onPayResult(int sscode, String result) {
                            JSONObject data = new JSONObject();
                            try {
                                data.put("sscode", sscode);
                                data.put("result", result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The reply is a success wrapping {"sscode": code, "result": text},
                            // whatever the code says about the payment itself.
                            emitter.onNext(createSuccessResponse(data));
                            emitter.onComplete();
                        }
                    }).execute();
                } catch (Exception e) {
                    emitter.onNext(createResponse(ERROR_CODE, e.getMessage(), null));
                    emitter.onComplete();
                }
            }
        });
    }
}
