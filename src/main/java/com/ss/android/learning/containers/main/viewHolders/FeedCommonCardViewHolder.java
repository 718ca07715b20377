/*
 * Shows a feed card's items in a nested list that does not scroll, and redraws them when the
 * account's VIP status may have changed. init registers the holder on the message bus and builds
 * the list. destroy unregisters before the base teardown, so each init needs a matching destroy to
 * end the subscription. bindEntity hands the card entity to the adapter. The impression presenter
 * reaches the adapter once the adapter exists.
 */
package com.ss.android.learning.containers.main.viewHolders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.R;
import com.ss.android.learning.containers.main.adapters.FeedCommonCardAdapter;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.helpers.RecyclerViewHelper;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.events.AccountChangeEvent;
import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

public class FeedCommonCardViewHolder extends BaseFeedViewHolder {
	private FeedCommonCardAdapter adapter;

	public FeedCommonCardViewHolder(View view, int viewType) {
		super(view, viewType);
	}

	@Override
	public void init() {
		super.init();
		// The bus registration comes before the adapter is created, so handleAccountChange has to
		// allow for a null adapter.
		BusProvider.register(this);
		RecyclerView commonCardList = itemView.findViewById(R.id.container_main_common_card_list);

		adapter = new FeedCommonCardAdapter(itemView.getContext());
		commonCardList.setAdapter(adapter);
		// Refusing both scroll directions leaves all scrolling to the outer feed.
		LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext()) {
			@Override
			public boolean canScrollHorizontally() {
				return false;
			}

			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};

		commonCardList.setLayoutManager(layoutManager);
		commonCardList.setNestedScrollingEnabled(false);
		RecyclerViewHelper.disableItemAnimations(commonCardList);
	}

	@Override
	public void destroy() {
		BusProvider.unregister(this);
		super.destroy();
	}

	public void bindEntity(FeedCommonCardEntity entity) {
		adapter.bindFeedEntity(entity);
	}

	@Override
	public void setImpressionPresenter(ImpressionPresenter impressionPresenter) {
		super.setImpressionPresenter(impressionPresenter);
		if (adapter != null) {
			adapter.setImpressionHelper(impressionPresenter);
		}
	}

	@Subscriber
	public void handleAccountChange(AccountChangeEvent event) {
		final UserEntity userEntity = event.getUser();
		final UserEntity oldUserEntity = event.getOldUser();
		// Redraws when either user is null, e.g. on sign-in or sign-out, or when isVip differs.
		// XOR is true only for a true/false pair, so two VIP users or two non-VIP users cause no
		// refresh.
		if (oldUserEntity == null || userEntity == null || (oldUserEntity.isVip ^ userEntity.isVip)) {
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}
}
