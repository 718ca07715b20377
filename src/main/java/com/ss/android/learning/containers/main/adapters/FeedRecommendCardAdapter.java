/*
 * Shows recommended courses from a FeedCommonCardEntity as one data-bound card per
 * FeedCommonInfoEntity. Each bind fills the card with the item and highlights it for a valid VIP
 * user. It also selects every card except the last and sets a click listener that opens the
 * content through RouterHelper with gdExtJson. Impression data pairs the parent feed entity's cell
 * type with the item's courseId. Guarded methods hand the call to PatchProxy.accessDispatch when
 * PatchProxy.isSupport reports support.
 */
package com.ss.android.learning.containers.main.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionData;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionItem;
import com.ss.android.learning.databinding.ContainerMainRecommendCardItemBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;
import com.ss.android.learning.models.index.entities.FeedCommonInfoEntity;

public class FeedRecommendCardAdapter extends BaseFeedSubAdapter<FeedCommonInfoEntity, FeedCommonCardEntity, SimpleViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect23;
    /**
     * Queried on every bind, so the highlight follows whoever is signed in at that moment.
     */
    private AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);

    public FeedRecommendCardAdapter(Context context) {
        super(context);

        // Runs after the base constructor, so this null replaces whatever diff callback the base
        // set up.
        setDiffCallback(null);
    }

    @Override
    public ImpressionData getImpressionItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect23, false, 3762, new Class[]{Integer.TYPE}, ImpressionData.class)) {
            return ((ImpressionData)PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect23, false, 3762, new Class[]{Integer.TYPE}, ImpressionData.class));
        } else {
            FeedCommonInfoEntity dataItem = getItem(position);
            // Null when the parent feed entity is missing. The check comes after getItem, so
            // position must still be valid.
            if (feedEntity == null) {
                return null;
            }
            return new ImpressionItem(feedEntity.getCellType(), dataItem.courseId, gdExtJson);
        }
    }

    @Override
    public void onBindView(ViewDataBinding binding, SimpleViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect23, false, 3763, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect23, false, 3763, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The base binding runs first, before this card's own fields are filled.
            super.onBindView(binding, holder, position);

            // getItemViewType always returns 1, so this case runs for every row.
            switch (getItemViewType(position)) {
                case 1:
                    ContainerMainRecommendCardItemBinding realModel = (ContainerMainRecommendCardItemBinding) binding;
                    final FeedCommonInfoEntity feedItem = getItem(position);
                    UserEntity currentUser = accountDataManager.getCurrentUser();

                    // True for every card except the last. With 3 items, positions 0 and 1 are
                    // selected and position 2 is not.
                    realModel.setSelected(position != getItems().size() - 1);
                    realModel.setCardInfo(feedItem);
                    realModel.setHighlighted(currentUser != null && currentUser.isVipValid());
                    // Replaced on each rebind. It captures this position's item and reads
                    // gdExtJson when clicked.
                    realModel.setClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeRedirect;

                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 3765, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 3765, new Class[]{View.class}, Void.TYPE);
                            } else {
                                RouterHelper.openContent(LearningApplication.initVersionAndChannel().getApplicationContext(),
                                        feedItem.getCourseId(), feedItem.getContentType(), gdExtJson);
                            }
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public SimpleViewHolder createViewHolder(View view, int layoutId) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(layoutId)}, this, changeQuickRedirect23, false, 3764, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class)) {
            return ((SimpleViewHolder)PatchProxy.accessDispatch(new Object[]{view, new Integer(layoutId)}, this, changeQuickRedirect23, false, 3764, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class));
        } else {
            return new SimpleViewHolder(view, layoutId);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // R.layout.nothing is only a fallback for types other than 1, which getItemViewType never
        // returns.
        int layoutId = R.layout.nothing;
        switch (viewType) {
            case 1:
                layoutId = R.layout.container_main_recommend_card_item;
                break;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for all rows, matching the recommend card layout and the binding cast in
        // onBindView.
        return 1;
    }

    @Override
    public boolean needDataBinding(int viewType) {
        return true;
    }

}
