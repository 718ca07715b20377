/*
 * Marks the newest feedback message as read when a web page reports its id and publish time,
 * forwarding both to FeedbackDataManager through ServiceLocator.
 */
package com.ss.android.learning.components.webview.bridge.modules;

import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.components.webview.bridge.BaseBridgeModule;
import com.ss.android.learning.components.webview.bridge.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.BridgeModule;
import com.ss.android.learning.models.feedback.FeedbackDataManager;

import org.json.JSONObject;

/**
 * 消息相关JSB
 */
@BridgeModule("TTRFeedback")
public class TTRFeedback extends BaseBridgeModule {

	/**
	 * 标记最新一条反馈消息已读
	 */
	@BridgeMethod("setLatestFeedback")
	public void setLatestFeedback(JSONObject params) {
		if (params != null) {
			Long id = params.optLong("id");
			Long pubDate = params.optLong("pubDate");

			// optLong gives 0 for a missing or unparsable id, so such calls are ignored. pubDate
			// is passed on even when it is 0.
			if (id > 0) {
				ServiceLocator.getInstance().getService(FeedbackDataManager.class).readLatest(id, pubDate);
			}
		}
	}
}
