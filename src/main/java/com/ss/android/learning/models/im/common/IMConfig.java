package com.ss.android.learning.models.im.common;

import com.ss.android.learning.common.application.LearningApplication;

/**
 * IM settings of the app.
 */
public class IMConfig {
    /**
     * The IM app id is the app's own aid.
     */
    public static int getIMAid() {
        return LearningApplication.getInstance().getAid();
    }
}
