/*
 * Dispatches a page's open request by its type field: webview builds a //web route, native hands
 * path and extra to openNative, and link opens a URL through RouterHelper. Extra is made non-null
 * before the switch. A missing or unknown type fails the call, as do an empty path for webview and
 * an empty url for link.
 */
package com.ss.android.learning.components.webview.bridge.modules.navi;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.hybrid.bridge.callback.BridgeCallback;
import com.bytedance.router.Router;
import com.google.gson.JsonObject;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.webview.bridge.BridgeResult;
import com.ss.android.learning.components.webview.bridge.modules.AbstractBridgeModule;
import com.ss.android.learning.helpers.RouterHelper;

import io.reactivex.Observable;

/**
 * TTRNavi.open: opens a web page ("type" webview, by "path"), a native screen (native, by "path"
 * and "extra") or an outside link (link, by "url").
 */
public class OpenNaviModule extends AbstractBridgeModule {
    @Override
    public Observable<JsonObject> fetchData(JsonObject params, BridgeCallback callback) {
        Activity activity = BridgeResult.getActivity(callback);
        if (activity == null) {
            return BridgeResult.observableFailure("no page");
        }
        // A missing extra becomes an empty object, so the routes receive "{}" rather than a null
        // string.
        JsonObject extra = CommonGsonWrapper.JsonFields.getJsonObject(params, "extra");
        if (extra == null) {
            extra = CommonGsonWrapper.newJsonObject();
        }
        String path = CommonGsonWrapper.JsonFields.getString(params, "path", "");
        // type defaults to "", which no case matches, so omitting it reaches the unknown type
        // failure.
        switch (CommonGsonWrapper.JsonFields.getString(params, "type", "")) {
            case "webview":
                if (TextUtils.isEmpty(path)) {
                    return BridgeResult.observableFailure("path is empty");
                }
                // Flags default to false and title to "", so {"type":"webview","path":"a"} opens
                // //web with path a, title "", extra "{}" and both no_header and no_audio_bar
                // false. Here gd_ext_json is read from the top-level params, not from extra.
                Router.buildRoute(activity, "//web")
                        .withParam("path", path)
                        .withParam("title", CommonGsonWrapper.JsonFields.getString(params, "title", ""))
                        .withParam("extra", extra.toString())
                        .withParam("no_header", CommonGsonWrapper.JsonFields.getBoolean(params, "noHeader", false))
                        .withParam("no_audio_bar", CommonGsonWrapper.JsonFields.getBoolean(params, "hidePlayer", false))
                        .withParam("gd_ext_json", CommonGsonWrapper.JsonFields.getString(params, "gd_ext_json", null))
                        .open();
                break;
            case "native":
                // The native path is not checked here: openNative ignores an empty or unknown one,
                // and the call still succeeds.
                openNative(activity, path, extra);
                break;
            case "link":
                String url = CommonGsonWrapper.JsonFields.getString(params, "url", null);
                if (TextUtils.isEmpty(url)) {
                    return BridgeResult.observableFailure("url is empty");
                }
                RouterHelper.openWebByUrl(activity, url, null, extra.toString());
                break;
            default:
                return BridgeResult.observableFailure("unknown type");
        }
        return BridgeResult.observableSuccessEmpty();
    }

    /**
     * Maps a native path name to its screen, reading ids and the source from extra, which the
     * caller guarantees is non-null. Paths that are not listed fall to the empty default and open
     * nothing.
     */
    private static void openNative(Activity activity, String path, JsonObject extra) {
        // Unlike the webview branch, the native screens take gd_ext_json from inside extra.
        String gdExt = CommonGsonWrapper.JsonFields.getString(extra, "gd_ext_json", null);
        switch (path) {
            case "course":
                // course and book share openContent and differ only in the number passed. A
                // missing content_id is passed on as null.
                RouterHelper.openContent(activity, CommonGsonWrapper.JsonFields.getString(extra, "content_id", null), 1, gdExt);
                break;
            case "book":
                RouterHelper.openContent(activity, CommonGsonWrapper.JsonFields.getString(extra, "content_id", null), 2, gdExt);
                break;
            case "article":
                RouterHelper.openItemAnimated(activity, CommonGsonWrapper.JsonFields.getString(extra, "item_id", null), 4, gdExt);
                break;
            case "video":
                RouterHelper.openItemAnimated(activity, CommonGsonWrapper.JsonFields.getString(extra, "item_id", null), 2, gdExt);
                break;
            case "login":
                // Started for a result under request code 20000, so the login outcome comes back
                // to this activity's onActivityResult with that code.
                activity.startActivityForResult(RouterHelper.createUserRequest(activity, CommonGsonWrapper.JsonFields.getString(extra, "source", null)).b(), 20000);
                break;
            case "downloading":
                Router.buildRoute(activity, "//downloading").open();
                break;
            case "accountBindWechat":
                Router.buildRoute(activity, "//account/authority").withParam("platform", "weixin").open();
                break;
            case "accountBindMobile":
                RouterHelper.openUser(activity, "bindMobile", false);
                break;
            case "purchased":
                Router.buildRoute(activity, "//main").withParam("tab_index", 1).open();
                break;
            default:
                break;
        }
    }
}
