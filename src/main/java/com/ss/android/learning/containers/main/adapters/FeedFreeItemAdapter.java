/*
 * Lists the audio items of a free course with a data-bound layout. Each item has a
 * FeedFreeItemModel whose observable counter holds the play state shown for that row. buildItems
 * creates the models and seeds each counter from the audio AudioPlayHelper currently holds, so a
 * freshly built list already marks the playing item. After that, onPlayStateChange keeps the
 * counters in step with MessageInfoEvent messages from the message bus, which carry the playing
 * item's id and its state. Guarded methods hand the call to PatchProxy.accessDispatch when
 * PatchProxy.isSupport reports support.
 */
package com.ss.android.learning.containers.main.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.events.MessageInfoEvent;
import com.ss.android.learning.components.simpleSectionList.SimpleClickableRecyclerAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.main.models.FeedFreeItemModel;
import com.ss.android.learning.databinding.ContainerFeedFreeItemBinding;
import com.ss.android.learning.helpers.AudioPlayHelper;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.index.entities.FeedFreeCourseEntity;
import com.ss.android.learning.models.index.entities.FeedFreeItemEntity;
import com.ss.android.messagebus.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class FeedFreeItemAdapter extends SimpleClickableRecyclerAdapter<FeedFreeItemModel, SimpleViewHolder>{
    public static ChangeQuickRedirect changeQuickRedirect;

    public FeedFreeItemAdapter(Context context){
        super(context);
    }

    @Override
    public SimpleViewHolder createViewHolder(View view, int layoutId) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(layoutId)}, this, changeQuickRedirect, false, 3758, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class)) {
            return ((SimpleViewHolder)PatchProxy.accessDispatch(new Object[]{view, new Integer(layoutId)}, this, changeQuickRedirect, false, 3758, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class));
        } else {
            // Plain holder; all per-row work happens through the binding in onBindView.
            return new SimpleViewHolder(view, layoutId);
        }
    }

    @Override
    public void onBindView(ViewDataBinding binding, SimpleViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3759, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, changeQuickRedirect, false, 3759, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            ContainerFeedFreeItemBinding real = (ContainerFeedFreeItemBinding) binding;
            // The whole model goes to the binding, so the row reads its counter from there.
            real.setItem(getItem(position));
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.container_feed_free_item;
    }

    @Override
    public boolean needDataBinding(int viewType) {
        return true;
    }

    /**
     * Runs only while this adapter is registered with the message bus; nothing in this class
     * registers it.
     */
    @Subscriber
    public void onPlayStateChange(MessageInfoEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 3760, new Class[]{MessageInfoEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 3760, new Class[]{MessageInfoEvent.class}, Void.TYPE);
        } else {
            // The event's content is matched against each row's item id, and its code becomes the
            // matched row's counter value.
            String itemId = event.getContent();
            int identifier = event.getCode();
            int size = mInnerItems.size();

            // only the currently playing item keeps a non-zero state
            for (int i = 0; i < size; ++i) {
                FeedFreeItemModel model = mInnerItems.get(i);
                // Rows whose model or feedItem is null are skipped and keep their current counter.
                if (model != null && model.feedItem != null) {
                    String id = model.feedItem.getItemId();
                    if (itemId != null && itemId.equals(id)) {
                        // notifyItemChanged fires only when a counter actually changes, so
                        // repeated events for the same state rebind nothing. For example, with
                        // rows A (counter 2) and B (counter 0), an event for B with code 1 sets A
                        // to 0 and B to 1 and refreshes rows 0 and 1.
                        if (model.counter.get() != identifier) {
                            model.counter.set(identifier);
                            notifyItemChanged(i);
                        }
                    } else {
                        if (model.counter.get() != 0) {
                            model.counter.set(0);
                            notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    public List<FeedFreeItemModel> buildItems(FeedFreeCourseEntity freeCourse) {
        if (PatchProxy.isSupport(new Object[]{freeCourse}, this, changeQuickRedirect, false, 3761, new Class[]{FeedFreeCourseEntity.class}, List.class)) {
            return ((List)PatchProxy.accessDispatch(new Object[]{freeCourse}, this, changeQuickRedirect, false, 3761, new Class[]{FeedFreeCourseEntity.class}, List.class));
        } else {
            List<FeedFreeItemModel> models = new ArrayList<>();
            IAudioEntity audio = AudioPlayHelper.getCurrentAudio();
            int playState = AudioPlayHelper.getCurrentPlayIndex();
            String audioId = audio != null? audio.getItemId() : null;

            // freeCourse and its items list must be non-null; an empty items list yields an empty
            // result.
            int size = freeCourse.items.size();
            for (int i = 0; i < size; ++i) {
                FeedFreeItemEntity itemEntity = freeCourse.items.get(i);
                FeedFreeItemModel feedFreeItemModel = new FeedFreeItemModel(itemEntity);

                // Only the item whose id equals the current audio's id gets the play index; every
                // other item keeps the model's initial counter.
                if (audioId != null && audioId.equals(itemEntity.itemId)) {
                    feedFreeItemModel.counter.set(playState);
                }

                models.add(feedFreeItemModel);
            }

            // The list is returned, not stored, so the caller has to pass it to the adapter before
            // it shows.
            return models;
        }
    }
}
