/*
 * Connects web pages to the audio player. play starts a list of course items, and toggle posts a
 * pause or toggle command on the message bus. setPlayBar and play hand the bottom bar offset to
 * the host as a config event, converting dp to pixels first. Two getters report the current
 * playback and stored progress. Events go through mEventEmitter when it is set and otherwise wait
 * in mMessageQueue.
 */
package com.ss.android.learning.components.webview.bridge.modules;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.frameworks.core.service.ServiceManager;
import com.ss.android.learning.helpers.AudioPlayHelper;
import com.ss.android.learning.helpers.CourseProgressHelper;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.events.TextEvent;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.components.webview.bridge.BaseBridgeModule;
import com.ss.android.learning.components.webview.bridge.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.BridgeModule;
import com.ss.android.learning.components.webview.events.WebViewConfigEvent;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.resource.entities.ResourceEntity;
import com.ss.android.learning.utils.DimenUtils;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.messagebus.BusProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放器相关JSB
 */
@BridgeModule("TTRPlayer")
public class TTRPlayer extends BaseBridgeModule {

	private final String TYPE_AUDIO = "audio";
	private final String TYPE_VIDEO = "video";

	/**
	 * 分类型播放 (目前只考虑audio)
	 */
	@BridgeMethod("play")
	public void play(JSONObject params) {
		// type defaults to audio; video and any other type do nothing.
		String type = params.optString("type", TYPE_AUDIO);

		switch (type) {
			case TYPE_AUDIO:
				playAudio(params);
				break;
			case TYPE_VIDEO:
				break;
			default:
				break;
		}
	}

	/**
	 * 播放控制
	 */
	@BridgeMethod("toggle")
	public void toggle(JSONObject params) {
		String action = params.optString("action", "togglepause");

		// Any action other than "pause", including a missing one, becomes "togglepause", so only
		// these two texts are ever posted.
		if (!StringUtils.equal(action, "pause")) {
			action = "togglepause";
		}

		BusProvider.post(new TextEvent(action));
		// true is passed to refresh the player view after the command is posted.
		AudioPlayHelper.updatePlayerView(true);
	}

	/**
	 * 设置底部播放条高度
	 */
	@BridgeMethod("setPlayBar")
	public void setPlayBar(JSONObject params) {
		int playBarBottomOffset = params.optInt("playBarBottomOffset", 0);

		// Zero skips the conversion because 0 dp is 0 px. A value like 50 becomes 50 dp in pixels
		// for the activity's density.
		if (playBarBottomOffset != 0) {
			playBarBottomOffset = DimenUtils.dpToPx(mActivity.get(), playBarBottomOffset);
		}

		WebViewConfigEvent event = new WebViewConfigEvent();
		event.setPlayBarBottomOffset(playBarBottomOffset);
		if (mEventEmitter != null) {
			mEventEmitter.post(event);
		} else {
			mMessageQueue.add(event);
		}
	}

	/**
	 * 获取当前播放信息
	 */
	@BridgeMethod("getPlayState")
	public JSONObject getPlayState(JSONObject params) {
		JSONObject result = null;
		AudioService audioService = LearningApplication.getAudioService();
		IAudioEntity audioEntity = audioService.getCurrentLesson();
		// The "state" field is filled from getBufferPosition, not from a separate play state.
		int state = audioService.getBufferPosition();

		result = new JSONObject();
		try {
			result.put("state", state);
			// item_id comes from the lesson the audio service currently holds.
			result.put("item_id", audioEntity.getItemId());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return createSuccessResponse(result);
	}

	/**
	 * 获取播放进度
	 */
	@BridgeMethod("getPlayProgress")
	public JSONObject getPlayProgress(JSONObject params) {
		JSONObject result = null;

		String itemId = params.optString("item_id");

		ResourceDataManager resourceDataManager = ServiceManager.getService(ResourceDataManager.class);

		// An empty item_id is still looked up, and whatever getResource returns is handed to
		// CourseProgressHelper.
		ResourceEntity resourceEntity = resourceDataManager.getResource(itemId);

		result = new JSONObject();
		try {
			result.put("item_id", itemId);
			// Audio and video progress are each read from the same resource and turned into
			// display text by getLearnedText.
			result.put("audio_progress", CourseProgressHelper.getLearnedText(CourseProgressHelper.getAudioProgress(resourceEntity)));
			result.put("video_progress", CourseProgressHelper.getLearnedText(CourseProgressHelper.getVideoProgress(resourceEntity)));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return createSuccessResponse(result);
	}


	/**
	 * 播放声音
	 */
	private void playAudio(JSONObject params) {
		JSONArray items = params.optJSONArray("items");
		// Missing or empty items end the call without touching the player or the bar offset.
		if (items == null || items.length() < 1) {
			return;
		}

		// 从哪个开始播
		int current = params.optInt("current", 0);

		// BottomOffset
		int playBarBottomOffset = params.optInt("playBarBottomOffset", 0);

		// 埋点信息
		JSONObject logParams = params.optJSONObject("logParams");

		// The offset is applied before playback starts. With 0 no event is sent, unlike
		// setPlayBar, which posts 0 as well.
		if (playBarBottomOffset != 0) {
			playBarBottomOffset = DimenUtils.dpToPx(mActivity.get(), playBarBottomOffset);
			WebViewConfigEvent event = new WebViewConfigEvent();
			event.setPlayBarBottomOffset(playBarBottomOffset);
			if (mEventEmitter != null) {
				mEventEmitter.post(event);
			} else {
				mMessageQueue.add(event);
			}
		}

		// current is the index to start from, defaulting to 0. logParams is passed as a JSON
		// string, or "" when absent.
		AudioPlayHelper.playFixedList(JsonUtils.fromJsonList(items.toString(), CourseItemInfoEntity.class), current, logParams != null ? logParams.toString() : "");
	}
}
