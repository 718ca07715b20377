/*
 * Adds a course and a list of its items to the download queue at a web page's request, then leaves
 * the page. The "content" and "items" parameters pass through JsonUtils into a CourseInfoEntity
 * and CourseItemInfoEntity objects, which DownloadQueueDataManager.batchEnqueue receives together.
 * After enqueueing, the callback's activity, if any, is optionally used for a "//downloading"
 * route call and is then finished.
 */
package com.ss.android.learning.components.webview.bridge.modules.download;

import android.app.Activity;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.h;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.download.DownloadQueueDataManager;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description ：入队
 */
public class EnqueueCourseBridge extends AbstractBridgeModule {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, quickRedirect, false, 1825, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{params, callback}, this, quickRedirect, false, 1825, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class);
        }
        // 1. 从params中获取jsonObject
        JsonObject jo = CommonGsonWrapper.JsonFields.getJsonObject(params, "content");
        JsonArray jsonArray = CommonGsonWrapper.JsonFields.getJsonArray(params, "items");
        boolean openDownloading = CommonGsonWrapper.JsonFields.getBoolean(params, "openDownloading", false);
        // Missing content, missing items or an empty items array end the call with a null return,
        // before any parsing or enqueueing.
        if (jo == null || jsonArray == null || jsonArray.size() < 1) {
            return null;
        }
        // 2. 解析 content
        CourseInfoEntity courseInfoEntity = JsonUtils.fromJson(jo.toString(), CourseInfoEntity.class);
        // 3. 解析List<CourseItemInfoEntity>
        List<CourseItemInfoEntity> courseItemInfoEntityList = JsonUtils.fromJsonList(jsonArray.toString(), CourseItemInfoEntity.class);
        // 4. 批量加入下载队列
        DownloadQueueDataManager manager = ServiceManager.getService(DownloadQueueDataManager.class);
        manager.batchEnqueue(courseInfoEntity, courseItemInfoEntityList);
        Activity activity = BridgeResult.getActivity(callback);
        // 5. 按需打开下载中页面
        if (openDownloading && null != activity) {
            h.a(activity, "//downloading").a();
        }
        // 6. 退出Activity
        if (null != activity) {
            activity.finish();
        }
        return BridgeResult.observableSuccessEmpty();
    }
}
