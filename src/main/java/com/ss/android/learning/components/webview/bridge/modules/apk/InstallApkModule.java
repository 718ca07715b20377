/*
 * Starts an APK download through NetworkDownloader for a page and replies with the task id, or
 * fails on an empty url or a rejected task.
 */
package com.ss.android.learning.components.webview.bridge.modules.apk;

import android.text.TextUtils;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.google.gson.JsonObject;
import com.ss.android.baselibrary.network.NetworkDownloader;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;

import io.reactivex.Observable;

/**
 * TTRApk.install: downloads the APK at "url" (shown as "title") and hands it to the installer when
 * the download ends. Answers with the download id.
 */
public class InstallApkModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        String url = CommonGsonWrapper.JsonFields.getString(params, "url", null);
        // The null default makes a missing url and an empty one fail the same way.
        if (TextUtils.isEmpty(url)) {
            return BridgeResult.observableFailure("url is empty");
        }
        String title = CommonGsonWrapper.JsonFields.getString(params, "title", "");
        // The title defaults to an empty string. The id is checked against DOWNLOAD_FAILED_ID; any
        // other value is returned as {"id": id}.
        long id = NetworkDownloader.instance().addDownloadTask(url, title, NetworkDownloader.MIME_TYPE_APK);
        if (id == NetworkDownloader.DOWNLOAD_FAILED_ID) {
            return BridgeResult.observableFailure("download failed");
        }
        JsonObject result = CommonGsonWrapper.newJsonObject();
        result.addProperty("id", id);
        return BridgeResult.observableSuccess(result);
    }
}
