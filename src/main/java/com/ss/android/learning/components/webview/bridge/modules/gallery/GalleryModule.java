/*
 * Opens the gallery route for a page with a list of image URLs, a start index and the on-screen
 * rect to zoom from. It then replies with an empty success without waiting for the gallery to
 * close.
 */
package com.ss.android.learning.components.webview.bridge.modules.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.router.Router;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * TTRGallery.gallery: shows "images" full screen from "index", zooming out of "rect".
 */
public class GalleryModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        Activity activity = BridgeResult.getActivity(callback);
        JsonArray images = CommonGsonWrapper.JsonFields.getJsonArray(params, "images");
        // A missing activity or images array fails; an empty array still opens the gallery, with
        // no images.
        if (activity == null || images == null) {
            return BridgeResult.observableFailure("no images");
        }
        ArrayList<String> urls = new ArrayList<>();
        for (JsonElement image : images) {
            // Each array element is read as a string URL.
            urls.add(image.getAsString());
        }
        Rect fromRect = new Rect();
        JsonObject rect = CommonGsonWrapper.JsonFields.getJsonObject(params, "rect");
        // Without a rect every side stays 0, and any side missing inside it is 0 as well.
        if (rect != null) {
            fromRect.left = CommonGsonWrapper.JsonFields.getInt(rect, "left", 0);
            fromRect.top = CommonGsonWrapper.JsonFields.getInt(rect, "top", 0);
            fromRect.right = CommonGsonWrapper.JsonFields.getInt(rect, "right", 0);
            fromRect.bottom = CommonGsonWrapper.JsonFields.getInt(rect, "bottom", 0);
        }
        // A missing index defaults to 0; the URL list and the rect go along as route params.
        Intent intent = Router.buildRoute(activity, "//gallery")
                .withParam("index", CommonGsonWrapper.JsonFields.getInt(params, "index", 0))
                .withParam("images", urls)
                .withParam("rect", fromRect)
                .buildIntent();
        activity.startActivityForResult(intent, 30000);
        return BridgeResult.observableSuccessEmpty();
    }
}
