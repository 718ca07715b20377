package com.ss.android.learning.common.upload;

import com.ss.android.learning.common.config.DomainConfig;

/**
 * Turns the uri an upload gave back into the image's URL.
 */
public class ImageUrlUtils {
    public static String getImageUrl(String uri) {
        return DomainConfig.getBaseUrl() + "/obj/" + uri;
    }
}
