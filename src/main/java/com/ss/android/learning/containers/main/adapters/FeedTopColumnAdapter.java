/*
 * Shows the entries of one common-card feed cell as a single-type data-bound list. It reports an
 * impression for each entry and opens that entry's content when it is clicked. feedEntity and
 * gdExtJson come from BaseFeedSubAdapter and are read in both getImpressionItem and onBindView.
 * The current user is fetched from the account manager on every bind to decide whether the
 * abstract is shown.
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
import com.ss.android.learning.databinding.ContainerMainTopColumnCardItemBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;
import com.ss.android.learning.models.index.entities.FeedCommonInfoEntity;

public class FeedTopColumnAdapter extends BaseFeedSubAdapter<FeedCommonInfoEntity, FeedCommonCardEntity, SimpleViewHolder> {
    /**
     * Redirect holder checked by every guard in this class. A redirected method runs through
     * accessDispatch and skips its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect24;

    /**
     * Looked up once, in the constructor, through ServiceManager. Each bind reads the current user
     * from it.
     */
    private AccountDataManager accountManager;

    public FeedTopColumnAdapter(Context context) {
        super(context);
        accountManager = ServiceManager.getService(AccountDataManager.class);
        setDiffCallback(null);
    }

    @Override
    public ImpressionData getImpressionItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect24, false, 3774, new Class[]{Integer.TYPE}, ImpressionData.class)) {
            return (ImpressionData) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect24, false, 3774, new Class[]{Integer.TYPE}, ImpressionData.class);
        }
        FeedCommonInfoEntity item = getItem(position);
        if (feedEntity == null) {
            return null;
        }
        return new ImpressionItem(feedEntity.getCellType(), item.courseId, gdExtJson);
    }

    @Override
    public void onBindView(ViewDataBinding itemView, SimpleViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{itemView, holder, new Integer(position)}, this, changeQuickRedirect24, false, 3775, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, holder, new Integer(position)}, this, changeQuickRedirect24, false, 3775, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The superclass bind runs first. Because getItemViewType always returns 1, the case below
        // runs for every position.
        super.onBindView(itemView, holder, position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                final ContainerMainTopColumnCardItemBinding binding = (ContainerMainTopColumnCardItemBinding) itemView;
                final FeedCommonInfoEntity item = getItem(position);
                UserEntity user = accountManager.getCurrentUser();
                // The header is hidden only on the last entry. With 3 entries, positions 0 and 1
                // show it and position 2 does not.
                binding.setShowHeader(position != getItems().size() - 1);
                binding.setFeedCommonInfo(item);
                // The abstract is shown only when a user is signed in and that user's VIP status
                // is valid. It is checked again on every bind.
                binding.setShowAbstract(user != null && user.isVipValid());

                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect24, false, 3777, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect24, false, 3777, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The item is captured at bind time. The content opens with the
                        // application context from LearningApplication, not the clicked view's
                        // context, and the adapter's current gdExtJson is passed along.
                        RouterHelper.openContent(LearningApplication.initVersionAndChannel().getApplicationContext(), item.getCourseId(), item.getContentType(), gdExtJson);
                    }
                });
        }
    }

    @Override
    public SimpleViewHolder createViewHolder(View v, int viewType) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(viewType)}, this, changeQuickRedirect24, false, 3776, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class)) {
            return (SimpleViewHolder) PatchProxy.accessDispatch(new Object[]{v, new Integer(viewType)}, this, changeQuickRedirect24, false, 3776, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class);
        }
        return new SimpleViewHolder(v, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.container_main_top_column_card_item;
        }
        return R.layout.nothing;
    }

    @Override
    public boolean needDataBinding(int viewType) {
        return true;
    }

}
