// Stand-in for the IM SDK's call result (com.bytedance.im.core.internal.queue.CoreResponse).
package com.bytedance.im.core.internal.queue;

public class CoreResponse {
    private final int errorCode;
    private final String errorMsg;

    public CoreResponse(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
