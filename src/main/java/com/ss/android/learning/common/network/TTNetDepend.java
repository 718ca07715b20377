/*
 * Implements TTNet's ITTNetDepend for the app, giving TTNet the application context, Cronet plugin
 * availability, domain settings read from DomainConfig, and event logging through EventLogger. GET
 * requests, exception classification and network config updates are passed on to NetworkHelper,
 * NetUtil and AppLog. TTNetCreator registers the single lazily created instance from inst().
 * Several interface methods return null or 0 or have empty bodies.
 */
package com.ss.android.learning.common.network;

import android.content.Context;
import android.location.Address;

import com.bytedance.ttnet.ITTNetDepend;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.common.event.EventLogger;
import com.ss.android.common.util.NetworkHelper;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.plugin.cronet.CronetPluginAdapter;

import java.util.Map;

import org.json.JSONObject;

public class TTNetDepend implements ITTNetDepend {
    /**
     * Patch slot read by each PatchProxy check in this class; when a patch is installed, the
     * checked methods dispatch to it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so that a thread seeing a non-null value in inst() also sees a fully constructed
     * object.
     */
    private static volatile TTNetDepend sInstance;

    /**
     * Double-checked locking: the outer check avoids the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static TTNetDepend inst() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 411, new Class[0], TTNetDepend.class)) {
            return (TTNetDepend) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 411, new Class[0], TTNetDepend.class);
        }
        if (sInstance == null) {
            synchronized (TTNetDepend.class) {
                if (sInstance == null) {
                    sInstance = new TTNetDepend();
                }
            }
        }

        return sInstance;
    }

    /**
     * Returns the application object from LearningApplication, the same one TTNetCreator passes to
     * TTNet as its context.
     */
    @Override
    public Context getContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 412, new Class[0], Context.class)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 412, new Class[0], Context.class);
        }
        return LearningApplication.initVersionAndChannel();
    }

    /**
     * No location is supplied.
     */
    @Override
    public Address getLocationAdress(Context context) {
        return null;
    }

    @Override
    public String getShareCookieMainDomain() {
        return null;
    }

    /**
     * Whether Cronet can be used is decided by CronetPluginAdapter.
     */
    @Override
    public boolean isCronetPluginInstalled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 413, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 413, new Class[0], Boolean.TYPE);
        }
        return CronetPluginAdapter.isSupportCornet();
    }

    /**
     * Without a JSON payload the short EventLogger form is used; otherwise the payload is sent
     * along with both numeric arguments set to 0.
     */
    @Override
    public void mobOnEvent(Context context, String tag, String label, JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{context, tag, label, jsonObject}, this, changeQuickRedirect, false, 414, new Class[]{Context.class, String.class, String.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, tag, label, jsonObject}, this, changeQuickRedirect, false, 414, new Class[]{Context.class, String.class, String.class, JSONObject.class}, Void.TYPE);
            return;
        }
        if (jsonObject == null) {
            EventLogger.onEvent(context, tag, label);
        } else {
            EventLogger.onEvent(context, tag, label, 0L, 0L, jsonObject);
        }
    }

    @Override
    public void monitorLogSend(String eventName, JSONObject log) {

    }

    /**
     * Not an interface override; forwards the HTTP config and its setting flag to AppLog
     * unchanged.
     */
    public void onNetConfigUpdate(JSONObject httpConfig, boolean isSettingConfig) {
        if (PatchProxy.isSupport(new Object[]{httpConfig, new Byte(isSettingConfig ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 415, new Class[]{JSONObject.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{httpConfig, new Byte(isSettingConfig ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 415, new Class[]{JSONObject.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        AppLog.onNetConfigUpdate(httpConfig, isSettingConfig);
    }

    @Override
    public void saveMapToProvider(Context context, Map<String, ?> map) {

    }

    @Override
    public void onColdStartFinish() {

    }

    /**
     * Logs the whole received config as a get_domain_stat event with an empty label.
     */
    @Override
    public void onAppConfigUpdated(Context context, JSONObject jsonOriginObject) {
        if (PatchProxy.isSupport(new Object[]{context, jsonOriginObject}, this, changeQuickRedirect, false, 416, new Class[]{Context.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, jsonOriginObject}, this, changeQuickRedirect, false, 416, new Class[]{Context.class, JSONObject.class}, Void.TYPE);
            return;
        }
        EventLogger.onEvent(context, "get_domain_stat", "", 0L, 0L, jsonOriginObject);
    }

    @Override
    public String getProviderString(Context paramContext, String paramString1, String paramString2) {
        return null;
    }

    @Override
    public int getProviderInt(Context paramContext, String paramString, int paramInt) {
        return 0;
    }

    /**
     * Delegates to NetworkHelper.executeGet with -1 as its first argument; any exception
     * propagates to TTNet.
     */
    @Override
    public String executeGet(int maxLength, String url) throws Exception {
        if (PatchProxy.isSupport(new Object[]{maxLength, url}, this, changeQuickRedirect, false, 417, new Class[]{Integer.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{maxLength, url}, this, changeQuickRedirect, false, 417, new Class[]{Integer.TYPE, String.class}, String.class);
        }
        return NetworkHelper.executeGet(-1, url);
    }

    /**
     * Same classifier the monitor hook in TTNetCreator uses; it may store a remote IP in
     * outIpList[0].
     */
    @Override
    public int checkHttpRequestException(Throwable throwable, String[] outIpList) {
        if (PatchProxy.isSupport(new Object[]{throwable, outIpList}, this, changeQuickRedirect, false, 418, new Class[]{Throwable.class, String[].class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{throwable, outIpList}, this, changeQuickRedirect, false, 418, new Class[]{Throwable.class, String[].class}, Integer.TYPE);
        }
        return NetUtil.checkHttpRequestException(throwable, outIpList);
    }

    /**
     * The config server list is DomainConfig's backup domains.
     */
    @Override
    public String[] getConfigServers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 419, new Class[0], String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 419, new Class[0], String[].class);
        }
        return DomainConfig.getBackupDomains();
    }

    /**
     * Host suffix, API host prefix, CDN suffix and the host reverse map below are all read from
     * DomainConfig on each call.
     */
    @Override
    public String getHostSuffix() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 420, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 420, new Class[0], String.class);
        }
        return DomainConfig.getSnssdkSuffix();
    }

    @Override
    public String getApiIHostPrefix() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 421, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 421, new Class[0], String.class);
        }
        return DomainConfig.getIbPrefix();
    }

    @Override
    public String getCdnHostSuffix() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 422, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 422, new Class[0], String.class);
        }
        return DomainConfig.getPstatpSuffix();
    }

    @Override
    public Map<String, String> getHostReverseMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 423, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 423, new Class[0], Map.class);
        }
        return DomainConfig.getSubdomainMap();
    }
}
