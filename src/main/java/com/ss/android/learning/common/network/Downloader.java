/*
 * Extends NetworkDownloader with a shared instance, image downloads and APK downloads. Image
 * downloads skip the work when the file is already on disk or no network is available. instance
 * builds the shared Downloader from the inherited sContext and hands it Request.instance(), so the
 * context must be set first, as NetworkInit does through Downloader.setContext. downloadImage gets
 * its paths from HashedImagePaths and returns an Observable of Boolean. downloadAndInstallApk
 * subscribes by itself and discards the progress models. Each method first lets PatchProxy run a
 * replacement registered on changeQuickRedirect.
 */
package com.ss.android.learning.common.network;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.StorageUtils;
import com.ss.android.baselibrary.network.NetworkDownloader;
import com.ss.android.common.util.NetworkHelper;
import com.ss.android.download.api.model.e;
import com.ss.android.learning.common.config.HashedImagePaths;
import com.ss.android.learning.utils.RxSubscribeUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Downloader extends NetworkDownloader {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared instance, created lazily by instance().
   */
  protected static Downloader sInstance;

  public Downloader(Context context) {
    super(context);
  }

  /**
   * The method is static synchronized, so concurrent first calls still create only one instance.
   */
  public static synchronized Downloader instance() {
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 365, new Class[0], Downloader.class)) {
      return (Downloader) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 365,
          new Class[0], Downloader.class);
    }
    if (sInstance == null) {
      synchronized (Downloader.class) {
        sInstance = new Downloader(sContext);
        // Hands the downloader the shared Request, which NetworkInit configures with a
        // RequestDepend.
        sInstance.setRequest(Request.instance());
      }
    }

    return sInstance;
  }

  public Observable<Boolean> downloadImage(String url,
                                           String mimeType,
                                           String fileName) {
    if (PatchProxy.isSupport(new Object[]{url, mimeType, fileName}, this, changeQuickRedirect, false, 366,
        new Class[]{String.class, String.class, String.class}, Observable.class)) {
      return (Observable) PatchProxy.accessDispatch(new Object[]{url, mimeType, fileName}, this, changeQuickRedirect,
          false, 366, new Class[]{String.class, String.class, String.class}, Observable.class);
    }
    String imagePath = HashedImagePaths.getImagePath(fileName);
    // May be null, which the existence check below allows for.
    String imagePathExisting = HashedImagePaths.getExistingImagePath(fileName);
    // The || short-circuits: once the file at imagePath is found, imagePathExisting is not
    // checked.
    boolean isImageExist = new File(imagePath).exists()
        || (imagePathExisting != null && new File(imagePathExisting).exists());
    // Read on every call, but it matters only when neither file exists.
    boolean hasNetworkConnection = NetworkHelper.isNetworkAvailable(mContext);

    // A download happens only when neither file exists and a network is available. Otherwise
    // true is emitted at once and nothing is downloaded.
    if (!isImageExist && hasNetworkConnection) {
      // The same data file name is passed as both of the two name arguments below.
      String onlyFileName = HashedImagePaths.getDataFileName(fileName);
      String folderPath = HashedImagePaths.getImageDirectory(fileName);
      String path = HashedImagePaths.findImageFile(fileName);
      // 20971520 equals 20 × 1024 × 1024 and goes to downloadAndSave in that argument position.
      // The false and the three nulls before it are passed through unchanged.
      return downloadAndSave(url, mimeType, false, null, null, null,
          20971520, onlyFileName, onlyFileName, folderPath, path, null);
    } else {
      // Emits true both when the image exists and when there is no network, so a true result alone
      // does not prove the file is on disk.
      return Observable.just(true);
    }
  }

  public void downloadAndInstallApk(String downloadUrl, String mimeType,
                                    String backupUrl, String downloadPath,
                                    List<com.bytedance.retrofit2.client.Header> headers,
                                    boolean autoInstall, boolean needUploadLog,
                                    int retryCount, int increaseRate) {
    if (PatchProxy.isSupport(new Object[]{downloadUrl, mimeType, backupUrl, downloadPath, headers,
            new Byte(autoInstall ? (byte) 1 : (byte) 0), new Byte(needUploadLog ? (byte) 1 : (byte) 0),
            new Integer(retryCount), new Integer(increaseRate)}, this, changeQuickRedirect, false, 367,
            new Class[]{String.class, String.class, String.class, String.class, List.class, boolean.class,
            boolean.class, int.class, int.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{downloadUrl, mimeType, backupUrl, downloadPath, headers,
              new Byte(autoInstall ? (byte) 1 : (byte) 0), new Byte(needUploadLog ? (byte) 1 : (byte) 0),
              new Integer(retryCount), new Integer(increaseRate)}, this, changeQuickRedirect, false, 367,
              new Class[]{String.class, String.class, String.class, String.class, List.class, boolean.class,
              boolean.class, int.class, int.class}, void.class);
      return;
    }
    Observable<e> downloadObservable = downloadApk(downloadUrl, mimeType,
            backupUrl, downloadPath, headers, autoInstall, needUploadLog, retryCount, increaseRate, true);
    // Download events are delayed by one second and then ignored. Supplying an error consumer
    // keeps a failed download from surfacing as RxJava's OnErrorNotImplementedException.
    downloadObservable.delay(1000, TimeUnit.MILLISECONDS)
            .subscribe(downloadModel -> {
              // 无需处理
            }, RxSubscribeUtil.errorConsumer);
  }


  public void downloadAndInstallApk(String downloadUrl, String mimeType, String downloadPath) {
    if (PatchProxy.isSupport(new Object[]{downloadUrl, mimeType, downloadPath}, this, changeQuickRedirect, false, 368,
            new Class[]{String.class, String.class, String.class}, void.class)) {
      PatchProxy.accessDispatch(new Object[]{downloadUrl, mimeType, downloadPath}, this, changeQuickRedirect, false, 368,
              new Class[]{String.class, String.class, String.class}, void.class);
      return;
    }
    // Fills in null for backupUrl and headers, and 0 for retryCount and increaseRate.
    downloadAndInstallApk(downloadUrl, mimeType, null, downloadPath, null,
            /*autoInstall*/true, /*needUploadLog*/false, 0, 0);
  }
}
