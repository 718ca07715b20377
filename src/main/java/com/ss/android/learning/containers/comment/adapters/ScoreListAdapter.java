/*
 * Shows a short preview of comments, followed by an optional "more" footer, and setData rebuilds
 * it in full from a CommentListEntity. Rows live in mediaEngine as a mix of CommentEntity and
 * IndexHolder objects. getItemViewType maps these to types 1 and 2, getItemLayout maps the types
 * to layouts, and onBindViewHolder attaches click handlers that report to the ScoreActionListener.
 * Most methods first offer the call to a Robust patch through changeRedirect.
 */
package com.ss.android.learning.containers.comment.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.databing.BindingHolder;
import com.ss.android.learning.components.databing.CommonListAdapter;
import com.ss.android.learning.containers.comment.holder.IndexHolder;
import com.ss.android.learning.databinding.ContainerScoreItemBinding;
import com.ss.android.learning.databinding.ContainerScoreListFooterBinding;
import com.ss.android.learning.models.comment.entities.CommentEntity;
import com.ss.android.learning.models.comment.entities.CommentListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw CommonListAdapter type; the row list mixes CommentEntity and IndexHolder, so
 * comment rows are cast back to CommentEntity when clicked.
 */
public class ScoreListAdapter extends CommonListAdapter {
    public static ChangeQuickRedirect changeRedirect;

    public interface ScoreActionListener {
        void onMoreClick();
        void onItemClick(int position, CommentEntity entity);
        void onDiggClick(int position, CommentEntity entity);
    }

    private ScoreActionListener listener;
    /**
     * Largest number of comments shown before the footer stands in for the rest; it is fixed at
     * construction.
     */
    private int previewCount;

    public ScoreListAdapter(int previewCount) {
        this.previewCount = previewCount;
        // Starts with an empty list, so the adapter shows no rows until setData runs.
        this.mediaEngine = new ArrayList<>();
    }

    public void setListener(ScoreActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeRedirect, false, 2834, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeRedirect, false, 2834, new Class[]{Integer.TYPE}, Integer.TYPE);
        }
        // The type comes from the element's class: 1 for a comment, 2 for the footer holder, and
        // anything else falls back to the base class.
        Object object = mediaEngine.get(position);
        if(object instanceof CommentEntity){
            return 1;
        } else if(object instanceof IndexHolder) {
            return 2;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 2835, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 2835, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onBindViewHolder(holder, position);
        // The view type is computed again here to choose which binding class to cast to.
        final int viewType = getItemViewType(position);
        if(viewType == 1){
            ContainerScoreItemBinding binding = (ContainerScoreItemBinding) ((BindingHolder) holder).getBinding();
            // Collapsed is true only for the final row. When a footer is present the final row is
            // the footer, so no comment is collapsed. Example: with 2 comments and no footer, row
            // 1 is collapsed.
            binding.setCollapsed(position == mediaEngine.size() - 1);
            // Both handlers capture the position passed at bind time, so they report the index the
            // row had when it was last bound; setClickListener reports onItemClick.
            binding.setClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 2837, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 2837, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(position, (CommentEntity) mediaEngine.get(position));
                    }
                }
            });
            // setItemClickListener reports onDiggClick with the comment at the bound index.
            binding.setItemClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 2838, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 2838, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (listener != null) {
                        listener.onDiggClick(position, (CommentEntity) mediaEngine.get(position));
                    }
                }
            });
        } else if(viewType == 2){
            ContainerScoreListFooterBinding binding = (ContainerScoreListFooterBinding) (((BindingHolder) holder).getBinding());
            // The whole footer row is tappable and reports onMoreClick, which carries no position.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 2839, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 2839, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    if (listener != null) {
                        listener.onMoreClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        // Types 1 and 2 map to the comment and footer layouts; type 0 and any unknown type return
        // 0.
        switch (viewType){
            default:
            case 0:
                return 0;

            case 1:
                return R.layout.container_score_item;

            case 2:
                return R.layout.container_score_list_footer;
        }
    }

    // data binding variable id of the item entity
    @Override
    public int getBindingVariableId() {
        return 117;
    }

    /**
     * Replaces the list with a new one built from entity.comments, and null comments leave it
     * empty. With more comments than previewCount, the rows are the first previewCount comments plus a
     * footer holding entity.count. For example, with previewCount 2 and 5 comments, the rows are
     * c0, c1 and the footer. Otherwise every comment is shown and there is no footer.
     */
    public void setData(CommentListEntity entity){
        if(PatchProxy.isSupport(new Object[]{entity}, this, changeRedirect, false, 2836, new Class[]{CommentListEntity.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeRedirect, false, 2836, new Class[]{CommentListEntity.class}, Void.TYPE);
            return;
        }
        // entity itself is dereferenced here and must be non-null; only its comments list may be
        // null.
        List<CommentEntity> commentEntities = entity.comments;
        // A fresh list replaces the old one instead of clearing it, so code still holding the
        // previous list keeps its old rows.
        mediaEngine = new ArrayList<>();
        if(commentEntities != null){
            if(commentEntities.size() > previewCount){
                // only the first previewCount comments are shown, followed by the "more" footer
                for(int i = 0; i < previewCount; i++) {
                    mediaEngine.add(commentEntities.get(i));
                }
                // IndexHolder wraps entity.count; getItemViewType recognises it by its class and
                // binds it as type 2.
                mediaEngine.add(new IndexHolder(entity.count));
            } else {
                // The test is strictly greater than, so exactly previewCount comments, or fewer,
                // are all shown with no footer. Example: previewCount 2 and 2 comments give rows
                // c0 and c1.
                mediaEngine.addAll(commentEntities);
            }
        }
        // The whole list was swapped, so a full refresh is sent instead of ranged notices.
        notifyDataSetChanged();
    }
}
