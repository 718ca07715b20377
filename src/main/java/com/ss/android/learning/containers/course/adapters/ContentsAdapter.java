/*
 * Backs a course contents list. convertToModels turns course item entities into ItemModel rows
 * carrying audio, video or article state. onBindItem binds each row to a data-binding layout whose
 * click handlers play, open or route to the item, and bus subscribers later mark rows as
 * downloaded or update their playback state. The methods share selectedIndex, selectedPosition,
 * resourceIdMap and highlightedIds. watchHistory and resourceIdMap stay null until refreshState
 * loads them, and convertToModels reads both.
 */
package com.ss.android.learning.containers.course.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.events.MessageInfoEvent;
import com.ss.android.learning.components.item.ItemModel;
import com.ss.android.learning.components.item.ItemViewHolder;
import com.ss.android.learning.containers.course.analytics.ContentDetailAnalytics;
import com.ss.android.learning.containers.course.helpers.ItemStatusHelper;
import com.ss.android.learning.databinding.CourseItemContentsBinding;
import com.ss.android.learning.helpers.AudioPlayHelper;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.models.download.events.DownloadEvent;
import com.ss.android.learning.models.history.entities.WatchHistoryEntity;
import com.ss.android.learning.models.resource.entities.ResourceEntity;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentsAdapter extends CourseItemAdapter {
    /**
     * Each method here except the constructor and getLayoutId first asks PatchProxy.isSupport with
     * this field. When it answers true, the call goes to accessDispatch, the local body is
     * skipped, and any dispatched value is returned.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Maps item ids to resource ids of downloaded content. loadResourceStatus rebuilds it whole,
     * updateResourceStatus adds one entry at a time, and convertToModels passes it to
     * updateItemState.
     */
    private JSONObject resourceIdMap;
    /**
     * Latest watch history for the course, set by loadWatchHistory; convertToModels and
     * highlightLastWatched use it to preselect the matching row.
     */
    private WatchHistoryEntity watchHistory;
    /**
     * Index of the row highlighted from watch history, or -1 when there is none;
     * getReversePosition reads it to clear that row and then resets it to -1.
     */
    private int selectedIndex = -1;
    /**
     * Created lazily by convertToModels and handed to updateItemState. onAudioStateChange marks an
     * item finished when its id is in this set, and skips that check while the set is still null.
     */
    private Set<String> highlightedIds;

    /**
     * Registers on the message bus so onDownload and onAudioStateChange receive events; only
     * onReset unregisters, so an adapter that is never reset keeps receiving them.
     */
    public ContentsAdapter(Context context, CourseInfoEntity course, String url) {
        super(context, course, url);
        BusProvider.register(this);
    }

    /**
     * Dispatches on the item type bits in the order 1, 0, 2, so a type with several of them set
     * binds as the first match. A type with none of them, or a missing item, leaves the row
     * unbound. The cast holds because getLayoutId supplies the layout of this binding class.
     */
    @Override
    public void onBindItem(ViewDataBinding binding, ItemViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, quickRedirect, false, 2998, new Class[]{ViewDataBinding.class, ItemViewHolder.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, quickRedirect, false, 2998, new Class[]{ViewDataBinding.class, ItemViewHolder.class, int.class}, Void.TYPE);
            return;
        }

        final ItemModel item = getItem(position);
        if (item == null) {
            return;
        }
        final int type = item.getItemType();
        CourseItemContentsBinding dataBinding = (CourseItemContentsBinding) binding;
        if (CourseHelper.hasBit1Set(type)) {
            bindVideoItem(dataBinding, holder, position);
        } else if (CourseHelper.hasBit0Set(type)) {
            bindAudioItem(dataBinding, holder, position);
        } else if (CourseHelper.hasBit2Set(type)) {
            bindArticleItem(dataBinding, holder, position);
        }

    }

    /**
     * Copies each entity into an ItemModel by serializing it to JSON and parsing it back, then
     * fills in view position, type-specific state and selection. Null or empty input yields an
     * empty list, and every element must be non-null because its id is read first.
     */
    @Override
    public List<ItemModel> convertToModels(List<CourseItemInfoEntity> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, quickRedirect, false, 2999, new Class[]{List.class}, List.class)) {
            return (List<ItemModel>) PatchProxy.accessDispatch(new Object[]{items}, this, quickRedirect, false, 2999, new Class[]{List.class}, List.class);
        }

        List<ItemModel> itemModels = new ArrayList<>();
        if (items == null || items.size() <= 0) {
            return itemModels;
        }

        for (int i = 0, size = items.size(); i < size; i++) {
            CourseItemInfoEntity item = items.get(i);
            String itemId = item.getItemId();

            String itemJson = JsonUtils.toJson(item);

            ItemModel itemModel = JsonUtils.fromJson(itemJson, ItemModel.class);
            itemModel.setPosition(getViewPosition(i));

            // Uses the same bit order as onBindItem: bit 1 takes applyAudioState, bit 0 takes
            // updateItemState plus current-audio marking, and every other type takes
            // applyVideoState.
            if (CourseHelper.hasBit1Set(item.itemType)) {
                ItemStatusHelper.applyAudioState(itemId, itemModel, resourceMap);
            } else if (CourseHelper.hasBit0Set(item.itemType)) {
                if (highlightedIds == null) {
                    highlightedIds = new HashSet<>();
                }
                ItemStatusHelper.updateItemState(itemId, itemModel, resourceMap, resourceIdMap, highlightedIds);
                // 标记当前所在
                markCurrentItem(itemModel, i);
            } else {
                ItemStatusHelper.applyVideoState(itemId, itemModel, resourceMap);
            }
            // A row matching watchHistory is preselected, with its index offset by the count of
            // items already held: with 20 held and i = 2, selectedIndex becomes 22. When several
            // rows match, the last one wins.
            if (ItemStatusHelper.isWatchHistoryFor(itemModel, watchHistory)) {
                itemModel.setSelected(true);
                selectedIndex = (this.items != null) ? (this.items.size() + i) : i;
            }

            itemModels.add(itemModel);
        }

        return itemModels;
    }

    /**
     * Lets the superclass take the new resources first, then walks the held items and applies the
     * inherited resourceMap entry to each one whose item id is a key. With no held items, only the
     * superclass step runs.
     */
    @Override
    public void setResources(List<ResourceEntity> mResources) {
        if (PatchProxy.isSupport(new Object[]{mResources}, this, quickRedirect, false, 3000, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mResources}, this, quickRedirect, false, 3000, new Class[]{List.class}, Void.TYPE);
            return;
        }

        super.setResources(mResources);
        if (items == null || items.isEmpty()) {
            return;
        }

        ItemModel item;
        for (int i = 0, size = items.size(); i < size; i++) {
            item = getItem(i);
            if (resourceMap.containsKey(item.getItemId())) {
                ItemStatusHelper.applyResource(item, resourceMap.get(item.getItemId()));
            }
        }
    }

    /**
     * Binds a video row: the binding's click listener goes through onItemClicked with type 2,
     * while a click on the whole row plays the item. Both listeners capture position at bind time,
     * so they act on whatever item sits at that index when clicked, and both ignore missing or
     * future items.
     */
    private void bindVideoItem(CourseItemContentsBinding dataBinding, ItemViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{dataBinding, holder, new Integer(position)}, this, quickRedirect, false, 3001, new Class[]{CourseItemContentsBinding.class, ItemViewHolder.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataBinding, holder, new Integer(position)}, this, quickRedirect, false, 3001, new Class[]{CourseItemContentsBinding.class, ItemViewHolder.class, int.class}, Void.TYPE);
            return;
        }

        if (dataBinding != null) {
            dataBinding.setItemModel(getItem(position));
            dataBinding.setPosition(R.drawable.course_list_item_video);
            dataBinding.setClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, 3017, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, 3017, new Class[]{View.class}, Void.TYPE);
                        return;
                    }

                    onItemClicked(view, position, 2);
                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 3018, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 3018, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                ItemModel itemModel = getItem(position);
                if (itemModel == null || itemModel.isFuture()) {
                    return;
                }

                // Clears the previously highlighted row first, recording status 2 for it, before
                // this item starts playing.
                getReversePosition(2);

                playItem(itemModel);
            }
        });
    }

    /**
     * Binds an audio row like a video row but with type 1. A whole-row click clears the previous
     * highlight and the selection state, then starts course playback from this position.
     */
    private void bindAudioItem(CourseItemContentsBinding dataBinding, ItemViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{dataBinding, holder, new Integer(position)}, this, quickRedirect, false, 3002, new Class[]{CourseItemContentsBinding.class, ItemViewHolder.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataBinding, holder, new Integer(position)}, this, quickRedirect, false, 3002, new Class[]{CourseItemContentsBinding.class, ItemViewHolder.class, int.class}, Void.TYPE);
            return;
        }

        if (dataBinding != null) {
            dataBinding.setItemModel(getItem(position));
            dataBinding.setPosition(R.drawable.course_list_item_audio);
            dataBinding.setClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onClick(View view) {

                    if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, 3019, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, 3019, new Class[]{View.class}, Void.TYPE);
                        return;
                    }

                    onItemClicked(view, position, 1);
                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 3020, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 3020, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                ItemModel itemModel = getItem(position);
                if (itemModel == null || itemModel.isFuture()) {
                    return;
                }

                getReversePosition(1);

                clearSelectedState();

                dispatchPlayback(position, itemModel);
            }
        });
    }

    /**
     * Binds an article row with type 4. A whole-row click routes to the item with the adapter url,
     * sets the row hidden, clears the previous highlight, records the item as the course's last
     * watched document and stores status 4 for it.
     */
    private void bindArticleItem(CourseItemContentsBinding dataBinding, ItemViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{dataBinding, holder, new Integer(position)}, this, quickRedirect, false, 3003, new Class[]{CourseItemContentsBinding.class, ItemViewHolder.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataBinding, holder, new Integer(position)}, this, quickRedirect, false, 3003, new Class[]{CourseItemContentsBinding.class, ItemViewHolder.class, int.class}, Void.TYPE);
            return;
        }

        if (dataBinding != null) {
            dataBinding.setItemModel(getItem(position));
            dataBinding.setPosition(R.drawable.course_list_item_article);
            dataBinding.setClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onClick(View view) {

                    if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, 3021, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, 3021, new Class[]{View.class}, Void.TYPE);
                        return;
                    }

                    onItemClicked(view, position, 4);
                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, 3022, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, 3022, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                ItemModel itemModel = getItem(position);
                if (itemModel == null || itemModel.isFuture()) {
                    return;
                }
                String itemId = itemModel.getItemId();
                RouterHelper.openItemAnimated(contextRef.get(), itemId, 4, url);
                itemModel.setHidden(true);
                getReversePosition(4);

                CourseHelper.recordLastWatchDocument(itemModel.getCourseId(), itemId);
                addResourceStatus(itemId, 4);
            }
        });
    }

    /**
     * Compares the model with the audio AudioPlayHelper reports as current. On a match the row
     * takes the current play index as its state, is set hidden, and becomes selectedPosition,
     * offset like selectedIndex: index 3 of a batch after 10 held items gives 13.
     */
    private void markCurrentItem(ItemModel itemModel, int index) {
        if (PatchProxy.isSupport(new Object[]{itemModel, new Integer(index)}, this, quickRedirect, false, 3004, new Class[]{ItemModel.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemModel, new Integer(index)}, this, quickRedirect, false, 3004, new Class[]{ItemModel.class, int.class}, Void.TYPE);
            return;
        }

        if (ItemStatusHelper.isSameAudio(itemModel, AudioPlayHelper.getCurrentAudio())) {
            itemModel.setState(AudioPlayHelper.getCurrentPlayIndex());
            itemModel.setHidden(true);
            selectedPosition = (items != null) ? (items.size() + index) : index;
        }
    }

    /**
     * Handles the binding click listener for every row type: it opens the item through
     * ItemStatusHelper.openArticle and stores status 4 for the clicked item whatever its type. It
     * then clears the previous highlight, where type only decides the status recorded for that
     * previous row.
     */
    private void onItemClicked(View view, int position, int type) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), new Integer(type)}, this, quickRedirect, false, 3005, new Class[]{View.class, int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), new Integer(type)}, this, quickRedirect, false, 3005, new Class[]{View.class, int.class, int.class}, Void.TYPE);
            return;
        }

        ItemModel itemModel = getItem(position);
        if (itemModel == null || itemModel.isFuture()) {
            return;
        }
        ItemStatusHelper.openArticle(view, itemModel, course, contextRef, url);
        addResourceStatus(itemModel.getItemId(), 4);
        getReversePosition(type);
    }

    /**
     * Clears the row highlighted from watch history: it is deselected, set hidden and given status
     * 1, 2 or 4 to match type, and selectedIndex drops to -1. A play-icon click is then logged;
     * any other type records no status but still logs. The logging reads course, so course must be
     * set whenever a row is found.
     */
    private void getReversePosition(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, quickRedirect, false, 3006, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, quickRedirect, false, 3006, new Class[]{int.class}, Void.TYPE);
            return;
        }

        ItemModel model = getItem(selectedIndex);
        if (model != null) {
            model.setSelected(false);
            model.setHidden(true);
            selectedIndex = -1;
            if (type == 1) {
                addResourceStatus(model.getItemId(), 1);
            } else if (type == 2) {
                addResourceStatus(model.getItemId(), 2);
            } else if (type == 4) {
                addResourceStatus(model.getItemId(), 4);
            }
            ContentDetailAnalytics.logPlayIconClick(course.getCourseId(), model.getItemId());
        }
    }

    /**
     * Reloads watch history and re-highlights its row, then rebuilds resourceIdMap and marks
     * downloaded rows local, so batches converted afterwards see current history and downloads.
     */
    public void refreshState() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3007, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3007, new Class[0], Void.TYPE);
        } else {
            loadWatchHistory();
            loadResourceStatus();
        }
    }

    /**
     * Does nothing without a course; otherwise looks up the latest history for the course id and
     * highlights its row among the held items.
     */
    private void loadWatchHistory() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3008, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3008, new Class[0], Void.TYPE);
            return;
        }

        if (course == null) {
            return;
        }
        watchHistory = ItemStatusHelper.findLatestWatchHistory(course.getCourseId());
        highlightLastWatched(items);
    }

    /**
     * findPositionById maps the history's item id to an index; when getItem finds a row there,
     * that row becomes selectedIndex, is marked selected and is redrawn. The parameter shadows the
     * items field, and loadWatchHistory passes that field.
     */
    private void highlightLastWatched(List<ItemModel> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, quickRedirect, false, 3009, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, quickRedirect, false, 3009, new Class[]{List.class}, Void.TYPE);
            return;
        }

        if (watchHistory == null || items == null || items.size() < 1) {
            return;
        }
        int pos = findPositionById(items, watchHistory.getItemId());
        ItemModel item = getItem(pos);
        if (item != null) {
            selectedIndex = pos;
            item.setSelected(true);
            notifyItemChanged(pos);
        }
    }

    /**
     * Rebuilds resourceIdMap from the course, then marks local each row whose mapped resource id
     * equals its own and that is not already local; only rows that change are redrawn.
     */
    private void loadResourceStatus() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3010, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3010, new Class[0], Void.TYPE);
            return;
        }

        resourceIdMap = ItemStatusHelper.buildDownloadMap(course);
        if (resourceIdMap == null || items == null || items.size() < 1) {
            return;
        }
        for (int i = 0, size = items.size(); i < size; i++) {
            ItemModel item = getItem(i);
            if (TextUtils.equals(resourceIdMap.optString(item.getItemId(), ""), item.getResourceId()) && item.isLocalFlag() == false) {
                item.setLocal(true);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Records one downloaded resource in resourceIdMap when the map exists. It then marks local
     * and redraws every row whose item id and resource id both match, without checking whether the
     * row was already local. A JSONException from put is printed, and the row scan still runs.
     */
    private void updateResourceStatus(String itemId, String resourceId) {
        if (PatchProxy.isSupport(new Object[]{itemId, resourceId}, this, quickRedirect, false, 3011, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemId, resourceId}, this, quickRedirect, false, 3011, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        try {
            if (resourceIdMap != null) {
                resourceIdMap.put(itemId, resourceId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (items == null || items.isEmpty()) {
            return;
        }

        ItemModel item;
        for (int i = 0, size = items.size(); i < size; i++) {
            item = getItem(i);
            if (TextUtils.equals(itemId, item.getItemId()) && TextUtils.equals(resourceId, item.getResourceId())) {
                item.setLocal(true);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Bus handler for download events: only status 8 is acted on, an event without an entity is
     * ignored, and the entity's ids go to updateResourceStatus.
     */
    @Subscriber
    public void onDownload(DownloadEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, quickRedirect, false, 3012, new Class[]{DownloadEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, quickRedirect, false, 3012, new Class[]{DownloadEvent.class}, Void.TYPE);
            return;
        }

        if (event.getStatus() == 8) {
            DownloadInfoEntity entity = event.getEntity();
            if (entity != null) {
                updateResourceStatus(entity.getItemId(), entity.getResourceId());
            }
        }
    }

    /**
     * Bus handler for audio changes. The event content is the item id, and its code is both the
     * new row state and, as a string, the resource id passed to updateResourceStatus, so code 3
     * marks local only rows whose resource id is "3". A title of last or next first marks the row
     * at selectedPosition finished. The event's own item is marked finished when its id is in
     * highlightedIds, is given status 1, and is set to the code state.
     */
    @Subscriber
    public void onAudioStateChange(MessageInfoEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, quickRedirect, false, 3013, new Class[]{MessageInfoEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, quickRedirect, false, 3013, new Class[]{MessageInfoEvent.class}, Void.TYPE);
            return;
        }

        String itemId = event.getContent();
        if (TextUtils.equals("last", event.getTitle()) || TextUtils.equals("next", event.getTitle())) {
            ItemStatusHelper.markFinished(getItem(selectedPosition));
        }
        updateResourceStatus(itemId, String.valueOf(event.getCode()));
        ItemModel itemModel = getItem(getPositionById(itemId));

        if (highlightedIds != null && highlightedIds.contains(itemId)) {
            ItemStatusHelper.markFinished(itemModel);
        }

        addResourceStatus(itemId, 1);
        if (itemModel != null) {
            itemModel.setState(event.getCode());
        }
    }

    /**
     * Resets through the superclass and then leaves the message bus, ending the registration made
     * in the constructor.
     */
    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 3014, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 3014, new Class[0], Void.TYPE);
            return;
        }

        super.onReset();
        BusProvider.unregister(this);
    }

    /**
     * When the clicked row is selectedPosition and AudioPlayHelper reports play index 1, the row's
     * state is set to 1 before playback. Playback needs held items and starts the course audio
     * list at position, using the inherited mode and pageType.
     */
    private void dispatchPlayback(int position, ItemModel itemModel) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), itemModel}, this, quickRedirect, false, 3015, new Class[]{int.class, ItemModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), itemModel}, this, quickRedirect, false, 3015, new Class[]{int.class, ItemModel.class}, Void.TYPE);
            return;
        }

        if (position == selectedPosition && AudioPlayHelper.getCurrentPlayIndex() == 1 && itemModel != null) {
            itemModel.setState(1);
        }
        if (items == null || items.isEmpty()) {
            return;
        }

        AudioPlayHelper.playCourseAudios(course, items, mode, position, pageType);
    }

    /**
     * Starts the item's audio through ItemStatusHelper with the adapter context and url, then
     * stores status 2 for it.
     */
    private void playItem(ItemModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, quickRedirect, false, 3016, new Class[]{ItemModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, quickRedirect, false, 3016, new Class[]{ItemModel.class}, Void.TYPE);
            return;
        }

        String itemId = model.getItemId();
        ItemStatusHelper.startAudio(model, contextRef, url);
        addResourceStatus(itemId, 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_item_contents;
    }
}
