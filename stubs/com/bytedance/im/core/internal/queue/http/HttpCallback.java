// Stand-in for the IM SDK's HTTP callback (com.bytedance.im.core.internal.queue.http.HttpCallback).
package com.bytedance.im.core.internal.queue.http;

public interface HttpCallback {
    void onSuccess(HttpResponse response, String logId, String checkCode, int status);

    void onFailure(Exception e, String logId, String checkCode, int status);
}
