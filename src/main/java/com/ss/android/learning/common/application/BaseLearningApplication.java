/*
 * Builds the app's version, device-id and channel values once at startup and serves them through
 * getters. attachBaseContext installs MultiDex first. onCreate then runs initVersionAndChannel,
 * which reads the device id, resolves each version field from manifest data with package-info
 * fallbacks, and reads the channel. It then lets resolveChannel append a suffix taken from the
 * installed APK. The getters only return fields, so a read before onCreate finishes sees the
 * declared defaults. Each method that starts with a PatchProxy check returns the patched result
 * instead of running its body when a patch is registered.
 */
package com.ss.android.learning.common.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import androidx.multidex.MultiDex;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.common.applog.AppLog;
import com.ss.android.learning.R;
import com.ss.android.learning.common.config.AppProperty;
import com.ss.android.learning.common.log.LogUtils;
import com.ss.android.learning.utils.OpenUdidStore;
import com.ss.android.learning.utils.abtest.AbManager;
import com.ss.android.learning.utils.abtest.AbReader;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class BaseLearningApplication extends AbstractLearningApplication {
    /**
     * Static patch hook handed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * channel stays "local" unless a non-empty meta_umeng_channel property replaces it. appChannel
     * stays null until initVersionAndChannel copies channel into it, and getAppChannel falls back
     * to channel while it is null.
     */
    protected String channel = "local", appChannel = null;
    protected String deviceId;
    /**
     * -1 means not yet read. initVersionAndChannel never leaves versionCode at -1 or 0.
     * updateVersionCode keeps -1 when the manifest read throws, and installVersionCode keeps -1
     * when package info is missing.
     */
    protected int versionCode = -1, updateVersionCode = -1, installVersionCode = -1;
    /**
     * versionName becomes "-1" when neither source gives one. versionNameValue holds the package's
     * own versionName, or "" when package info could not be read.
     */
    protected String versionName, versionNameValue = "", releaseBuild;
    protected String abVersion, abClient, abFeature;
    protected long abFlag;
    /**
     * Set once by the constructor and never reassigned.
     */
    protected final String appName, appPackage, appKey;
    protected final int appType;

    public BaseLearningApplication(String appName, String appPackage, String appKey, int appType) {
        super();
        this.appName = appName;
        this.appPackage = appPackage;
        this.appKey = appKey;
        this.appType = appType;
    }

    @Override
    public void onCreate() {
        // When PatchProxy reports a patch for this method, the patch runs in its place and the
        // steps below are skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 171, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 171, new Class[0], Void.TYPE);
            return;
        }
        // The superclass onCreate runs before the fields are filled, so anything it triggers still
        // sees the default version and channel values.
        super.onCreate();
        initVersionAndChannel();
    }

    @Override
    public void attachBaseContext(Context base) {
        if (PatchProxy.isSupport(new Object[]{base}, this, changeQuickRedirect, false, 172, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{base}, this, changeQuickRedirect, false, 172, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.attachBaseContext(base);
        // MultiDex.install needs the base context that super.attachBaseContext has just attached.
        MultiDex.install(this);
    }

    public void readDeviceId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 173, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 173, new Class[0], Void.TYPE);
            return;
        }
        // A failure, such as a missing phone-state permission or no telephony service, leaves
        // deviceId untouched; initVersionAndChannel later turns null into "".
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception ex) {
        }
    }

    private void initVersionAndChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 174, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 174, new Class[0], Void.TYPE);
            return;
        }
        // read deviceId
        readDeviceId();

        //get version code/name
        String umengChannel = null;

        // Stays null if the package lookup throws, and each later use checks for that.
        PackageInfo pInfo = null;

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // SS_VERSION_NAME wins. The package's versionName is used only when StringUtils.isEmpty(versionName)
            // is true and package info was read.
            versionName = com.bytedance.article.common.utility.manifest.ManifestData.getString(getApplicationContext(), "SS_VERSION_NAME");
        } catch (Exception e) {
        }
        if (com.bytedance.article.common.utility.StringUtils.isEmpty(versionName) && pInfo != null) {
            versionName = pInfo.versionName;
        }
        try {
            // A thrown read leaves -1. Both -1 and 0 fall back to the package versionCode, or to 1
            // without package info. Example: SS_VERSION_CODE 0 with package versionCode 350 gives
            // 350.
            this.versionCode = com.bytedance.article.common.utility.manifest.ManifestData.getInt(getApplicationContext(), "SS_VERSION_CODE");
        } catch (Exception e) {
        }
        if (this.versionCode == -1 || this.versionCode == 0) {
            this.versionCode = (pInfo != null) ? pInfo.versionCode : 1;
        }

        try {
            this.updateVersionCode = com.bytedance.article.common.utility.manifest.ManifestData.getInt(getApplicationContext(), "UPDATE_VERSION_CODE");
        } catch (Exception e) {
        }

        // installVersionCode always comes from the installed package, whatever the SS_ manifest
        // values above say.
        if (pInfo != null) {
            installVersionCode = pInfo.versionCode;
            versionNameValue = pInfo.versionName;
        }

        // Normalizes nulls so callers get "" as device id and "-1" as version name.
        if (deviceId == null) {
            deviceId = "";
        }
        if (versionName == null) {
            versionName = "-1";
        }

        // read channel
        try {
            umengChannel = AppProperty.getInstance(this).getString("meta_umeng_channel", "");
        } catch (Exception e) {
        }
        // A null or empty property keeps the current channel.
        if (umengChannel != null && umengChannel.length() > 0) {
            this.channel = umengChannel;
        }
        // appChannel starts equal to channel; resolveChannel may lengthen appChannel but never
        // changes channel.
        appChannel = channel;

        // update channel for 2345 here

        resolveChannel();
        LogUtils.log(appChannel);

        // Runs after the fallbacks above, so it receives a non-null version name.
        com.ss.android.common.b.b.a(versionName, this.versionCode);

        // config app params
        try {
            // If the property read or AppLog.e throws, releaseBuild may be left null.
            releaseBuild = AppProperty.getInstance(this).getString("release_build", "");
            AppLog.e(releaseBuild);
        } catch (Exception e) {
        }

        try {
            AppLog.a(com.ss.android.common.applog.b.a());
        } catch (Exception e) {
        }

    }
    /**
     * Acts only when channel is "2345". It scans the installed APK's zip entries for the first
     * name that, after com.ss.android.common.util.g.b, starts with "META-INF/channel_". It then
     * appends that name's third '_'-separated field to appChannel.
     */
    private void resolveChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 175, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 175, new Class[0], Void.TYPE);
            return;
        }
        if ("2345".equals(channel)) {
            ZipFile zip = null;
            String metainf = null;
            try {
                String path = getApplicationInfo().sourceDir;

                zip = new ZipFile(path);
                Enumeration<? extends ZipEntry> enu = zip.entries();
                while (enu.hasMoreElements()) {
                    ZipEntry entry = enu.nextElement();
                    String name = com.ss.android.common.util.g.b(entry.getName());

                    if (name.startsWith("META-INF/channel_")) {
                        // With limit 4, "META-INF/channel_x_store" splits into
                        // ["META-INF/channel", "x", "store"], so metainf is "store".
                        // "META-INF/channel_x" gives only two parts and no suffix.
                        String[] ss = name.split("_", 4);
                        if (ss != null && ss.length >= 3) {
                            metainf = ss[2];
                        }
                        // Stops at the first matching entry even when that entry yields no suffix.
                        break;
                    }
                }
            } catch (Exception e) {
            } finally {
                try {
                    if (zip != null) {
                        zip.close();
                    }
                } catch (Exception e1) {
                }

            }
            // A suffix is accepted only with 1 to 49 characters, all ASCII letters, digits or '-'.
            // Example: "store-2" gives appChannel "2345_store-2", while "a.b" is rejected and
            // appChannel stays "2345".
            boolean validMetaInf = metainf != null && metainf.length() > 0 && metainf.length() < 50;
            if (validMetaInf) {
                for (int i = 0, l = metainf.length(); i < l; ++i) {
                    char c = metainf.charAt(i);
                    if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-')) {
                        validMetaInf = false;
                        break;
                    }
                }
            }

            if (validMetaInf) {
                appChannel = this.channel + "_" + metainf;
            }
        }
    }

    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    public String getAppName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 176, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 176, new Class[0], String.class);
        }
        // Reads the app_name string resource, not the appName field.
        int applicationNameId = R.string.app_name;
        return getString(applicationNameId);
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public String getAppChannel() {
        // Covers calls made before initVersionAndChannel has assigned appChannel.
        return appChannel == null ? channel : appChannel;
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public String getAppDeviceId() {
        return deviceId;
    }

    @Override
    public int getUpdateVersionCode() {
        return updateVersionCode;
    }

    @Override
    public int getInstallVersionCode() {
        return installVersionCode;
    }

    public String getVersionNameValue() {
        return versionNameValue;
    }

    @Override
    public String getOpenScreenLoginGroup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 177, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 177, new Class[0], String.class);
        }
        // Returns null when ServiceLocator has no AbManager; otherwise returns whatever getGroup
        // gives for this experiment key.
        AbReader abReader = ServiceLocator.getInstance().getService(AbManager.class);
        if (abReader == null) {
            return null;
        }
        return abReader.getGroup("learning_android_open_screen_login_test");
    }

    public String getReleaseBuild() {
        return releaseBuild;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public String getAppDisplayName() {
        return getAppName();
    }

    /**
     * The channel with the suffix resolveChannel may add.
     */
    public String getTweakedChannel() {
        return getAppChannel();
    }

    public String getAbGroup() {
        return getOpenScreenLoginGroup();
    }

    /**
     * Server-side experiment values; no experiment service assigns them here, so they keep their
     * defaults.
     */
    public String getAbVersion() {
        return abVersion;
    }

    public String getAbClient() {
        return abClient;
    }

    public long getAbFlag() {
        return abFlag;
    }

    public String getAbFeature() {
        return abFeature;
    }

    public String getUUID() {
        // Asks OpenUdidStore on every call, and this class keeps no copy.
        return OpenUdidStore.getOpenUdid(this);
    }


    /**
     * These overrides return fixed values; a null result means this class supplies no value for
     * that setting.
     */
    @Override
    public String getProductName() {
        return "learning";
    }

    @Override
    public String getAppSecret() {
        return null;
    }

    @Override
    public int getAid() {
        return 1207;
    }

    @Override
    public String getAppToken() {
        return null;
    }

    @Override
    public long getStartTimeOffset() {
        return 0;
    }

    @Override
    public String getSharedSecret() {
        return null;
    }

    @Override
    public String getCustomParam() {
        return null;
    }
}
