/*
 * Binds free-column cards, each a list of courses that hold free audio items, and starts playback
 * from them. Each bind records which entity its holder shows in boundEntities and rebuilds
 * audioList. Both the play-all listener and the per-item listener re-resolve their own card's
 * entity and flatten its courses into audioList again. They then call playAt, which switches the
 * audio service's page, logs the play, and hands the whole list and a start index to
 * AudioPlayHelper.
 */
package com.ss.android.learning.components.baseFeedList.dockers;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.article.common.impression.ImpressionData;
import com.bytedance.common.utility.Logger;
import com.bytedance.learning.retroapplog.RetroAppLogProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.components.baseFeedList.FeedViewDocker;
import com.ss.android.learning.components.baseFeedList.FeedViewItem;
import com.ss.android.learning.containers.main.analytics.RecommendEvents;
import com.ss.android.learning.containers.main.viewHolders.FeedFreeColumnViewHolder;
import com.ss.android.learning.databinding.ContainerMainFreeColumnBinding;
import com.ss.android.learning.helpers.AudioPlayHelper;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.index.entities.FeedFreeColumnListEntity;
import com.ss.android.learning.models.index.entities.FeedFreeCourseEntity;
import com.ss.android.learning.models.index.entities.FeedFreeItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One docker instance serves every free-column card. currentEntity and audioList are overwritten
 * on each bind and again on each click, so clicks play from the list of the clicked card.
 */
public class FreeColumnDocker implements FeedViewDocker<ContainerMainFreeColumnBinding, FeedFreeColumnViewHolder, FeedFreeColumnListEntity> {
    /**
     * The field starts as an empty entity rather than null, but every shown path assigns it again
     * before playAt reads its gd_ext_json.
     */
    private FeedFreeColumnListEntity currentEntity = new FeedFreeColumnListEntity();
    private RecommendEvents tracker = RetroAppLogProxy.create(RecommendEvents.class);

    @Override
    public int getViewType() {
        return 8;
    }

    @Override
    public int getLayoutId() {
        return R.layout.container_main_free_column;
    }

    @Override
    public ImpressionData createImpression(FeedFreeColumnListEntity entity) {
        return null;
    }

    @Override
    public FeedFreeColumnViewHolder createViewHolder(View itemView) {
        // The one-element array lets the listener refer to the holder under construction, because
        // self[0] is filled in only after the constructor returns and before any click can arrive.
        final FeedFreeColumnViewHolder[] self = new FeedFreeColumnViewHolder[1];
        self[0] = new FeedFreeColumnViewHolder(itemView, getViewType(), new FeedFreeCourseViewHolder.CourseClickListener() {
            @Override
            public void onItemClick(FeedFreeItemEntity entity) {
                // The lookup returns the entity from this holder's latest bind. If the holder was
                // never bound it returns null, collectAudio then leaves the list empty, and
                // nothing plays.
                FeedFreeColumnListEntity bound = boundEntities.get(self[0]);
                currentEntity = bound;
                collectAudio(bound);
                // play the collected audio that matches the clicked item
                for (int i = 0; i < audioList.size(); i++) {
                    IAudioEntity audio = audioList.get(i);
                    if (TextUtils.equals(audio.getResourceId(), entity.resourceId)) {
                        playAt(i);
                        return;
                    }
                }

            }
        });
        return self[0];
    }

    @Override
    public void bindView(ContainerMainFreeColumnBinding dataBinding, final FeedFreeColumnViewHolder holder, final FeedViewItem<FeedFreeColumnListEntity> item, int position) {
        currentEntity = item.getEntity();
        final FeedFreeColumnListEntity boundEntity = currentEntity;
        // When the list reuses a holder for another card, put replaces the holder's previous
        // entry.
        boundEntities.put(holder, boundEntity);

        dataBinding.setEntity(currentEntity);
        holder.bindEntity(currentEntity);
        // audioList is filled at bind time, but each click collects it again from its own card
        // before playing.
        collectAudio(currentEntity);
        dataBinding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tracker.logClickFreePlay();
                currentEntity = boundEntity;
                collectAudio(boundEntity);
                // The list is empty when the entity has no courses or none of its courses has
                // items.
                if (audioList.isEmpty()) {
                    Logger.w("FreeColumnCardDocker", "OnPlayAll: mFreeAudioList isEmpty, return");
                    return;
                } else {
                    playAt(0);
                }
            }
        });
    }

    /**
     * This flattened list is shared by every card. Its order is course order, then item order
     * within each course, and playAt indexes into it.
     */
    private List<IAudioEntity> audioList = new ArrayList<>();

    /**
     * The map has weak keys, so an entry goes away once its holder is garbage-collected, and the
     * map does not keep discarded holders alive.
     */
    private final Map<FeedFreeColumnViewHolder, FeedFreeColumnListEntity> boundEntities = new WeakHashMap<>();

    private void collectAudio(FeedFreeColumnListEntity entity) {
        // Clearing comes first, so a null entity leaves an empty list instead of the previous
        // card's audio.
        audioList.clear();
        if (null == entity) {
            return;
        }
        List<FeedFreeCourseEntity> freeCourseEntities = entity.list;
        for (FeedFreeCourseEntity course : freeCourseEntities) {
            for (FeedFreeItemEntity item : course.items) {
                audioList.add(item);
            }
        }
    }

    private void playAt(int index) {
        AudioService service = LearningApplication.resolveChannel();
        // If no audio service is resolved, the page switch is skipped but playback and logging
        // still go ahead.
        if (null != service) {
            service.setPageAndPlay("recommend");
        }
        IAudioEntity audio = audioList.get(index);
        tracker.logClickPlayButton(audio.getCourseId(), audio.getItemId(), currentEntity.getGdExtJson());
        // The shared audioList object itself is passed, along with the start index and the current
        // card's gd_ext_json.
        AudioPlayHelper.playFixedList(audioList, index, currentEntity.getGdExtJson());
    }

}
