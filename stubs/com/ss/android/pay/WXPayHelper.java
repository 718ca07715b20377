// Stand-in for the pay SDK's WeChat pay helper (com.ss.android.pay.WXPayHelper). Billing is not
// rebuilt: a pay task fails when WeChat is not installed, and otherwise answers unpaid (WeChat's
// ERR_COMM), always. No payment ever succeeds here.
package com.ss.android.pay;

import android.app.Activity;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WXPayHelper {
    private static final WXPayHelper INSTANCE = new WXPayHelper();

    public static WXPayHelper getInstance() {
        return INSTANCE;
    }

    public PayTask createPayTask(Activity activity, IWXAPI api, String orderJson, PayResultCallback callback) {
        return new PayTask(api, orderJson, callback);
    }

    public static class PayTask {
        private final IWXAPI api;
        private final String orderJson;
        private final PayResultCallback callback;

        PayTask(IWXAPI api, String orderJson, PayResultCallback callback) {
            this.api = api;
            this.orderJson = orderJson;
            this.callback = callback;
        }

        public void execute() throws Exception {
            if (!api.isWXAppInstalled()) {
                throw new WXNotInstalledException();
            }
            PayOrderInfo order = PayOrderInfo.parse(orderJson);
            Log.i("WXPayHelper", "order " + order.prepayId + " unpaid");
            callback.onPayResult(BaseResp.ErrCode.ERR_COMM, "unpaid");
        }
    }
}
