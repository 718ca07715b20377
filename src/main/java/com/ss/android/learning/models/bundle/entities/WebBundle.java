/*
 * Sets up the web bundle: asset version 90, entry file index.html, and a download URL taken from
 * one key of the settings JSON. update takes the version and md5 from the URL's last path segment,
 * starts a BundleDownloadTask when isNeedDownload agrees, then keeps the parsed setting. isEnabled
 * reports whether a downloaded index.html exists.
 */
package com.ss.android.learning.models.bundle.entities;

import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.learning.bundle.BundleVersionStore;

import org.json.JSONObject;

public class WebBundle extends com.ss.android.learning.models.bundle.entities.AbsBundle {
    private static final int BUNDLE_ASSET_VERSION = 90;
    private static final String BUNDLE_SETTING_KEY = "tt_lemo_zip_js"; // web 对应的key
    private static final String BUNDLE_FILE_NAME = "index.html"; // web 文件的入口地址，用于是否可用检查。
    public static final String BUNDLE_NAME = "web";

    public WebBundle() {
        super(BUNDLE_NAME, BUNDLE_FILE_NAME, BUNDLE_ASSET_VERSION);
    }

    @Override
    public boolean isEnabled() {
        return isBundleFileExist(BUNDLE_FILE_NAME); // 判断根文件是否存在
    }

    @Override
    public void update(JSONObject data) {
        if (data != null) {
            String url = data.optString(BUNDLE_SETTING_KEY);
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                // Example: last segment "95_abc.zip" splits into "95" and "abc.zip", giving
                // version 95 and md5 "abc". With no underscore, the version is 0 and the md5 is
                // the whole segment.
                String[] lastPath = uri.getLastPathSegment().split("_"); // 通过最后一段的名字获取需要的信息 version 和 md5
                BundleSettingEntity entity = new BundleSettingEntity();
                String version;
                String md5;
                if (lastPath.length < 2) {
                    version = "0";
                    md5 = lastPath[0];
                } else {
                    version = lastPath[0];
                    md5 = lastPath[1].replace(".zip", "");
                }
                entity.setMd5(md5);
                entity.setUrl(url);
                // A non-numeric first part makes parseInt throw NumberFormatException out of
                // update.
                entity.setVersion(Integer.parseInt(version));
                // The check uses the new entity, not mSetting, so the download decision is made
                // before the stored setting is replaced.
                if (isNeedDownload(entity)) { //是否需要下载
                    new BundleVersionStore.BundleDownloadTask(entity.getUrl(), entity.getMd5(), entity.getVersion(), entity.isWifiOnly(), this).execute();
                }
                // Replaced only when the new entity differs under BundleSettingEntity.equals.
                if (mSetting == null || !mSetting.equals(entity)) {
                    mSetting = entity;
                }

            }
        }
    }
}
