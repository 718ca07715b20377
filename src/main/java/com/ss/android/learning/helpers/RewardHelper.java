/*
 * Decides when a logged-in user gets a reminder about earned learning points, shown either as a
 * reminder activity or as a notification, and keeps its decisions in persisted flags on
 * LocalSettingDataManager. canShowRewardWindow checks page time and schedules
 * fetchRewardReminderToday; that fetch filters the day's records through needsRewardPopup and
 * launches showRewardRemindActivity, or retries once through scheduleRewardReminder. Newly
 * activated devices go instead through maybeShowFastReward and fetchFastIntegralReward, which pick
 * activity or notification from the background flag kept by setAppInBackground. onAppOpen and
 * checkLoginDateChanged reset the windowPoped and popOnce flags when the day changes, and delayed
 * work is posted to the main looper.
 */
package com.ss.android.learning.helpers;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.R;
import com.ss.android.learning.common.activity.ActivityStack;
import com.ss.android.learning.containers.activateReward.activities.RewardAcquireRemindActivity;
import com.ss.android.learning.containers.webview.activities.WebViewActivity;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.RewardAcquireEntity;
import com.ss.android.learning.models.account.entities.RewardDailyEntity;
import com.ss.android.learning.models.account.entities.RewardToWebviewEntity;
import com.ss.android.learning.models.setting.LocalSettingDataManager;
import com.ss.android.learning.utils.DateUtils;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.NotificationChannelUtils;
import com.ss.android.learning.utils.ResourceHolder;
import com.ss.android.learning.utils.RxSubscribeUtil;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

/**
 * 积分获取提醒,激活后自动弹出
 */

public class RewardHelper {
    /**
     * Redirect consulted by the PatchProxy guard at the top of each static method here; when the
     * guard reports support, the call is handed to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 正式环境1分钟,测试环境5秒
    private static int defaultPopThresholdMs = 1000 * 60;
    /**
     * Both thresholds are milliseconds of page time and are read only by canShowRewardWindow.
     */
    private static int testPopThresholdMs = 1000 * 5;

