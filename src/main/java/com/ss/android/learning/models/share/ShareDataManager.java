/*
 * Gets an IShareApi client for the base domain through Request and wraps its share-recording call
 * in an Observable, passing the five share fields straight through.
 */
package com.ss.android.learning.models.share;

import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.share.apis.IShareApi;
import com.ss.android.learning.models.share.entities.ShareResultEntity;

import io.reactivex.Observable;

public class ShareDataManager {
    /**
     * Read once when the class loads, so later changes to the base URL are not picked up.
     */
    public static final String HOST = DomainConfig.getBaseUrl();

    public IShareApi getShareApi() {
        return Request.instance().getClient(HOST).create(IShareApi.class);
    }

    public Observable<ShareResultEntity> invokeShare(Integer shareType, String shareId, String itemId, String contentId, String deviceId) {
        return Request.instance().requestData(getShareApi().invokeShare(shareType, shareId, itemId, contentId, deviceId));
    }
}
