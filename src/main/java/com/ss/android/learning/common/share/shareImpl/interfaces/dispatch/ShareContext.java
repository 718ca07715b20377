/*
 * Supplies the activity and share text that sharelet factories build sharelets from.
 */
package com.ss.android.learning.common.share.shareImpl.interfaces.dispatch;

import android.app.Activity;

public interface ShareContext {

    Activity getActivity();

    /**
     * @return 分享文字
     */
    String getShareText();
}
