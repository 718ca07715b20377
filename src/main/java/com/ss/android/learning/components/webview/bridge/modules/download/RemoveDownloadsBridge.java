/*
 * Removes download entries named by a web page from the download queue. The "items" array becomes
 * a list of id strings, which DownloadQueueDataManager.clear receives inside an Observable
 * scheduled on a new thread. The empty success returned at the end is built independently of that
 * work, so it says nothing about whether the removal succeeded.
 */
package com.ss.android.learning.components.webview.bridge.modules.download;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.models.download.DownloadQueueDataManager;
import com.ss.android.learning.utils.RxSubscribeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description ：从下载队列中删除
 */

public class RemoveDownloadsBridge extends AbstractBridgeModule {

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, quickRedirect, false, 1826, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{params, callback}, this, quickRedirect, false, 1826, new Class[]{JsonObject.class, BridgeCallback.class}, Observable.class);
        }
        // 1. 从params中获取数组
        JsonArray jsonArray = CommonGsonWrapper.JsonFields.getJsonArray(params, "items");
        // A missing or empty array returns null and nothing is removed.
        if (jsonArray == null || jsonArray.size() < 1) {
            return null;
        }
        // 2. 解析items
        List<String> ids = new ArrayList<>();
        // Each element must be a JSON primitive: Gson's getAsString throws for objects, arrays and
        // null, and the exception leaves fetchData before any removal is scheduled.
        for (int i = 0, len = jsonArray.size(); i < len; i++) {
            ids.add(jsonArray.get(i).getAsString());
        }
        // 3. 与数据层交互，跑在子线程中
        DownloadQueueDataManager dataManager = ServiceManager.getService(DownloadQueueDataManager.class);
        RxSubscribeUtil.subscribe2(
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        if (PatchProxy.isSupport(new Object[]{emitter}, this, changeRedirect, false, 1827, new Class[]{ObservableEmitter.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{emitter}, this, changeRedirect, false, 1827, new Class[]{ObservableEmitter.class}, Void.TYPE);
                            return;
                        }
                        // ids and dataManager are captured from the enclosing call; if clear
                        // throws, Observable.create routes the exception to onError, not to the
                        // bridge caller.
                        dataManager.clear(ids, null);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread())
        );
        return BridgeResult.observableSuccessEmpty();
    }
}
