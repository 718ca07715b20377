/*
 * Lets web pages make HTTP requests through the app's network stack and read the network type.
 * request and getBase64 build a call from the JSON params and return an Observable of response
 * objects. Setup exceptions and stream errors become an ERROR_CODE response rather than an Rx
 * error. getNetworkType answers synchronously. createResponse is the shared envelope holding
 * err_no, err_msg and data parsed from a JSON string.
 */
package com.ss.android.learning.components.webview.bridge.modules;

import android.util.Base64;
import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedInput;
import com.google.gson.reflect.TypeToken;
import com.ss.android.baselibrary.network.IRequestApi;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.learning.common.network.Downloader;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.common.network.RequestContext;
import com.ss.android.learning.components.webview.bridge.BaseBridgeModule;
import com.ss.android.learning.components.webview.bridge.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.BridgeModule;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.Okio;
import okio.Source;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @see com.ss.android.learning.components.webview.bridge.modules
 * <p>
 * 网络相关JSB
 */
@BridgeModule("TTRNetwork")
public class TTRNetwork extends BaseBridgeModule {

	/**
	 * These are the err_no values written by createResponse: 0 on success and -1 on any failure.
	 */
	public final static int SUCCESS_CODE = 0;
	public final static int ERROR_CODE = -1;
	public final static String SUCCESS_MESSAGE = "success";

	/**
	 * Request API
	 */
	@BridgeMethod("request")
	public Observable<JSONObject> request(JSONObject params) {
		try {
			// The method is upper-cased, so "post" matches. Any value other than GET is sent as
			// POST.
			final String method = params.optString("method", "GET").toUpperCase();
			// getString throws when url is missing, and the outer catch turns that into an error
			// response.
			String url = params.getString("url");

			final boolean needCommonParams = params.optBoolean("needCommonParams", true);
			// Both flags default to true when the page omits them.
			final boolean disableAutoCheckLogin = params.optBoolean("disableAutoCheckLogin", true);

			JSONObject p = params.optJSONObject("params");
			if (p == null) {
				p = new JSONObject();
			}

			Map<String, String> queryParameters = null;
			Map<String, Object> bodyParameters = null;

			// For GET, params become string query parameters. Otherwise they become body
			// parameters of any value type, and the query map starts empty.
			if ("GET".equals(method)) {
				queryParameters = JsonUtils.fromJsonType(p.toString(), new TypeToken<Map<String, String>>() {
				}.getType());
			} else {
				queryParameters = new HashMap<>();
				bodyParameters = JsonUtils.fromJsonType(p.toString(), new TypeToken<Map<String, Object>>() {}.getType());
			}

			// splitUrl gets the query map as well. Its first part picks the client and its second
			// is the path given to the call.
			Pair<String, String> pair = UrlUtils.splitUrl(url, queryParameters);
			IRequestApi requestApi = Request.instance().getClient(pair.first).create(IRequestApi.class);
			RequestContext context = new RequestContext();
			context.setDisableAutoCheckLogin(disableAutoCheckLogin);

			Call<String> call;

			if ("GET".equals(method)) {
				call = requestApi.get(pair.second, needCommonParams, queryParameters, context);
			} else {
				call = requestApi.post(pair.second, needCommonParams, queryParameters, bodyParameters, context);
			}

			// Each body string is parsed into the data field. A body that is not a JSON object
			// still gives err_no 0, but with no data.
			return Request.instance().callToObservable(call).map(new Function<SsResponse<String>, JSONObject>() {
				@Override
				public JSONObject apply(SsResponse<String> stringSsResponse) throws Exception {
					return createResponse(SUCCESS_CODE, SUCCESS_MESSAGE, stringSsResponse.body());
				}
			}).onErrorReturn(new Function<Throwable, JSONObject>() {
				@Override
				public JSONObject apply(Throwable throwable) throws Exception {
					return createResponse(ERROR_CODE, throwable.getMessage(), null);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			return Observable.just(createResponse(ERROR_CODE, e.getMessage(), null));
		}
	}

	/**
	 * 获取网络类型
	 */
	@BridgeMethod("getNetworkType")
	public JSONObject getNetworkType(JSONObject params) {
		JSONObject result = null;

		try {
			NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType(mActivity.get());

			JSONObject typeInfo = new JSONObject();

			typeInfo.put("networkType", networkType.getValue());

			result = createSuccessResponse(typeInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// This stays null if putting the type throws a JSONException.
		return result;
	}

	/**
	 * 获取Base64数据
	 */
	@BridgeMethod("getBase64")
	public Observable<JSONObject> getBase64(JSONObject params) {
		try {
			String url = params.getString("url");
			boolean needCommonParams = params.optBoolean("needCommonParams", true);

			JSONObject requestParams = params.optJSONObject("params");
			JSONObject requestHeaders = params.optJSONObject("headers");

			// Request.parseUrl splits the url into a base and a path. params and headers are
			// optional and stay null when absent.
			Pair<String, String> pair = Request.parseUrl(url);

			String baseUrl = pair.first;
			String path = pair.second;

			Map<String, String> paramsMap = null;
			List headers = null;

			if (requestParams != null) {
				paramsMap = JsonUtils.fromJsonMap(requestParams.toString());
			}

			if (requestHeaders != null) {
				headers = Request.convertHeaders(JsonUtils.fromJsonMap(requestHeaders.toString()));
			}

			Observable<SsResponse<TypedInput>> observer = Downloader.instance().downloadRaw(baseUrl, path, needCommonParams, paramsMap, headers, null, -1);

			// Both subscribeOn and observeOn use IO threads, so the download and the encoding run
			// off the caller's thread.
			return observer.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Function<SsResponse<TypedInput>, JSONObject>() {
				@Override
				public JSONObject apply(SsResponse<TypedInput> response) throws Exception {
					TypedInput typedInput = response.body();
					InputStream in = typedInput.in();
					try {
						Source src = Okio.source(in);
						// The whole body is read into one byte array before encoding.
						byte[] buffer = Okio.buffer(src).readByteArray();
						// NO_WRAP keeps the Base64 text on a single line. The string goes out
						// through the base success helper, not createResponse.
						return createSuccessResponse(new String(Base64.encode(buffer, Base64.NO_WRAP),"UTF-8"));
					} finally {
						// The stream is closed even when reading or encoding throws, and that
						// error then reaches onErrorReturn below.
						in.close();
					}
				}
			}).onErrorReturn(new Function<Throwable, JSONObject>() {
				@Override
				public JSONObject apply(Throwable throwable) throws Exception {
					return createResponse(ERROR_CODE, throwable.getMessage(), null);
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			return Observable.just(createResponse(ERROR_CODE, e.getMessage(), null));
		}
	}

	/**
	 * 创建Response
	 */
	public static JSONObject createResponse(int err_code, String err_msg, String data) {
		JSONObject jsonObject = null;

		try {
			// A null or non-object data string throws here and is swallowed, leaving jsonObject
			// null.
			jsonObject = new JSONObject(data);
		} catch (Exception e) {
			e.printStackTrace();
		}

		JSONObject jsonObj = new JSONObject();

		try {
			jsonObj.put("err_no", err_code);
			jsonObj.put("err_msg", err_msg);
			// In org.json, putting null removes the key. So createResponse(-1, "timeout", null)
			// gives {"err_no":-1,"err_msg":"timeout"} with no data key, and a null err_msg is
			// likewise omitted.
			jsonObj.put("data", jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObj;
	}
}
