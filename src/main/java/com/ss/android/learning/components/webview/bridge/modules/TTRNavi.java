/*
 * Handles page navigation for web content. close hides the keyboard and finishes the hosting
 * activity. open dispatches on the type field to open another web page, a named native screen or
 * an external link. All three openers read the same params object and route through Router or
 * RouterHelper using the activity in mActivity.
 */
package com.ss.android.learning.components.webview.bridge.modules;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.router.Router;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.components.webview.bridge.BaseBridgeModule;
import com.ss.android.learning.components.webview.bridge.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.BridgeModule;
import com.ss.android.learning.utils.KeyboardUtils;

import org.json.JSONObject;

/**
 * @see com.ss.android.learning.components.webview.bridge.modules
 * <p>
 * 页面相关JSB
 */
@BridgeModule("TTRNavi")
public class TTRNavi extends BaseBridgeModule {

	/**
	 * These are the values of the "type" field that open recognises, and any other type is
	 * ignored.
	 */
	public final static String OPEN_TYPE_WEBVIEW = "webview";
	public final static String OPEN_TYPE_NATIVE = "native";
	public final static String OPEN_TYPE_LINK = "link";

	/**
	 * 关闭当前页面
	 */
	@BridgeMethod("close")
	public void close(JSONObject params) {
		// A gone activity makes close do nothing. Otherwise the keyboard is hidden first, then the
		// activity finishes.
		Activity activity = mActivity.get();
		if (activity != null) {
			KeyboardUtils.hideSoftInput(activity);
			activity.finish();
		}
	}

	/**
	 * 打开页面
	 */
	@BridgeMethod("open")
	public void open(JSONObject params) {
		// optString yields "" when type is absent, which matches no case, so nothing opens.
		switch (params.optString("type")) {
			case OPEN_TYPE_WEBVIEW:
				openWebView(params);
				break;
			case OPEN_TYPE_NATIVE:
				openNative(params);
				break;
			case OPEN_TYPE_LINK:
				openLink(params);
				break;
		}
	}

	/**
	 * 打开web页面
	 */
	private void openWebView(JSONObject params) {
		String path = params.optString("path");
		String title = params.optString("title");

		JSONObject extra = params.optJSONObject("extra");

		// noHeader and hidePlayer are forwarded under different route names, no_header and
		// no_audio_bar.
		boolean noHeader = params.optBoolean("noHeader", false);
		boolean hidePlayer = params.optBoolean("hidePlayer", false);
		String ext = params.optString("gd_ext_json");

		Activity activity = mActivity.get();

		// An empty or missing path, or a gone activity, opens nothing.
		if (activity != null && !StringUtils.isEmpty(path)) {
			Router.buildRoute(activity, "//web")
					.withParam("path", path)
					.withParam("title", title)
					.withParam("extra", extra != null ? extra.toString() : null)
					.withParam("no_header", noHeader)
					.withParam("no_audio_bar", hidePlayer)
					.withParam("gd_ext_json", ext)
					.open();
		}
	}

	/**
	 * 打开Native页面
	 */
	private void openNative(JSONObject params) {
		String path = params.optString("path");
		JSONObject extra = params.optJSONObject("extra");
		// An empty extra makes every optString below yield "" instead of failing.
		if (extra == null) {
			extra = new JSONObject();
		}
		// path is "" when absent, which matches no case; unknown paths likewise open nothing.
		switch (path) {
			case "course":
				// course and book share openContent and differ only in the number passed. article
				// and video below do the same with openItemAnimated.
				RouterHelper.openContent(mActivity.get(), extra.optString("content_id"), 1, extra.optString("gd_ext_json"));
				break;
			case "book":
				RouterHelper.openContent(mActivity.get(), extra.optString("content_id"), 2, extra.optString("gd_ext_json"));
				break;
			case "article":
				RouterHelper.openItemAnimated(mActivity.get(), extra.optString("item_id"), 4, extra.optString("gd_ext_json"));
				break;
			case "video":
				RouterHelper.openItemAnimated(mActivity.get(), extra.optString("item_id"), 2, extra.optString("gd_ext_json"));
				break;
			case "login":
				Intent loginIntent = RouterHelper.createUserRequest(mActivity.get(), extra.optString("source")).b();
				// The request code 20000 is what the activity receives back with the login result.
				mActivity.get().startActivityForResult(loginIntent, 20000);
				break;
			case "downloading":
				Router.buildRoute(mActivity.get(), "//downloading").open();
				break;
			case "accountBindWechat":
				Router.buildRoute(mActivity.get(), "//account/authority")
						.withParam("platform", "weixin")
						.open();
				break;
			case "accountBindMobile":
				RouterHelper.openUser(mActivity.get(), "bindMobile", false);
				break;
			case "purchased":
				// purchased reuses the main screen route with tab_index 1 rather than a screen of
				// its own.
				Router.buildRoute(mActivity.get(), "//main")
						.withParam("tab_index", 1)
						.open();
				break;
		}
	}

	/**
	 * 打开externalLink
	 */
	private void openLink(JSONObject params) {
		String url = params.optString("url");
		JSONObject extra = params.optJSONObject("extra");
		Activity activity = mActivity.get();

		if (activity != null && !StringUtils.isEmpty(url)) {
			// extra travels as a JSON string, or null when absent, and null is passed as the third
			// argument.
			RouterHelper.openWebByUrl(activity, url, null, extra != null ? extra.toString() : null);
		}
	}
}
