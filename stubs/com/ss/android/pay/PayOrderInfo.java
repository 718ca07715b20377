// Stand-in for the pay SDK's order (com.ss.android.pay.PayOrderInfo), read from the order JSON the
// web page hands over.
package com.ss.android.pay;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderInfo {
    public int tradeType;
    public String prepayId;

    public static PayOrderInfo parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        PayOrderInfo info = new PayOrderInfo();
        info.tradeType = object.optInt("trade_type");
        info.prepayId = object.optString("prepayid");
        return info;
    }
}
