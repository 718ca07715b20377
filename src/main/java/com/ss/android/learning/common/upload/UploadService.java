/*
 * Uploads a local image in two steps. It first requests a token through UploaderApis, then POSTs
 * the file's raw bytes to the uploader endpoint with that token in the query. The Observable emits
 * one TTImageInfo holding the stored uri, or ends with an error. register supplies a provider that
 * makes new instances.
 */
package com.ss.android.learning.common.upload;

import com.bytedance.frameworks.a.a.b;
import com.google.gson.JsonObject;
import com.ss.android.baselibrary.network.NetworkManager;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.common.upload.apis.UploaderApis;
import com.ss.android.learning.common.upload.interfaces.ImageUploader;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.ttuploader.TTImageInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Image upload: asks the server for an upload token, then posts the file's bytes with it. The
 * answer names the uri the image is stored under.
 */
public class UploadService implements ImageUploader {

    public static void register() {
        b.a(UploadService.class, new com.bytedance.frameworks.a.a.a<UploadService>() {
            @Override
            public UploadService create() {
                // Each create call returns a new UploadService, and none is cached here.
                return new UploadService();
            }
        });
    }

    @Override
    public Observable<TTImageInfo> uploadImage(final String path) {
        UploaderApis api = Request.instance().getClient(DomainConfig.getBaseUrl()).create(UploaderApis.class);
        Observable<String> token = Request.instance().requestData(api.requestToken(new HashMap<String, String>()));
        // flatMap starts the upload only when a token is emitted, so a failed token request ends
        // the stream before the file is read.
        return token.subscribeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<TTImageInfo>>() {
            @Override
            public ObservableSource<TTImageInfo> apply(String token) throws Exception {
                // The whole file is held in memory. A missing or unreadable file throws here, and
                // an exception thrown in apply becomes the Observable's error.
                byte[] bytes = Files.readAllBytes(new File(path).toPath());
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/octet-stream");
                String body = ((NetworkManager) NetworkManager.instance()).post(DomainConfig.getBaseUrl()
                        + "/customer/app/api/uploader/image?token=" + token, bytes, headers, null);
                JsonObject response = JsonUtils.getGson().fromJson(body, JsonObject.class);
                // For example, {"err_no":0,"data":{"uri":"abc"}} yields TTImageInfo("abc"). Any
                // non-zero err_no becomes an error that carries err_msg.
                if (response.get("err_no").getAsInt() != 0) {
                    throw new IllegalStateException(response.get("err_msg").getAsString());
                }
                return Observable.just(new TTImageInfo(response.getAsJsonObject("data").get("uri").getAsString()));
            }
        });
    }
}
