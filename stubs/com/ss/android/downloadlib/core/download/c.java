// Stand-in for the download SDK's download manager (obfuscated downloadlib.core.download.c; SDK not available),
// shaped like android.app.DownloadManager: a request (c_2) names a URL and the file it goes to; the manager
// fetches it on a worker thread through the downloader's fetcher (the app's, else OkHttp's own), resumes with a
// Range header, and tells the notifier (d) of every change. Queries (b) answer with a cursor of the
// DownloadManager columns. Status: 1 pending, 2 running, 4 paused, 8 done, 16 failed.
package com.ss.android.downloadlib.core.download;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import com.ss.android.download.api.model.e;
import com.ss.android.downloadlib.g;
import com.ss.android.socialbase.downloader.network.f;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class c {

    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_SUCCESSFUL = 8;
    public static final int STATUS_FAILED = 16;
    private static final String[] COLUMNS = {"_id", "status", "total_size", "bytes_so_far", "local_filename", "hint",
            "uri", "title", "description", "media_type"};
    private static c instance;

    private final Context context;
    /**
     * Downloads live only in this in-memory map, and ids restart at 1 in each process, unlike
     * android.app.DownloadManager, whose downloads are stored in a provider and survive a restart.
     */
    private final Map<Long, Task> tasks = new LinkedHashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private long nextId = 1;

    private c(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c(context);
        }
        return instance;
    }

    /** enqueue: returns the new download's id */
    public long a(c_2 request) {
        Task task = new Task();
        task.url = request.uri.toString();
        task.headers = request.headers;
        task.title = request.title;
        task.description = request.description;
        task.mimeType = request.mimeType;
        task.file = request.destination(context);
        // The allowed network types are stored, but fetch never checks them.
        // android.app.DownloadManager instead holds a request until an allowed network is
        // available.
        task.networkTypes = request.networkTypes;
        synchronized (this) {
            task.id = nextId++;
            tasks.put(task.id, task);
        }
        start(task);
        return task.id;
    }

    /** pause */
    public void b(long... ids) {
        for (Task task : find(ids)) {
            synchronized (task) {
                if (task.status == STATUS_PENDING || task.status == STATUS_RUNNING) {
                    task.status = STATUS_PAUSED;
                    task.generation++;
                }
            }
            changed(task);
        }
    }

    /** resume a paused or failed download from where it stopped */
    public void c(long... ids) {
        for (Task task : find(ids)) {
            if (task.status == STATUS_PAUSED || task.status == STATUS_FAILED) {
                start(task);
            }
        }
    }

    /** remove: stops the download and deletes its file */
    public void d(long... ids) {
        for (Task task : find(ids)) {
            synchronized (this) {
                tasks.remove(task.id);
            }
            synchronized (task) {
                task.generation++;
            }
            task.file.delete();
            d.a(context).removed(task.id);
        }
    }

    /** restart from the beginning with the given allowed network types */
    public void a(int networkTypes, long... ids) {
        for (Task task : find(ids)) {
            synchronized (task) {
                task.generation++;
                task.networkTypes = networkTypes;
                task.current = 0;
                task.total = 0;
            }
            task.file.delete();
            start(task);
        }
    }

    public Cursor a(b query) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (Task task : find(query.ids)) {
            synchronized (task) {
                cursor.addRow(new Object[]{task.id, task.status, task.total, task.current, task.file.getPath(),
                        Uri.fromFile(task.file).toString(), task.url, task.title, task.description, task.mimeType});
            }
        }
        return cursor;
    }

    /** the latest download of this URL, or null */
    public e a(String url) {
        Task latest = null;
        synchronized (this) {
            for (Task task : tasks.values()) {
                if (task.url.equals(url)) {
                    latest = task;
                }
            }
        }
        return latest == null ? null : latest.info();
    }

    /** done, and its file still there */
    public boolean a(e info) {
        return info.b == STATUS_SUCCESSFUL && info.e != null && new File(info.e).exists();
    }

    private synchronized List<Task> find(long[] ids) {
        if (ids == null) {
            return new ArrayList<>(tasks.values());
        }
        List<Task> found = new ArrayList<>();
        for (long id : ids) {
            Task task = tasks.get(id);
            if (task != null) {
                found.add(task);
            }
        }
        return found;
    }

    private void changed(Task task) {
        d.a(context).changed(task.info());
    }

    private void start(final Task task) {
        final int generation;
        synchronized (task) {
            task.status = STATUS_PENDING;
            generation = ++task.generation;
        }
        changed(task);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                fetch(task, generation);
            }
        });
    }

    private void fetch(Task task, int generation) {
        com.ss.android.socialbase.downloader.network.e connection = null;
        try {
            synchronized (task) {
                if (task.generation != generation) {
                    return;
                }
                task.status = STATUS_RUNNING;
            }
            changed(task);
            long offset = task.file.exists() ? task.file.length() : 0;
            List<com.ss.android.socialbase.downloader.d.d> headers = new ArrayList<>(task.headers);
            if (offset > 0) {
                headers.add(new com.ss.android.socialbase.downloader.d.d("Range", "bytes=" + offset + "-"));
            }
            connection = fetcher().a((int) task.id, task.url, headers);
            if (connection == null) {
                throw new IOException("no response body");
            }
            int code = connection.b();
            if (code != 200 && code != 206) {
                throw new IOException("HTTP " + code);
            }
            boolean append = code == 206;
            String length = connection.a("Content-Length");
            File parent = task.file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            synchronized (task) {
                task.current = append ? offset : 0;
                task.total = length == null ? -1 : task.current + Long.parseLong(length);
            }
            InputStream in = connection.a();
            OutputStream out = new FileOutputStream(task.file, append);
            try {
                byte[] buffer = new byte[16 * 1024];
                long told = 0;
                long toldAt = System.currentTimeMillis();
                int read;
                while ((read = in.read(buffer)) != -1) {
                    synchronized (task) {
                        if (task.generation != generation) {
                            connection.c();
                            return;
                        }
                        task.current += read;
                    }
                    out.write(buffer, 0, read);
                    // Progress is told every 64 KB or half a second, whichever comes first.
                    if (task.current - told >= 64 * 1024 || System.currentTimeMillis() - toldAt >= 500) {
                        told = task.current;
                        toldAt = System.currentTimeMillis();
                        changed(task);
                    }
                }
            } finally {
                out.close();
            }
            synchronized (task) {
                if (task.generation != generation) {
                    return;
                }
                task.total = task.current;
                task.status = STATUS_SUCCESSFUL;
            }
            changed(task);
        } catch (Exception e) {
            synchronized (task) {
                if (task.generation != generation) {
                    return;
                }
                task.status = STATUS_FAILED;
            }
            changed(task);
        } finally {
            if (connection != null) {
                connection.d();
            }
        }
    }

    private f fetcher() {
        com.ss.android.socialbase.downloader.downloader.e downloader = g.a(context).a().downloader;
        if (downloader != null && downloader.a() != null) {
            return downloader.a();
        }
        return new OkHttpFetcher();
    }

    /** The downloader's own fetcher when the app sets none. */
    private static class OkHttpFetcher implements f {
        private static final OkHttpClient CLIENT = new OkHttpClient();

        @Override
        public com.ss.android.socialbase.downloader.network.e a(int id, String url, List<com.ss.android.socialbase.downloader.d.d> headers) throws IOException {
            Request.Builder builder = new Request.Builder().url(url);
            for (com.ss.android.socialbase.downloader.d.d header : headers) {
                builder.addHeader(header.a(), header.b());
            }
            final okhttp3.Call call = CLIENT.newCall(builder.build());
            final Response response = call.execute();
            final ResponseBody body = response.body();
            return new com.ss.android.socialbase.downloader.network.e() {
                @Override
                public InputStream a() {
                    return body.byteStream();
                }

                @Override
                public String a(String name) {
                    return response.header(name);
                }

                @Override
                public int b() {
                    return response.code();
                }

                @Override
                public void c() {
                    call.cancel();
                }

                @Override
                public void d() {
                    response.close();
                }
            };
        }
    }

    private static class Task {
        long id;
        String url;
        List<com.ss.android.socialbase.downloader.d.d> headers;
        CharSequence title;
        CharSequence description;
        String mimeType;
        File file;
        int networkTypes;
        int status;
        long total;
        long current;
        int generation;

        synchronized e info() {
            e info = new e();
            info.a = id;
            info.b = status;
            info.c = total;
            info.d = current;
            info.e = file.getPath();
            return info;
        }
    }

    /** Query: which downloads to look at. */
    public static class b {
        long[] ids;

        public b a(long... ids) {
            this.ids = ids;
            return this;
        }
    }

    /** Request: the URL, its headers, what it is and where it lands. */
    public static class c_2 {
        final Uri uri;
        final List<com.ss.android.socialbase.downloader.d.d> headers = new ArrayList<>();
        String mimeType;
        CharSequence title;
        CharSequence description;
        Uri destinationUri;
        String directoryType;
        String subPath;
        boolean inAppDirectory;
        int networkTypes = ~0;
        /**
         * The visibility and visibleInDownloadsUi settings are kept, but nothing reads them, so no
         * system notification or Downloads entry appears, unlike android.app.DownloadManager.
         */
        int visibility;
        boolean visibleInDownloadsUi = true;

        public c_2(Uri uri) {
            this.uri = uri;
        }

        public c_2 b(String header, String value) {
            headers.add(new com.ss.android.socialbase.downloader.d.d(header, value));
            return this;
        }

        public c_2 a(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public c_2 a(CharSequence title) {
            this.title = title;
            return this;
        }

        public c_2 b(CharSequence description) {
            this.description = description;
            return this;
        }

        /** into the shared directory of this type */
        public c_2 a(String directoryType, String subPath) {
            this.directoryType = directoryType;
            this.subPath = subPath;
            inAppDirectory = false;
            return this;
        }

        /** into the app's own directory of this type */
        public c_2 a(Context context, String directoryType, String subPath) {
            this.directoryType = directoryType;
            this.subPath = subPath;
            inAppDirectory = true;
            return this;
        }

        /** to this file:// URI */
        public c_2 a(Uri destination) {
            destinationUri = destination;
            return this;
        }

        /** allowed network types */
        public c_2 a(int networkTypes) {
            this.networkTypes = networkTypes;
            return this;
        }

        /** notification visibility */
        public c_2 b(int visibility) {
            this.visibility = visibility;
            return this;
        }

        public c_2 a(boolean visible) {
            visibleInDownloadsUi = visible;
            return this;
        }

        File destination(Context context) {
            if (destinationUri != null) {
                return new File(destinationUri.getPath());
            }
            String name = subPath != null ? subPath : uri.getLastPathSegment();
            if (directoryType != null && !inAppDirectory) {
                return new File(Environment.getExternalStoragePublicDirectory(directoryType), name);
            }
            File dir = context.getExternalFilesDir(directoryType != null ? directoryType : Environment.DIRECTORY_DOWNLOADS);
            return new File(dir != null ? dir : context.getFilesDir(), name);
        }
    }
}
