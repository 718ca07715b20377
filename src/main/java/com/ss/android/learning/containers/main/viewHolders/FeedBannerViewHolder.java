/*
 * Shows a feed row as an image carousel. init sets up the banner view, an image adapter, a click
 * listener and the indicator margin. bindEntity then supplies the images and the extra JSON and
 * starts autoplay. Autoplay follows the row's attach to and detach from the window. A click passes
 * the banner's openUrl and the stored JSON to a call chain on h, sets a slide-in transition when
 * the context is an Activity, and logs a click event.
 */
package com.ss.android.learning.containers.main.viewHolders;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.router.h;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.main.adapters.FrescoBannerImageAdapter;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.models.index.entities.BannerEntity;
import com.ss.android.learning.models.index.entities.CategoryEntity;
import com.ss.android.learning.models.index.entities.FeedBannerListEntity;
import com.ss.android.learning.utils.EventTracker;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBannerViewHolder extends BaseFeedViewHolder {
	private Banner  banner;
	private List<BannerEntity> bannerEntities;
	private FrescoBannerImageAdapter bannerAdapter;
	/**
	 * Starts empty and is replaced on each bindEntity; each banner click sends it under the key
	 * "gd_ext_json".
	 */
	private String gdExtJson = "";
	/**
	 * Only read by trackBannerClick, which adds its lower-cased name when both it and the name are
	 * non-null.
	 */
	private CategoryEntity categoryEntity;

	public FeedBannerViewHolder(View view, int viewType) {
		super(view, viewType);
	}

	@Override
	public void init() {
		super.init();
		banner = itemView.findViewById(R.id.container_main_banner);
		bannerAdapter = new FrescoBannerImageAdapter();
		banner.setIndicatorGravity(6);
		banner.setImageLoader(bannerAdapter);
		// Autoplay stays off here; setBanners turns it on once there are images.
		banner.isAutoPlay(false);
		banner.setClipChildren(false);
		banner.setClipToPadding(false);
		banner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				// position indexes the list last given to setBanners; a null element is skipped
				// with no call on h and no tracking.
				BannerEntity entity = bannerEntities.get(position);
				if (entity == null) {
					return;
				}
				h.a(itemView.getContext(), entity.openUrl).a("gd_ext_json", gdExtJson).a();

				// overridePendingTransition needs an Activity, so other contexts get no
				// transition.
				if (itemView.getContext() instanceof Activity) {
					((Activity)itemView.getContext()).overridePendingTransition(R.anim.activity_slide_anim_in, R.anim.no_anim);
				}

				trackBannerClick(entity);
			}
		});
		// Looks up the indicator inside banner, so it must run after banner is assigned above.
		adjustIndicator();
	}

	public void bindEntity(FeedBannerListEntity feedInfoEntity) {
		setBanners(feedInfoEntity.getList());
		gdExtJson = feedInfoEntity.getGdExtJson();
		bannerAdapter.setEntity(feedInfoEntity);
	}

	private void setBanners(List<BannerEntity> entities) {
		// A null or empty list keeps the earlier images and autoplay state, while bindEntity still
		// updates gdExtJson and the adapter's entity.
		if (entities == null || entities.size() == 0) {
			return;
		}
		bannerEntities = entities;
		banner.setImages(bannerEntities);
		banner.isAutoPlay(true);
		// The delay is in milliseconds, so the slides advance every 4.5 seconds.
		banner.setDelayTime(4500);
		banner.start();
	}

	public void adjustIndicator() {
		View circleIndicator = banner.findViewById(R.id.circleIndicator);
		ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) circleIndicator.getLayoutParams();
		// Sets the bottom margin from a feed dimension and clears the padding, so only that margin
		// sets the indicator's offset.
		marginParams.bottomMargin = itemView.getResources().getDimensionPixelSize(R.dimen.feed_banner_indicator_margin_bottom);
		circleIndicator.setLayoutParams(marginParams);
		circleIndicator.setPadding(0, 0, 0, 0);
	}

	@Override
	public void onViewAttachedToWindow() {
		super.onViewAttachedToWindow();
		// banner is null after destroy, so these callbacks do nothing then.
		if (banner != null) {
			banner.startAutoPlay();
		}
	}

	@Override
	public void onViewDetachedFromWindow() {
		super.onViewDetachedFromWindow();
		if (banner != null) {
			banner.stopAutoPlay();
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		// Clearing the listener drops the anonymous listener's reference to this holder.
		banner.setOnBannerListener(null);
		banner = null;
		bannerAdapter = null;
	}

	@Override
	public void setImpressionPresenter(ImpressionPresenter impressionPresenter) {
		super.setImpressionPresenter(impressionPresenter);
		// The adapter is created in init; before that, the presenter is only kept in the inherited
		// field.
		if (bannerAdapter != null) {
			bannerAdapter.setImpressionPresenter(impressionPresenter);
		}
	}

	public void trackBannerClick(BannerEntity bannerEntity) {
		JSONObject jsonObject = new JSONObject();
		try {
			// The event carries banner_id, position and, when known, the lower-cased category
			// name, e.g. "Math" becomes "math". On a JSONException the trace is printed and no
			// event is sent.
			jsonObject.put("banner_id", bannerEntity.bannerId);
			jsonObject.put("position", bannerEntity.position);
			if (categoryEntity != null && categoryEntity.categoryName != null) {
				jsonObject.put("category_name",  categoryEntity.categoryName.toLowerCase());
			}

			EventTracker.onEvent("recommend_click_banner", jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
