/*
 * Stand-in for the vendor HTTP error (com.bytedance.common.utility.CommonHttpException, not served):
 * a failed request with its HTTP status (0 when there was none).
 */
package com.bytedance.common.utility;

public class CommonHttpException extends Exception {
    private final int statusCode;

    public CommonHttpException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
