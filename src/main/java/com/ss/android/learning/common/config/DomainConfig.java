/*
 * Holds the app's default server domain as mutable static state, plus fixed domain lists and
 * suffixes. host and baseUrl start in step. setBaseUrl keeps them in step by taking the host from
 * the new URL, while setHost alone changes only host.
 */
package com.ss.android.learning.common.config;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 默认的域名配置部分。
 */
public class DomainConfig {
    public static ChangeQuickRedirect quickRedirect;

    protected static String host = "learning.snssdk.com";
    /**
     * Built from host's initial value at class load; later setHost calls do not rebuild it.
     */
    protected static String baseUrl = "https://" + host;

    /**
     * Returns a new array on every call, so a caller can modify it without affecting others.
     */
    public static String[] getBackupDomains() {
        return new String[]{
                "dm.toutiao.com",
                "dm.bytedance.com",
                "dm.pstatp.com",
                "p2.pstatp.com"
        };
    }

    public static String getHost() {
        return host;
    }


    public static void setHost(String host) {
        DomainConfig.host = host;
    }


    /**
     * 获取 base url
     *
     * @return base url
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 设置baseUrl。设置之后，host也会相应改变
     *
     * @param baseUrl base url
     */
    public static void setBaseUrl(String baseUrl) {
        if (PatchProxy.isSupport(new Object[]{baseUrl}, null, quickRedirect, true, 202, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseUrl}, null, quickRedirect, true, 202, new Class[]{String.class}, Void.TYPE);
            return;
        }
        DomainConfig.baseUrl = baseUrl;
        Uri uri = Uri.parse(baseUrl);
        if (uri != null) {
            setHost(uri.getHost());
        }
    }

    /**
     * Returns the same value as getHost.
     */
    public static String getHostName() {
        return host;
    }

    public static Map<String, String> getSubdomainMap() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 203, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 203, new Class[0], Map.class);
        }
        // The LinkedHashMap keeps the entries in insertion order for callers that iterate over it,
        // and a fresh map is built on each call.
        Map<String, String> subdomainMap = new LinkedHashMap<>();
        subdomainMap.put("ib.snssdk.com", "i");
        subdomainMap.put("security.snssdk.com", "si");
        subdomainMap.put("isub.snssdk.com", "isub");
        subdomainMap.put("ichannel.snssdk.com", "ichannel");
        subdomainMap.put("log.snssdk.com", "log");
        subdomainMap.put("mon.snssdk.com", "mon");
        return subdomainMap;
    }

    /**
     * 返回域名后缀。
     * @return 域名后缀，如 .snssdk.com
     */
    public static String getSnssdkSuffix() {
        return ".snssdk.com";
    }

    public static String getIbPrefix() {
        return "ib";
    }

    public static String getPstatpSuffix() {
        return ".pstatp.com";
    }
}
