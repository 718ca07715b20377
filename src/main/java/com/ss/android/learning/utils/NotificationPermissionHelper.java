/*
 * Decides whether to prompt the user to allow notifications, and takes the user to system
 * settings. onFirstPurchase checks a one-time flag in private SharedPreferences, then calls
 * getNotificationStatus. That method asks NotificationManager first and AppOpsManager through
 * reflection second, and only when the status is not 1 does onFirstPurchase call
 * requestNotificationPermission. The dialog from showNotificationDialog drives a
 * PermissionCallback. Its confirm branch runs openNotificationSettings, which tries three settings
 * Intents in turn until one resolves, and both branches report the choice through
 * logPermissionResult. Every method first offers itself to PatchProxy, so an installed Robust
 * patch can replace its body.
 */
package com.ss.android.learning.utils;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.common.utility.reflect.Reflect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.dialog.alert.CommonAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 通知权限工具类
 * 包含通知权限检查、申请等功能
 */
public class NotificationPermissionHelper {

    /**
     * Robust hot-patch hook shared by the static methods below. Each method passes its own id to
     * PatchProxy. When isSupport reports a patch, the patched body runs through accessDispatch and
     * the code after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Key of the boolean flag in the havePurchasedOrBorrowed preferences file.
     * hasPurchasedOrBorrowed reads it and markPurchasedOrBorrowed sets it to true; nothing in this
     * class clears it.
     */
    private static String dialogOpenedKey = "dialogOpened";

