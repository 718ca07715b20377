// Stand-in for the pay SDK's result callback (com.ss.android.pay.PayResultCallback): sscode 0 is paid.
package com.ss.android.pay;

public interface PayResultCallback {
    void onPayResult(int sscode, String result);
}
