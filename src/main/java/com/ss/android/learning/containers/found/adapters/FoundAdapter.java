/*
 * Adapter for the discovery feed's top-level cards. It maps four card types (essence, bargain,
 * rank, recommend) to their layouts, entity classes and view holders. The mappings are registered
 * with ViewHolderBinderHelper once, when the class loads, so they exist before any instance binds
 * a row. Both onBindView overloads cast the holder to FoundViewHolder and route through
 * bindFoundView. bindFoundView hands the holder the impression presenter, if one was set, and then
 * lets the base class bind the data.
 */
package com.ss.android.learning.containers.found.adapters;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.genericadapters.SimpleModelBinderAdapter;
import com.ss.android.learning.components.genericadapters.SimpleModelViewHolder;
import com.ss.android.learning.components.genericadapters.ViewHolderBinderHelper;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.found.helpers.FoundModelType;
import com.ss.android.learning.containers.found.viewholders.FoundBargainViewHolder;
import com.ss.android.learning.containers.found.viewholders.FoundEssenceViewHolder;
import com.ss.android.learning.containers.found.viewholders.FoundRankViewHolder;
import com.ss.android.learning.containers.found.viewholders.FoundRecommendViewHolder;
import com.ss.android.learning.containers.found.viewholders.FoundViewHolder;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.models.found.entities.BargainInfoList;
import com.ss.android.learning.models.found.entities.EssenceInfoList;
import com.ss.android.learning.models.found.entities.FoundModel;
import com.ss.android.learning.models.found.entities.RankInfoList;
import com.ss.android.learning.models.found.entities.RecommendInfoList;

import java.util.List;

public final class FoundAdapter extends SimpleModelBinderAdapter {
    public static ChangeQuickRedirect quickRedirect;
    static {
        // Each entry links a layout, a FoundModelType value, the entity class of that row and the
        // holder class. For example, a RankInfoList row of type RANK_LIST is inflated from
        // found_rank_list_card and bound by FoundRankViewHolder.
        ViewHolderBinderHelper.insertViewHolder(ViewHolderBinderHelper.of(R.layout.found_essence_list_card, FoundModelType.ESSENCE_LIST, EssenceInfoList.class, FoundEssenceViewHolder.class));
        ViewHolderBinderHelper.insertViewHolder(ViewHolderBinderHelper.of(R.layout.found_today_price_card, FoundModelType.BARGAIN_LIST, BargainInfoList.class, FoundBargainViewHolder.class));
        ViewHolderBinderHelper.insertViewHolder(ViewHolderBinderHelper.of(R.layout.found_rank_list_card, FoundModelType.RANK_LIST, RankInfoList.class, FoundRankViewHolder.class));
        ViewHolderBinderHelper.insertViewHolder(ViewHolderBinderHelper.of(R.layout.found_recommend_card, FoundModelType.RECOMMEND_LIST, RecommendInfoList.class, FoundRecommendViewHolder.class));
    }

    /**
     * Impression presenter given to each holder at bind time; it stays null until setPresenter is
     * called, and holders are then bound without one.
     */
    private ImpressionPresenter presenter;

    public FoundAdapter(Context ctx, List mData, boolean isInfinity) {
        super(ctx, mData, FoundModelType.class, isInfinity);
    }

    @Override
    public void onBindView(ViewDataBinding binding, SimpleModelViewHolder holder, int position) {
        // Both overloads cast the holder to FoundViewHolder, so a holder of any other type makes
        // the cast throw ClassCastException.
        bindFoundView(binding, (FoundViewHolder) holder, position);
    }

    @Override
    public void onBindView(ViewDataBinding binding, SimpleViewHolder holder, int position) {
        bindFoundView(binding, (FoundViewHolder) holder, position);
    }


    @Override
    public boolean needDataBinding(int viewType) {
        // Every card type is bound through data binding, whatever its view type.
        return true;
    }


    public void bindFoundView(ViewDataBinding binding, FoundViewHolder<FoundModel> holder, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, quickRedirect, false, 3440, new Class[]{ViewDataBinding.class, FoundViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, quickRedirect, false, 3440, new Class[]{ViewDataBinding.class, FoundViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The presenter is set before super.onBindView so the holder already has it when the base
        // class binds the row. With no presenter set, a recycled holder keeps whatever presenter
        // it was given earlier.
        if (presenter != null) {
            holder.setPresenter(presenter);
        }
        super.onBindView(binding, holder, position);
    }

    /**
     * Holders bound before this call get the new presenter only when they are bound again.
     */
    public void setPresenter(ImpressionPresenter presenter) {
        this.presenter = presenter;
    }

}
