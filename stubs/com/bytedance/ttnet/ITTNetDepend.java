/*
 * Stand-in for the network library's ITTNetDepend (not served by any registry): what the network library
 * asks of the app - context, event logging, domain settings and error classification.
 */
package com.bytedance.ttnet;

import android.content.Context;
import android.location.Address;

import java.util.Map;

import org.json.JSONObject;

public interface ITTNetDepend {
    Context getContext();

    Address getLocationAdress(Context context);

    String getShareCookieMainDomain();

    boolean isCronetPluginInstalled();

    void mobOnEvent(Context context, String tag, String label, JSONObject json);

    void monitorLogSend(String eventName, JSONObject log);

    void saveMapToProvider(Context context, Map<String, ?> map);

    void onColdStartFinish();

    void onAppConfigUpdated(Context context, JSONObject config);

    String getProviderString(Context context, String key, String defaultValue);

    int getProviderInt(Context context, String key, int defaultValue);

    String executeGet(int maxLength, String url) throws Exception;

    int checkHttpRequestException(Throwable throwable, String[] outIpList);

    String[] getConfigServers();

    String getHostSuffix();

    String getApiIHostPrefix();

    String getCdnHostSuffix();

    Map<String, String> getHostReverseMap();
}
