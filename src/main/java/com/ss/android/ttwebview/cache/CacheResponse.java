/*
 * Serves one intercepted WebView request as a response whose body, status and headers are produced
 * on a background task. The constructor queues scheduleFetch, which runs handleRequest to choose
 * between the stored entry and the network, buffers the resulting stream, signals the ready
 * monitor and then saves a cacheable 200 body. The overridden data, status and header getters
 * block in awaitReady until that signal or a 30-second timeout. The entry, response, dataStream,
 * buffer and cacheable fields are shared by this task, any background update and the getters.
 */
package com.ss.android.ttwebview.cache;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.ss.android.ttwebview.executor.DelayedExecutor;
import com.ss.android.ttwebview.request.Request2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义本地缓存WebResourceResponse
 * <p>
 * 接管请求
 *
 */
public class CacheResponse extends WebResourceResponse {

    public static final String TAG = "d";

    /**
     * Serves as both the flag and the monitor for the hand-off. It is set only after the buffer is
     * filled.
     */
    protected final AtomicBoolean ready = new AtomicBoolean(false);
    protected Request2 request;
    protected DelayedExecutor scheduler;
    protected ByteArrayOutputStream buffer;

    protected boolean cacheable = false;
    protected InputStream dataStream;
    protected NetworkResponse response;

    protected CacheEntry entry;

    protected CacheStore store;
    protected HttpClient client;
    protected CacheFlags config;

