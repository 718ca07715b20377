/*
 * Starts and tracks downloads in two ways: direct HTTP fetches through the NetworkService's
 * Retrofit client, returned as a Call or Observable or saved to a file, and tasks queued on the
 * object getDownloadManager returns, whose progress reaches listeners registered with
 * getDownloadNotifier and can also be polled. instance() builds the shared object from sContext,
 * so setContext must run first or the constructor throws. addObservableDownloadTask queues or
 * reuses a task, then observeOnDownloadTask forwards each e model to the subscriber, completing on
 * status 8 and failing on 16. Disposal unregisters the listener from the notifier and from the
 * shared listener set.
 */
package com.ss.android.baselibrary.network;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.bytedance.common.utility.k;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.ttnet.INetworkApi;
import com.ss.android.baselibrary.files.ValueHolder;
import com.ss.android.download.api.b.a.b;
import com.ss.android.download.api.model.e;
import com.ss.android.downloadlib.core.download.c;
import com.ss.android.downloadlib.core.download.d;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class NetworkDownloader {
    /**
     * Status put in the model emitted once a new task has been queued, before any notifier or
     * polling update arrives.
     */
    public static final int DOWNLOAD_STATUS_START = 64;
    /**
     * MIME type that downloadApk passes to addObservableDownloadTask.
     */
    public static final String MIME_TYPE_APK = "application/vnd.android.package-archive";
    /**
     * Application context stored by setContext and read by instance().
     */
    protected static Context sContext;
    /**
     * Created on the first instance() call and wired to NetworkManager.instance() as its client.
     */
    protected static NetworkDownloader sInstance;
    /**
     * Values for addDownloadTask's filePathType: 0 targets the public Downloads directory, 1 the
     * app's external-files Downloads directory, 2 uses filePath as a file URI; any other value
     * sets no destination.
     */
    public static final int DOWNLOAD_PATH_TYPE_EXTERNAL_PUBLIC = 0;
    public static final int DOWNLOAD_PATH_TYPE_EXTERNAL = 1;
    public static final int DOWNLOAD_PATH_TYPE_FILE_NAME = 2;
    /**
     * Returned by addDownloadTask on every failure path, and used as the no-task marker by the
     * observable methods.
     */
    public static final long DOWNLOAD_FAILED_ID = -1L;

    /**
     * Required; the constructor throws when it is null.
     */
    protected Context mContext;
    /**
     * Client that builds Retrofit services and turns calls into Observables; the direct-download
     * methods check it through ensureRequest before use.
     */
    protected NetworkService mRequest;

    /**
     * Holds each registered progress listener until one of the cleanup paths removes it;
     * synchronized because subscription, notifier callbacks, the polling timer and disposal can
     * touch it from different threads.
     */
    private Set<b> mDownloadInfoChangeListenersHolder = Collections.synchronizedSet(new HashSet<>());

    /**
     * Throws NullPointerException for a null context, so instance() fails when setContext was
     * never called.
     */
    protected NetworkDownloader(Context context) {
        mContext = context;
        ensureContext();
    }

    /**
     * Synchronized on the class, so at most one instance is created; setRequest throws if
     * NetworkManager.instance() gives null.
     */
    public synchronized static NetworkDownloader instance() {
        if (sInstance == null) {
            synchronized (NetworkDownloader.class) {
                sInstance = new NetworkDownloader(sContext);
                sInstance.setRequest(NetworkManager.instance());
            }
        }

        return sInstance;
    }

    public static void setContext(Context context) {
        // Keeps only the application context, so passing an Activity does not retain that Activity
        // in the static field.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    protected void ensureRequest() {
        if (mRequest == null) {
            throw new NullPointerException("mRequest cannot be null");
        }
    }

    protected void ensureContext() {
        if (mContext == null) {
            throw new NullPointerException("mContext cannot be null");
        }
    }

    /**
     * Throws right away on a null client rather than at the first download.
     */
    public void setRequest(NetworkService request) {
        mRequest = request;
        ensureRequest();
    }

    /**
     * Builds an INetworkApi service on the Retrofit client for baseUrl and returns the
     * downloadFile call without running it.
     */
    public Call<TypedInput> downloadRawBase(String baseUrl,
                                            String url,
                                            Boolean tryChunked,
                                            Map<String, String> urlMap,
                                            List<Header> headers,
                                            ExtraInfo extraInfo,
                                            int timeout) {
        ensureRequest();
        INetworkApi request = mRequest.getClient(baseUrl).create(INetworkApi.class);
        return request.downloadFile(tryChunked, timeout, url, urlMap, headers, extraInfo);
    }

    /**
     * Same call as downloadRawBase, wrapped by mRequest.callToObservable so the response arrives
     * as an Observable.
     */
    public Observable<SsResponse<TypedInput>> downloadRaw(String baseUrl,
                                                          String url,
                                                          Boolean tryChunked,
                                                          Map<String, String> urlMap,
                                                          List<Header> headers,
                                                          ExtraInfo extraInfo,
                                                          int timeout) {
        ensureRequest();
        Call<TypedInput> call = downloadRawBase(baseUrl, url, tryChunked, urlMap, headers, extraInfo, timeout);
        return mRequest.callToObservable(call);
    }

    /**
     * Defaults: tryChunked false, no query map, headers or extra info, and timeout -1.
     */
    public Observable<SsResponse<TypedInput>> downloadRaw(String baseUrl, String url) {
        return downloadRaw(baseUrl, url, false, null, null, null, -1);
    }

    /**
     * Emits false rather than an error when the response is null, has no body or stream, or its
     * code is not 200; only exceptions thrown while saving reach onError.
     */
    public Observable<Boolean> downloadAndSave(String baseUrl,
                                               String url,
                                               Boolean tryChunked,
                                               Map<String, String> urlMap,
                                               List<Header> headers,
                                               ExtraInfo extraInfo,
                                               int timeout,
                                               String suffix,
                                               String dirName,
                                               String fileName,
                                               String fileExtension,
                                               com.bytedance.frameworks.baselib.network.http.util.c<String> downloadProgress) {
        ensureRequest();
        final Call<TypedInput> call = downloadRawBase(baseUrl, url, tryChunked, urlMap, headers, extraInfo, timeout);
        // The response is handed to a new thread before the file is written, so the save runs away
        // from the thread that delivered it.
        return mRequest.callToObservable(call).observeOn(Schedulers.newThread()).map(new Function() {
            @Override
            public Boolean apply(Object o) throws Exception {
                return saveResponse((SsResponse<TypedInput>) o);
            }

            public Boolean saveResponse(SsResponse<TypedInput> response) throws Exception {
                if (response == null) {
                    return false;
                }
                TypedInput typedInput = response.body();
                // Only code 200 with a body is written; for example a 206 or 304 reply gives
                // false.
                if (typedInput != null && response.code() == 200) {
                    InputStream is = typedInput.in();
                    if (is != null) {
                        try {
                        // The helper gets the stream, its declared length, a callback whose b()
                        // cancels the original call, the timeout, the name parts, the progress
                        // sink and dirName; its Boolean result is emitted as is.
                        Boolean res = com.bytedance.frameworks.baselib.network.http.parser.c.a(is, typedInput.length(),
                                new com.bytedance.frameworks.baselib.network.http.f() {
                                    @Override
                                    public void b() {
                                        if (call != null) {
                                            call.cancel();
                                        }
                                    }

                                    @Override
                                    public URI a() {
                                        return null;
                                    }
                                }, timeout, fileName, fileExtension, suffix, downloadProgress, dirName, null);
                        return res;
                        } finally {
                            // Runs in finally, so the stream goes to the one-argument helper
                            // whether saving returned or threw.
                            com.bytedance.frameworks.baselib.network.http.parser.c.a(is);
                        }
                    } else {
                        return false;
                    }
                }

                return false;
            }
        });
    }

    /**
     * Passes suffix as both the suffix and the dirName argument, with tryChunked false and timeout
     * -1.
     */
    public Observable<Boolean> downloadAndSave(String baseUrl,
                                               String url,
                                               String suffix,
                                               String fileName,
                                               String fileExtension) {
        return downloadAndSave(baseUrl, url, false, null, null, null, -1, suffix, suffix, fileName, fileExtension, null);
    }

    /**
     * Builds a request for the manager and queues it, returning the id from
     * downloadManager.a(request). Returns DOWNLOAD_FAILED_ID when no manager is available, when no
     * file name is found, when a directory cannot be made, or when any step throws.
     */
    public long addDownloadTask(String url,
                                String title,
                                String description,
                                String filePath,
                                String mimeType,
                                List<Header> headers,
                                boolean wifiOnly,
                                boolean visibility,
                                int filePathType) {
        c downloadManager = getDownloadManager();
        if (downloadManager == null) {
            return DOWNLOAD_FAILED_ID;
        }

        try {
            Uri downloadUri = Uri.parse(url);

            // filePath falls back to the URL's last path segment and then to title, each step
            // taken when k.a holds for the current value; for a URL path /pkg/app.apk and no
            // filePath, filePath becomes app.apk, and if title is used and k.a holds for it too,
            // no task is queued.
            if (k.a(filePath)) {
                filePath = downloadUri.getLastPathSegment();
            }

            if (k.a(filePath)) {
                if (k.a(title)) {
                    return DOWNLOAD_FAILED_ID;
                } else {
                    filePath = title;
                }
            }

            c.c_2 request = new c.c_2(downloadUri);
            // headers may be null; each header's name and value go to request.b in list order.
            if (headers != null) {
                for (Header header : headers) {
                    request.b(header.getName(), header.getValue());
                }
            }

            if (!k.a(mimeType)) {
                request.a(mimeType);
            }

            if (!k.a(title)) {
                request.a((CharSequence) title);
            }

            if (!k.a(description)) {
                request.b(description);
            }

            switch (filePathType) {
                case DOWNLOAD_PATH_TYPE_EXTERNAL_PUBLIC:
                    File downloadDirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    // mkdirs runs only when the directory is missing, and a failed creation
                    // returns DOWNLOAD_FAILED_ID instead of queuing a task without a target
                    // directory.
                    if (downloadDirFile != null && !downloadDirFile.exists()) {
                        if (!downloadDirFile.mkdirs()) {
                            return DOWNLOAD_FAILED_ID;
                        }
                    }
                    request.a(Environment.DIRECTORY_DOWNLOADS, filePath);
                    break;
                case DOWNLOAD_PATH_TYPE_EXTERNAL:
                    // Same check for the app's own external files directory; a null directory
                    // skips creation and the task is still queued.
                    downloadDirFile = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    if (downloadDirFile != null && !downloadDirFile.exists()) {
                        if (!downloadDirFile.mkdirs()) {
                            return DOWNLOAD_FAILED_ID;
                        }
                    }
                    request.a(mContext, Environment.DIRECTORY_DOWNLOADS, filePath);
                    break;
                case DOWNLOAD_PATH_TYPE_FILE_NAME:
                    request.a(Uri.parse("file://" + filePath));
                    break;
                default:
                    break;
            }

            // wifiOnly passes 0, otherwise 2; restartDownload maps its own wifiOnly flag to the
            // same pair.
            if (wifiOnly) {
                request.a(0);
            } else {
                request.a(2);
            }

            if (visibility) {
                request.b(2);
            }

            request.a(false);

            return downloadManager.a(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return DOWNLOAD_FAILED_ID;
    }

    /**
     * Defaults: no description, file name from the URL, no headers, wifiOnly false, visibility
     * true, app external Downloads directory.
     */
    public long addDownloadTask(String url, String title, String mimeType) {
        return addDownloadTask(url, title, null, null, mimeType, null, false, true, DOWNLOAD_PATH_TYPE_EXTERNAL);
    }

    /**
     * Nothing is queued until subscription. The two holders pass the listener and id from the
     * subscribe step to the dispose action, which needs both to unregister.
     */
    public Observable<e> addObservableDownloadTask(final String url,
                                                   final String title,
                                                   final String description,
                                                   final String filePath,
                                                   final String mimeType,
                                                   final List<Header> headers,
                                                   final boolean wifiOnly,
                                                   final boolean visibility,
                                                   final int filePathType,
                                                   final int pollingInterval,
                                                   final boolean ignoreExistingFile) {
        final ValueHolder<b> listenerHolder = new ValueHolder<>(null);
        final ValueHolder<Long> downloadIdHolder = new ValueHolder<>(DOWNLOAD_FAILED_ID);
        return Observable.create(new ObservableOnSubscribe<e>() {
            @Override
            public void subscribe(ObservableEmitter<e> emitter) throws Exception {
                boolean needNewDownload = true;
                Long downloadId = null;
                // With ignoreExistingFile true, an earlier task for the same URL is looked at
                // first: status 8 with its file still on disk is emitted and completed at once;
                // status 8 with the file gone is removed and a new task is queued; any other
                // status keeps that id, resumes it when the status is 4, and emits no start model.
                if (ignoreExistingFile) {
                    e model = queryDownloadShortInfo(url);
                    if (model != null) {
                        if (model.b == 8) {
                            String downloadPath = queryDownloadFilePath(model.a);
                            File downloadFile = null;
                            if (downloadPath != null) {
                                // The stored path is parsed as a URI and only its path part is
                                // checked on disk.
                                downloadFile = new File(Uri.parse(downloadPath).getPath());
                            }

                            if (downloadFile != null && downloadFile.exists()) {
                                emitter.onNext(model);
                                emitter.onComplete();
                                return;
                            } else {
                                removeDownload(model.a);
                            }
                        } else {
                            downloadId = model.a;
                            if (model.b == 4) {
                                resumeDownload(model.a);
                            }

                            needNewDownload = false;
                        }
                    }
                }

                // Still null when no reusable task was found, including right after a finished
                // task whose file was gone was removed.
                if (downloadId == null) {
                    downloadId = addDownloadTask(url, title, description, filePath, mimeType, headers, wifiOnly, visibility, filePathType);
                }
                // A failed queue ends the stream with an error before any listener is registered.
                if (downloadId == DOWNLOAD_FAILED_ID) {
                    emitter.onError(new Throwable("download failed"));
                    return;
                }
                downloadIdHolder.setValue(downloadId);

                // The listener is kept so the dispose action can unregister it.
                b model = observeOnDownloadTask(downloadId, emitter, pollingInterval);
                listenerHolder.setValue(model);

                // Only a newly queued task gets this model; for id 42 it carries a=42, b=64, c=0,
                // d=0.
                if (needNewDownload) {
                    e startModel = new e();
                    startModel.a = downloadId;
                    startModel.b = DOWNLOAD_STATUS_START;
                    startModel.c = 0;
                    startModel.d = 0;
                    emitter.onNext(startModel);
                }
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                // Skips cleanup when subscribe never registered a listener, such as after a failed
                // queue; otherwise removes it from both the shared set and the notifier.
                final long downloadId = downloadIdHolder.getValue();
                if (listenerHolder.getValue() == null || downloadId == DOWNLOAD_FAILED_ID) {
                    return;
                }

                mDownloadInfoChangeListenersHolder.remove(listenerHolder.getValue());
                getDownloadNotifier().b(downloadId, listenerHolder.getValue());
            }
        });
    }

    public Observable<e> addObservableDownloadTask(String url,
                                                   String title,
                                                   String description,
                                                   String filePath,
                                                   String mimeType,
                                                   List<Header> headers,
                                                   boolean wifiOnly,
                                                   boolean visibility,
                                                   int filePathType,
                                                   int pollingInterval) {
        // ignoreExistingFile false, so each subscription queues a new task.
        return addObservableDownloadTask(url, title, description, filePath, mimeType, headers, wifiOnly, visibility, filePathType, pollingInterval, false);
    }

    public Observable<e> addObservableDownloadTask(String url,
                                                   String title,
                                                   String mimeType) {
        // Same defaults as the three-argument addDownloadTask, plus pollingInterval 0, which turns
        // polling off.
        return addObservableDownloadTask(url, title, null, null, mimeType, null, false, true, DOWNLOAD_PATH_TYPE_EXTERNAL, 0);
    }

    public d getDownloadNotifier() {
        return d.a(mContext);
    }

    /**
     * Any exception from c.a(mContext) becomes null, and every caller here checks for null and
     * then does nothing or returns its failure value.
     */
    public c getDownloadManager() {
        try {
            return c.a(mContext);
        } catch (Exception e) {
            return null;
        }
    }

    public void pauseDownload(long... ids) {
        c downloadManager = getDownloadManager();
        if (downloadManager != null) {
            downloadManager.b(ids);
        }
    }

    /**
     * Returns an open cursor already on its first row, which the caller must close; an empty or
     * failed query closes its cursor and gives null.
     */
    public Cursor queryDownloadInfo(c.b downloadQuery) {
        c downloadManager = getDownloadManager();
        if (downloadManager == null) {
            return null;
        }

        Cursor cursor = null;
        try {
            cursor = downloadManager.a(downloadQuery);
            if (cursor != null && cursor.getCount() >= 1) {
                cursor.moveToFirst();
                return cursor;
            } else if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Copies the first row into a new e: _id to a, status to b, total_size to c, bytes_so_far to
     * d, local_filename to e. The cursor is closed in every case, and a missing column gives null.
     */
    public e queryDownloadShortInfo(c.b downloadQuery) {
        Cursor cursor = null;
        try {
            cursor = queryDownloadInfo(downloadQuery);

            if (cursor != null && cursor.getCount() >= 1) {
                cursor.moveToFirst();

                e model = new e();
                model.a = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                model.b = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                model.c = cursor.getLong(cursor.getColumnIndexOrThrow("total_size"));
                model.d = cursor.getLong(cursor.getColumnIndexOrThrow("bytes_so_far"));
                model.e = cursor.getString(cursor.getColumnIndexOrThrow("local_filename"));

                return model;
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Looks up by URL through downloadManager.a(downloadUrl) rather than through a cursor query.
     */
    public e queryDownloadShortInfo(String downloadUrl) {
        c downloadManager = getDownloadManager();
        if (downloadManager == null) {
            return null;
        }

        return downloadManager.a(downloadUrl);
    }

    /**
     * Puts the single id into a one-element array on a new query.
     */
    public e queryDownloadShortInfo(long downloadId) {
        c.b downloadQuery = new c.b();
        downloadQuery.a(new long[]{downloadId});

        return queryDownloadShortInfo(downloadQuery);
    }

    /**
     * Returns the hint column of the first matching row, or null when nothing matches or the read
     * fails; the cursor is closed in finally.
     */
    public String queryDownloadFilePath(c.b downloadQuery) {
        Cursor cursor = null;
        try {
            cursor = queryDownloadInfo(downloadQuery);
            return cursor.getString(cursor.getColumnIndexOrThrow("hint"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    public String queryDownloadFilePath(long downloadId) {
        c.b downloadQuery = new c.b();
        downloadQuery.a(new long[]{downloadId});
        return queryDownloadFilePath(downloadQuery);
    }

    /**
     * Three outcomes: null when no manager is available, false when no task for the URL exists,
     * otherwise downloadManager.a(model)'s answer.
     */
    public Boolean isDownloaded(String downloadUrl) {
        c downloadManager = getDownloadManager();
        if (downloadManager == null) {
            return null;
        }

        e model = queryDownloadShortInfo(downloadUrl);
        if (model == null) {
            return false;
        } else {
            return downloadManager.a(model);
        }
    }

    public void resumeDownload(long... ids) {
        c downloadManager = getDownloadManager();
        if (downloadManager != null) {
            downloadManager.c(ids);
        }
    }

    public void removeDownload(long... ids) {
        c downloadManager = getDownloadManager();
        if (downloadManager != null) {
            downloadManager.d(ids);
        }
    }

    /**
     * Calls the same downloadManager.d as removeDownload.
     */
    public void cancelDownload(long... ids) {
        c downloadManager = getDownloadManager();
        if (downloadManager != null) {
            downloadManager.d(ids);
        }
    }

    /**
     * 转观察者下载模式
     */
    protected b observeOnDownloadTask(final long downloadId,
                                      final ObservableEmitter<e> emitter,
                                      int pollingInterval) {
        // Registers a listener for downloadId that forwards each e model to emitter, and with a
        // non-zero pollingInterval also queries the task on a timer through the same dispatch.
        // Status 8 completes and 16 errors the emitter, each followed by cleanup that unregisters
        // the listener and stops the timer. The listener is returned so the caller's dispose
        // action can remove it too.
        final ValueHolder<Disposable> timerHolder = new ValueHolder<>(null);
        final ValueHolder<b> listenerRef = new ValueHolder<>(null);
        final d notifier = getDownloadNotifier();

        // Reads the listener and timer through holders because both are created after this action
        // is defined.
        Action doOnDispose = new Action() {
            @Override
            public void run() throws Exception {
                b downloadInfoChangeListener = listenerRef.getValue();
                if (downloadInfoChangeListener != null) {
                    mDownloadInfoChangeListenersHolder.remove(downloadInfoChangeListener);
                    notifier.b(downloadId, downloadInfoChangeListener);
                }

                if (timerHolder.getValue() != null) {
                    timerHolder.getValue().dispose();
                }
            }
        };
        Function dispatch = new Function() {
            @Override
            public Boolean apply(Object o) throws Exception {
                return dispatch((e) o);
            }

            public Boolean dispatch(e model) throws Exception {
                // Drops updates once the subscriber has disposed or the stream has ended.
                if (emitter.isDisposed()) {
                    return true;
                }

                emitter.onNext(model);
                // The terminal model is emitted first, then the stream completes or fails and
                // cleanup runs; later updates for this task find the emitter disposed.
                if (model.b == 8) {
                    emitter.onComplete();
                    doOnDispose.run();
                } else if (model.b == 16) {
                    emitter.onError(new Throwable("STATUS_FAILED"));
                    doOnDispose.run();
                }

                return true;
            }
        };

        // Forwards only the model and ignores the separate status and byte arguments; the
        // single-id callback does nothing.
        b listener = new b() {
            @Override
            public void a(e model, int status, long bytesSoFar, long totalBytes, long id) {
                try {
                    dispatch.apply(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(long id) {
            }
        };
        listenerRef.setValue(listener);
        // Recorded in the shared set and registered with the notifier for this id; each cleanup
        // path removes it from both.
        mDownloadInfoChangeListenersHolder.add(listener);
        notifier.a(downloadId, listener);

        // Zero turns polling off; otherwise the first tick comes after one interval and then one
        // each interval in milliseconds, so 500 polls at 500, 1000, 1500 ms and on.
        if (pollingInterval != 0) {
            timerHolder.setValue(Observable.intervalRange(0, Long.MAX_VALUE, pollingInterval, pollingInterval, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            poll((Long) o);
                        }

                        public void poll(Long aLong) throws Exception {
                            // Polled and pushed updates use the same dispatch, so the same state
                            // can be emitted twice. A null query result skips the tick.
                            e model = queryDownloadShortInfo(downloadId);
                            if (model == null) {
                                return;
                            }

                            try {
                                dispatch.apply(model);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }));
            // Binding the timer to the emitter stops polling when the subscriber disposes.
            emitter.setDisposable(timerHolder.getValue());
        }

        return listener;
    }

    /**
     * Watches an existing task without queuing one: an invalid id or status 16 errors at once,
     * status 8 completes at once without emitting, otherwise the listener-based method takes over.
     * No start model is emitted; the first value comes from the notifier or the first poll.
     */
    public Observable<e> observeOnDownloadTask(final long downloadId,
                                               int pollingInterval) {
        final ValueHolder<b> listenerHolder = new ValueHolder<>(null);
        return Observable.create(new ObservableOnSubscribe<e>() {
            @Override
            public void subscribe(ObservableEmitter<e> emitter) throws Exception {
                if (downloadId == DOWNLOAD_FAILED_ID) {
                    emitter.onError(new Throwable("invalid downloadId"));
                    return;
                }

                e model = queryDownloadShortInfo(downloadId);

                if (model.b == 16) {
                    emitter.onError(new Throwable("STATUS_FAILED"));
                    return;
                } else if (model.b == 8) {
                    emitter.onComplete();
                    return;
                }

                b listener = observeOnDownloadTask(downloadId, emitter, pollingInterval);
                listenerHolder.setValue(listener);
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                if (listenerHolder.getValue() != null) {
                    mDownloadInfoChangeListenersHolder.remove(listenerHolder.getValue());
                    getDownloadNotifier().b(downloadId, listenerHolder.getValue());
                }
            }
        });
    }

    /**
     * wifiOnly maps to 0, otherwise 2, as in addDownloadTask, and goes with the ids to
     * downloadManager.a.
     */
    public void restartDownload(boolean wifiOnly, long... ids) {
        c downloadManager = getDownloadManager();
        if (downloadManager != null) {
            downloadManager.a(wifiOnly ? 0 : 2, ids);
        }
    }

    public Observable<e> downloadApk(final String url,
                                     final String title,
                                     final String description,
                                     final String filePath,
                                     final List<Header> headers,
                                     final boolean wifiOnly,
                                     final boolean visibility,
                                     final int filePathType,
                                     final int pollingInterval,
                                     final boolean ignoreExistingFile) {
        // Same as addObservableDownloadTask with the APK MIME type fixed.
        return addObservableDownloadTask(url, title, description, filePath, MIME_TYPE_APK, headers, wifiOnly, visibility, filePathType, pollingInterval, ignoreExistingFile);
    }

    public Observable<e> downloadApk(final String url,
                                     final String title,
                                     final String description) {
        // Defaults: no file path or headers, wifiOnly true, visibility false, public Downloads
        // directory, no polling, and reuse of an existing task for the URL.
        return downloadApk(url, title, description, null, null, true, false, DOWNLOAD_PATH_TYPE_EXTERNAL_PUBLIC, 0, true);
    }
}
