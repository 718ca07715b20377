// Stand-in for the IM SDK's call callback (com.bytedance.im.core.internal.queue.CoreCallback).
package com.bytedance.im.core.internal.queue;

public interface CoreCallback {
    void onSuccess(CoreResponse response);

    void onFailure(CoreResponse response);
}
