/*
 * Receives a finished sign task's result code and its matching message.
 */
package com.ss.android.learning.containers.payment.sign;

public interface SignCallback {
    void onSignResult(int statusCode, String info);
}
