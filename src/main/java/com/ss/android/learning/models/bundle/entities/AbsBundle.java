/*
 * Manages one downloadable resource bundle on disk, tracking two versions: the one shipped in
 * assets and the downloaded one read from BundleVersionStore. Every path lookup goes through
 * getVersion, the larger of the two, so files resolve under BUNDLE_PATH/<bundle name>/<version>.
 * Subclasses parse settings in update and call isNeedDownload to decide whether to fetch a zip.
 * unzip installs that zip into a new version folder, saves the new version, and removes the
 * previous downloaded folder and the zip.
 */
package com.ss.android.learning.models.bundle.entities;

import com.bytedance.common.utility.HashUtils;
import com.ss.android.baselibrary.file.FileUtils;
import com.ss.android.baselibrary.zip.ZipHelper;
import com.ss.android.learning.bundle.BundleVersionStore;
import com.ss.android.learning.common.application.AppRuntime;

import java.io.File;

import org.json.JSONObject;

public abstract class AbsBundle {
    public static final String BUNDLE_PATH_TEMP = "/temp";
    public static final String BUNDLE_PATH_TEMP_ZIP = BUNDLE_PATH_TEMP + ".zip";
    protected BundleSettingEntity mSetting;
    private int mAssetVersion; // Bundle对应的本地资源版本，用于之后的版本检测
    private int mDownloadedVersion;
    private String mFileName;

    private String mBundleName; // 未指定时为类名

    public static final String TAG = AbsBundle.class.getSimpleName(); // 日志TAG

    /**
     * Static initializer runs when the class is first loaded, so AppRuntime must already hold a
     * context by then.
     */
    public static final String BUNDLE_PATH = new File(AppRuntime.getInstance().getContext().getFilesDir(), "/.bundle/").getPath(); // Bundle存放路径

    public AbsBundle(String bundleName, String filePath, int assetVersion) {
        if (bundleName == null ) {
            bundleName = getClass().getSimpleName();
        }
        mFileName = filePath;
        mBundleName = bundleName;
        // Keyed by the final bundle name, so a null name reads the version stored under the
        // subclass's simple class name.
        mDownloadedVersion = BundleVersionStore.loadVersion(bundleName);
        mAssetVersion = assetVersion;
    }

    public BundleSettingEntity getBundleSetting() {
        return mSetting;
    }

    public String getFileName() {
        return mFileName;
    }

    /**
     * 解析配置文件
     *
     * @param data 根据配置内容包括下载等操作
     */
    public abstract void update(JSONObject data);

    abstract boolean isEnabled(); // Bundle 文件是否可用

    // 对应的 bundle 版本 返回assets 和 下载版本中最大的一个版本
    public int getVersion() {

        // Example: asset 90 and downloaded 0 gives 90; after a download of 95 it gives 95. On a
        // tie either value is the same.
        if (mAssetVersion > mDownloadedVersion) {
            return mAssetVersion;
        }
        return mDownloadedVersion;

    }

    public int getDownloadedVersion() {
        return mDownloadedVersion;
    }

    public String getBundleName() {
        return mBundleName;
    }

    public void setDownloadedVersion(int downloadedVersion) {
        this.mDownloadedVersion = downloadedVersion;
    }

    /**
     * 获取指定版本的 bundle 文件夹
     */
    public String getBundleVersionFolder(int version) {
        // Example for the web bundle at version 90: BUNDLE_PATH/web/90.
        return BUNDLE_PATH + File.separator + mBundleName + File.separator + version;
    }

    /**
     * 获取当前版本对应的 bundle 文件夹
     */
    public String getBundleFilesFolder() {
        return getBundleVersionFolder(getVersion());

    }

    // bundle文件路径，用于存放
    private String getBundleFilePath() { // 获取文件路径
        return getBundleFilesFolder() + File.separator + mFileName;
    }

    /**
     * 用于bundle zip文件下载路径
     */
    public String getBundleTempFilePath() {
        // The bundle name plus a hash of the file name keeps each bundle's download under its own
        // temp folder, separate from the version folders.
        return BUNDLE_PATH + BUNDLE_PATH_TEMP + File.separator + mBundleName + HashUtils.hash(mFileName) + File.separator + BUNDLE_PATH_TEMP_ZIP;
    }

    protected boolean isNeedDownload(BundleSettingEntity bundleSetting) { // 是否需要下载的标准
        if (bundleSetting != null) {
            File file = new File(getBundleFilePath());
            // && binds tighter than ||, so a download needs profile 1 and either a downloaded
            // version newer than assets whose entry file is missing, or a remote version above the
            // current one. Example: asset 90, downloaded 0, remote 95 gives 95 > 90, so true.
            return bundleSetting.getProfile() == 1
                    && (!file.exists() && mDownloadedVersion > mAssetVersion || bundleSetting.getVersion() > getVersion());
        }
        return false;
    }

    /**
     * 解压文件到本地指定路径
     */
    public void unzip(File zipFile, int downloadedVersion, String md5) throws Exception { // 文件解析，判断如果非法则不做后续操作
        // Ignores a missing zip and any version not above the current one. Example: current 95 and
        // offered 95 returns without touching disk.
        if (zipFile == null || !zipFile.exists() || downloadedVersion <= getVersion()) {
            return;
        }
        String path = getBundleVersionFolder(downloadedVersion);
        // If the folder cannot be created, the method returns before saving the version, so the
        // stored and in-memory versions stay unchanged.
        if (FileUtils.ensureDir(path)) { // 创建文件夹
            ZipHelper.getInstance().unzip(zipFile, new File(path));
        } else {
            return;
        }
        BundleVersionStore.saveVersion(this, downloadedVersion, md5);
        // Captured before setDownloadedVersion, so the folder deleted is the previous downloaded
        // one, never the new one.
        int oldVersion = getDownloadedVersion();
        setDownloadedVersion(downloadedVersion);
        FileUtils.deleteDir(new File(getBundleVersionFolder(oldVersion)));
        // Delete the temp zip file
        FileUtils.deleteFile(zipFile);
    }

    public boolean isBundleFileExist(String fileName) {
        if (!fileName.startsWith(File.separator)) { // 如果文件名不是以separator开头，则补上separator
            fileName = File.separator + fileName;
        }
        // True only while the downloaded version beats the asset version, so a bundle still at its
        // asset version reports the file as absent.
        return mDownloadedVersion > mAssetVersion && this.getBundleFile(fileName).exists();
    }

    public File getBundleFile(String fileName) {
        // The separator is added so the concatenation below has one between folder and name.
        if (!fileName.startsWith(File.separator)) { // 如果文件名不是以 separator 开头则认为其是相对路径
            fileName = File.separator + fileName;
        }
        return new File(getBundleFilesFolder() + fileName);
    }
}
