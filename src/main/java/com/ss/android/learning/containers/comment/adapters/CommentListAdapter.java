/*
 * Shows a list of comments in a RecyclerView through data binding and keeps the rows in step as
 * comments are added, cleared or changed. Each bound row gets three click handlers that look up
 * the row's current position and pass it, with the comment there, to the ItemActionListener set by
 * setListener. A comment flagged hightlight gets a one-time background color fade. The mutating
 * methods edit mediaEngine, the list inherited from CommonListAdapter, and then send the matching
 * RecyclerView change notice so only the affected rows are redrawn. Most methods first offer the
 * call to a Robust patch through changeRedirect and skip their own body if a patch takes it.
 */
package com.ss.android.learning.containers.comment.adapters;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.databing.BindingHolder;
import com.ss.android.learning.components.databing.CommonListAdapter;
import com.ss.android.learning.databinding.ContainerCommentItemBinding;
import com.ss.android.learning.models.comment.entities.CommentEntity;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends CommonListAdapter<CommentEntity> {
    /**
     * Robust patch hook checked at the top of most methods; when a patch supports the call,
     * PatchProxy.accessDispatch runs it instead and the method returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Callbacks for the three tappable parts of a row; each gets the row's position at tap time
     * and the comment at that position.
     */
    public interface ItemActionListener {
        void onItemClick(int position, CommentEntity entity);
        void onDiggClick(int position, CommentEntity entity);
        void onReplyClick(int position, CommentEntity entity);
    }

    /**
     * Null until setListener is called; the click handlers check it and do nothing while it is
     * null.
     */
    private ItemActionListener listener;

    @Override
    public int getItemLayout(int viewType) {
        // Every row uses the same layout, whatever viewType is passed.
        return R.layout.container_comment_item;
    }

    // data binding variable id of the item entity
    @Override
    public int getBindingVariableId() {
        return 97;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 2823, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, 2823, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The base class binds the row first; this method then adds the position variable, the
        // three click handlers and the highlight fade on top.
        super.onBindViewHolder(holder, position);
        // The cast relies on the base adapter having built the holder as a BindingHolder around
        // the container_comment_item binding.
        ContainerCommentItemBinding binding = (ContainerCommentItemBinding) ((BindingHolder) holder).getBinding();
        View root = binding.getRoot();

        // data binding variable id of the item position
        binding.setVariable(187, position);

        // Taken from the holder's adapter position and used only for the highlight check below.
        CommentEntity e = mediaEngine.get(holder.getAdapterPosition());
        // Primary clicks report onDiggClick.
        binding.setPrimaryClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 2830, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 2830, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if(listener != null){
                    // The position is read again at tap time, not captured at bind time, because
                    // prepends shift rows after binding; NO_POSITION means the row is not
                    // currently placed, so the tap is dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onDiggClick(position, mediaEngine.get(position));
                }
            }
        });
        // Secondary clicks report onItemClick, with the same null and position checks as the
        // primary handler.
        binding.setSecondaryClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 2831, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 2831, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onItemClick(position, mediaEngine.get(position));
                }
            }
        });
        // Tertiary clicks report onReplyClick, again with the same checks.
        binding.setTertiaryClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 2832, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 2832, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onReplyClick(position, mediaEngine.get(position));
                }
            }
        });
        // The flag is consumed: it is cleared right after the fade starts, so later rebinds of
        // this comment, for example after setUserDigg redraws it, do not replay the animation.
        if(e.hightlight){
            int fromColor = root.getContext().getResources().getColor(R.color.a6);
            int toColor = root.getContext().getResources().getColor(R.color.a7);
            // ArgbEvaluator blends each color channel, so the background moves gradually from
            // color a6 to a7 over 4000 ms.
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
            valueAnimator.setDuration(4000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (PatchProxy.isSupport(new Object[]{animation}, this, changeRedirect, false, 2833, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{animation}, this, changeRedirect, false, 2833, new Class[]{ValueAnimator.class}, Void.TYPE);
                        return;
                    }
                    // Each frame writes the blended color straight to the row root.
                    root.setBackgroundColor((Integer) animation.getAnimatedValue());
                }
            });
            valueAnimator.start();
            e.hightlight = false;
        }
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Changes the count only when the requested state differs from the stored one, so repeated
     * calls cannot count twice. Example: userDigg false and diggCount 3; setUserDigg(p, true)
     * gives true and 4, and a second identical call leaves 4. The row is redrawn either way.
     */
    public void setUserDigg(int position, boolean userDigg){
        if(PatchProxy.isSupport(new Object[]{new Integer(position), new Byte(userDigg ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2824, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Byte(userDigg ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2824, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Out-of-range positions are ignored without any notice.
        if(position < 0 || position >= getItemCount()){
            return;
        }
        CommentEntity entity = mediaEngine.get(position);
        if(userDigg && !entity.userDigg){
            entity.userDigg = true;
            entity.diggCount ++;
        } else if (!userDigg && entity.userDigg){
            entity.userDigg = false;
            entity.diggCount --;
        }
        notifyItemChanged(position);
    }

    /**
     * Overwrites the stored reply count with the given value as is and redraws that row;
     * out-of-range positions are ignored.
     */
    public void setReplyCount(int position, int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), new Integer(count)}, this, changeRedirect, false, 2825, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), new Integer(count)}, this, changeRedirect, false, 2825, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if(position < 0 || position >= getItemCount()){
            return;
        }
        mediaEngine.get(position).replyCount = count;
        notifyItemChanged(position);
    }
    public void prependComment(CommentEntity entity) {
        if(PatchProxy.isSupport(new Object[]{entity}, this, changeRedirect, false, 2826, new Class[]{CommentEntity.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeRedirect, false, 2826, new Class[]{CommentEntity.class}, Void.TYPE);
            return;
        }
        // Null is ignored, so nothing is inserted and no notice is sent.
        if(entity == null){
            return;
        }
        mediaEngine.add(0, entity);
        // Inserting at index 0 shifts every existing row down by one; a ranged insert notice lets
        // RecyclerView move the rows instead of rebinding the whole list.
        notifyItemRangeInserted(0, 1);
    }

    public void appendComment(CommentEntity entity) {
        if(PatchProxy.isSupport(new Object[]{entity}, this, changeRedirect, false, 2827, new Class[]{CommentEntity.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeRedirect, false, 2827, new Class[]{CommentEntity.class}, Void.TYPE);
            return;
        }
        // Routes a single comment through appendComments by wrapping it in a one-item list.
        List<CommentEntity> list = new ArrayList<>();
        list.add(entity);
        appendComments(list);
    }

    public void appendComments(List<? extends CommentEntity> entities) {
        if(PatchProxy.isSupport(new Object[]{entities}, this, changeRedirect, false, 2828, new Class[]{List.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{entities}, this, changeRedirect, false, 2828, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null or empty list changes nothing and sends no notice.
        if(entities == null || entities.size() < 1){
            return;
        }
        // The start index is read before addAll, so it is the old item count. Example: with 5
        // comments, appending 2 fills indices 5 and 6 and reports notifyItemRangeInserted(5, 2).
        int pos = getItemCount();
        mediaEngine.addAll(entities);
        notifyItemRangeInserted(pos, entities.size());
    }

    public void clearComments(){
        if(PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2829, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2829, new Class[0], Void.TYPE);
            return;
        }
        mediaEngine.clear();
        // Every row is gone, so a full data-set notice is sent rather than a ranged one.
        notifyDataSetChanged();
    }
}