    /**
     * 购买或借阅课程后调用，检查并提示通知权限
     */
    public static void onFirstPurchase(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8617, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8617, new Class[]{Context.class}, Void.TYPE);
            return;
        }

        if (context == null) {
            return;
        }
        // Once the flag is set this returns at once, so the prompt is offered at most once per
        // preferences store however many purchases follow. The flag is written before the
        // permission check, so a user whose notifications are already on is also marked and will
        // not be prompted from here later.
        if (hasPurchasedOrBorrowed(context)){
            return;
        }
        //标记购买或借阅过
        markPurchasedOrBorrowed(context);
        //检查通知授权，已授权没有必要去提示开启了
        if (areNotificationsEnabled2(context)) {
            return;
        }
        // 未授权时提示用户开启权限
        requestNotificationPermission(context, "first_purchase");
    }

    /**
     * 检查通知是否已启用
     */
    public static boolean areNotificationsEnabled2(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8618, new Class[]{Context.class}, Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8618, new Class[]{Context.class}, Boolean.TYPE);
        }
        // Reduces the three-way status to a boolean. Both 0 (off) and -1 (undetermined) give
        // false, so callers treat an unknown state as disabled and go on to prompt.
        return getNotificationStatus(context) == 1;
    }

    /**
     * 获取通知权限状态
     * @return 1: 已开启, 0: 未开启, -1: 无法判断
     */
    public static int getNotificationStatus(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8619, new Class[]{Context.class}, Integer.TYPE)) {
            return (Integer)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8619, new Class[]{Context.class}, Integer.TYPE);
        }
        // A null context gives -1 instead of throwing.
        if (context == null) {
            return -1;
        }
        // API >= 24 使用官方API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above NotificationManager answers directly. If that call throws,
            // control falls through to the AppOps branch below, because 24 also passes the KITKAT
            // check.
            try {
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                return nm.areNotificationsEnabled() ? 1 : 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // API >= 19 使用反射兼容老版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                
                // AppOpsManager's OP_POST_NOTIFICATION field and its checkOpNoThrow(int, int,
                // String) method are reached by reflection. The op code is read from the field,
                // then checked against this app's uid and package. Any failure, including a
                // missing field or method, is caught as Throwable and ends in -1.
                Reflect result = Reflect.on(appOps);
                Reflect field = result.field("OP_POST_NOTIFICATION", Integer.TYPE);
                int value = (Integer) field.get();
                Reflect checkOp = result.call("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class}, value, uid, pkg);
                int status = (Integer) checkOp.get();
                // Only MODE_ALLOWED counts as enabled; ignored, errored and default modes all map
                // to 0.
                return status == AppOpsManager.MODE_ALLOWED ? 1 : 0;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        
        // Reached below API 19, or when both probes above failed.
        return -1;
    }

    /**
     * 请求通知权限
     * @param context 上下文
     * @param source 来源标识（用于埋点）
     */
    public static void requestNotificationPermission(Context context, String source) {
        if (PatchProxy.isSupport(new Object[]{context, source}, null, changeQuickRedirect, true, 8620, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, source}, null, changeQuickRedirect, true, 8620, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }

        // Passes the default title and content strings explicitly; showNotificationDialog would
        // fall back to the same resources if they were empty.
        showNotificationDialog(context, 
                context.getString(R.string.notification_request_title),
                context.getString(R.string.notification_request_content),
                new PermissionCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onConfirm() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8631, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8631, new Class[0], Void.TYPE);
                            return;
                        }
                        // Settings are opened before the result is logged. The logged agreement
                        // records the tap on the confirm button, not whether the user then turned
                        // notifications on.
                        openNotificationSettings(context);
                        logPermissionResult(source, true);
                    }
                    
                    @Override
                    public void onCancel() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8632, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8632, new Class[0], Void.TYPE);
                            return;
                        }
                        // Reached from the cancel button; logs the refusal under the same source
                        // tag as the confirm path.
                        logPermissionResult(source, false);
                    }
                });
    }

    /**
     * 显示通知权限申请弹框
     * @param context 上下文
     * @param customTitle 自定义标题，为空使用默认值
     * @param customContent 自定义内容，为空使用默认值
     * @param callback 权限回调
     */
    public static void showNotificationDialog(Context context, String customTitle, String customContent, PermissionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, customTitle, customContent, callback}, null, changeQuickRedirect, true, 8621, new Class[]{Context.class, String.class, String.class, PermissionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, customTitle, customContent, callback}, null, changeQuickRedirect, true, 8621, new Class[]{Context.class, String.class, String.class, PermissionCallback.class}, Void.TYPE);
            return;
        }
        // Null and empty strings both fall back to the resource text. This is how NotificationPop
        // gets the default wording while passing empty strings.
        final String title = TextUtils.isEmpty(customTitle) 
                ? context.getString(R.string.notification_request_title) : customTitle;
        final String content = TextUtils.isEmpty(customContent) 
                ? context.getString(R.string.notification_request_content) : customContent;
                
        // Both click listeners capture this dialog, so each can dismiss it after its callback
        // runs.
        final CommonAlertDialog dialog = new CommonAlertDialog(context);
        dialog.setMessage(title);
        dialog.setDetail(content);
        // The confirm label goes in the dialog's negative-button slot and the cancel label in the
        // positive slot. The listeners follow the labels, so this button runs onConfirm.
        dialog.setNegativeButton(context.getString(R.string.notification_request_confirm), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8633, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 8633, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A null callback is allowed; the button then only dismisses the dialog.
                if (callback != null) {
                    callback.onConfirm();
                }
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(context.getString(R.string.cancel), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 8634, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 8634, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (callback != null) {
                    callback.onCancel();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 打开通知设置页面
     */
    public static void openNotificationSettings(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8622, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8622, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (context == null) {
            return;
        }
        // Tries three Intents from most to least specific and stops at the first one an activity
        // can handle: the app's notification page, then its app details page, then the general
        // applications list. If none resolves, nothing opens and the boolean from openAppSettings
        // is ignored.
        if (openAppNotificationSettings(context)) {
            return;
        }
        if (openAppDetailsSettings(context)) {
            return;
        }
        openAppSettings(context);
    }

    /**
     * 是否已经提示过购买或借阅
     */
    private static boolean hasPurchasedOrBorrowed(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8623, new Class[]{Context.class}, Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8623, new Class[]{Context.class}, Boolean.TYPE);
        }
        // A missing key reads as false, so a store that was never written counts as never
        // prompted.
        SharedPreferences prefs = context.getSharedPreferences("havePurchasedOrBorrowed", android.content.Context.MODE_PRIVATE);
        return prefs.getBoolean(dialogOpenedKey, false);
    }

    /**
     * 标记购买过或借阅过
     */
    private static void markPurchasedOrBorrowed(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8624, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8624, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("havePurchasedOrBorrowed", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(dialogOpenedKey, true);
        // apply() updates the in-memory value at once and writes to disk asynchronously, so an
        // immediate hasPurchasedOrBorrowed call already sees true.
        editor.apply();
    }

    /**
     * 记录权限认可结果（埋点）
     * @param source 来源标识
     * @param isAgreed 是否认可（true: 认可, false: 拒绝）
     */
    public static void logPermissionResult(String source, boolean isAgreed) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy's argument array.
        if (PatchProxy.isSupport(new Object[]{source, Byte.valueOf(isAgreed ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8625, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{source, Byte.valueOf(isAgreed ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8625, new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        JSONObject params = new JSONObject();
        // If a put throws, the exception is only printed and the event is still sent with whatever
        // keys were added before the failure.
        try {
            params.put("permission_type", "notification");
            params.put("source", source);
            params.put("action_type", isAgreed ? "agree" : "cancel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent under the event name get_user_permission. For example, a confirm from
        // onFirstPurchase sends permission_type notification, source first_purchase and
        // action_type agree.
        EventTracker.onEvent("get_user_permission", params);
    }

    // ==================== 私有辅助方法 ====================

    /**
     * 使用隐式Intent打开应用级别通知设置（API 19 以上）
     */
    private static boolean openAppNotificationSettings(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8626, new Class[]{Context.class}, Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8626, new Class[]{Context.class}, Boolean.TYPE);
        }
        // Returns false at API 19 and below, so on those versions openNotificationSettings goes
        // straight to the app details fallback.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return false;
        }
        // Any exception while building, resolving or starting the Intent becomes false, so the
        // caller can try the next fallback.
        try {
            Intent intent = buildNotificationSettingsIntent(context);
            // The Intent is started only when some activity resolves it, which avoids
            // ActivityNotFoundException on devices that lack this settings screen.
            if (canResolveIntent(intent, context)) {
                context.startActivity(intent);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * 构建通知设置Intent
     */
    private static Intent buildNotificationSettingsIntent(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8627, new Class[]{Context.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8627, new Class[]{Context.class}, Intent.class);
        }
        Intent intent = new Intent();
        // From O the package goes in the android.provider.extra.APP_PACKAGE extra, with the app_uid
        // extra kept alongside; earlier versions use the app_package and app_uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            // The uid comes from the given context's ApplicationInfo, the same source
            // getNotificationStatus uses for its AppOps check.
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        return intent;
    }

    /**
     * 使用应用详情页面（兜底方案）
     */
    private static boolean openAppDetailsSettings(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8628, new Class[]{Context.class}, Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8628, new Class[]{Context.class}, Boolean.TYPE);
        }
        try {
            // The package: URI points the details screen at this app's own package.
            Uri uri = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            // NEW_TASK lets startActivity work when the context is not an Activity, such as an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (canResolveIntent(intent, context)) {
                context.startActivity(intent);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 打开应用设置页面（最后兜底方案）
     */
    private static boolean openAppSettings(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8629, new Class[]{Context.class}, Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8629, new Class[]{Context.class}, Boolean.TYPE);
        }
        try {
            // ACTION_APPLICATION_SETTINGS opens the general applications screen, which is not tied
            // to this package. It is the last step in openNotificationSettings.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (canResolveIntent(intent, context)) {
                context.startActivity(intent);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检查Intent是否可以被解析
     */
    private static boolean canResolveIntent(Intent intent, Context context) {
        if (PatchProxy.isSupport(new Object[]{intent, context}, null, changeQuickRedirect, true, 8630, new Class[]{Intent.class, Context.class}, Boolean.TYPE)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{intent, context}, null, changeQuickRedirect, true, 8630, new Class[]{Intent.class, Context.class}, Boolean.TYPE);
        }
        // A null intent or context counts as unresolvable instead of throwing.
        if (context == null || intent == null) {
            return false;
        }
        // MATCH_DEFAULT_ONLY limits results to activities that accept the DEFAULT category, which
        // are the ones an implicit startActivity would pick from; a single match is enough to
        // return true.
        List<ResolveInfo> resolveInfos = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos.size() > 0;
    }

    /**
     * 权限回调接口
     */
    public interface PermissionCallback {
        /**
         * 确认回调
         */
        void onConfirm();
        
        /**
         * 取消回调
         */
        void onCancel();
    }
}
