/*
 * Lets web pages configure the hosting page and read app information. setHeader and
 * toggleFullScreen build config events and post them through mEventEmitter, or park them in
 * mMessageQueue when no emitter is attached yet, so the host can apply them later. notify
 * broadcasts a named payload on the global message bus. getAppInfo merges the common request
 * parameters with the tt_learning_config setting into one success response.
 */
package com.ss.android.learning.components.webview.bridge.modules;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.core.service.ServiceManager;
import com.ss.android.common.applog.CommonParams;
import com.ss.android.learning.components.webview.bridge.BaseBridgeModule;
import com.ss.android.learning.components.webview.bridge.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.BridgeModule;
import com.ss.android.learning.components.webview.events.NotifyEvent;
import com.ss.android.learning.components.webview.events.TitleBarConfigEvent;
import com.ss.android.learning.components.webview.events.WebViewConfigEvent;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.messagebus.BusProvider;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面配置项相关JSB
 */

@BridgeModule("TTRConfig")
public class TTRConfig extends BaseBridgeModule {

	/**
	 * 设置标题栏
	 */
	@BridgeMethod("setHeader")
	public void setHeader(JSONObject params) {
		String title = params.optString("title");
		JSONObject rightButton = params.optJSONObject("right");
		JSONObject leftButton = params.optJSONObject("left");
		TitleBarConfigEvent event = new TitleBarConfigEvent(title, leftButton, rightButton);

		// The border mode stays at its default when the key is absent. true maps to mode 1 and
		// false to mode 2, so {"noBorderBottom":false} sets 2.
		if (params.has("noBorderBottom")) {
			if (params.optBoolean("noBorderBottom")) {
				event.setHasBottomBorderMode(1);
			} else {
				event.setHasBottomBorderMode(2);
			}
		}

		// This mapping runs the other way from the border one: true gives mode 2 and false gives
		// mode 1. An absent key again leaves the default.
		if (params.has("useTransitionTitle")) {
			if (params.optBoolean("useTransitionTitle")) {
				event.setUseTransitionTitleMode(2);
			} else {
				event.setUseTransitionTitleMode(1);
			}
		}


		// With no emitter attached, the event is queued in the inherited mMessageQueue instead of
		// being dropped.
		if (mEventEmitter != null) {
			mEventEmitter.post(event);
		} else {
			mMessageQueue.add(event);
		}
	}

	/**
	 * 模块间消息通知
	 */
	@BridgeMethod("notify")
	public void notify(JSONObject params) {
		// name falls back to an empty string and data to null when the page omits them.
		String name = params.optString("name");
		JSONObject data = params.optJSONObject("data");
		BusProvider.post(new NotifyEvent(name, data));
	}

	/**
	 * 获取App基本信息(含tt_learning_config配置)
	 */
	@BridgeMethod("getAppInfo")
	public JSONObject getAppInfo(JSONObject params) {
		JSONObject result = new JSONObject();

		Map<String, String> common = new HashMap<>();
		// CommonParams fills the map with the shared request parameters. Entries with an empty key
		// or value are skipped when copying below.
		CommonParams.append(common, true);
		SettingDataManager settingDataManager = ServiceManager.getService(SettingDataManager.class);

		try {
			for (Map.Entry<String, String> entry : common.entrySet()) {
				if (entry != null && !StringUtils.isEmpty(entry.getKey()) && !StringUtils.isEmpty(entry.getValue())) {
					result.put(entry.getKey(), entry.getValue());
				}
			}

			// An empty JSONObject is passed as the default, so the field is filled even when the
			// setting holds no tt_learning_config value.
			result.put("tt_learning_config", settingDataManager.getSettingData().getValue("tt_learning_config", new JSONObject()));
		} catch (JSONException e) {
			// A JSONException stops the copy midway, and whatever was put so far is still returned
			// as success.
			e.printStackTrace();
		}

		return createSuccessResponse(result);
	}


	/**
	 * 切换是否全屏
	 */
	@BridgeMethod("toggleFullScreen")
	public void toggleFullScreen(JSONObject params) {
		// A missing flag reads as false, which leaves full screen.
		boolean isFullScreen = params.optBoolean("isFullScreen", false);
		WebViewConfigEvent event = new WebViewConfigEvent();
		event.setIsFullScreen(isFullScreen);
		if (mEventEmitter != null) {
			mEventEmitter.post(event);
		} else {
			mMessageQueue.add(event);
		}
	}
}
