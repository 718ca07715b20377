/*
 * Supplies fallback share strings. Both are read from the app_name string resource through the
 * application context when an instance is constructed, and neither changes afterwards.
 */
package com.ss.android.learning.common.share.content;

import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;

public class ShareDefaults {
    private final String appName = LearningApplication.initVersionAndChannel().getApplicationContext().getString(R.string.app_name);
    private final String defaultTitle = appName;
    private final String defaultAbstraction = LearningApplication.initVersionAndChannel().getApplicationContext().getString(R.string.app_name);

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public String getDefaultAbstraction() {
        return defaultAbstraction;
    }
}
