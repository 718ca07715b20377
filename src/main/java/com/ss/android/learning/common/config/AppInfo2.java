package com.ss.android.learning.common.config;

import com.ss.android.learning.utils.PathUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Web page settings of the app: the offline-package channel its pages come from, and the channel of
 * the web core package whose version every request reports.
 */
public class AppInfo2 {
    private static final String DEFAULT_CHANNEL = "webview";
    private static final String CORE_CHANNEL = "webview-core";

    /**
     * The offline-package channels that hold web pages; all of them are copied to one "webview"
     * directory.
     */
    public static final List<String> webviewChannels = Arrays.asList(DEFAULT_CHANNEL, "webview_dev");

    private static volatile JSONObject webViewSetting;

    /**
     * The web view settings of the last server settings fetch.
     */
    public static void setWebViewSetting(JSONObject setting) {
        webViewSetting = setting;
    }

    public static String getAppInfo() {
        return CORE_CHANNEL;
    }

    public static String getDefaultChannel() {
        return DEFAULT_CHANNEL;
    }

    /**
     * The app id the offline-package server knows the app by.
     */
    public static String getAppId() {
        return "1207";
    }

    /**
     * The host the web pages are served from: the backend's host.
     */
    public static String getWebHost() {
        return DomainConfig.getHost();
    }

    /**
     * Web pages live at base URL + this prefix + channel + "/" + page file.
     */
    public static String getWebPathPrefix() {
        return "/web/";
    }

    /**
     * Where the offline-package client keeps its packages, one directory per channel.
     */
    public static String getGeckoDir() {
        return GeckoPaths.getGeckoDirectory();
    }

    public static String getGeckoRootDir() {
        return getGeckoDir();
    }

    /**
     * The channels whose packages the client keeps up to date (GeckoPackage sources).
     */
    public static JSONArray getGeckoChannels() {
        JSONArray channels = new JSONArray();
        channels.put(DEFAULT_CHANNEL);
        channels.put(CORE_CHANNEL);
        return channels;
    }

    /**
     * Where the pages of the activated packages are copied, and served from.
     */
    public static String getResourceDirectory() {
        return PathUtils.resolveDir("web");
    }

    public static String getOutputPath(String module) {
        return getResourceDirectory() + "/" + module;
    }
}
