// Stand-in for the offline-package client's listener (com.bytedance.ies.geckoclient.GeckoListener).
package com.bytedance.ies.geckoclient;

import com.bytedance.ies.geckoclient.model.GeckoPackage;

import java.util.List;

public interface GeckoListener {
    void onActivatePackageSuccess(int type, GeckoPackage geckoPackage);

    void onCheckUpdateSuccess();

    void onCheckUpdateFailed(Exception exception);

    void onActivatePackageFailed(int type, GeckoPackage geckoPackage, Exception origin);

    void onDownloadPackageSuccess(int type, GeckoPackage geckoPackage);

    void onDownloadPackageFailed(int type, GeckoPackage geckoPackage, Exception origin);

    void onLocalPackagesUpdate(List<GeckoPackage> localPackages);
}
