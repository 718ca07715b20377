/*
 * Handles app SDK scheme links by launching the app. For any host other than main it also opens
 * the link as a route, with enter_from=click_push added to the gd_ext_json query value when that
 * key is absent. It then reports a push click if the intent came from a notification.
 */
package com.ss.android.learning.containers.applink.activities;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.router.f.b;
import com.bytedance.router.h;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.applink.AbsAppLinkActivity;
import com.ss.android.learning.common.push.MessageHandler;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.pushmanager.client.MessageAppManager;

import java.util.Map;

/**
 * 处理通过App SDK scheme打开的请求：打开对应页面，并上报push点击
 */
public class AppSdkActivity extends AbsAppLinkActivity {
    @Override
    public void handleLink() {
        launchApp();
        // The main host stops after launchApp, with no route and no push report.
        if ( !TextUtils.equals(host,"main") ) {
            h.a(this,appendEnterFrom(dataUri).toString()).a();
            trackPushClick();
        }
    }

    public void trackPushClick() {
        //处理push统计
        Intent intent = getIntent();
        boolean openFromNotification = intent.getBooleanExtra(MessageHandler.EXTRA_FROM_NOTIFICATION,false);
        // Only opens from a notification are reported; msg_id defaults to 0 when absent.
        if (!openFromNotification) return;
        MessageAppManager.inst().trackClickPush(getApplicationContext()
            ,intent.getIntExtra("msg_id",0)
            ,true,null,null);
    }
    private Uri appendEnterFrom(Uri uri) {
        Map<String,String> map= b.d(uri.toString());
        // An empty map leaves the link unchanged.
        if (map.size() == 0) return uri;
        if (!map.containsKey("gd_ext_json")) {
            // A missing gd_ext_json starts as an empty JSON object, so enter_from can still be
            // added to it.
            map.put("gd_ext_json",new JsonObject().toString());
        }
        JsonElement gdExtJson = JsonUtils.parseJsonElement(map.get("gd_ext_json"));
        if (gdExtJson != null && gdExtJson.isJsonObject()) {
            JsonObject jsonObject = gdExtJson.getAsJsonObject();
            // An existing enter_from is kept and the link is returned as is.
            if (jsonObject.has("enter_from")) return uri;
            jsonObject.addProperty("enter_from","click_push");
            map.put("gd_ext_json",gdExtJson.toString());
            int index = uri.toString().indexOf("?");
            // With no '?' there is no query to rebuild, so the original link is used.
            if (index < 0) return uri;
            String routePath = uri.toString().substring(0,index);
            // Each map entry is appended as key=URI-encoded value followed by '&', so the rebuilt
            // query ends with a trailing '&' and its order follows the map's iteration.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("?");
            for (Map.Entry<String, String> stringEntry : map.entrySet()) {
                String encodeValue = Uri.encode(stringEntry.getValue());
                stringBuilder.append(stringEntry.getKey());
                stringBuilder.append("=");
                stringBuilder.append(encodeValue);
                stringBuilder.append("&");
            }
            return Uri.parse(routePath + stringBuilder.toString());
        }
        // A gd_ext_json that is not a JSON object leaves the link unchanged.
        return uri;
    }


}
