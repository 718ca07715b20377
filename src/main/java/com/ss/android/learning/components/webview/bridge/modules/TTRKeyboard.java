/*
 * Shows or hides the soft keyboard for the activity hosting the web page. Both calls ignore their
 * params and hand the activity from mActivity straight to KeyboardUtils.
 */
package com.ss.android.learning.components.webview.bridge.modules;

import com.ss.android.learning.components.webview.bridge.BaseBridgeModule;
import com.ss.android.learning.components.webview.bridge.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.BridgeModule;
import com.ss.android.learning.utils.KeyboardUtils;

import org.json.JSONObject;

/**
 * 键盘控制相关JSB
 */
@BridgeModule("TTRKeyboard")
public class TTRKeyboard extends BaseBridgeModule {

	/**
	 * 显示键盘
	 */
	@BridgeMethod("show")
	public void show(JSONObject params) {
		KeyboardUtils.showSoftInput(mActivity.get());
	}

	/**
	 * 隐藏键盘
	 */
	@BridgeMethod("hide")
	public void hide(JSONObject params) {
		KeyboardUtils.hideSoftInput(mActivity.get());
	}
}
