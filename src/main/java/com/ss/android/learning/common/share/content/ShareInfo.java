/*
 * Source of the data to share; only getImageData is marked as possibly returning null.
 */
package com.ss.android.learning.common.share.content;

import androidx.annotation.Nullable;

public interface ShareInfo {
    String getTitle();

    String getAbstraction();

    String getThumbUri();

    String getShareUrl();

    @Nullable
    byte[] getImageData();
}
