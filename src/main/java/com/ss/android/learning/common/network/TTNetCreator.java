/*
 * Connects the app to the TTNet networking library: initTTNet registers TTNetDepend, enables
 * TTNet's AppConfig, then passes two hooks to TTNetInit.tryInitTTNet. The API hook adds the shared
 * common parameters to each request, built fresh by getEncodedCommonParams from NetUtil plus
 * gecko_version and openudid, and starts AppLog when TTNet calls onTryInit. The monitor hook turns
 * each finished request into a JSON record, using tryAddCronetErrCode and packageRequestParamters
 * to collect error codes and timings, and sends it to MonitorUtils. Most methods first ask
 * PatchProxy whether a Robust patch replaces them, and if so return the patch's result instead of
 * running their own body.
 */
package com.ss.android.learning.common.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.bytedance.ttnet.CronetInitState;
import com.bytedance.ttnet.TTNetInit;
import com.bytedance.ttnet.model.HttpRequestInfo;
import com.bytedance.ttnet.model.RequestContext;
import com.bytedance.ttnet.utils.ExceptionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.config.AppInfo2;
import com.ss.android.learning.components.webview.GeckoAdapter;
import com.ss.android.learning.utils.OpenUdidStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members; both hook fields are built when the class is initialised, so they
 * already exist when initTTNet passes them to TTNet.
 */
