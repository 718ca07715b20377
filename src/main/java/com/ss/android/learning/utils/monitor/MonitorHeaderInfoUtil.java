/*
 * Builds a JSON header of app, OS, display, locale, network and device identity fields for
 * monitoring reports. Static state set through setAppInfoProvider, setChannel, setAid and
 * setReleaseBuild is read by fillHeaderInfo on each call, together with the package metadata and
 * system values. fillHeaderInfo then hands the device fields to fillDeviceIdInfo. That method gets
 * its IDs from getOpenUdid and getClientUdid, which cache them in the snssdk_openudid preferences
 * and can reuse an ID stored in a file on external storage through readOrWriteUdidFile. Only the
 * first block and the required fields can make the fill fail; later blocks catch their own
 * exceptions and simply skip fields.
 */
package com.ss.android.learning.utils.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.util.RomUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MonitorHeaderInfoUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Optional source of version values; while it is null, fillHeaderInfo keeps the current
     * appVersion and versionCode and leaves out the update and manifest codes.
     */
    private static AppInfoProvider appInfoProvider;
    /**
     * Set on each fillHeaderInfo call and read by fillDeviceIdInfo and by the user-agent lookup,
     * which take no context of their own.
     */
    private static Context appContext;

    public static void setAppInfoProvider(AppInfoProvider infoProvider) {
        appInfoProvider = infoProvider;
    }

    public static void setChannel(String channel) {
        // A non-empty channel set here takes priority over the UMENG_CHANNEL manifest metadata.
        MonitorHeaderInfoUtil.channel = channel;
    }

    public static void setAid(int avid) {
        MonitorHeaderInfoUtil.aid = avid;
    }

    /**
     * Last rom string built by fillDeviceIdInfo; it is overwritten only when the new string is
     * non-empty.
     */
    static String rom;
    static String channel;
    /**
     * With no provider and no override, the empty default makes fillHeaderInfo return false at the
     * required-field check; versionCode stays 1.
     */
    static String appVersion = "";
    /**
     * When non-empty, replaces the provider's version name on every call.
     */
    static String appVersionOverride;
    static int versionCode = 1;
    static int aid;
    static String releaseBuild;

    public static void setReleaseBuild(String releaseBuild) {
        MonitorHeaderInfoUtil.releaseBuild = releaseBuild;
    }

    /**
     * Fill the header info and the common params into the providing JSONObject header.
     *
     * @param header  : JSONObject which we will put our info.
     * @param context : host application context
     * @return true if succeed.
     */
    public static boolean fillHeaderInfo(JSONObject header, Context context) {
        // When a patch installed through changeQuickRedirect claims this method, its result is
        // returned and nothing below runs.
        if (PatchProxy.isSupport(new Object[]{header, context}, null, changeQuickRedirect, true, 8852, new Class[]{JSONObject.class, Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{header, context}, null, changeQuickRedirect, true, 8852, new Class[]{JSONObject.class, Context.class}, Boolean.TYPE)).booleanValue();
        }
        // Stored first because fillDeviceIdInfo and the user-agent read use appContext rather than
        // a parameter.
        appContext = context;
        Map<String, String> headers = new HashMap<>();

        try {
            String pkgName = context.getPackageName();
            // GET_META_DATA is needed for metaData to be filled; if the app declares no meta-data,
            // metaData is null and the getString calls below throw, which returns false.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;

            if (channel != null && channel.length() > 0) {
                headers.put("channel", channel);
            } else {
                headers.put("channel", metaData.getString("UMENG_CHANNEL"));
            }
            headers.put("appkey", metaData.getString("UMENG_APPKEY"));
            headers.put("package", context.getPackageName());
            if (null != appInfoProvider) {
                appVersion = appInfoProvider.getAppVersionName();
            }
            // The override wins over the provider value; because appVersion is static, a value
            // from an earlier call remains when no provider is set.
            if (!StringUtils.isEmpty(appVersionOverride)) {
                appVersion = appVersionOverride;
            }
            headers.put("app_version", appVersion);
            if (null != appInfoProvider) {
                versionCode = appInfoProvider.getAppVersionCode();
            }
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            if (packageInfo.applicationInfo != null) {
                // display_name is added only when labelRes names a resource, that is, when it is
                // greater than 0.
                if (packageInfo.applicationInfo.labelRes > 0) {
                    header.put("display_name", context.getString(packageInfo.applicationInfo.labelRes));
                }
            }
            if (null != appInfoProvider) {
                int updateVersionCode = appInfoProvider.getUpdateVersionCode();
                // Zero or negative codes from the provider are treated as absent and left out.
                if (updateVersionCode > 0) {
                    header.put("update_version_code", updateVersionCode);
                }
                int manifestVersionCode = appInfoProvider.getManifestVersionCode();
                if (manifestVersionCode > 0) {
                    header.put("manifest_version_code", manifestVersionCode);
                }
            }
        } catch (Exception e) {
            // A failure anywhere above, such as an unknown package or missing metadata, fails the
            // whole fill; header may already hold display_name and the version codes.
            return false;
        }

        String[] fillBlankField = {"channel", "appkey", "package", "app_version"};
        try {
            header.put("aid", aid);
            for (String key : fillBlankField) {
                String value = headers.get(key);
                if (StringUtils.isEmpty(value)) {
                    // Returns on the first empty value, leaving aid and any earlier required keys
                    // in header; for example, an empty app_version leaves aid, channel, appkey and
                    // package already written.
                    return false;
                } else {
                    header.put(key, value);
                }
            }

            header.put("version_code", versionCode);
            header.put("sdk_version", 1);
            header.put("os", "Android");
            header.put("os_version", Build.VERSION.RELEASE);
            header.put("os_api", Build.VERSION.SDK_INT);
            header.put("device_model", Build.MODEL);
            header.put("device_brand", Build.BRAND);
            header.put("device_manufacturer", Build.MANUFACTURER);

            // A null or empty releaseBuild is written as an empty string, so the key is present
            // either way.
            header.put("release_build", StringUtils.isEmpty(releaseBuild) ? "" : releaseBuild);
        } catch (Exception e) {
        }
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            String temp = "mdpi";
            // Densities other than the four listed, such as xxhdpi, fall to the default and are
            // reported as mdpi.
            switch (metrics.densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                    temp = "ldpi";
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    temp = "mdpi";
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    temp = "hdpi";
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    temp = "xhdpi";
                    break;
                default:
                    temp = "mdpi";
                    break;
            }
            header.put("display_density", temp);
            // Height comes first, for example "1920x1080" for a portrait screen 1080 pixels wide.
            header.put("resolution", String.valueOf(metrics.heightPixels) + "x" + String.valueOf(metrics.widthPixels));
        } catch (Exception e) {
        }
        try {
            String language = context.getResources().getConfiguration().locale.getLanguage();
            if (!StringUtils.isEmpty(language)) {
                header.put("language", language);
            }
            String mcc = NetworkUtils.getMacAddress(context);
            if (!StringUtils.isEmpty(mcc)) {
                header.put("mc", mcc);
            }
            // Raw offset in whole hours, truncated toward zero and clamped to -12..12: +8h gives
            // 28,800,000 / 3,600,000 = 8, a +5:30 zone gives 5, and a +14h zone is cut to 12;
            // getRawOffset excludes daylight saving.
            int timeZone = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
            if (timeZone < -12) {
                timeZone = -12;
            }
            if (timeZone > 12) {
                timeZone = 12;
            }
            header.put("timezone", timeZone);

            String accessType = NetworkUtils.getNetworkAccessType(context);
            if (accessType != null) {
                header.put("access", accessType);
            }
        } catch (Exception e) {
        }
        // Called outside the try blocks because it catches its own exceptions.
        fillDeviceIdInfo(header);
        try {
            //读取user agent.
            SharedPreferences sp = appContext.getSharedPreferences("applog_stats", Context.MODE_PRIVATE);
            // A missing key yields null, and no user_agent entry is written.
            String userAgent = sp.getString("user_agent", null);
            if (!StringUtils.isEmpty(userAgent)) {
                header.put("user_agent", userAgent);
            }
        } catch (Exception e) {}
        // Failures in the optional blocks after the required fields do not change this result.
        return true;
    }

    /**
     * device id related info.
     *
     * @param header: JSONobject to fill.
     */
    private static void fillDeviceIdInfo(JSONObject header) {
        if (PatchProxy.isSupport(new Object[]{header}, null, changeQuickRedirect, true, 8853, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{header}, null, changeQuickRedirect, true, 8853, new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        // Each value stays null if TelephonyManager is unavailable or throws, and null or empty
        // values are skipped when writing.
        String device_id = null;
        String carrier = null;
        String mcc = null;

        try {
            TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            carrier = tm.getNetworkOperatorName();
            mcc = tm.getNetworkOperator();
            // getDeviceId can throw without phone-state permission; the catch then leaves
            // device_id null, while carrier and mcc keep any values already read.
            device_id = tm.getDeviceId();
        } catch (Exception e) {
        }
        StringBuilder sb = new StringBuilder();

        try {
            // Builds a ROM tag: "MIUI-" on MIUI; otherwise an optional "EMUI-" followed by the ROM
            // version and a dash; then the build incremental in either case.
            if (RomUtils.isMiui()) {
                sb.append("MIUI-");
            } else {
                String versionName = RomUtils.getRomVersion();
                if (RomUtils.isEmui(versionName)) {
                    sb.append("EMUI-");
                }
                if (!TextUtils.isEmpty(versionName)) {
                    sb.append(versionName).append("-");
                }
            }

            sb.append(android.os.Build.VERSION.INCREMENTAL);

        } catch (Throwable e1) {
        }

        // Passing true lets getOpenUdid reuse an ID stored in openudid.dat whenever it has to
        // generate one.
        String openudid_64 = getOpenUdid(appContext, true);
        String clientUdid = getClientUdid(appContext);
        try {
            if (!StringUtils.isEmpty(device_id)) {
                header.put("udid", device_id);
            }
            if (!StringUtils.isEmpty(carrier)) {
                header.put("carrier", carrier);
            }
            if (!StringUtils.isEmpty(mcc)) {
                header.put("mcc_mnc", mcc);
            }
            if (!StringUtils.isEmpty(clientUdid)) {
                header.put("clientudid", clientUdid);
            }
            if (!StringUtils.isEmpty(openudid_64)) {
                header.put("openudid", openudid_64);
            }
            // rom is cached statically only when something was built.
            if (sb.length() > 0) {
                rom = sb.toString();
                header.put("rom", rom);
            }
        } catch (JSONException e) {
            Logger.w(MonitorHeaderInfoUtil.class.getCanonicalName(), "prepareUDID exception: " + e);
        }

    }

    /**
     * Returns ANDROID_ID when it looks usable; otherwise it returns a stored or newly generated
     * hex ID kept in the snssdk_openudid preferences. Synchronized on the class, which
     * getClientUdid shares, so two threads cannot generate and store different IDs at once.
     */
    private synchronized static String getOpenUdid(Context ctx, boolean check_for_google_adgent) {
        if (PatchProxy.isSupport(new Object[]{ctx, new Byte(check_for_google_adgent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8854, new Class[]{Context.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{ctx, new Byte(check_for_google_adgent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8854, new Class[]{Context.class, Boolean.TYPE}, String.class);
        }
        String BUG_ANDROID_ID = "9774d56d682e549c";
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Logger.w(MonitorHeaderInfoUtil.class.getCanonicalName(), "exception when getting ANDROID_ID: " + e);
        }
        String openudid = null;
        try {
            // An ANDROID_ID that is null, equal to BUG_ANDROID_ID or shorter than 13 characters is
            // not used directly.
            if (androidId == null || androidId.equals(BUG_ANDROID_ID) || androidId.length() < 13) {
                final SharedPreferences prefs = ctx.getSharedPreferences("snssdk_openudid", Context.MODE_PRIVATE);

                openudid = prefs.getString("openudid", null);
                // A stored ID that passes isValidUdid is returned unchanged, so generation happens
                // only while no valid ID is stored.
                if (!isValidUdid(openudid)) {
                    SecureRandom sr = new SecureRandom();
                    // A random non-negative 64-bit number in lowercase hex: up to 16 characters,
                    // fewer when the leading digits are zero.
                    openudid = new BigInteger(64, sr).toString(16);
                    if (openudid.charAt(0) == '-') {
                        openudid = openudid.substring(1);
                    }
                    // Left-padding with 'F' brings short IDs up to the 13-character minimum of
                    // isValidUdid; for example, a 10-character hex string gets "FFF" in front.
                    int needFill = 13 - openudid.length();
                    if (needFill > 0) {
                        StringBuilder sb = new StringBuilder();
                        while (needFill > 0) {
                            sb.append('F');
                            needFill--;
                        }
                        sb.append(openudid);
                        openudid = sb.toString();
                    }

                    // A valid ID already in openudid.dat replaces the new one, so a cleared
                    // preferences file gets back the same ID.
                    if (check_for_google_adgent) {
                        String old_id = readOrWriteUdidFile("openudid.dat", openudid);
                        if (isValidUdid(old_id)) {
                            openudid = old_id;
                        }
                    }

                    final SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("openudid", openudid);
                    // commit() writes synchronously, so the ID is stored before it is returned.
                    editor.commit();
                }
            } else {
                openudid = androidId;
            }
        } catch (Exception e1) {
            Logger.w(MonitorHeaderInfoUtil.class.getCanonicalName(), "exception when making openudid: " + e1);
            // On any failure the raw ANDROID_ID is returned, which may be null or one of the
            // values rejected above.
            openudid = androidId;
        }
        return openudid;
    }

    private static boolean isValidUdid(String cuid) {
        if (PatchProxy.isSupport(new Object[]{cuid}, null, changeQuickRedirect, true, 8855, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{cuid}, null, changeQuickRedirect, true, 8855, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // A valid ID has 13 to 128 characters, each a hex digit of either case or '-'; a
        // 36-character UUID string like those made by getClientUdid passes.
        if (cuid == null) {
            return false;
        }
        int length = cuid.length();
        if (length < 13 || length > 128) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            final char c = cuid.charAt(i);
            if (!(c >= '0' && c <= '9') && !(c >= 'a' && c <= 'f') && !(c >= 'A'
                    && c <= 'F') && !(c == '-')) {
                return false;
            }
        }
        return true;
    }

    private static String readOrWriteUdidFile(String fileName, String udid) {
        if (PatchProxy.isSupport(new Object[]{fileName, udid}, null, changeQuickRedirect, true, 8856, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{fileName, udid}, null, changeQuickRedirect, true, 8856, new Class[]{String.class, String.class}, String.class);
        }
        // The directory is on external storage; when storage is not mounted, the given udid is
        // returned with nothing read or written.
        final String resDir = Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState()) ? Environment
                .getExternalStorageDirectory().getPath()
                + "/Android/data"
                + "/"
                + "com.snssdk.api"
                + "/cache"
                : null;
        if (resDir == null) {
            return udid;
        }
        RandomAccessFile file = null;
        FileLock lock = null;
        //noinspection TryFinallyCanBeTryWithResources
        try {
            File dir = new File(resDir);
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    return udid;
                }
            }
            File res = new File(resDir + "/" + fileName);
            // "rwd" opens the file for reading and writing, creates it if absent, and writes
            // content synchronously.
            file = new RandomAccessFile(res, "rwd");
            // lock() blocks until it holds an exclusive lock on the whole file, so another process
            // doing the same read-then-write waits.
            lock = file.getChannel().lock();
            if (res.isFile()) {
                byte[] buffer = new byte[129];
                int size = file.read(buffer, 0, buffer.length);
                // 129 bytes is one more than the longest valid ID, so a read that fills the buffer
                // marks content that is too long, and that content is replaced.
                if (size > 0 && size < buffer.length) {
                    final String existingId = new String(buffer, 0, size, "UTF-8");
                    if (isValidUdid(existingId)) {
                        file.close();
                        return existingId;
                    }
                }
            }
            byte[] udid_bytes = udid.getBytes("UTF-8");
            // Truncating first drops any longer old content before the new ID is written.
            file.setLength(0L);
            file.write(udid_bytes);
            file.close();

        } catch (Exception e) {
            // Errors are only logged; the caller still gets back the udid it passed in.
            Logger.d(MonitorHeaderInfoUtil.class.getCanonicalName(), "load openudid exception " + e);
        } finally {
            // The lock and the file are released here on every path out of the try, including the
            // early return of an existing ID.
            if (lock != null) {
                try {
                    lock.release();
                } catch (Exception e) {
                }
            }
            if (file != null) {
                try {
                    file.close();
                } catch (Exception e) {
                }
            }
        }
        return udid;
    }

    private synchronized static String getClientUdid(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 8857, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 8857, new Class[]{Context.class}, String.class);
        }
        String clientudId = null;
        try {
            // Uses the same preferences file as getOpenUdid, under its own key.
            final SharedPreferences prefs = context.getSharedPreferences("snssdk_openudid", Context.MODE_PRIVATE);
            clientudId = prefs.getString("clientudid", null);
            if (!isValidUdid(clientudId)) {
                // A random UUID string is the candidate; a valid ID already in clientudid.dat
                // replaces it.
                String id = UUID.randomUUID().toString();
                String resId = readOrWriteUdidFile("clientudid.dat", id);
                if (isValidUdid(resId)) {
                    id = resId;
                }
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putString("clientudid", id);
                editor.commit();
                clientudId = id;
            }
        } catch (Exception e) {
            Logger.w(MonitorHeaderInfoUtil.class.getCanonicalName(), "exception when making client_udid: " + e);
            // An empty string on failure makes fillDeviceIdInfo leave clientudid out.
            return "";
        }
        return clientudId;

    }
}
