/*
 * Starts playback of a list of course items sent by a web page. fetchData reads the type and hands
 * audio requests to playItems. playItems parses the items, the optional play-bar offset and the
 * log parameters, reports the offset to the host as a WebState, and tags the items with the log
 * parameters. It then starts playback on the activity's UI thread. Other types do nothing, and
 * fetchData returns an empty success without waiting for playback.
 */
package com.ss.android.learning.components.webview.bridge.modules.player;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.components.webview.state.WebState;
import com.ss.android.learning.helpers.AudioPlayHelper;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.utils.DimenUtils;

import io.reactivex.Observable;

import java.util.List;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;

public class PlaylistModule extends AbstractBridgeModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String audioType = "audio";
    private final String videoType = "video";

    @Override
    public Observable<JsonObject> fetchData(final JsonObject param, final BridgeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{param, callback}, this, changeQuickRedirect, false, 1874, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{param, callback}, this, changeQuickRedirect, false, 1874, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class);
        }
        // A missing type defaults to audio; any other value skips playItems and reaches the same
        // empty success.
        String type = CommonGsonWrapper.JsonFields.getString(param, "type", audioType);
        switch (type) {
            case audioType:
                playItems(param, callback);
                break;
        }
        return BridgeResult.observableSuccessEmpty();
    }

    /**
     * 播放课程列表
     */
    private void playItems(final JsonObject param, final BridgeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{param, callback}, this, changeQuickRedirect, false, 1875, new Class[]{JsonObject.class, BridgeCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{param, callback}, this, changeQuickRedirect, false, 1875, new Class[]{JsonObject.class, BridgeCallback.class}, Void.TYPE);
            return;
        }
        JsonArray jsonArray = CommonGsonWrapper.JsonFields.getJsonArray(param, "items");
        // A missing or empty items array ends the call silently: no WebState is sent and playback
        // is left alone.
        if (jsonArray == null || jsonArray.size() < 1) {
            return;
        }
        // current defaults to 0 and is passed on to the player helpers; Integer.MAX_VALUE again
        // marks a missing play-bar offset.
        final int current = CommonGsonWrapper.JsonFields.getInt(param, "current", 0);
        final boolean showDetail = CommonGsonWrapper.JsonFields.getBoolean(param, "showDetail", true);
        final int playBarOffset = CommonGsonWrapper.JsonFields.getInt(param, "playBarBottomOffset", Integer.MAX_VALUE);
        JsonObject logParams = null;
        try {
            if (param.has("logParams") && param.get("logParams") != null) {
                // A JSON null or any non-object value makes getAsJsonObject throw. The catch only
                // logs it, leaving logParams null, so playback still goes ahead with empty log
                // parameters.
                logParams = param.get("logParams").getAsJsonObject();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Activity activity = BridgeResult.getActivity(callback);
        // The offset is reported before playback starts, converted from dp to pixels, and only
        // when the page sent one.
        if (playBarOffset != Integer.MAX_VALUE) {
            int priority = DimenUtils.dpToPx(activity, playBarOffset);
            WebState state = new WebState();
            state.setPriority(priority);
            BridgeResult.dispatchCallback(callback, state);
        }

        final List<CourseItemInfoEntity> items = CommonGsonWrapper.getGson().fromJson(jsonArray, new TypeToken<List<CourseItemInfoEntity>>() {
        }.getType());
        final String logParamsStr = logParams != null ? logParams.toString() : "";
        // Log parameters are attached as their JSON text, or as an empty string when absent,
        // before playback is requested.
        CourseDataManager.setAudioEntityExtJson(items, logParamsStr);

        // Without an activity the items are still parsed and tagged, but nothing plays.
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The runnable has its own patch check, so it can be replaced separately from
                // playItems.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1876, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1876, new Class[0], Void.TYPE);
                    return;
                }
                // Both orderType and current must be present to play by order type. With either
                // one missing, the items play as a fixed list; a call without current, for
                // example, plays the fixed list from 0.
                if (param.has("orderType") && param.has("current")) {
                    int orderType2 = CommonGsonWrapper.JsonFields.getInt(param, "orderType", 0);
                    AudioPlayHelper.playCourseListById(items, orderType2, current, logParamsStr, showDetail);
                } else {
                    AudioPlayHelper.playFixedList(items, current, logParamsStr, showDetail);
                }
            }
        });
    }
}
