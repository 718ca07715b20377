/*
 * Turns play-history entities into a flat row list that mixes date-header strings with
 * PlayHistoryItemViewModel entries, and binds those rows for a RecyclerView. setHistory rebuilds
 * mediaEngine from scratch with a leading header. appendHistory extends the same list in place,
 * continuing from the last row's date. Item rows get a click listener, impression tracking and the
 * current gdExtJson, while header rows only receive their position. navigateToItem picks a
 * destination from the content type, free access and item-type bits. Impression binding does
 * nothing until setImpressionPresenter has supplied a presenter.
 */
package com.ss.android.learning.containers.playHistory.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.errors.reporting.ErrorLogger;
import com.bytedance.article.common.impression.ImpressionData;
import com.bytedance.article.common.impression.ImpressionItemView;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.RouteBuilder;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.components.databing.BindingHolder;
import com.ss.android.learning.components.databing.CommonListAdapter;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionItem;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.playHistory.viewmodel.PlayHistoryItemViewModel;
import com.ss.android.learning.databinding.PlayHistoryItemBinding;
import com.ss.android.learning.helpers.AudioPlayHelper;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.PlayHistoryItemEntity;
import com.ss.android.learning.utils.DateUtils;
import com.ss.android.learning.utils.EntityAccessUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *
 * 播放历史列表adapter
 *
 */
public class PlayHistoryAdapter extends CommonListAdapter {
    /**
     * Copied onto each bound entity and passed to impressions and every routing call; if it is
     * never set, null is what gets passed.
     */
    private String gdExtJson;

    public String getGdExtJson() {
        return gdExtJson;
    }

    public void setGdExtJson(String gdExtJson) {
        this.gdExtJson = gdExtJson;
    }

    private Long lastPlayTime;

    public void setLastPlayTime(long time) {
        this.lastPlayTime = time;
    }


