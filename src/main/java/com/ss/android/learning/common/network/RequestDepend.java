/*
 * Hooks into the request pipeline. intercept rebuilds each outgoing request with copied headers,
 * timeouts based on the network type, and a signature header for requests to the base URL; in
 * local builds with the debug server enabled it also rewrites the URL and adds cookies.
 * postHandleError turns a response that demands a login into a local logout, a toast and a jump to
 * the user page, unless the request opted out through RequestContext. Headers gathered by several
 * steps share one list, which is applied to the builder only at the end.
 */
package com.ss.android.learning.common.network;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.NetworkUtils.NetworkType;
import com.bytedance.frameworks.baselib.network.http.b_2;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.baselibrary.network.ApiResponse;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.helpers.LocalEnvHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RequestDepend implements IRequestDepend {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly, so this object does not keep the Context from being collected; getContext can
     * therefore return null.
     */
    private WeakReference<Context> mContext;

    public RequestDepend(Context context) {
        this.mContext = new WeakReference(context);
    }

    /**
     * Does nothing; only postHandleError reacts to errors.
     */
    @Override
    public void preHandleError(Throwable t) {
    }

    @Override
    public void postHandleError(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 391, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, 391, new Class[]{Throwable.class}, Void.TYPE);
        } else {
            this.handleSsoLogoutError(t);
        }
    }

    /**
     * Returns true whenever the error carries a BaseResponse asking for a login redirect and the
     * request did not opt out, even if no user was logged in. Returns false for every other error.
     * Only a logged-in user is logged out locally, shown the server message and sent to the user
     * page.
     */
    public boolean handleSsoLogoutError(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 392, new Class[]{Throwable.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, 392, new Class[]{Throwable.class}, Boolean.TYPE);
        } else {
            if (t instanceof ResponseError) {
                ResponseError baseError = (ResponseError)t;
                ApiResponse response = baseError.getResponse();
                if (response instanceof BaseResponse) {
                    BaseResponse baseResponse = (BaseResponse)response;
                    if (baseResponse.needToRedirectToLogin()) {
                        // The opt-out is read from the raw response's extra info; only a
                        // RequestContext there can suppress handling, so any other extra info
                        // object leaves it on.
                        SsResponse ssResponse = baseError.getRawResponse();
                        Object requestInfo = ssResponse.raw().getExtraInfo();
                        if (requestInfo instanceof RequestContext) {
                            RequestContext controlParams = (RequestContext)requestInfo;
                            if (controlParams.isDisableAutoCheckLogin()) {
                                return false;
                            }
                        }

                        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
                        if (accountDataManager.isLogin()) {
                            accountDataManager.logoutWithoutRequest();
                            // getContext may be null here if the Context has been collected.
                            ViewUtils.showToast(this.getContext(), baseResponse.getMessage());
                            RouterHelper.openUser(this.getContext(), null, false);
                        }

                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public Context getContext() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 390, new Class[0], Context.class) ? (Context)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 390, new Class[0], Context.class) : this.mContext.get();
    }

    /**
     * Does nothing with responses; all request changes happen in the one-argument intercept.
     */
    @Override
    public void intercept(com.bytedance.retrofit2.client.Request originalRequest, SsResponse response) {
    }

    @Override
    public com.bytedance.retrofit2.client.Request intercept(com.bytedance.retrofit2.client.Request originalRequest) {
        if (PatchProxy.isSupport(new Object[]{originalRequest}, this, changeQuickRedirect, false, 389, new Class[]{com.bytedance.retrofit2.client.Request.class}, com.bytedance.retrofit2.client.Request.class)) {
            return (com.bytedance.retrofit2.client.Request)PatchProxy.accessDispatch(new Object[]{originalRequest}, this, changeQuickRedirect, false, 389, new Class[]{com.bytedance.retrofit2.client.Request.class}, com.bytedance.retrofit2.client.Request.class);
        } else if (originalRequest == null) {
            return originalRequest;
        } else {
            com.bytedance.retrofit2.client.Request.Builder requestBuilder = originalRequest.newBuilder();
            // Headers are copied into a new list that signing and the debug proxy both add to; the
            // builder receives this list once, at the end.
            List<Header> headers = new ArrayList();
            if (originalRequest.getHeaders() != null) {
                headers.addAll(originalRequest.getHeaders());
            }

            this.setTimeout(originalRequest, requestBuilder);
            // The signature is computed from the original request, before any debug rewrite of the
            // URL, and is sent as the Learning-Ticket header.
            if (this.shouldSign(originalRequest)) {
                String sign = Request.instance().sign(originalRequest);
                headers.add(new Header("Learning-Ticket", sign));
            }

            if (LocalEnvHelper.isLocalEnv()) {
                LocalSettingDataManager dataManager = ServiceLocator.getInstance().obtain(LocalSettingDataManager.class, 1000L);
                if (dataManager.getUseDebugServer()) {
                    this.proxyToDebugServer(originalRequest, requestBuilder, headers);
                }
            }

            // Must follow proxyToDebugServer, because the cookie headers it adds reach the request
            // only here.
            requestBuilder.headers(headers);
            return requestBuilder.build();
        }
    }

    /**
     * Uses the request's existing extra info when it is a b_2, or a new com.bytedance.ttnet.b.d
     * when there is none. Extra info of any other type is left alone and gets no timeouts.
     */
    public void setTimeout(com.bytedance.retrofit2.client.Request request, com.bytedance.retrofit2.client.Request.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{request, builder}, this, changeQuickRedirect, false, 393, new Class[]{com.bytedance.retrofit2.client.Request.class, com.bytedance.retrofit2.client.Request.Builder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{request, builder}, this, changeQuickRedirect, false, 393, new Class[]{com.bytedance.retrofit2.client.Request.class, com.bytedance.retrofit2.client.Request.Builder.class}, Void.TYPE);
        } else {
            Object info = request.getExtraInfo();
            b_2 requestInfo = null;
            if (info == null) {
                requestInfo = new com.bytedance.ttnet.b.d();
            } else {
                if (info instanceof b_2) {
                    requestInfo = (b_2)info;
                }
            }

            if (requestInfo != null) {
                this.setTimeout(requestInfo);
                // Set back on the builder so the rebuilt request carries the object, including a
                // newly created one.
                builder.setExtraInfo(requestInfo);
            }

        }
    }

    public void setTimeout(b_2 requestInfo) {
        if (PatchProxy.isSupport(new Object[]{requestInfo}, this, changeQuickRedirect, false, 394, new Class[]{b_2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestInfo}, this, changeQuickRedirect, false, 394, new Class[]{b_2.class}, Void.TYPE);
        } else {
            // Each listed network type gets 15000 for connect, read and write. Any other type,
            // such as no connection, keeps the values the info already had.
            NetworkType networkType = NetworkUtils.g(this.mContext.get());
            if (networkType == NetworkType.WIFI) {
                this.setTimeout(requestInfo, 15000L);
            } else if (networkType == NetworkType.MOBILE_4G) {
                this.setTimeout(requestInfo, 15000L);
            } else if (networkType == NetworkType.MOBILE_3G) {
                this.setTimeout(requestInfo, 15000L);
            } else if (networkType == NetworkType.MOBILE_2G) {
                this.setTimeout(requestInfo, 15000L);
            } else if (networkType == NetworkType.MOBILE) {
                this.setTimeout(requestInfo, 15000L);
            }

        }
    }

    /**
     * Applies one value to all three timeouts.
     */
    public void setTimeout(b_2 requestInfo, long timeout) {
        requestInfo.timeout_connect = timeout;
        requestInfo.timeout_read = timeout;
        requestInfo.timeout_write = timeout;
    }

    @Override
    public boolean shouldSign(com.bytedance.retrofit2.client.Request request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 395, new Class[]{com.bytedance.retrofit2.client.Request.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, 395, new Class[]{com.bytedance.retrofit2.client.Request.class}, Boolean.TYPE);
        } else {
            String url = request.getUrl();
            // Prefix match: a request to the base URL followed by any path is signed, while a null
            // URL or a URL on another host is not.
            return url != null && url.startsWith(DomainConfig.getBaseUrl());
        }
    }

    public void proxyToDebugServer(com.bytedance.retrofit2.client.Request originalRequest, com.bytedance.retrofit2.client.Request.Builder builder, List<Header> headers) {
        if (PatchProxy.isSupport(new Object[]{originalRequest, builder, headers}, this, changeQuickRedirect, false, 396, new Class[]{com.bytedance.retrofit2.client.Request.class, com.bytedance.retrofit2.client.Request.Builder.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{originalRequest, builder, headers}, this, changeQuickRedirect, false, 396, new Class[]{com.bytedance.retrofit2.client.Request.class, com.bytedance.retrofit2.client.Request.Builder.class, List.class}, Void.TYPE);
        } else {
            String url = this.getDebugApiUrl(originalRequest);
            if (url != null) {
                // URLs containing '/customer/app/api/' keep their address and get no injected
                // cookies.
                if (!url.contains("/customer/app/api/")) {
                    this.injectSNSSDKCookie(headers);
                    // Cookies go into the shared header list before the URL is replaced.
                    builder.url(url);
                }

            }
        }
    }

    public String getDebugApiUrl(com.bytedance.retrofit2.client.Request request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, 397, new Class[]{com.bytedance.retrofit2.client.Request.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, 397, new Class[]{com.bytedance.retrofit2.client.Request.class}, String.class);
        } else {
            String url = request.getUrl();
            Uri builder = Uri.parse(url);
            String host = builder.getHost();
            // A request already aimed at this fixed host is returned as is, so proxyToDebugServer
            // still adds cookies and sets the same URL.
            if (TextUtils.equals(host, "10.8.126.27")) {
                return url;
            } else if (host != null && host.equals(DomainConfig.getHost())) {
                String path = builder.getEncodedPath();
                String query = builder.getEncodedQuery();
                url = "http://" + ServiceLocator.getInstance().get(LocalSettingDataManager.class).getTestDomainName();
                return url + path + (query != null ? "?" + query : "");
            } else {
                return null;
            }
        }
    }

    public void injectSNSSDKCookie(List<Header> headers) {
        if (PatchProxy.isSupport(new Object[]{headers}, this, changeQuickRedirect, false, 398, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headers}, this, changeQuickRedirect, false, 398, new Class[]{List.class}, Void.TYPE);
        } else {
            // Passes the header list and the base URL, not the debug URL, to injectCookie on the
            // shared Request.
            Request.instance().injectCookie(headers, DomainConfig.getBaseUrl());
        }
    }

    /**
     * True for exactly nine fixed parameter names. Matching is case-sensitive, and a null key
     * throws NullPointerException from the String switch.
     */
    public static boolean isCommonParams(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, 399, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, 399, new Class[]{String.class}, Boolean.TYPE);
        } else {
            switch (key) {
                case "device_type":
                case "device_brand":
                case "ac":
                case "device_platform":
                case "ssmix":
                case "language":
                case "os_api":
                case "os_version":
                case "resolution":
                    return true;
                default:
                    return false;
            }
        }
    }

    public static boolean needReplacePlusToSpaceInCommonParams(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, 400, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, 400, new Class[]{String.class}, Boolean.TYPE);
        } else {
            // Delegates directly, so the plus-to-space rule covers exactly the keys that
            // isCommonParams accepts.
            return isCommonParams(key);
        }
    }
}
