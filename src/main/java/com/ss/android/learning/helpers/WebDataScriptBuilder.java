/*
 * Builds a javascript: URL that sets window properties in a web view from key and data pairs.
 * buildScript appends the default values to the caller's list and emits window.key=data; for each
 * entry, so the data is inserted as a raw JavaScript expression. The add helpers choose how a
 * value is written: as is, as an escaped string literal, or wrapped in JSON.parse. Entries run in
 * list order, so the defaults, added last, win over caller entries that use the same key.
 */
package com.ss.android.learning.helpers;

import android.text.TextUtils;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.TTNetCreator;
import com.ss.android.learning.components.webview.models.WebDataModel;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.models.setting.entities.WechatPlanSettingEntity;
import com.ss.android.learning.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 构建webview需要的window对象的script脚本
 */
public class WebDataScriptBuilder {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Changes models by adding the defaults, so passing the same list to a second call repeats
     * them; a null list yields only the defaults.
     */
    public static String buildScript(List<WebDataModel> models){
        if (PatchProxy.isSupport(new Object[]{models}, null, patchRedirect, true, 7454, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{models}, null, patchRedirect, true, 7454, new Class[]{List.class}, String.class);
        }
        if (models == null) {
            models = new ArrayList<>();
        }
        addDefaults(models);

        StringBuilder s = new StringBuilder();
        s.append("javascript:");
        WebDataModel model;
        int size = models.size();
        for (int i = 0; i < size; i++) {
            model = models.get(i);
            // The key is inserted unescaped and must be a valid property name, such as
            // gd_ext_json.
            s.append(String.format("window.%s=%s;", model.getKey(), model.getData()));
        }

        // Ending with void(0) makes the URL evaluate to undefined, so loading it runs the
        // assignments without replacing the page.
        s.append("void(0);");
        return s.toString();
    }

    /**
     * Adds the current user, the wechat plan setting when present, abtest data, the base URL, the
     * local-env flag and the gecko version; does nothing for a null list.
     */
    public static void addDefaults(List<WebDataModel> models){
        if (PatchProxy.isSupport(new Object[]{models}, null, patchRedirect, true, 7455, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{models}, null, patchRedirect, true, 7455, new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (models == null) {
            return;
        }
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        SettingDataManager settingDataManager = ServiceManager.getService(SettingDataManager.class);

        final UserEntity user = accountDataManager.getCurrentUser();
        SettingData settingData = settingDataManager.getSettingData();
        WechatPlanSettingEntity wechatPlanData = settingDataManager.getSettingWechatPlanData();
        // Inserted without quoting, so JSON text here reaches the page as an object literal.
        addValue(models, "userInfo", JsonUtils.toJsonType(user, UserEntity.class));
        if (wechatPlanData!=null){
            addValue(models,"wechatPlanSetting",JsonUtils.toJson(wechatPlanData));
        }
        addValue(models,"abtest",settingData.getAbTest());
        // The only default quoted as a string literal; isDebug arrives as the script text true or
        // false.
        addStringValue(models, "__HOST__", DomainConfig.getBaseUrl());
        addValue(models, "isDebug", LocalEnvHelper.isLocalEnv());
        addValue(models, "geckoVersion", TTNetCreator.getGeckoVersion());
    }

    public static void addGdExtJson(List<WebDataModel> models, String jsonValue){
        if (PatchProxy.isSupport(new Object[]{models, jsonValue}, null, patchRedirect, true, 7456, new Class[]{List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{models, jsonValue}, null, patchRedirect, true, 7456, new Class[]{List.class, String.class}, Void.TYPE);
            return;
        }
        addJsonValue(models, "gd_ext_json", jsonValue);
    }

    /**
     * Sets window.extra to the object parsed from a JSON string, while null becomes the JavaScript
     * null. Invalid JSON makes JSON.parse throw, which stops the rest of the script.
     */
    public static void addExtra(List<WebDataModel> models, String extra){
        if (PatchProxy.isSupport(new Object[]{models, extra}, null, patchRedirect, true, 7457, new Class[]{List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{models, extra}, null, patchRedirect, true, 7457, new Class[]{List.class, String.class}, Void.TYPE);
            return;
        }
        if (extra == null) {
            addValue(models, "extra", extra);
            return;
        }
        addValue(models, "extra", String.format("JSON.parse(%s)", toJsStringLiteral(extra)));
    }

    /**
     * Unlike addExtra, the page gets a string: the JSON is parsed and serialized again, so {"a":
     * 1} arrives as the text {"a":1}; a null value becomes null.
     */
    public static void addJsonValue(List<WebDataModel> models, String key, String jsonValue){
        if (PatchProxy.isSupport(new Object[]{models, key, jsonValue}, null, patchRedirect, true, 7458, new Class[]{List.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{models, key, jsonValue}, null, patchRedirect, true, 7458, new Class[]{List.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (jsonValue == null) {
            addValue(models, key, String.format("%s", jsonValue));
            return;
        }
        addValue(models, key, String.format("JSON.stringify(JSON.parse(%s))", toJsStringLiteral(jsonValue)));
    }

    /**
     * A null value becomes the string literal "null", not the JavaScript null.
     */
    public static void addStringValue(List<WebDataModel> models, String key, String value){
        if (PatchProxy.isSupport(new Object[]{models, key, value}, null, patchRedirect, true, 7459, new Class[]{List.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{models, key, value}, null, patchRedirect, true, 7459, new Class[]{List.class, String.class, String.class}, Void.TYPE);
            return;
        }
        addValue(models, key, toJsStringLiteral(String.valueOf(value)));
    }

    private static String toJsStringLiteral(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 2);
        sb.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        sb.append('"');
        return sb.toString();
    }

    /**
     * Stores String.valueOf(value), so null becomes the script text null; a null list or an empty
     * key adds nothing.
     */
    public static void addValue(List<WebDataModel> models, String key, Object value){
        if (PatchProxy.isSupport(new Object[]{models, key, value}, null, patchRedirect, true, 7460, new Class[]{List.class, String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{models, key, value}, null, patchRedirect, true, 7460, new Class[]{List.class, String.class, Object.class}, Void.TYPE);
            return;
        }
        if (models == null||TextUtils.isEmpty(key)) {
            return;
        }
        models.add(new WebDataModel(key, String.valueOf(value)));
    }
}
