/*
 * Sends HttpRequest objects through one shared OkHttpClient and reports each outcome to the
 * caller's HttpCallback. inst lazily builds the single instance. enqueue posts the request body
 * asynchronously and turns OkHttp's failure and response callbacks into HttpCallback calls. On a
 * successful response it uses convert to copy the response into an HttpResponse.
 */
package com.ss.android.learning.models.im.http;

import com.bytedance.common.utility.Logger;
import com.bytedance.im.core.internal.queue.http.HttpCallback;
import com.bytedance.im.core.internal.queue.http.HttpRequest;
import com.bytedance.im.core.internal.queue.http.HttpResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 消息的网络管理类
 */

public class IMHttpManager {

	private static final String TAG = IMHttpManager.class.getSimpleName();

	private OkHttpClient mClient;
	/**
	 * volatile lets the double-checked locking in inst publish a fully built instance to other
	 * threads.
	 */
	private static volatile IMHttpManager sInstance;

	public static IMHttpManager inst() {
		if (sInstance == null) {
			synchronized (IMHttpManager.class) {
				if (sInstance == null) {
					sInstance = new IMHttpManager();
				}
			}
		}
		return sInstance;
	}

	private IMHttpManager() {
		// Connect, read and write each time out after 5 seconds, and a timeout arrives through
		// onFailure as an IOException.
		mClient = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).writeTimeout(5, TimeUnit.SECONDS)
			.build();
	}

	public void enqueue(HttpRequest request, final HttpCallback callback) {
		Request httpRequest = null;
		// Every request is a POST whose body is the request data under its declared media type.
		final RequestBody requestBody = RequestBody.create(MediaType.parse(request.getMediaType()), request.getData());
		httpRequest = new Request.Builder().url(request.getUrl()).post(requestBody).build();
		mClient.newCall(httpRequest)
			.enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					if (callback != null) {
						// No response exists here, so 400 is passed as the code and both strings
						// are empty.
						callback.onFailure(e, "", "", 400);
						Logger.d(TAG, "htttp failure:" + e);
					}
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					if (callback != null) {
						if (response.isSuccessful()) {
							HttpResponse httpResponse;
							try {
								httpResponse = convert(response);
							} catch (RuntimeException e) {
								callback.onFailure(e, "", "", response.code());
								return;
							}
							callback.onSuccess(httpResponse, "", "", response.code());
						} else {
							// Closing the unread body releases the connection before the failure
							// is reported with the real status code and message.
							response.close();
							callback.onFailure(new RuntimeException(response.message()), "", "", response.code());
						}

					}
				}
			});
	}

	/**
	 * Copies status code, status message and the whole body into memory; bytes() consumes the
	 * body, so it can be read only once.
	 */
	private HttpResponse convert(Response response) {
		byte[] content = null;
		// When reading the body throws, the error is rethrown as an unchecked exception so the
		// caller can report a failure.
		try {
			content = response.body().bytes();
		} catch (Exception ex) {
			// 读取失败时抛出异常
			throw new RuntimeException(ex);
		}
		return new HttpResponse.Builder().setCode(response.code()).setMessage(response.message()).setData(content).build();
	}
}
