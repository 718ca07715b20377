/*
 * Passes the id and publish date of the newest feedback reply a page has shown to
 * FeedbackDataManager, marking it read.
 */
package com.ss.android.learning.components.webview.bridge.modules.feedback;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.models.feedback.FeedbackDataManager;
import com.ss.android.learning.utils.ServiceLocator;

import io.reactivex.Observable;

/**
 * TTRFeedback.setLatestFeedback: the feedback page marks its newest reply ("id", "pubDate") read.
 */
public class SetLatestFeedbackModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        long id = CommonGsonWrapper.JsonFields.getLong(params, "id", 0L);
        long pubDate = CommonGsonWrapper.JsonFields.getLong(params, "pubDate", 0L);
        // Missing or non-positive ids are ignored but still answered with success; a missing
        // pubDate goes through as 0.
        if (id > 0) {
            ServiceLocator.getInstance().getService(FeedbackDataManager.class).readLatest(id, pubDate);
        }
        return BridgeResult.observableSuccessEmpty();
    }
}
