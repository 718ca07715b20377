/*
 * Sets up the classes in com.ss.android.ad.splash for this app; the two splash activities build
 * their view from what getAdManager returns. initSplashAd, run off the main thread, calls
 * e.a(context) and then configures the object from e.b(context). It registers an event listener,
 * an image loader for GIF or still files, and a network handler. The network handler fetches JSON
 * through ISplashAdApi, probes urls and downloads files with OkHttp. It then passes
 * buildAdConfig's result, SPLASH_AD_VALIDITY_RANGE (ten days in milliseconds),
 * MAX_AD_REQUEST_TIMES (six) and, through e.d(context), the splash theme.
 */
package com.ss.android.learning.splash;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ad.splash.b;
import com.ss.android.ad.splash.d;
import com.ss.android.ad.splash.e;
import com.ss.android.ad.splash.f;
import com.ss.android.ad.splash.i;
import com.ss.android.ad.splash.j;
import com.ss.android.ad.splash.l;
import com.ss.android.ad.splash.m;
import com.ss.android.ad.splash.o;
import com.ss.android.ad.splash.utils.g;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.AbstractLearningApplication;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.helpers.LocalEnvHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

public class SplashAdManager {
    /**
     * When PatchProxy finds a replacement through this field, the static methods here return its
     * result instead of running their own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Returns e.b(context) as is; unlike initSplashAd it does not call e.a(context) first.
     */
    public static j getAdManager(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 8332, new Class[]{Context.class}, j.class)) {
            return (j) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 8332, new Class[]{Context.class}, j.class);
        }
        // 获取开屏广告入口类
        return e.b(context);
    }

    /**
     * Returns e.c(context) as is; no other method in this class calls it.
     */
    public static i getAdLoader(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 8333, new Class[]{Context.class}, i.class)) {
            return (i) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 8333, new Class[]{Context.class}, i.class);
        }
        return e.c(context);
    }

    @WorkerThread
    public static void initSplashAd(@NonNull final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 8334, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 8334, new Class[]{Context.class}, Void.TYPE);
            return;
        }

        e.a(context);
        final j adManager = e.b(context);
        // 10 * 24 * 3600 * 1000 = 864,000,000 ms, ten days; the product is computed in int and
        // stays below 2,147,483,647 before widening to long.
        final long SPLASH_AD_VALIDITY_RANGE = 10 * 24 * 3600 * 1000;
        final int MAX_AD_REQUEST_TIMES = 6;

        // The chained calls run in order: event listener, image loader, network handler, then the
        // boolean flag, the config, the validity span and the request limit.
        adManager
                // 注入打点监听
                .a(new d() {
                    @Override
                    public void a(String label, String tag, long splashid, long ts, JSONObject extraJson) {

                    }
                })

                .a(new l() {
                    public static ChangeQuickRedirect changeRedirect;

                    @MainThread
                    @Override
                    public void a(@NonNull ImageView view, String url, int splashType, @NonNull final f loadCallback) {
                        if (PatchProxy.isSupport(new Object[]{view, url, new Integer(splashType), loadCallback}, this, changeRedirect, false, 8341, new Class[]{ImageView.class, String.class, Integer.TYPE, f.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view, url, new Integer(splashType), loadCallback}, this, changeRedirect, false, 8341, new Class[]{ImageView.class, String.class, Integer.TYPE, f.class}, Void.TYPE);
                            return;
                        }
                        // When view is null or g.a reports true for url, nothing is loaded and
                        // loadCallback is never called.
                        if (view != null && !g.a(url)) {
                            // Type 1 is decoded as a GIF and every other type goes to
                            // BitmapFactory.decodeFile. Both read url as a local file path, not a
                            // network address.
                            if (splashType == 1) {
                                try {
                                    GifDrawable drawable = new GifDrawable(url);
                                    // A loop count of 0 makes GifDrawable repeat without end, so
                                    // the listener below fires once per loop rather than once in
                                    // total.
                                    drawable.setLoopCount(0);
                                    // Each finished loop reports to loadCallback; b() does the same.
                                    drawable.addAnimationListener(new pl.droidsonroids.gif.AnimationListener() {
                                        public static ChangeQuickRedirect changeRedirect;

                                        @Override
                                        public void onAnimationCompleted(int loopNumber) {
                                            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 8342, new Class[0], Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 8342, new Class[0], Void.TYPE);
                                                return;
                                            }
                                            loadCallback.a();
                                        }
                                        public void b() {
                                            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 8343, new Class[0], Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 8343, new Class[0], Void.TYPE);
                                                return;
                                            }
                                            loadCallback.a();
                                        }
                                    });
                                    view.setImageDrawable(drawable);
                                } catch (IOException e) {
                                    // On an IOException the view keeps whatever it showed before
                                    // and loadCallback is not called.
                                    e.printStackTrace();
                                }
                            } else {
                                // decodeFile returns null for a file it cannot decode, which
                                // leaves the view with no image.
                                view.setImageBitmap(BitmapFactory.decodeFile(url));
                            }
                        }

                    }
                })

                .a(new o() {
                    public static ChangeQuickRedirect changeRedirect;
                    // Created on first use by either of the two OkHttp methods below and then
                    // reused for later requests made through this handler.
                    private volatile OkHttpClient client = null;

                    // Blocks in execute() until the response arrives, so it must stay off the main
                    // thread. Returns null when g.a reports true for url, when the response is
                    // null, and on any exception, including a body that is not valid JSON.
                    @WorkerThread
                    @Override
                    public m a(@NonNull String url) {
                        if (PatchProxy.isSupport(new Object[]{url}, this, changeRedirect, false, 8337, new Class[]{String.class}, m.class)) {
                            return (m) PatchProxy.accessDispatch(new Object[]{url}, this, changeRedirect, false, 8337, new Class[]{String.class}, m.class);
                        }
                        if (g.a(url)) {
                            return null;
                        }
                        final JSONObject jsonObject = new JSONObject();
                        try {
                            // The address used is buildAdUrl(url), the base string followed
                            // directly by url.
                            SsResponse<String> response = RetrofitUtils.a(buildAdUrl(url), ISplashAdApi.class).getSplashAd("").execute();
                            if (response == null) {
                                jsonObject.putOpt("responseCode", -1);
                                return null;
                            }
                            if (!response.isSuccessful()) {
                                jsonObject.putOpt("responseCode", response.code());
                                jsonObject.putOpt("responseHeader", response.headers());
                                jsonObject.putOpt("errorBody", response.errorBody().mimeType());
                            }
                            // An unsuccessful response also reaches this line, so its body is
                            // parsed too, and isSuccessful() is passed into the builder alongside
                            // it.
                            JSONObject resp = new JSONObject(response.body());
                            return new m(new m.a_2()
                                    .a(response.isSuccessful()).a(resp));
                        } catch (Exception e) {
                            try {
                                jsonObject.putOpt("mesaage", e.getMessage());
                            } catch (JSONException ex) {
                            }
                            e.printStackTrace();
                        }
                        return null;
                    }

                    // Issues a plain GET and returns only whether the status was successful; the
                    // body is never read. The response is closed in finally, so its connection is
                    // released even on the return path. Any exception yields false.
                    @WorkerThread
                    @Override
                    public boolean b(@NonNull String url) {
                        if (PatchProxy.isSupport(new Object[]{url}, this, changeRedirect, false, 8340, new Class[]{String.class}, Boolean.TYPE)) {
                            return (boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeRedirect, false, 8340, new Class[]{String.class}, Boolean.TYPE);
                        }
                        Request request = new Request.Builder().url(url).build();
                        try {
                            if (client == null) {
                                client = new OkHttpClient();
                            }
                            Response response = client.newCall(request).execute();
                            try {
                                return response.isSuccessful();
                            } finally {
                                response.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }

                    // Saves url's content at destPath. An existing destPath counts as done and
                    // returns true without a request. Content is written to destPath plus .tmp and
                    // renamed only after the whole stream has been copied, so an interrupted
                    // download never shows up under the final name and the next call does not
                    // mistake it for a finished file.
                    @WorkerThread
                    @Override
                    public boolean a(@NonNull String url, @NonNull String destPath, b downloadListener) {
                        if (PatchProxy.isSupport(new Object[]{url, destPath, downloadListener}, this, changeRedirect, false, 8339, new Class[]{String.class, String.class, b.class}, Boolean.TYPE)) {
                            return (boolean) PatchProxy.accessDispatch(new Object[]{url, destPath, downloadListener}, this, changeRedirect, false, 8339, new Class[]{String.class, String.class, b.class}, Boolean.TYPE);
                        }

                        if (g.a(url)) {
                            return false;
                        }

                        final File destFile = new File(destPath);

                        // 已下载
                        if (destFile.exists()) {
                            return true;
                        }

                        // 存储到tmp文件，下载完再rename
                        final File destTmpFile = new File(destPath + ".tmp");

                        Request request = new Request.Builder().url(url).build();

                        Response response = null;
                        FileOutputStream fos = null;
                        try {
                            if (client == null) {
                                client = new OkHttpClient();
                            }
                            response = client.newCall(request).execute();
                            if (response.isSuccessful() || response.isSuccessful()) {
                                // 下载连接上
                                InputStream is = null;
                                byte[] buf = new byte[2048];
                                int len = 0;
                                is = response.body().byteStream();

                                // 写入本地文件
                                fos = new FileOutputStream(destTmpFile);

                                // read returns -1 at end of stream, and each pass writes only the
                                // len bytes just read, so the last, shorter chunk is not padded.
                                // Example: a 5000-byte file is written as 2048, 2048 and 904
                                // bytes.
                                while ((len = is.read(buf)) != -1) {
                                    fos.write(buf, 0, len);
                                }

                                fos.flush();

                                fos.close();
                                is.close();
                            } else {
                                JSONObject resp = new JSONObject();
                                resp.putOpt("status_code", response.code());
                                resp.putOpt("url", url);
                                // Returns before any temp file exists; the finally block still
                                // closes the response.
                                return false;
                            }

                            // renameTo reports failure by returning false rather than throwing, so
                            // the leftover temp file is removed here and false is returned.
                            if (destTmpFile.renameTo(destFile)) {
                                // 下载完成
                                return true;
                            } else {
                                // 下载失败
                                if (destTmpFile.exists()) {
                                    destTmpFile.delete();
                                }
                                return false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                            // An exception during the request or the copy deletes the partial temp
                            // file and falls through to the final return false.
                            if (destTmpFile.exists()) {
                                destTmpFile.delete();
                            }
                        } finally {
                            // Covers exits by exception, where fos was left open; on the success
                            // path it was already closed, and a second close has no effect.
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException ignored) {
                                }
                            }
                            // response is null only when the request threw before returning;
                            // otherwise it is closed on every exit, including the early false
                            // return.
                            if (response != null) {
                                response.close();
                            }
                        }
                        return false;
                    }
                })

                .a(true)
                .a(buildAdConfig())
                .a(SPLASH_AD_VALIDITY_RANGE)
                .a(MAX_AD_REQUEST_TIMES);
        // Only when LocalEnvHelper.isLocalEnv() is true are b(true) and a(2) applied to adManager,
        // after the chained settings above.
        if (LocalEnvHelper.isLocalEnv()) {
            adManager.b(true);
            adManager.a(2);
        }
        // The splash theme goes to the object from e.d(context) last, after all of adManager's
        // settings.
        e.d(context).b(R.style.Theme_Splash);

    }

    /**
     * Returns null when LearningApplication.initVersionAndChannel() gives null, and that null is
     * what the chain in initSplashAd receives. Otherwise the builder gets the version code as a
     * string and the channel.
     */
    private static com.ss.android.ad.splash.a_2 buildAdConfig() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 8335, new Class[0], com.ss.android.ad.splash.a_2.class)) {
            return (com.ss.android.ad.splash.a_2) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 8335, new Class[0], com.ss.android.ad.splash.a_2.class);
        }
        LearningApplication application = LearningApplication.initVersionAndChannel();
        if (application == null) {
            return null;
        }
        return new com.ss.android.ad.splash.a_2(new com.ss.android.ad.splash.a_2.a_3()
                .a(String.valueOf(application.getVersionCode())).b(application.getChannel()));
    }

    private static String buildAdUrl(final String urlPath) {
        if (PatchProxy.isSupport(new Object[]{urlPath}, null, patchRedirect, true, 8336, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{urlPath}, null, patchRedirect, true, 8336, new Class[]{String.class}, String.class);
        }
        // Plain concatenation with no separator added, so urlPath must supply its own leading
        // slash when one is needed.
        return "https://api.example" + urlPath;
    }
}
