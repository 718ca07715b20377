/*
 * Lets OkHttp serve as the downloader's network layer. a() builds a GET request for the url with
 * the given headers, runs it synchronously on the shared client from NetworkUtils, and wraps the
 * response in an anonymous e object. That object exposes the body stream, unzipped when the server
 * declares gzip, header lookup, the status code, cancel of the call, and closing of the body. A
 * response without a body yields null.
 */
package com.ss.android.learning.common.network.okhttp;

import com.ss.android.learning.common.network.NetworkUtils;
import com.ss.android.socialbase.downloader.d.d;
import com.ss.android.socialbase.downloader.network.e;
import com.ss.android.socialbase.downloader.network.f;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用于兼容okhttp3作为下载内核
 */
public class OkHttpNetworkFetcher implements f {

    @Override
    public e a(int id, final String url, List<d> headers) throws IOException {
        OkHttpClient httpClient = NetworkUtils.getOkHttpClient();
        if (httpClient == null) {
            throw new IOException("can't get httpClient");
        }
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null && headers.size() > 0) {
            // 添加自定义header
            for (d header : headers) {
                // addHeader appends, so two entries with the same name are both sent.
                builder.addHeader(header.a(), header.b());
            }
        }
        final Call call = httpClient.newCall(builder.build());
        // Blocks the calling thread until the response headers arrive.
        final Response response = call.execute();
        if (response == null) {
            throw new IOException("can't get response");
        }
        final ResponseBody body = response.body();
        if (body != null) {
            InputStream in = body.byteStream();
            String contentEncoding = response.header("Content-Encoding");
            // Case-insensitive, so "GZIP" matches, but a list such as "gzip, br" does not.
            if (contentEncoding != null && "gzip".equalsIgnoreCase(contentEncoding)) {
                // 对于Content-Encoding类型为gzip的输入流，需要进行额外的处理
                if (!(in instanceof GZIPInputStream)) {
                    // GZIPInputStream reads the gzip header at construction, so bad data fails
                    // here; the body is closed before rethrowing to release the connection.
                    try {
                        in = new GZIPInputStream(in);
                    } catch (IOException ex) {
                        body.close();
                        throw ex;
                    }
                }
            }
            final InputStream inputStream = in;
            return new e() {
                @Override
                public InputStream a() throws IOException {
                    // Returns the same stream on every call; reading it consumes the body.
                    return inputStream;
                }

                @Override
                public String a(String name) {
                    return response.header(name);
                }

                @Override
                public int b() throws IOException {
                    return response.code();
                }

                @Override
                public void c() {
                    // 强制取消
                    if (call != null) {
                        call.cancel();
                    }
                }

                @Override
                public void d() {
                    try {
                        // 关闭响应体，忽略关闭时的异常
                        if (body != null) {
                            // Closing the body releases the connection; errors while closing are
                            // ignored.
                            body.close();
                        }
                    } catch (Throwable throwable) {
                    }
                }
            };
        } else {
            return null;
        }
    }

}
