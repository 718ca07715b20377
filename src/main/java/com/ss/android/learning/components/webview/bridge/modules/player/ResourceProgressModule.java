/*
 * Returns the learning progress of one resource to a web page. It takes item_id from the
 * parameters and looks the resource up through the ResourceDataManager service. It then returns
 * item_id together with the audio and video progress as a success observable, each progress value
 * turned into display text by CourseProgressHelper.
 */
package com.ss.android.learning.components.webview.bridge.modules.player;

import android.text.TextUtils;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.helpers.CourseProgressHelper;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.resource.entities.ResourceEntity;

import io.reactivex.Observable;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;

public class ResourceProgressModule extends AbstractBridgeModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<JsonObject> fetchData(JsonObject param, BridgeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{param, callback}, this, changeQuickRedirect, false, 1872, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{param, callback}, this, changeQuickRedirect, false, 1872, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class);
        }
        // With no item_id the value is null, which TextUtils.isEmpty treats like an empty string,
        // so both cases lead to the failure below.
        String itemId = CommonGsonWrapper.JsonFields.getString(param, "item_id", null);
        // The service is looked up before item_id is checked, so it is fetched even for calls that
        // then fail.
        ResourceDataManager dm = ServiceManager.getService(ResourceDataManager.class);
        if (TextUtils.isEmpty(itemId)) {
            return BridgeResult.observableFailure("item_id is empty");
        }
        ResourceEntity res = dm.getResource(itemId);

        final JsonObject data = CommonGsonWrapper.newJsonObject();
        data.addProperty("item_id", itemId);
        // Both progress values come from the same resource entity and are sent as text rather than
        // as numbers.
        data.addProperty("audio_progress", CourseProgressHelper.getLearnedText(CourseProgressHelper.getAudioProgress(res)));
        data.addProperty("video_progress", CourseProgressHelper.getLearnedText(CourseProgressHelper.getVideoProgress(res)));

        return BridgeResult.observableSuccess(data);
    }
}
