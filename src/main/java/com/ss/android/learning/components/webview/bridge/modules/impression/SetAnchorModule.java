package com.ss.android.learning.components.webview.bridge.modules.impression;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.components.webview.models.WebImpressionAnchorModel;
import com.ss.android.learning.components.webview.state.ImpressionAnchor;

import io.reactivex.Observable;

/**
 * TTRImpression.setAnchor: the page lists its blocks ("anchors": id, top, bottom in dp, percent);
 * the page's presenter reports back "anchorsShow" as they come into view.
 */
public class SetAnchorModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        WebImpressionAnchorModel anchor = CommonGsonWrapper.getGson().fromJson(params, WebImpressionAnchorModel.class);
        if (anchor == null || anchor.anchors == null) {
            return BridgeResult.observableFailure("no anchors");
        }
        BridgeResult.dispatchCallback(callback, new ImpressionAnchor(anchor));
        return BridgeResult.observableSuccessEmpty();
    }
}
