package com.ss.android.learning.common.share.shareImpl.interfaces.sharelets;

import android.os.Handler;

import com.ss.android.learning.common.share.shareImpl.interfaces.content.ShareContent;

/**
 * Runs one share. Results go to an android.os.Handler, not to a ShareCallback.
 */
public interface Sharelet {
    /**
     * 执行分享事件
     *
     * @param shareContent 分享文案
     * @param callback     分享回调
     * @return true or false
     */
    boolean share2(ShareContent shareContent, Handler callback);

}
