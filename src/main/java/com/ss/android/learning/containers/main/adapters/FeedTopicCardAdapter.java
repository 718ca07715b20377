/*
 * Shows the topics of one topic-list feed cell as data-bound cards. It reports an impression keyed
 * by subject id and opens the subject when a card is clicked. The cover aspect ratio depends on
 * how many topics the cell's list holds. Card styling depends on position: the first card is
 * highlighted and the last is pinned. feedEntity and gdExtJson come from BaseFeedSubAdapter.
 */
package com.ss.android.learning.containers.main.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.article.common.impression.ImpressionData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionItem;
import com.ss.android.learning.databinding.ContainerMainTopicCardItemBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.index.entities.FeedTopicEntity;
import com.ss.android.learning.models.index.entities.FeedTopicListEntity;

public class FeedTopicCardAdapter extends BaseFeedSubAdapter<FeedTopicEntity, FeedTopicListEntity, SimpleViewHolder> {

    /**
     * Redirect holder checked by every guard in this class. When a redirect applies,
     * accessDispatch runs instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect25;

    public FeedTopicCardAdapter(Context context) {
        super(context);
        setDiffCallback(null);
    }

    @Override
    public ImpressionData getImpressionItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect25, false, 3778, new Class[]{Integer.TYPE}, ImpressionData.class)) {
            return (ImpressionData) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect25, false, 3778, new Class[]{Integer.TYPE}, ImpressionData.class);
        }
        FeedTopicEntity item = getItem(position);
        if (feedEntity == null) {
            return null;
        }
        return new ImpressionItem(feedEntity.getCellType(), item.subjectId, gdExtJson);
    }

    @Override
    public void onBindView(ViewDataBinding itemView, SimpleViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{itemView, holder, new Integer(position)}, this, changeQuickRedirect25, false, 3779, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemView, holder, new Integer(position)}, this, changeQuickRedirect25, false, 3779, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Because getItemViewType always returns 1, the topic branch below runs for every
        // position.
        super.onBindView(itemView, holder, position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                final ContainerMainTopicCardItemBinding binding = (ContainerMainTopicCardItemBinding) itemView;
                final FeedTopicEntity item = getItem(position);
                // Without a feed entity, nothing after super.onBindView is applied to this card,
                // not even the topic.
                if (feedEntity == null) {
                    return;
                }
                // The ratio follows the size of the cell's list, not getItemCount. A list of 1
                // topic gets the wider 3.36 cover; 2 or more get 2.22.
                if (feedEntity.getList().size() == 1) {
                    binding.coverImage.setAspectRatio(3.36f);
                } else {
                    binding.coverImage.setAspectRatio(2.22f);
                }
                binding.setTopic(item);
                // With 4 topics, position 0 is highlighted and position 3 is pinned. With a single
                // topic, the one card is both.
                binding.setHighlighted(position == 0);
                binding.setPinned(position == getItemCount() - 1);
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect25, false, 3781, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect25, false, 3781, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // The subject is opened with the clicked view's context, using the
                        // subjectId and subjectTitle of the topic captured at bind time.
                        RouterHelper.openSubject(v.getContext(), item.subjectId, item.subjectTitle, gdExtJson);
                    }
                });
        }
    }

    @Override
    public SimpleViewHolder createViewHolder(View v, int viewType) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(viewType)}, this, changeQuickRedirect25, false, 3780, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class)) {
            return (SimpleViewHolder) PatchProxy.accessDispatch(new Object[]{v, new Integer(viewType)}, this, changeQuickRedirect25, false, 3780, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class);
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
                return R.layout.container_main_topic_card_item;
        }
        return R.layout.nothing;
    }

    @Override
    public boolean needDataBinding(int viewType) {
        return true;
    }

}
