/*
 * Answers a web page's bridge call with the audio player's current status. It resolves the
 * AudioService from the application, reads the current lesson and the buffer position, and returns
 * them as a JSON object with the fields state and item_id in a success observable. When no service
 * is available it returns a failure observable instead.
 */
package com.ss.android.learning.components.webview.bridge.modules.player;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.models.audio.IAudioEntity;

import io.reactivex.Observable;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;

public class AudioStateModule extends AbstractBridgeModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<JsonObject> fetchData(JsonObject param, BridgeCallback callback) {
        // When a patch is installed for this method, PatchProxy runs it and its result is returned
        // in place of the code below.
        if (PatchProxy.isSupport(new Object[]{param, callback}, this, changeQuickRedirect, false, 1873, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{param, callback}, this, changeQuickRedirect, false, 1873, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class);
        }
        AudioService service = LearningApplication.resolveChannel();
        if (service == null) {
            return BridgeResult.observableFailure("AudioService is null");
        }

        IAudioEntity audio = service.getCurrentLesson();
        // The state field carries the buffer position exactly as the service reports it.
        int state = service.getBufferPosition();

        JsonObject data = CommonGsonWrapper.newJsonObject();
        data.addProperty("state", state);
        // With no current lesson, item_id is sent as an empty string, so the page still receives
        // both fields.
        data.addProperty("item_id", audio != null ? audio.getItemId() : "");

        return BridgeResult.observableSuccess(data);
    }
}
