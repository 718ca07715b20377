/*
 * Reports device context (UI language, network access type, carrier name, MCC/MNC, device id, and
 * whether any activity can open a market details link) to a fixed alert endpoint as a
 * fire-and-forget GET. sendIfNeed is the gating entry point. It allows one report per
 * SEND_INTERVAL unless forced, calls send, and records the time only when send returns without
 * throwing. send builds the query from the application context and hands the call to
 * RxSubscribeUtil, so the response is never read here.
 */
package com.ss.android.learning.models.appAlert;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.retrofit2.Call;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.util.NetworkHelper;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.models.appAlert.apis.IAppAlertApi;
import com.ss.android.learning.utils.RxSubscribeUtil;

import java.util.List;

public class AppAlertDataManager {
    public static final String TAG = "AppAlertDataManager";
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    public static final long SEND_INTERVAL = 5 * 60 * 1000L;
    /**
     * Epoch millis of the last send that returned normally; starting at 0 makes the first interval
     * check pass, since any current time is far beyond 300000.
     */
    protected Long mLastSendTime = 0L;
    protected Context mContext;

    public AppAlertDataManager(Context context) {
        // Keeps the application context, so the manager does not hold on to the caller's activity
        // or service.
        this.mContext = context.getApplicationContext();
    }

    public IAppAlertApi getApi() {
        // When PatchProxy reports a replacement for this method, its result is returned instead of
        // the local body; every method below follows the same pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7582, new Class[0], IAppAlertApi.class)) {
            return (IAppAlertApi)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7582, new Class[0], IAppAlertApi.class);
        } else {
            return Request.instance().getClient(IAppAlertApi.HOST).create(IAppAlertApi.class);
        }
    }

    public void send() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7583, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7583, new Class[0], Void.TYPE);
        } else {
            IAppAlertApi api = getApi();
            // Language code of the current configuration locale.
            String lang = this.mContext.getResources().getConfiguration().locale.getLanguage();
            String carrier = null;
            String mccMnc = null;
            // If the telephony service is unavailable (null), carrier and mccMnc stay null and are
            // passed to the call as null values.
            TelephonyManager container = (TelephonyManager)this.mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (container != null) {
                mccMnc = container.getNetworkOperator();
                carrier = container.getNetworkOperatorName();
            }
            String access = NetworkHelper.getNetworkAccessType(this.mContext);

            // Stays false if the package manager query throws; the exception is swallowed so a
            // failed lookup never stops the report.
            boolean hasMarket = false;
            try {
                String url = "market://details?id=com.ss.android.example";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // MATCH_DEFAULT_ONLY limits matches to activities that accept the default
                // category, i.e. ones an implicit start could launch.
                List<ResolveInfo> resolveInfos = this.mContext.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                hasMarket = resolveInfos != null && !resolveInfos.isEmpty();
            } catch (Exception ignored) {
            }

            // has_market is sent as the string "1" or "0" rather than a boolean.
            Call<Object> call = api.appAlert(lang, access, carrier, mccMnc, AppLog.getDeviceId(), hasMarket ? "1" : "0");
            // The observable is handed to RxSubscribeUtil.subscribe2 and nothing is returned, so
            // the caller never sees the response.
            RxSubscribeUtil.subscribe2(Request.instance().callToObservable(call));
        }
    }

    public void sendIfNeed(boolean force) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte)(force ? 1 : 0))}, this, changeQuickRedirect, false, 7584, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte)(force ? 1 : 0))}, this, changeQuickRedirect, false, 7584, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            long nowTime = System.currentTimeMillis();
            // && binds tighter than ||, so force skips both the interval and the network check;
            // otherwise, e.g. last send at 1000 and now 302000 gives 301000 > 300000, and a send
            // happens only if the network is available.
            if (force || nowTime - this.mLastSendTime > SEND_INTERVAL && NetworkHelper.isNetworkAvailable(this.mContext)) {
                try {
                    send();
                    // Recorded only after send returns; if send throws, the catch leaves
                    // mLastSendTime unchanged, so the next call may retry at once.
                    this.mLastSendTime = nowTime;
                } catch (Exception e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                    ErrorLogger.logException(e, "app alert submit error");
                }

            }
        }
    }

    /**
     * Hook field consulted by PatchProxy in each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
