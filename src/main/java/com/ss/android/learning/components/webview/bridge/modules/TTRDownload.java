/*
 * Bridges offline downloads. download parses a course and its items from JSON, enqueues them as
 * one batch with DownloadQueueDataManager, optionally opens the downloading screen, then finishes
 * the current activity. remove collects item ids and clears them from the queue on an IO thread,
 * so the bridge call returns without waiting.
 */
package com.ss.android.learning.components.webview.bridge.modules;

import com.bytedance.frameworks.core.service.ServiceManager;
import com.bytedance.router.Router;
import com.ss.android.learning.components.webview.bridge.BaseBridgeModule;
import com.ss.android.learning.components.webview.bridge.BridgeMethod;
import com.ss.android.learning.components.webview.bridge.BridgeModule;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.download.DownloadQueueDataManager;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.learning.utils.JsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 离线下载相关Bridge
 */
@BridgeModule("TTRDownload")
public class TTRDownload extends BaseBridgeModule {

	@BridgeMethod("download")
	public void download(JSONObject params) {
		JSONObject content = params.optJSONObject("content");
		JSONArray items = params.optJSONArray("items");

		boolean openDownloading = params.optBoolean("openDownloading", false);

		// Missing content, missing items or an empty items array end the call silently: nothing is
		// enqueued and the activity stays open.
		if (content == null || items == null || items.length() < 1) {
			return;
		}

		// Both values are round-tripped through strings so JsonUtils can map org.json data onto
		// the entity classes.
		CourseInfoEntity courseInfoEntity = JsonUtils.fromJson(content.toString(), CourseInfoEntity.class);
		List<CourseItemInfoEntity> courseItemInfoEntities = JsonUtils.fromJsonList(items.toString(), CourseItemInfoEntity.class);

		DownloadQueueDataManager downloadQueueDataManager = ServiceManager.getService(DownloadQueueDataManager.class);
		downloadQueueDataManager.batchEnqueue(courseInfoEntity, courseItemInfoEntities);

		// The route is opened before finish, so the new screen is started from a still-live
		// activity.
		if (openDownloading) {
			Router.buildRoute(mActivity.get(), "//downloading").open();
		}

		// The page closes on every path that passed the input check, whether or not the
		// downloading screen was opened.
		mActivity.get().finish();
	}

	@BridgeMethod("remove")
	public void remove(JSONObject params) {
		JSONArray items = params.optJSONArray("items");

		if (items == null || items.length() < 1) {
			return;
		}

		List<String> itemList = new ArrayList<>();
		// A JSONException stops collecting at that entry, and the ids gathered before it are still
		// cleared.
		try {
			for (int i = 0, len = items.length(); i < len; i++) {
				String id = items.getString(i);
				itemList.add(id);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		DownloadQueueDataManager downloadQueueDataManager = ServiceManager.getService(DownloadQueueDataManager.class);

		// The clear runs on an IO thread. The Observable emits no value and only completes, so no
		// result is reported back to the page.
		RxSubscribeUtil.subscribe2(Observable.create(new ObservableOnSubscribe<Boolean>() {
			@Override
			public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
				downloadQueueDataManager.clear(itemList, null);
				e.onComplete();
			}
		}).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()));
	}
}
