// Stand-in for the pay SDK's order (com.ss.android.pay.PayOrderInfo), read from the order JSON the
// web page hands over.
package com.ss.android.pay;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderInfo {
    public int tradeType;
    public String prepayId;

    public static PayOrderInfo parse(String json) {
        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("no order JSON", e);
        }
        PayOrderInfo info = new PayOrderInfo();
        info.tradeType = object.optInt("trade_type");
        info.prepayId = object.optString("prepayid");
        return info;
    }
}