    //typeId 0为日期标题， 1为历史记录item， -1为未知类型
    @Override
    public int getItemViewType(int position)
    {
        // Only buildItemList fills mediaEngine, and it adds only Strings and view models, so -1
        // appears only if other code puts something else in the list.
        Object object = mediaEngine.get(position);
        if (object instanceof String) return 0;
        if (object instanceof PlayHistoryItemViewModel) return 1;
        return -1;
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == 1) return R.layout.play_history_item;
        if (viewType == 0) return R.layout.play_history_date;
        // An unknown type is logged and mapped to -1, which is not a layout resource.
        ErrorLogger.logError("[PlayHistory] Get item view type error");
        return -1;
    }

    @Override
    public int getVariableId() {
        return 117;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        BindingHolder b = (BindingHolder) holder;
        // Every row's binding, header or item, receives its adapter position under variable id
        // 187.
        b.getBinding().setVariable(187, position);
        // Only item-row bindings get the click listener and impression; date headers stop after
        // the position is set.
        if (b.getBinding() instanceof PlayHistoryItemBinding) {
            PlayHistoryItemBinding binding = (PlayHistoryItemBinding) b.getBinding();
            binding.setAdapter(this);
            // The listener keeps the bind-time position and looks it up again in mediaEngine when
            // tapped.
            binding.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openItem(position);
                }
            });

            if(mediaEngine.get(position) == null){
                return;
            }

            Object object = mediaEngine.get(position);
            if(object instanceof PlayHistoryItemViewModel) {
                PlayHistoryItemEntity item = ((PlayHistoryItemViewModel) object).getItem();
                if(item != null){
                    // The entity is changed on every bind so that it carries the gdExtJson current
                    // at that moment.
                    item.setGdExtJson(gdExtJson);
                    ImpressionItem impressionItem = new ImpressionItem(item.getContentId(), gdExtJson);
                    bindImpression(holder, impressionItem);
                }
            }
        }
    }

    /**
     * Opens the content detail through RouterHelper.openContent using the row's content id and
     * type; null entries and header rows are ignored.
     */
    private void openItem(int position) {
        Object item = mediaEngine.get(position);
        if (item == null) {
            return;
        }

        if (!(item instanceof PlayHistoryItemViewModel)) {
            return;
        }

        PlayHistoryItemEntity itemEntity = ((PlayHistoryItemViewModel) item).getItem();
        RouterHelper.openContent(LearningApplication.initVersionAndChannel().getApplicationContext(), itemEntity.getContentId(), itemEntity.getContentType(), getGdExtJson());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast makes a holder that is not a BindingHolder fail here instead of at the cast in
        // onBindViewHolder.
        return (BindingHolder) super.onCreateViewHolder(parent, viewType);
    }

    public void setHistory(List<PlayHistoryItemEntity> history) {
        // After clear(), buildItemList sees an empty list, starts a new ArrayList and, because
        // writeArray is true, adds a header for the first entry's date.
        mediaEngine.clear();
        mediaEngine = buildItemList(history, true);
        notifyDataSetChanged();
    }

    public void appendHistory(List<PlayHistoryItemEntity> history) {
        // A non-empty mediaEngine is reused and appended to in place; no leading header is
        // written, and grouping continues from the last row's date.
        mediaEngine = buildItemList(history, false);
        notifyDataSetChanged();
    }

    private List<Object> buildItemList(List<PlayHistoryItemEntity> history, boolean writeArray) {
        List<Object> tmpList = null;
        if (this.mediaEngine == null || this.mediaEngine.size() == 0) {
            tmpList = new ArrayList<>();
        } else {
            tmpList = (List<Object>) this.mediaEngine;
        }

        // An empty or null page returns the list unchanged; for setHistory this is an empty list
        // with no header.
        if (history == null || history.size() == 0) {
            return tmpList;
        }

        Date currentDate;
        // A non-empty list built here always ends with a view model, because every header added is
        // immediately followed by its item, so the cast on the last row holds. If the list is
        // empty on append, the first entry's date is used but no header is written, so that first
        // group has none.
        if (writeArray || tmpList.size() == 0) {
            currentDate = DateUtils.secondsToDate(history.get(0).getPlayDate());
        } else {
            //如果最后一项为已经加载过的数据历史记录,找出当前记录日期与最后一项的历史记录时间的比较
            currentDate = DateUtils.secondsToDate(((PlayHistoryItemViewModel) mediaEngine.get(mediaEngine.size() - 1)).getItem().getPlayDate());
        }

        if (writeArray) {
            // Only this leading header can read "today"; headers added inside the loop always use
            // formatDate.
            if (DateUtils.isSameDay(new Date(), currentDate)) {
                tmpList.add(LearningApplication.initVersionAndChannel().getResources().getString(R.string.today));
            } else {
                tmpList.add(DateUtils.formatDate(currentDate));
            }
        }

        // Each entry is compared only with the running date: days A, A, B give [A, item, item, B,
        // item]. Unsorted input such as A, B, A gives A a second header.
        for (PlayHistoryItemEntity item : history) {
            Date recordDate = DateUtils.secondsToDate(item.getPlayDate());
            if (!DateUtils.isSameDay(recordDate, currentDate)) {
                tmpList.add(DateUtils.formatDate(recordDate));
                currentDate = recordDate;
            }

            PlayHistoryItemViewModel viewModel = new PlayHistoryItemViewModel();
            viewModel.setItem(item);

            tmpList.add(viewModel);
        }

        return tmpList;
    }

    /**
     * 跳转到相应的item
     */
    public void navigateToItem(int position){
        List<Object> articleInfos = new ArrayList<>();

        CourseDataManager  dataManager = ServiceManager.getService(CourseDataManager.class);
        Object item = mediaEngine.get(position);
        if(item instanceof PlayHistoryItemViewModel){
            PlayHistoryItemEntity itemEntity = ((PlayHistoryItemViewModel) item).getItem();
            if(itemEntity == null) return;
            // Content type 4 is routed before the free-access check, so it never reaches openItem.
            if (itemEntity.getContentType() == 4) {
                // 打开电子书
                RouterHelper.openEBook(LearningApplication.initVersionAndChannel().getApplicationContext(), itemEntity.getContentId(), gdExtJson);
                return;
            }

            //不是免费的课，直接去详情页
            if(!EntityAccessUtils.isFreePlayHistory(itemEntity)){
                openItem(position);
                return;
            }
            //是视频
            if(CourseHelper.hasBit1Set(itemEntity.getItemType())){
                RouteBuilder.build(LearningApplication.initVersionAndChannel().getApplicationContext(), "//video").withParam("item_id", itemEntity.getItemId()).withParam("gd_ext_json", getGdExtJson()).open();
            }else if(CourseHelper.hasBit0Set(itemEntity.getItemType())){
                if (itemEntity.isDailyFreeItem()) {
                    AudioPlayHelper.playHistory(itemEntity.getItemId(), gdExtJson, 0);
                }else{
                    AudioPlayHelper.playHistory(itemEntity.getItemId(), gdExtJson, 1);
                }
            }else{
                //是图文
                RouteBuilder.build(LearningApplication.initVersionAndChannel().getApplicationContext(), "//article").withParam("item_id", itemEntity.getItemId()).withParam("gd_ext_json", getGdExtJson()).open();
            }
        }
    }

    /**
     * Supplies both the impression manager and the group item that each row's impression is bound
     * under.
     */
    protected ImpressionPresenter impressionManager;

    public void setImpressionPresenter(ImpressionPresenter presenter) {
        this.impressionManager = presenter;
    }

    public void bindImpression(RecyclerView.ViewHolder holder, ImpressionData item) {
        View v = holder.itemView;
        // Rows whose root view is not an ImpressionItemView are never tracked.
        if (v instanceof ImpressionItemView) {
            ImpressionItemView impressionItemView = (ImpressionItemView) v;
            // If the presenter, its manager or its item is null, the row is left untracked without
            // any error.
            if (impressionManager != null && impressionManager.getImpressionManager() != null && impressionManager.getImpressionItem() != null) {
                impressionManager.getImpressionManager().bindImpression(impressionManager.getImpressionItem(), item, impressionItemView);
            }
        }
    }
}
