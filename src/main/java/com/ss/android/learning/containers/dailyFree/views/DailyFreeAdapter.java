/*
 * Turns free-feed entities into the inherited mediaEngine row list, which mixes date header
 * Strings with DailyFreeItemViewModel rows, and serves those rows to RecyclerView. setItems
 * rebuilds the rows from scratch, while appendItems extends them. Both also keep a header-free
 * entity list that playback indexes into. Each new row is seeded with its state from
 * DownloadDataManager and Downloader. After that, startDownload and onDownloadEvent update the
 * state and progress by row position. A click starts playback through AudioPlayHelper when a
 * channel id is set, then marks that row as the only selected one.
 */
package com.ss.android.learning.containers.dailyFree.views;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.download.api.model.e;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.network.Downloader;
import com.ss.android.learning.components.databing.BindingHolder;
import com.ss.android.learning.components.databing.CommonListAdapter;
import com.ss.android.learning.containers.dailyFree.models.DailyFreeItemViewModel;
import com.ss.android.learning.databinding.DailyFreeItemBinding;
import com.ss.android.learning.helpers.AudioPlayHelper;
import com.ss.android.learning.models.download.DownloadDataManager;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.models.download.events.DownloadEvent;
import com.ss.android.learning.models.index.entities.FeedFreeItemEntity;
import com.ss.android.learning.utils.DateUtils;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class DailyFreeAdapter extends CommonListAdapter {

    /**
     * Passed to playDailyFree on each click; the fragment sets it together with load-more.
     */
    private boolean trackEnabled = true;

    /**
     * A click plays only when channelId is non-empty; listType and pageSource go to playback, and
     * pageSource is also merged as JSON into the download click event.
     */
    private String channelId;
    private int listType;
    private String pageSource;

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    /**
     * Entities in feed order without headers; row positions are shifted by header strings, so
     * onItemClick looks up the playback index here instead.
     */
    private List<FeedFreeItemEntity> entities = new ArrayList<>();

    /**
     * Header rows are Strings (type 0) and item rows are view models (type 1); anything else gets
     * -1, which getItemLayoutId logs as an error.
     */
    @Override
    public int getItemViewType(int position) {
        Object data = mediaEngine.get(position);
        if (data instanceof String) {
            return 0;
        } else if (data instanceof DailyFreeItemViewModel) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.daily_free_item;
        } else if (viewType == 0) {
            return R.layout.daily_free_date;
        } else {
            ErrorLogger.logError("[DailyFree] Get item view type error");
            return -1;
        }
    }

    /**
     * After the base binding, the row position is written into a second binding variable on every
     * bind, so it matches the row's current place.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((BindingHolder) holder).getBinding().setVariable(187, position);
    }


    /**
     * Only item-row bindings get this adapter; date header bindings are left without it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder baseHolder = super.onCreateViewHolder(viewGroup, viewType);
        BindingHolder holder = (BindingHolder) baseHolder;
        if (holder.getBinding() instanceof DailyFreeItemBinding) {
            ((DailyFreeItemBinding) holder.getBinding()).setAdapter(this);
        }
        return holder;
    }

    /**
     * The old entity list is cleared before the caller's list is kept by reference; emptying
     * mediaEngine makes the build start a fresh list with a leading header.
     */
    public void setItems(List<FeedFreeItemEntity> entities) {
        this.entities.clear();
        this.entities = entities;
        mediaEngine.clear();
        mediaEngine = buildItemsWithHeaders(entities, true);
        notifyDataSetChanged();
    }

    /**
     * New rows go onto the existing row list; a header is added only where the day differs from
     * the last row already shown.
     */
    public void appendItems(List<FeedFreeItemEntity> entities) {
        this.entities.addAll(entities);
        mediaEngine = buildItemsWithHeaders(entities, false);
        notifyDataSetChanged();
    }

    /**
     * 根据创建时间添加Item标题
     */
    private List<Object> buildItemsWithHeaders(List<FeedFreeItemEntity> entities, boolean isInit) {
        // A non-empty row list is extended in place; otherwise a new one is started. With no
        // entities no header is added, so a non-empty row list always ends with a view model,
        // which the cast below relies on.
        List<Object> buildEntities = mediaEngine != null && mediaEngine.size() != 0 ? mediaEngine : new ArrayList<>();
        if (entities == null || entities.size() == 0) {
            return buildEntities;
        }

        Date lastDate;
        if (isInit || buildEntities.size() == 0) {
            lastDate = DateUtils.secondsToDate(Long.valueOf(entities.get(0).getCreateTime()));
        } else {
            DailyFreeItemViewModel lastItem = (DailyFreeItemViewModel) mediaEngine.get(mediaEngine.size() - 1);
            lastDate = DateUtils.secondsToDate(Long.parseLong(lastItem.getEntity().getCreateTime()));
        }

        // The initial build, or a build into an empty row list, emits the leading header. It shows
        // the today string when the first day matches the current date.
        if (isInit || buildEntities.size() == 0) {
            if (DateUtils.isSameDay(new Date(), lastDate)) {
                buildEntities.add(LearningApplication.initVersionAndChannel().getResources().getString(R.string.today));
            } else {
                String date = DateUtils.formatDate(lastDate);
                buildEntities.add(date);
            }
        }


        // Example: an initial build of items from days A, A, B gives header A (or the today
        // string), item, item, header B, item; headers added in this loop always use the formatted
        // date, even for today.
        for (FeedFreeItemEntity entity : entities) {
            Date currDate = DateUtils.secondsToDate(Long.parseLong(entity.getCreateTime()));
            if (!DateUtils.isSameDay(currDate, lastDate)) {
                String date = DateUtils.formatDate(currDate);
                buildEntities.add(date);
                lastDate = currDate;
            }

            DailyFreeItemViewModel viewModel = new DailyFreeItemViewModel();
            viewModel.setEntity(entity);

            // Stored status 8 is copied; statuses 1 and 2 both become state 2, with progress only
            // when the downloader returns short info; no record or any other status leaves state
            // 0.
            DownloadInfoEntity downloadInfoEntity = ServiceManager.getService(DownloadDataManager.class).getDownloadInfo(entity.getResourceId());
            if (downloadInfoEntity != null) {
                if (downloadInfoEntity.getDownloadStatus() == 8) {
                    viewModel.downloadState.set(8);
                } else if (downloadInfoEntity.getDownloadStatus() == 2 || downloadInfoEntity.getDownloadStatus() == 1) {
                    e downloadInfo = Downloader.instance().queryDownloadShortInfo(downloadInfoEntity.getDownloadUrl());
                    if (downloadInfo != null) {
                        // Percentage of bytes done, computed in long arithmetic. For example,
                        // 3,000,000 of 12,000,000 bytes gives 25; 0 while the size is unknown.
                        viewModel.downloadProgress.set(downloadInfo.c == 0 ? 0 : (int) (downloadInfo.d * 100L / downloadInfo.c));
                    }
                    viewModel.downloadState.set(2);
                }
            }

            buildEntities.add(viewModel);
        }
        return buildEntities;
    }

    /**
     * Acts only from state 0. Setting state 2 before the request makes repeated taps return early.
     * The position must be an item row, as the cast assumes.
     */
    public void startDownload(int position) {
        DailyFreeItemViewModel viewModel = (DailyFreeItemViewModel) mediaEngine.get(position);
        if (viewModel.downloadState.get() != 0) {
            return;
        }


        viewModel.downloadState.set(2);
        ServiceManager.getService(DownloadDataManager.class).download(viewModel.getEntity().getItemId());
        reportDownloadClick(viewModel);
    }

    public void onItemClick(View view, int position) {
        if (mediaEngine.get(position) instanceof DailyFreeItemViewModel) {
            DailyFreeItemViewModel viewModel = (DailyFreeItemViewModel) mediaEngine.get(position);
            if (viewModel == null || viewModel.getEntity() == null) {
                return;
            }

            // lastIndexOf compares with the entity's equals; playback gets this entity index, not
            // the row position.
            int songListPos = entities.lastIndexOf(viewModel.getEntity());
            if (songListPos < 0) {
                return;
            }

            if (channelId == null || TextUtils.isEmpty(channelId)) {
                return;
            }

            AudioPlayHelper.playDailyFree(entities, channelId, trackEnabled, songListPos, listType, pageSource);
        }

        // Posted to the view's queue, so the selection change runs after the current click
        // handling finishes.
        view.post(new Runnable() {
            @Override
            public void run() {
                DailyFreeAdapter.this.selectItem(position);
            }
        });
    }

    /**
     * Sets this row to 1 and resets every other row with a non-zero flag to 0, leaving at most one
     * item row selected.
     */
    public void selectItem(int position) {
        ((DailyFreeItemViewModel) mediaEngine.get(position)).selected.set(1);
        int itemSize = getItemCount();
        for (int i = 0; i < itemSize; i++) {
            Object item = mediaEngine.get(i);
            if (item instanceof DailyFreeItemViewModel) {
                DailyFreeItemViewModel vm = (DailyFreeItemViewModel) item;
                if (vm != null &&
                        i != position &&
                        vm.selected.get() != 0) {
                    vm.selected.set(0);
                }
            }
        }
    }

    @Override
    public int getBindingVariableId() {
        return 117;
    }

    public void onDownloadEvent(DownloadEvent event, int position) {
        int status = event.getStatus();
        DailyFreeItemViewModel viewModel = (DailyFreeItemViewModel) mediaEngine.get(position);

        // Status 16 shows a failure toast and returns the row to state 0, so startDownload accepts
        // a retry; unlisted statuses also go back to 0.
        switch (status) {
            case 8:
                viewModel.downloadState.set(8);
                return;
            case 16:
                ViewUtils.showToast(LearningApplication.initVersionAndChannel().getApplicationContext(),"下载失败");
                viewModel.downloadState.set(0);
                return;
            case -3:
            case 1:
            case 2:
                // Same percentage formula as buildItemsWithHeaders; a queued item's event carries no
                // download info yet.
                e info = event.getDownloadShortInfo();
                viewModel.downloadProgress.set(info == null || info.c == 0 ? 0 : (int) (info.d * 100L / info.c));
                viewModel.downloadState.set(2);
                return;
            default:
                viewModel.downloadState.set(0);
        }
    }

    /**
     * Errors while filling the JSON are swallowed, so the event is still sent with whichever
     * fields were put before the failure.
     */
    private void reportDownloadClick(DailyFreeItemViewModel viewModel) {
        JSONObject data = new JSONObject();
        try {
            data.put("content_id", viewModel.getEntity().getCourseId());
            data.put("item_id", viewModel.getEntity().getItemId());
            data.put("page_type", "feed_free");
            JsonUtils.mergeJson(data, pageSource);
        } catch (Exception ignored) {
        }
        EventTracker.onEvent("click_download", data);
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setTrackEnabled(boolean trackEnabled) {
        this.trackEnabled = trackEnabled;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
