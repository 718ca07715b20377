package com.ss.android.learning.common.share.shareImpl.interfaces.sharelets;

/**
 * 分享回调
 */
public interface ShareCallback {
    /**
     * 分享回调
     *
     * @param isSuccess 分享是否成功
     * @param msg       分享回调信息
     */
    void onResult(boolean isSuccess, String msg);
}
