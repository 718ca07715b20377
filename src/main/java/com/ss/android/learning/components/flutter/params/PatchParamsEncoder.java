/*
 * Builds a JSON object holding a "global" block of app and device state plus the caller's entries,
 * serializes it with Gson, and returns it as URL-safe Base64 without line wrapping. The global
 * block reads the local package version, status bar height, API host, debug flag and login state
 * at call time, so each call reflects the current settings. Caller entries sit at the top level
 * beside "global".
 */
package com.ss.android.learning.components.flutter.params;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.components.webview.GeckoAdapter;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.helpers.UserUtils;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.StatusBarUtil;

import java.util.Map;

/**
 * @Description 将全局参数与调用方参数合并为JSON，并编码为URL安全的Base64字符串
 */

public final class PatchParamsEncoder {

  public static ChangeQuickRedirect patchRedirect;
  private static final Gson gson = new Gson();

  public static String encodeParams(Context context, Map<String, Object> params)
  {
    // Static method, so PatchProxy gets a null receiver and the static flag; if a patch redirect
    // is installed, its returned string is used instead.
    if(PatchProxy.isSupport(new Object[]{context, params},null,patchRedirect,true,1027,new Class[]{Context.class,Map.class},String.class))
    {
      return (String)PatchProxy.accessDispatch(new Object[]{context, params},null,patchRedirect,true,1027,new Class[]{Context.class,Map.class},String.class);
    }else{
    JsonObject root = new JsonObject();
    JsonObject globalParams = new JsonObject();
    LocalSettingDataManager settings = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
    com.bytedance.ies.geckoclient.b.a_2 localPkg = GeckoAdapter
        .getLocalPackage("flutter-learning-android-patch");
    // geckoVersion becomes JSON null when no local package is found.
    globalParams.addProperty("geckoVersion", localPkg != null ? String.valueOf(localPkg.a()) : null);
    // headerHeight and statusBarHeight carry the same status bar height value.
    globalParams.addProperty("headerHeight", StatusBarUtil.getStatusBarHeight(context));
    globalParams.addProperty("host", DomainConfig.getHost());
    // addProperty replaces the earlier host, so in a local environment with the debug server on,
    // the test domain is used.
    if (LocalEnvHelper.isLocalEnv() && settings.getUseDebugServer()) {
      globalParams.addProperty("host",settings.getTestDomainName());
    }
    // These flags are stored as the strings "true" or "false", not as JSON booleans.
    globalParams.addProperty("isDebug", String.valueOf(LocalEnvHelper.isLocalEnv()));
    globalParams.addProperty("isLogin", String.valueOf(UserUtils.isLoggedIn()));
    globalParams.addProperty("isReady", String.valueOf(true));
    globalParams.addProperty("statusBarHeight", StatusBarUtil.getStatusBarHeight(context));
    root.add("global", globalParams);
    // Only JsonElement and String values are kept, and others are dropped: {"id":"42","n":3} adds
    // "id":"42" and skips n. A caller key named "global" replaces the block built above.
    if (params != null) {
      for (Map.Entry<String, Object> entry : params.entrySet()) {
        if (entry.getValue() instanceof JsonElement) {
          root.add(entry.getKey(), (JsonElement) entry.getValue());
        } else if (entry.getValue() instanceof String) {
          root.addProperty(entry.getKey(), String.valueOf(entry.getValue()));
        }
      }
    }
    // getBytes uses the platform default charset; URL_SAFE writes - and _ in place of + and /, and
    // NO_WRAP leaves out line breaks.
    String base64Value = Base64.encodeToString(gson.toJson(root).getBytes(),
        Base64.URL_SAFE | Base64.NO_WRAP);
    return base64Value != null ? base64Value.replace("\n", "") : null;
  }
}
}
