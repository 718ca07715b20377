/*
 * Callback with a visible flag; each ImpressionConfig holds two of these.
 */
package com.bytedance.article.common.impression;

public interface ImpressionCallback {
    void onDispatch(boolean visible);
}
