/*
 * Opens the native image gallery from a web page. The JSON index, image list and source rectangle
 * become route parameters, and the gallery is started for a result on the current activity.
 */
package com.ss.android.learning.components.webview.bridge.modules;

import android.content.Intent;
import android.graphics.Rect;

import com.bytedance.router.Router;
import com.ss.android.learning.components.webview.bridge.BaseBridgeModule;
import com.ss.android.learning.components.webview.bridge.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.BridgeModule;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 图片浏览相关JSB
 */
@BridgeModule("TTRGallery")
public class TTRGallery extends BaseBridgeModule {

	/**
	 * 展示图片浏览器
	 */
	@BridgeMethod("gallery")
	public void gallery(JSONObject params) {
		int index = params.optInt("index", 0);
		JSONArray images = params.optJSONArray("images");
		JSONObject rect = params.optJSONObject("rect");

		ArrayList<String> imgs = new ArrayList<>();
		// A missing images array leaves the list empty rather than failing. Each entry is read
		// with optString, so non-string values arrive in string form.
		for (int i = 0, len = images == null ? 0 : images.length(); i < len; i++) {
			imgs.add(images.optString(i));
		}

		// Without a rect, all four edges stay 0, and each missing edge inside rect also defaults
		// to 0.
		Rect fromRect = new Rect();

		if (rect != null) {
			fromRect.left = rect.optInt("left", 0);
			fromRect.top = rect.optInt("top", 0);
			fromRect.right = rect.optInt("right", 0);
			fromRect.bottom = rect.optInt("bottom", 0);
		}

		Intent intent = Router.buildRoute(mActivity.get(), "//gallery")
				.withParam("index", index)
				.withParam("images", imgs)
				.withParam("rect", fromRect)
				.buildIntent();

		// The request code 30000 is what the hosting activity receives back with the gallery's
		// result.
		mActivity.get().startActivityForResult(intent, 30000);
	}
}