public class TTNetCreator {
    /**
     * Patch slot read by each PatchProxy check in this class; when a patch is installed here, the
     * checked methods dispatch to it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 初始化TTNet的相关信息
    public static void initTTNet(Context context) {
        // If a patch claims this method, run it and skip the body; the same pattern opens the
        // other patched methods below.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 401, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 401, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The dependency and AppConfig are set up before tryInitTTNet; any failure here is only
        // printed, so TTNet initialisation still runs.
        try {
            TTNetInit.setTTNetDepend(TTNetDepend.inst());
            com.bytedance.ttnet.config.AppConfig.getInstance(context).setEnabled(true);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // The application object serves as the context, and the two hooks defined below are handed
        // over here.
        TTNetInit.tryInitTTNet(context, LearningApplication.initVersionAndChannel(), sApiProcessHook, sMonitorProcessHook, null, true);
    }

    // client 与 ttnet 底层接口兼容需要传入的 param
    private static final NetworkParams.ApiProcessHook<HttpRequestInfo> sApiProcessHook = new NetworkParams.ApiProcessHook<HttpRequestInfo>() {
        @Override
        public String addCommonParams(String url, boolean isSsl) {
            if (PatchProxy.isSupport(new Object[]{url, new Byte(isSsl ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 406, new Class[]{String.class, Boolean.TYPE}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{url, new Byte(isSsl ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 406, new Class[]{String.class, Boolean.TYPE}, String.class);
            }
            StringBuilder result = new StringBuilder(url);
            // A URL without '?' opens a query string; one that already has a query gets '&' so the
            // existing parameters are kept.
            if (url.indexOf('?') < 0) {
                result.append("?");
            } else {
                result.append("&");
            }
            Map<String, String> params = getEncodedCommonParams(isSsl);

            // NetworkUtils.format takes a list of pairs, so the map is copied in its insertion
            // order, which the LinkedHashMap preserves.
            final List<Pair<String, String>> pairs = new ArrayList<>();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                Pair<String, String> pair = new Pair<>(entry.getKey(), entry.getValue());
                pairs.add(pair);
            }

            // Builds the query text from the pairs using the UTF-8 charset.
            String encodedParam = NetworkUtils.format(pairs, "UTF-8");

            result.append(encodedParam);
            return result.toString();
        }

        // Adds the same parameters as addCommonParams into the caller's map instead of the URL;
        // any key the caller already set with the same name is overwritten.
        @Override
        public void putCommonParams(Map<String, String> params, boolean isSsl) {
            if (PatchProxy.isSupport(new Object[]{params, new Byte(isSsl ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 407, new Class[]{Map.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{params, new Byte(isSsl ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 407, new Class[]{Map.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            Map<String, String> paramsToTT = getEncodedCommonParams(isSsl);
            Set<String> keys = paramsToTT.keySet();

            for (String key : keys) {
                params.put(key, paramsToTT.get(key));
            }
        }

        // Builds a new ordered map on every call: NetUtil's common parameters first, then
        // gecko_version and openudid; re-putting an existing key keeps its original position in a
        // LinkedHashMap.
        public Map<String, String> getEncodedCommonParams(boolean isSsl) {
            if (PatchProxy.isSupport(new Object[]{new Byte(isSsl ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 405, new Class[]{Boolean.TYPE}, Map.class)) {
                return (Map) PatchProxy.accessDispatch(new Object[]{new Byte(isSsl ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 405, new Class[]{Boolean.TYPE}, Map.class);
            }
            Map<String, String> params = new LinkedHashMap<>();
            NetUtil.putCommonParams(params, isSsl);
            // Only the main process reports gecko_version.
            if (ProcessUtils.isMainProcess(LearningApplication.initVersionAndChannel())) {
                params.put("gecko_version", String.valueOf(getGeckoVersion()));
            }
            String openUdid = OpenUdidStore.getOpenUdid(LearningApplication.initVersionAndChannel().getApplicationContext());
            // A null or empty open udid is left out rather than sent as an empty value.
            if (!TextUtils.isEmpty(openUdid)) {
                params.put("openudid", openUdid);
            }
            // Writing back with put on keys that already exist is not a structural change, so
            // iterating keySet while doing it does not throw ConcurrentModificationException.
            Set<String> keys = params.keySet();
            // replace '+' with a space for the keys that require it
            for (String key : keys) {
                String value = params.get(key);
                // For a key that needs it, a value a+b becomes a b; replaceAll takes a regular
                // expression, which is why the plus is escaped.
                if (RequestDepend.needReplacePlusToSpaceInCommonParams(key) && value.contains("+")) {
                    value = value.replaceAll("\\+", " ");
                }
                params.put(key, value);
            }
            return params;
        }

        // No verification parameters are produced; the method always returns null.
        @Override
        public String addRequestVertifyParams(String url, boolean isSsl, Object... helper) {
            return null;
        }

        @Override
        public void handleApiOk(String url, long time, HttpRequestInfo requestInfo) {

        }

        @Override
        public void handleApiError(String url, Throwable throwable, long time, HttpRequestInfo requestInfo) {

        }

        // Starts AppLog when TTNet calls this hook.
        @Override
        public void onTryInit() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 408, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 408, new Class[0], Void.TYPE);
                return;
            }
            AppLog.tryInit();
        }
    };

    // client 与 ttnet 底层接口兼容需要传入的 param
    // 主要进行网络请求的错误和成功回调
    private static final NetworkParams.MonitorProcessHook<HttpRequestInfo> sMonitorProcessHook = new NetworkParams.MonitorProcessHook<HttpRequestInfo>() {

        // Reports a failed request: classifies the throwable, gathers exception details, Cronet
        // codes, CDN and protocol indexes and timings into one JSON record, then sends it.
        @Override
        public void monitorApiError(long duration, long sendTime, String url, String traceCode, HttpRequestInfo requestInfo, Throwable throwable) {
            if (PatchProxy.isSupport(new Object[]{new Long(duration), new Long(sendTime), url, traceCode, requestInfo, throwable}, this, changeQuickRedirect, false, 409, new Class[]{Long.TYPE, Long.TYPE, String.class, String.class, HttpRequestInfo.class, Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(duration), new Long(sendTime), url, traceCode, requestInfo, throwable}, this, changeQuickRedirect, false, 409, new Class[]{Long.TYPE, Long.TYPE, String.class, String.class, HttpRequestInfo.class, Throwable.class}, Void.TYPE);
                return;
            }
            try {
                // One-element array used as an out parameter; checkHttpRequestException may store
                // a remote IP in slot 0.
                String[] ipAddr = new String[1];
                // The error type returned here is passed on to MonitorUtils and also decides below
                // whether exception messages are attached.
                int errorType = NetUtil.checkHttpRequestException(throwable, ipAddr);

                JSONObject jsonObject = new JSONObject();
                // ex_name is written only when a throwable is present and its class name is not
                // empty.
                if (throwable != null && !StringUtils.isEmpty(throwable.getClass().getName())) {
                    jsonObject.put("ex_name", throwable.getClass().getName());
                    // 处理 ex_message
                    if ((errorType == 1 && MonitorUtils.isLogTypeEnabled("ex_message_open")) || MonitorUtils.isLogTypeEnabled("debug_ex_message_open")) {
                        // Reached when errorType is 1 and ex_message_open is enabled, or for any
                        // error type when debug_ex_message_open is enabled.
                        String exMsg = ExceptionUtils.getExceptionMessage(throwable);
                        if (!StringUtils.isEmpty(exMsg)) {
                            jsonObject.put("ex_message", exMsg);
                        }

                        // The Cronet initialisation failure text is attached under the same
                        // condition, and only when it is not empty.
                        String cronetLog = CronetInitState.getInitExceptionMessage();
                        if (!StringUtils.isEmpty(cronetLog)) {
                            jsonObject.put("cronet_init_ex_message", cronetLog);
                        }
                    }
                }

                // parse cronet ex code
                tryAddCronetErrCode(throwable, jsonObject);

                // The request's recorded remote IP is used only when the classifier found none;
                // the index fields are added only in this branch.
                if (StringUtils.isEmpty(ipAddr[0]) && requestInfo != null) {
                    ipAddr[0] = requestInfo.remoteIp;
                    if (requestInfo.extraInfo != null) {
                        // index carries cdn_request_num and httpIndex carries https_to_http, each
                        // only when it is above zero.
                        if (((RequestContext) requestInfo.extraInfo).cdn_request_num > 0) {
                            jsonObject.put("index", ((RequestContext) requestInfo.extraInfo).cdn_request_num);
                        }

                        if (((RequestContext) requestInfo.extraInfo).https_to_http > 0) {
                            jsonObject.put("httpIndex", ((RequestContext) requestInfo.extraInfo).https_to_http);
                        }
                    }
                }

                // Adds the timing fields; this does nothing when requestInfo is null.
                packageRequestParamters(requestInfo, jsonObject);
                // Download requests are reported only where their log types are enabled,
                // downloadFileError for the error record and downloadFileSuccess for the sample;
                // every other request always sends both.
                if ((requestInfo) != null && requestInfo.downloadFile) {
                    if (MonitorUtils.isLogTypeEnabled("downloadFileError")) {
                        MonitorUtils.monitorApiError(duration, sendTime, url, ipAddr[0], traceCode, errorType, jsonObject);
                    }
                    if (MonitorUtils.isLogTypeEnabled("downloadFileSuccess")) {
                        MonitorUtils.monitorApiSample(duration, sendTime, url, ipAddr[0], traceCode, errorType, jsonObject);
                    }
                } else {
                    MonitorUtils.monitorApiError(duration, sendTime, url, ipAddr[0], traceCode, errorType, jsonObject);
                    MonitorUtils.monitorApiSample(duration, sendTime, url, ipAddr[0], traceCode, errorType, jsonObject);
                }
            } catch (Throwable ignore) {
            }
        }

        // Reports a successful request as a sample whose status argument is always 200.
        @Override
        public void monitorApiOk(long duration, long sendTime, String url, String traceCode, HttpRequestInfo requestInfo) {
            if (PatchProxy.isSupport(new Object[]{new Long(duration), new Long(sendTime), url, traceCode, requestInfo}, this, changeQuickRedirect, false, 410, new Class[]{Long.TYPE, Long.TYPE, String.class, String.class, HttpRequestInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(duration), new Long(sendTime), url, traceCode, requestInfo}, this, changeQuickRedirect, false, 410, new Class[]{Long.TYPE, Long.TYPE, String.class, String.class, HttpRequestInfo.class}, Void.TYPE);
                return;
            }
            try {
                // Nothing fills ipAddr here, so whenever requestInfo is present the remote IP
                // comes from it.
                String[] ipAddr = new String[1];
                JSONObject jsonObject = new JSONObject();

                // A URL containing &config_retry=b is marked with log_config_retry set to 1.
                if (url.contains("&config_retry=b")) {
                    int logIsManualCfg = 1;
                    jsonObject.put("log_config_retry", logIsManualCfg);
                }

                if (StringUtils.isEmpty(ipAddr[0]) && requestInfo != null) {
                    ipAddr[0] = requestInfo.remoteIp;
                    if (requestInfo.extraInfo != null) {
                        if (((RequestContext) requestInfo.extraInfo).cdn_request_num > 0) {
                            jsonObject.put("index", ((RequestContext) requestInfo.extraInfo).cdn_request_num);
                        }

                        if (((RequestContext) requestInfo.extraInfo).https_to_http > 0) {
                            jsonObject.put("httpIndex", ((RequestContext) requestInfo.extraInfo).https_to_http);
                        }
                    }
                }

                packageRequestParamters(requestInfo, jsonObject);

                NetworkUtils.getNetworkType(LearningApplication.initVersionAndChannel().getApplicationContext()).getValue();
                // A download request is sampled only when downloadFileSuccess is enabled; all
                // other requests are always sampled.
                if ((requestInfo) != null && requestInfo.downloadFile) {
                    if (MonitorUtils.isLogTypeEnabled("downloadFileSuccess")) {
                        MonitorUtils.monitorApiSample(duration, sendTime, url, ipAddr[0], traceCode, 200, jsonObject);
                    }
                } else {
                    MonitorUtils.monitorApiSample(duration, sendTime, url, ipAddr[0], traceCode, 200, jsonObject);
                }
            } catch (Throwable ignore) {
            }
        }
    };

    /**
     * Reads the package version through GeckoAdapter; zero or a negative value is replaced by the
     * fixed default, so -1 yields 4075127 while 12 stays 12.
     */
    public static int getGeckoVersion() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 402, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 402, new Class[0], Integer.TYPE);
        }
        int packageVersion = GeckoAdapter.getPackageVersion(AppInfo2.getAppInfo());

        // 必须大于0
        packageVersion = packageVersion <= 0 ? 4075127 : packageVersion;
        return packageVersion;
    }

    /**
     * Copies numeric Cronet codes from the exception message into object as the strings
     * cronet_error_code and cronet_internal_error_code; a missing key or one with no number after
     * it adds nothing.
     */
    public static void tryAddCronetErrCode(Throwable throwable, JSONObject object) {
        if (PatchProxy.isSupport(new Object[]{throwable, object}, null, changeQuickRedirect, true, 403, new Class[]{Throwable.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable, object}, null, changeQuickRedirect, true, 403, new Class[]{Throwable.class, JSONObject.class}, Void.TYPE);
            return;
        }
        // Nothing to parse or nowhere to write, so return without touching object.
        if (throwable == null || object == null) {
            return;
        }

        // JSONObject.put can throw; a failure is printed and any code already added stays in
        // object.
        try {
            String info = throwable.getMessage();
            if (StringUtils.isEmpty(info)) {
                return;
            }

            int index;
            char c;
            int infoLength = info.length();
            // parse cronet ex code
            index = info.indexOf("ErrorCode=");
            // Spaces are skipped, '-' and digits are collected, and the first other character
            // stops the scan: after the key, text of -1 05x gives -105.
            if (index != -1) {
                StringBuilder sb = new StringBuilder();
                // find the first number, from ErrorCode=
                for (int i = index + "ErrorCode=".length(); i < infoLength; ++i) {
                    c = info.charAt(i);
                    if (Character.isSpaceChar(c)) {
                        continue;
                    }

                    if (c == '-' || Character.isDigit(c)) {
                        sb.append(c);
                    } else {
                        // stop
                        break;
                    }
                }

                // add
                if (sb.length() > 0) {
                    object.put("cronet_error_code", sb.toString());
                }
            }

            // Second scan with the same rules, starting after InternalErrorCode=.
            index = info.indexOf("InternalErrorCode=");
            if (index != -1) {
                StringBuilder sb = new StringBuilder();
                // find the first number, from InternalErrorCode=
                for (int i = index + "InternalErrorCode=".length(); i < infoLength; ++i) {
                    c = info.charAt(i);
                    if (Character.isSpaceChar(c)) {
                        continue;
                    }

                    if (c == '-' || Character.isDigit(c)) {
                        sb.append(c);
                    } else {
                        // stop
                        break;
                    }
                }

                // add
                if (sb.length() > 0) {
                    object.put("cronet_internal_error_code", sb.toString());
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // 封装请求
    public static void packageRequestParamters(HttpRequestInfo requestTiming, JSONObject jsonObject) {
        // Copies the request's timestamps, recycle count, optional detailed timings, req_info and
        // the download flag into jsonObject for the monitor callbacks.
        if (PatchProxy.isSupport(new Object[]{requestTiming, jsonObject}, null, changeQuickRedirect, true, 404, new Class[]{HttpRequestInfo.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestTiming, jsonObject}, null, changeQuickRedirect, true, 404, new Class[]{HttpRequestInfo.class, JSONObject.class}, Void.TYPE);
            return;
        }
        // With no request info or no target object nothing is written.
        if (requestTiming == null || jsonObject == null) {
            return;
        }
        // A JSONException stops at the failing put; fields written before it remain in jsonObject.
        try {
            // These four timestamps and recycleCount are written for every request.
            jsonObject.put("requestStart", requestTiming.requestStart);
            jsonObject.put("responseBack", requestTiming.responseBack);
            jsonObject.put("completeReadResponse", requestTiming.completeReadResponse);
            jsonObject.put("requestEnd", requestTiming.requestEnd);
            jsonObject.put("recycleCount", requestTiming.recycleCount);

            // The timing_* details and the remote IP are added only when httpClientType is 0.
            if ((requestTiming.httpClientType) == 0) {
                jsonObject.put("timing_dns", requestTiming.timingDns);
                jsonObject.put("timing_connect", requestTiming.timingConnect);
                jsonObject.put("timing_ssl", requestTiming.timingSsl);
                jsonObject.put("timing_send", requestTiming.timingSend);
                jsonObject.put("timing_waiting", requestTiming.timingWaiting);
                jsonObject.put("timing_receive", requestTiming.timingReceive);
                jsonObject.put("timing_total", requestTiming.timingTotal);

                jsonObject.put("timing_isSocketReused", requestTiming.timingIsSocketReused);
                jsonObject.put("timing_totalSendBytes", requestTiming.timingTotalSendBytes);
                jsonObject.put("timing_totalReceivedBytes", requestTiming.timingTotalReceivedBytes);
                jsonObject.put("timing_remoteIP", requestTiming.remoteIp);
            }

            // add req info
            if (requestTiming.reqInfo != null) {
                // req_info is added only when the request carries one.
                jsonObject.put("req_info", requestTiming.reqInfo);
            }

            // add download info
            jsonObject.put("download", requestTiming.downloadFile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