    /**
     * 异步任务
     */
    protected void scheduleFetch() {
        // Posted with zero delay. ready is set after buffering but before saving, so readers are
        // released before the store write. If handleRequest or the read throws, ready is never set
        // and the getters wait out the full timeout.
        scheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    handleRequest(request);

                    if (dataStream != null) {
                        buffer = HashUtil.readFully(dataStream);
                    }
                    synchronized (ready) {
                        ready.set(true);
                        ready.notifyAll();
                    }

                    saveIfCacheable();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0);
    }

    protected void awaitReady() {
        synchronized (ready) {
            // Checks once and does not loop, so a wakeup or the 30000 ms timeout can return while
            // buffer is still null. An interrupt is only printed.
            if (!ready.get()) {
                try {
                    ready.wait(30000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public CacheResponse(CacheStore store, HttpClient client, DelayedExecutor scheduler,
                         final Request2 request, String mimeType, String encoding, CacheFlags config) {
        super(mimeType, encoding, null);

        this.request = request;
        this.scheduler = scheduler;
        this.store = store;
        this.client = client;
        this.config = config;

        //异步执行
        scheduleFetch();
    }


    @Override
    public InputStream getData() {
        awaitReady();

        // Each call copies the buffer into a fresh stream, so every read starts at the first byte.
        // A null buffer gives null.
        return buffer != null ? new ByteArrayInputStream(buffer.toByteArray()) : null;
    }

    @Override
    public int getStatusCode() {
        awaitReady();
        // Falls back to the status held by the superclass when there is no network response, as on
        // a local hit.
        return response != null ? response.getStatusCode() : super.getStatusCode();

    }

    @Override
    public Map<String, String> getResponseHeaders() {
        awaitReady();

        if (response != null) {
            Map<String, String> h = response.getHeaders();
            h.remove("Content-Encoding");
            h.remove("Content-Length");
            h.remove("Content-Type");

            return h;
        }

        return super.getResponseHeaders();
    }

    /**
     * 处理请求
     */
    public InputStream handleRequest(final Request2 request) {
        // Stays true unless the stored entry passes every enabled check. It gates the background
        // update further down.
        boolean networkWasUsed = true;
        boolean cacheEnabled = true;
        entry = findEntry(request);

        //是否存在缓存
        if (cacheEnabled && entry == null) {
            cacheEnabled = false;
        }

        // This is reached only with a non-null entry, because a missing entry has already cleared
        // cacheEnabled. An expiresAt of 0, or one equal to the save time, counts as expired.
        if (cacheEnabled && config.honorExpiry && !config.bypassValidation) {
            //过期时间大于当前时间--未过期
            cacheEnabled = entry.getExpiresAt() > System.currentTimeMillis();
        }
        String entryPath = null;
        if (cacheEnabled) {
            entryPath = buildPath(entry.getKey());

            if (TextUtils.isEmpty(entryPath)) {
                cacheEnabled = false;
            }
        }

        if (cacheEnabled && config.honorEtag && !config.bypassValidation) {
            //验证Hash值
            if (TextUtils.isEmpty(entry.getContentHash()) || TextUtils.isEmpty(entryPath)) {
                cacheEnabled = false;
            } else {
                //判断缓存内容是否变更
                if (TextUtils.isEmpty(entryPath)) {
                    cacheEnabled = false;
                } else {
                    String cacheHash = HashUtil.sha1OfString(entryPath);

                    if (!cacheHash.equals(entry.getContentHash())) {
                        cacheEnabled = false;
                    }
                }
            }
        }

        /**
         * 校验验证失败则从网络更新文件
         */
        if (!cacheEnabled) {
            //无缓存、或使用缓存校验Entry无效
            if (entry == null) {
                // A blank entry gives fetchResponse no ETag and a zero lastModified, so no
                // conditional headers are sent. saveIfCacheable still gets a key to save under.
                entry = new CacheEntry(buildKey(request), request.getUri().toString(), "", "", 0l, 0l, 0l);
            }

            // Returns true only for a 304. A 200 sets dataStream and cacheable but returns false,
            // so onEntryValidated is skipped for new content.
            cacheEnabled = fetchFromNetwork(request);
        } else {
            networkWasUsed = false;
        }

        /**
         * 缓存有效时回调
         */
        if (cacheEnabled) {
            // Runs when the stored entry passed the local checks or the server confirmed it with a
            // 304.
            onEntryValidated(request, entry, response);
        }

        /**
         * 返回结果数据
         */

        if (dataStream != null) {
            return dataStream;
        } else {
            // With no network body, the stream holds the bytes of the string returned by
            // buildPath, or is empty when no path was built.
            dataStream = new ByteArrayInputStream(entryPath != null ? entryPath.getBytes() : new byte[0]);

            /*
             * 如果加载缓存路径之后启动异步任务去从网络获取
             */

            if (!networkWasUsed && config.backgroundUpdate) {
                // Runs only after a local hit with backgroundUpdate set. It refetches with the
                // stored validators and saves the result through saveIfCacheable.
                scheduler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchFromNetwork(request);
                        saveIfCacheable();
                    }
                }, 0);
            }

            return dataStream;
        }
    }

    protected boolean fetchFromNetwork(final Request2 request) {
        // Stored in the shared field that getStatusCode and getResponseHeaders read.
        response = fetchResponse(request, entry);

        boolean validated = false;
        if (response != null) {
            int statusCode = response.getStatusCode();
            if (statusCode == 304) {
                //304, 文件没有变更
                validated = true;
            } else if (statusCode == 200) {
                //200, 文件有变更
                dataStream = response.getBody();

                //文件数据可缓存
                cacheable = true;
            }
        }

        return validated;
    }

    protected CacheEntry findEntry(final Request2 request) {
        return this.store.findEntry(request);
    }

    protected String buildPath(String key) {
        return this.store.buildPath(key);

    }

    protected NetworkResponse sendRequest(String method, String url, Map<String, String> header) {
        return client.execute2(method, url, header);
    }

    protected NetworkResponse fetchResponse(final Request2 request, CacheEntry entry) {
        //请求方法 默认GET
        String method = request.getMethod() != null ? request.getMethod() : "GET";

        // Conditional headers are put into the request's own header map when it has one, otherwise
        // into a new map.
        Map<String, String> requestHeader =
                request.getHeaders() != null ? request.getHeaders() : new HashMap<String, String>();

        // Tests the field but reads the parameter. The only caller passes the field, so both refer
        // to the same entry.
        if (this.entry != null) {
            //Etag
            if (!TextUtils.isEmpty(entry.getEtag())) {
                requestHeader.put("If-None-Match", entry.getEtag());
            }

            //Last-Modified
            Long ifModifiedSince = entry.getLastModified();

            if (ifModifiedSince != null && ifModifiedSince > 0) {
                requestHeader.put("If-Modified-Since", String.valueOf(ifModifiedSince));
            }
        }

        //请求接口--验证接口文件是否改动
        return sendRequest(method, request.getUri().toString(), requestHeader);
    }

    protected String buildKey(Request2 request) {
        return this.store.buildKey(request);
    }

    /**
     * 输出stream写入到本地
     */
    protected void saveIfCacheable() {
        // Saving needs a 200 reply, its buffered body and an entry. A 304 by itself never sets
        // cacheable.
        if (!cacheable || response == null || buffer == null || entry == null) {
            return;
        }
        saveEntry(request, response, buffer, entry);
    }

    protected void saveEntry(Request2 request, NetworkResponse response, ByteArrayOutputStream buffer, CacheEntry entry) {
        //创建Entry
        if (entry == null) {
            entry = new CacheEntry();
            entry.setUrl(request.getUri().toString());
            entry.setKey(buildKey(request));
        }

        byte[] bytes = buffer.toByteArray();
        //设置过期时间
        Long expiresAt = computeExpiry(response);
        entry.setExpiresAt(expiresAt);
        //设置Etag
        entry.setEtag(parseEtag(response));
        //设置最后一次编辑时间
        entry.setLastModified(parseLastModified(response));
        //设置hash
        entry.setContentHash(HashUtil.sha1(bytes));
        //设置存储到本地时间
        long storeTimestamp = System.currentTimeMillis();
        entry.setStoredAt(storeTimestamp);
        // 存储Entry数据
        store.saveBody(entry.getKey(), bytes);
        store.saveEntry(request, entry);
    }

    /**
     * max-age takes precedence over Expires: for "public, max-age=60" the result is now plus 60000
     * ms. With neither header, or on any failure, the result is the current time, so the entry is
     * stale at its next expiry check.
     */
    protected Long computeExpiry(NetworkResponse response) {
        try {
            //Check max-age in Cache-Control
            String cacheControl = response.getHeader("Cache-Control");
            if (!TextUtils.isEmpty(cacheControl)) {
                Pattern pattern = Pattern.compile("max-age=(\\d+)");
                Matcher matcher = pattern.matcher(cacheControl);

                if (matcher.find()) {
                    return System.currentTimeMillis() + Long.valueOf(matcher.group(1)) * 1000;
                }
            }
            //Check Expires in headers
            String expires = response.getHeader("Expires");

            if (!TextUtils.isEmpty(expires)) {
                Long expiresAt = parseHttpDate(expires);

                if (expiresAt != null) {
                    return expiresAt;
                }
            }
            return System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return System.currentTimeMillis();
    }

    protected String parseEtag(NetworkResponse response) {
        String etag = response.getHeader("ETag");

        if (TextUtils.isEmpty(etag)) {
            return "";
        }

        // Drops the weak prefix and the quotes and lowercases the tag, so W/"AbC" becomes abc. A
        // missing header gives an empty tag, which later suppresses If-None-Match.
        etag = etag.toLowerCase().replace("w/", "");
        etag = etag.replace("\"", "");

        return etag;
    }


    /**
     * An empty hook for subclasses. response is null when the stored entry was used without a
     * network call.
     */
    protected void onEntryValidated(Request2 request, CacheEntry entry, NetworkResponse response) {

    }

    protected Long parseLastModified(NetworkResponse response) {
        Long lastModified = parseHttpDate(response.getHeader("Last-Modified"));

        // Falls back to the current time when the header is missing or cannot be parsed.
        return lastModified != null ? lastModified : System.currentTimeMillis();
    }

    protected Long parseHttpDate(String dateString) {
        // Creates a new formatter on every call. A null or unparsable string makes parse throw,
        // and the catch turns that into null.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy hh:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {
            Date date = format.parse(dateString);
            return date.getTime() + 8 * 3600 * 1000;
        } catch (Exception e) {
            return null;
        }
    }
}