    /**
     * Returns true only when it has just scheduled a delayed reminder fetch. The fetch may still
     * decide to show nothing. Example outside test mode: 59000 ms is below 60000 and returns
     * false; 60000 ms, with the two flags not both set, posts fetchRewardReminderToday 360000 ms
     * later and returns true.
     */
    public static boolean canShowRewardWindow(int pageTotalDurationMs) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageTotalDurationMs)}, null, changeQuickRedirect, true, 7377, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(pageTotalDurationMs)}, null, changeQuickRedirect, true, 7377, new Class[]{Integer.TYPE}, Boolean.TYPE);
        }
        // Newly activated devices are left to the fast-reward path, which requires
        // isNewlyActivated to be true.
        if (isNewlyActivated()) {
            return false;
        }
        int threshold;
        LocalSettingDataManager localSettingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        String rewardTestType = localSettingDataManager.getRewardAcquireTestType();
        int delay;
        // 测试
        if (isRewardTestTypeEnabled(rewardTestType)) {
            threshold = testPopThresholdMs;
            delay = 15 * 1000;
        } else {
            threshold = defaultPopThresholdMs;
            delay = 360 * 1000;
        }
        boolean overThreshold = pageTotalDurationMs >= threshold;
        if (overThreshold) {
            boolean pop = localSettingDataManager.getHasWindowPoped();
            // Both flags set means a window has already popped under the current day's allowance,
            // so nothing is scheduled until a day change clears windowPoped.
            if (localSettingDataManager.getHasWindowPopOnce() && pop) {
                return false;
            } else {
                postDelayedOnMain(new Runnable() {
                    // Each anonymous callback carries its own redirect field and guard, separate
                    // from the class-level one.
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7395, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7395, new Class[0], Void.TYPE);
                            return;
                        }
                        RewardHelper.fetchRewardReminderToday();
                    }
                }, delay);
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing for a null context, a logged-out account, a device past the activation window,
     * or when a window has already popped. It passes the application context on, so the
     * asynchronous callback keeps that instead of the context it was given.
     */
    public static void maybeShowFastReward(Context appContext, boolean showNotificationInBackground) {
        if (PatchProxy.isSupport(new Object[]{appContext, new Byte(showNotificationInBackground ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7378, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appContext, new Byte(showNotificationInBackground ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7378, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
        } else if (appContext != null) {
            AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
            if (accountDataManager.isLogin()) {
                LocalSettingDataManager localSettingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
                boolean windowPoped = localSettingDataManager.getHasWindowPoped();
                if (isNewlyActivated() && !windowPoped) {
                    fetchFastIntegralReward(appContext.getApplicationContext(), showNotificationInBackground);
                }
            }
        }
    }

    /**
     * The persisted flag is read later by fetchFastIntegralReward to choose between notification
     * and activity.
     */
    public static void setAppInBackground(boolean appInBackground) {
        if (PatchProxy.isSupport(new Object[]{new Byte(appInBackground ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7379, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(appInBackground ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7379, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        ServiceLocator.getInstance().getService(LocalSettingDataManager.class).setAppBackground(appInBackground);
    }

    /**
     * Marks the app as foreground first. For a logged-in user on a new day it records today, arms
     * popOnce and clears windowPoped, so canShowRewardWindow and maybeShowFastReward can act again
     * that day.
     */
    public static void onAppOpen() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7380, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7380, new Class[0], Void.TYPE);
            return;
        }
        setAppInBackground(false);
        if (ServiceManager.getService(AccountDataManager.class).isLogin()) {
            boolean isNewDay = DateUtils.isNewDaySinceLastOpen();
            if (isNewDay) {
                LocalSettingDataManager localSettingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
                localSettingDataManager.setLastOpenDate(DateUtils.getTodayString());
                localSettingDataManager.setWindowPopOnce(true);
                // The check only skips a write when the flag is already false; the resulting state
                // is the same.
                if (localSettingDataManager.getHasWindowPoped()) {
                    localSettingDataManager.setWindowPoped(false);
                }
            }
        }
    }

    /**
     * Resets the pop flags the same way onAppOpen does when the stored login date is not today. It
     * must run before recordAccountLoginDate: once today has been stored, the comparison always
     * matches and nothing is reset.
     */
    public static void checkLoginDateChanged() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7381, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7381, new Class[0], Void.TYPE);
            return;
        }
        LocalSettingDataManager localSettingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        String oldDate = localSettingDataManager.getAccountLastLoginDate();
        if (!oldDate.equals(DateUtils.getTodayString())) {
            localSettingDataManager.setWindowPoped(false);
            localSettingDataManager.setWindowPopOnce(true);
        }
    }

    public static void recordAccountLoginDate() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7382, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7382, new Class[0], Void.TYPE);
        } else {
            ServiceLocator.getInstance().getService(LocalSettingDataManager.class).setAccountLastLoginDate(DateUtils.getTodayString());
        }
    }

    /**
     * Retry path: runs fetchRewardReminder for the captured date after 360 s. The retry queries
     * the same date even if the clock passes midnight before it fires.
     */
    private static void scheduleRewardReminder(final String date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, 7383, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, 7383, new Class[]{String.class}, Void.TYPE);
            return;
        }
        postDelayedOnMain(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7396, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7396, new Class[0], Void.TYPE);
                    return;
                }
                RewardHelper.fetchRewardReminder(date);
            }
        }, 360 * 1000);
    }

    /**
     * A null runnable is ignored. Each call creates a new main-looper Handler and keeps no
     * reference to it, so a post made here cannot be cancelled from this class.
     */
    private static void postDelayedOnMain(Runnable runnable, long delay) {
        if (PatchProxy.isSupport(new Object[]{runnable, new Long(delay)}, null, changeQuickRedirect, true, 7384, new Class[]{Runnable.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{runnable, new Long(delay)}, null, changeQuickRedirect, true, 7384, new Class[]{Runnable.class, Long.TYPE}, Void.TYPE);
        } else if (runnable != null) {
            new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
        }
    }

    /**
     * Null or empty gives false, "0" gives false, and any other value, for example "1", gives
     * true.
     */
    private static boolean isRewardTestTypeEnabled(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 7385, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, 7385, new Class[]{String.class}, Boolean.TYPE);
        } else if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            return !"0".equals(str);
        }
    }

    // 特定页面不弹窗
    private static boolean isCurrentPageAllowed() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7386, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7386, new Class[0], Boolean.TYPE);
        }
        // A null top activity fails the instanceof test, so the page is allowed.
        Activity top = ActivityStack.getTopActivity();
        if (top instanceof WebViewActivity) {
            String path = ((WebViewActivity) top).getPath();
            // Only these five web paths block the popup; every other WebViewActivity path and
            // every other activity type is allowed.
            if ("vip-buy".equals(path) || "account-hadoop".equals(path) || "my-balance".equals(path) || "confirm-payment".equals(path)||
                    "week-reward".equals(path)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Wraps the server entity as a JSON tree for the reminder screen. It sets windowPoped to true
     * after launching, and to false when the page blocks the popup, so a later check may try
     * again.
     */
    private static void showRewardRemindActivity(RewardAcquireEntity hadoopEntity, String date) {
        if (PatchProxy.isSupport(new Object[]{hadoopEntity, date}, null, changeQuickRedirect, true, 7387, new Class[]{RewardAcquireEntity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hadoopEntity, date}, null, changeQuickRedirect, true, 7387, new Class[]{RewardAcquireEntity.class, String.class}, Void.TYPE);
            return;
        }
        LocalSettingDataManager settingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        if (isCurrentPageAllowed()) {
            RewardToWebviewEntity toWebviewEntity = new RewardToWebviewEntity();
            toWebviewEntity.setData(JsonUtils.getGson().toJsonTree(hadoopEntity));
            // Type 0 when the date is today and 1 otherwise, for example when a retry scheduled
            // before midnight fires after it.
            toWebviewEntity.setRemindType(DateUtils.getTodayString().equals(date) ? 0 : 1);
            RewardAcquireRemindActivity.launchRewardRemind(toWebviewEntity);
            settingDataManager.setWindowPoped(true);
        } else {
            settingDataManager.setWindowPoped(false);
        }
    }

    /**
     * Reads both flags before overwriting popOnce, so the decision uses the previous popOnce
     * value. Result: not yet popped gives true; already popped gives false if the old popOnce was
     * set or the records are not a new acquisition, and true otherwise. Example: windowPoped true,
     * old popOnce false, two records gives newAcquire true and returns true.
     */
    private static boolean needsRewardPopup(RewardDailyEntity dailyEntity) {
        if (PatchProxy.isSupport(new Object[]{dailyEntity}, null, changeQuickRedirect, true, 7388, new Class[]{RewardDailyEntity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{dailyEntity}, null, changeQuickRedirect, true, 7388, new Class[]{RewardDailyEntity.class}, Boolean.TYPE);
        }
        LocalSettingDataManager localSettingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
        boolean windowPoped = localSettingDataManager.getHasWindowPoped();
        boolean popOnce = localSettingDataManager.getHasWindowPopOnce();
        boolean newAcquire;
        // The records count as not new only when there is exactly one record and its rewardType is
        // 2; any other count or type counts as new.
        if (dailyEntity.integral_records.size() == 1 && dailyEntity.getRewardRecords().get(0).rewardType == 2) {
            newAcquire = false;
        } else {
            newAcquire = true;
        }
        // This write happens before any return, so every call changes the popOnce value that
        // canShowRewardWindow reads later.
        localSettingDataManager.setWindowPopOnce(newAcquire);
        if (!windowPoped) {
            return true;
        }
        if (popOnce || !newAcquire) {
            return false;
        }
        return true;
    }

    /**
     * Used only as the delayed retry. It does not reschedule itself, so a missing day, empty
     * records or an error end the attempt silently.
     */
    private static void fetchRewardReminder(final String date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, 7389, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, 7389, new Class[]{String.class}, Void.TYPE);
            return;
        }
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(accountDataManager.getService().getRewardReminder(date, date), new Consumer<RewardAcquireEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(RewardAcquireEntity entity) throws Exception {
                onReward(entity);
            }

            public void onReward(RewardAcquireEntity entity) throws Exception {
                if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 7397, new Class[]{RewardAcquireEntity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 7397, new Class[]{RewardAcquireEntity.class}, Void.TYPE);
                    return;
                }
                // Gson parses the per-date element from entity.info; the popup check runs only
                // when that element yields at least one record.
                if (!(entity == null || entity.info == null || entity.info.get(date) == null)) {
                    RewardDailyEntity rewardDailyEntity = JsonUtils.getGson().fromJson(entity.info.get(date), RewardDailyEntity.class);
                    if (!(rewardDailyEntity == null || rewardDailyEntity.integral_records == null || rewardDailyEntity.integral_records.size() <= 0)) {
                        if (RewardHelper.needsRewardPopup(rewardDailyEntity)) {
                            RewardHelper.showRewardRemindActivity(entity, date);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(Throwable throwable) throws Exception {
            }
        }, new ResourceHolder());
    }

    /**
     * An empty response, a missing entry for today, zero records or an error each schedule exactly
     * one retry through scheduleRewardReminder. Records that are present go to needsRewardPopup
     * and possibly to the reminder activity.
     */
    private static void fetchRewardReminderToday() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7390, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7390, new Class[0], Void.TYPE);
            return;
        }
        // Captured once, so the response lookup and any retry use the date the request was made
        // for.
        final String today = DateUtils.getTodayString();
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(accountDataManager.getService().getRewardReminder(today, today), new Consumer<RewardAcquireEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(RewardAcquireEntity entity) throws Exception {
                onReward(entity);
            }

            public void onReward(RewardAcquireEntity entity) throws Exception {
                if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 7398, new Class[]{RewardAcquireEntity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 7398, new Class[]{RewardAcquireEntity.class}, Void.TYPE);
                } else if (entity == null || entity.info == null || entity.info.get(today) == null) {
                    // The retry reuses the same date key, not the date at the moment the retry
                    // fires.
                    RewardHelper.scheduleRewardReminder(today);
                } else {
                    RewardDailyEntity rewardDailyEntity = JsonUtils.getGson().fromJson(entity.info.get(today), RewardDailyEntity.class);
                    if (rewardDailyEntity == null || rewardDailyEntity.integral_records == null || rewardDailyEntity.integral_records.size() <= 0) {
                        RewardHelper.scheduleRewardReminder(today);
                    } else if (RewardHelper.needsRewardPopup(rewardDailyEntity)) {
                        RewardHelper.showRewardRemindActivity(entity, today);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(Throwable throwable) throws Exception {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 7399, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 7399, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Errors take the same retry path as an empty result.
                RewardHelper.scheduleRewardReminder(today);
            }
        }, new ResourceHolder());
    }

    /**
     * True while the difference between now, in epoch seconds, and the stored activation timestamp
     * is at most 604800. The fast-reward path and canShowRewardWindow take opposite branches on
     * this result.
     */
    private static boolean isNewlyActivated() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7391, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7391, new Class[0], Boolean.TYPE);
        }
        long activatedAt = ((AccountDataManager) ServiceManager.getService(AccountDataManager.class)).getDeviceActivateTimeStamp();
        long now = System.currentTimeMillis() / 1000;
        return now - activatedAt <= 604800;
    }

    /**
     * Builds a pending intent for the "account-hadoop" web route, carrying the entrance extra.
     * FLAG_UPDATE_CURRENT lets a later call with the same request code replace the extras of an
     * existing intent. Posting under a fixed id replaces any earlier notification with that id.
     * Setting windowPoped stops maybeShowFastReward from fetching again.
     */
    private static void showRewardNotification(Context appContext) {
        if (PatchProxy.isSupport(new Object[]{appContext}, null, changeQuickRedirect, true, 7392, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appContext}, null, changeQuickRedirect, true, 7392, new Class[]{Context.class}, Void.TYPE);
        } else if (appContext != null) {
            PendingIntent target = PendingIntent.getActivity(appContext, 1, com.bytedance.router.h.a(appContext, "//web").a("path", "account-hadoop").a("title", appContext.getString(R.string.account_learning_data_statistics_title)).
                    a("extra", buildEntranceParams()).a("no_header", false).a("no_audio_bar", false).b(), PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder = NotificationChannelUtils.newNotificationBuilder(appContext, "channel_reward_acquire");
            builder.setContentTitle("好好学习").setContentText("学习超过10分钟，获得1积分，积分可以兑换会员").setSmallIcon(R.mipmap.ic_launcher).
                    setContentIntent(target).setAutoCancel(true);
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is ensured before notify so the notification has a channel on platform
            // versions that require one.
            NotificationChannelUtils.createDefaultNotificationChannel(notificationManager, "channel_reward_acquire", appContext.getString(R.string.notification_name_local));
            notificationManager.notify(10004, builder.build());
            EventTracker.logEvent("show_client_push", "client_push_id", "2");
            ServiceLocator.getInstance().getService(LocalSettingDataManager.class).setWindowPoped(true);
        }
    }

    /**
     * Produces {"params":{"entrance":"client_push"}}; if a put fails it returns whatever was built
     * so far, at worst "{}".
     */
    private static String buildEntranceParams() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7393, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7393, new Class[0], String.class);
        }
        JSONObject result = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            params.put("entrance", "client_push");
            result.put("params", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Shows something only when today's entry holds at least one record, and never retries. It
     * uses the activity unless a background notification was requested and the persisted flag says
     * the app is in the background.
     */
    private static void fetchFastIntegralReward(final Context appContext, final boolean showNotificationInBackground) {
        if (PatchProxy.isSupport(new Object[]{appContext, new Byte(showNotificationInBackground ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7394, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appContext, new Byte(showNotificationInBackground ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7394, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        final String today = DateUtils.getTodayString();
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(accountDataManager.getService().getFastIntegralReward(), new Consumer<RewardAcquireEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(RewardAcquireEntity entity) throws Exception {
                onReward(entity);
            }

            public void onReward(RewardAcquireEntity entity) throws Exception {
                if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, 7400, new Class[]{RewardAcquireEntity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, 7400, new Class[]{RewardAcquireEntity.class}, Void.TYPE);
                    return;
                }
                if (!(entity == null || entity.info == null || entity.info.get(today) == null)) {
                    RewardDailyEntity rewardDailyEntity = JsonUtils.getGson().fromJson(entity.info.get(today), RewardDailyEntity.class);
                    if (!(rewardDailyEntity == null || rewardDailyEntity.integral_records == null || rewardDailyEntity.integral_records.size() <= 0)) {
                        LocalSettingDataManager localSettingDataManager = ServiceLocator.getInstance().getService(LocalSettingDataManager.class);
                        boolean inBackground = localSettingDataManager.isAppBackground();
                        // Example: showNotificationInBackground true and inBackground true gives a
                        // notification; if either one is false, the activity launches.
                        if (!showNotificationInBackground || !inBackground) {
                            RewardHelper.showRewardRemindActivity(entity, today);
                        } else {
                            RewardHelper.showRewardNotification(appContext);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(Throwable throwable) throws Exception {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, 7401, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, 7401, new Class[]{Throwable.class}, Void.TYPE);
                } else if (throwable != null && throwable.toString().endsWith("每日学习积分已经领取")) {
                    ServiceLocator.getInstance().getService(LocalSettingDataManager.class).setWindowPoped(true);
                }
            }
        }, new ResourceHolder());
    }
}
