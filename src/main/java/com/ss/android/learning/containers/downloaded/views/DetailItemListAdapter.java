/*
 * Drives the list of a course's downloaded items, each a DownloadedItemViewModel bound through
 * download_detail_item. Each created row's binding is given this adapter, and on bind the row
 * receives its position, the number from getDisplayIndex and the user's VIP flag. The owning
 * screen sets sortMode after reversing the list, and in this class it only affects the displayed
 * numbers. playItem queues only free downloaded items for audio playback. openArticle logs the
 * click and then either passes the item on with the //article path or shows a toast.
 */
package com.ss.android.learning.containers.downloaded.views;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.components.databing.BindingHolder;
import com.ss.android.learning.components.databing.CommonListAdapter;
import com.ss.android.learning.containers.course.analytics.ContentDetailAnalytics;
import com.ss.android.learning.containers.downloaded.DownloadedItemViewModel;
import com.ss.android.learning.containers.downloaded.purchase.PurchaseOrderHelper;
import com.ss.android.learning.databinding.DownloadDetailItemBinding;
import com.ss.android.learning.helpers.AudioPlayHelper;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.UserUtils;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.utils.EntityAccessUtils;
import com.ss.android.learning.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailItemListAdapter extends CommonListAdapter<DownloadedItemViewModel> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays 0 until the owning screen calls setSortMode; getDisplayIndex passes it to
     * PurchaseOrderHelper.isNotStarted to choose the numbering.
     */
    private int sortMode = 0;

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 3265, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, 3265, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        // The cast assumes the base adapter inflated download_detail_item, which getLayoutResId
        // returns for every view type.
        BindingHolder holder = (BindingHolder) super.onCreateViewHolder(parent, viewType);
        ((DownloadDetailItemBinding) holder.getBinding()).setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 3266, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 3266, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onBindViewHolder(holder, position);
        BindingHolder bindingHolder = (BindingHolder) holder;
        // These are binding variable ids, set after the base bind. The row gets its raw position,
        // the number to display and whether the current user is VIP.
        bindingHolder.getBinding().setVariable(187, position);
        bindingHolder.getBinding().setVariable(124, getDisplayIndex(position));
        bindingHolder.getBinding().setVariable(150, UserUtils.isVip());
    }

    // Number shown for an item; counts down from the end when the list is reversed.
    public int getDisplayIndex(int originIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(originIndex)}, this, patchRedirect, false, 3267, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(originIndex)}, this, patchRedirect, false, 3267, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Example with 10 items: when isNotStarted accepts the sort mode, index 0 shows 1 and
        // index 9 shows 10. Otherwise index 0 shows 10 and index 9 shows 1.
        if (PurchaseOrderHelper.isNotStarted(this.sortMode)) {
            return originIndex + 1;
        }
        return mediaEngine.size() - originIndex;
    }

    public void playItem(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, patchRedirect, false, 3268, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, patchRedirect, false, 3268, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A tap on an item that is not free downloaded does nothing.
        if (EntityAccessUtils.isFreeDownloaded((DownloadedItemViewModel) getItems().get(position))) {
            List entities = new ArrayList<>();
            int originInex = 0;
            // Builds the play queue from free downloaded items only and maps the tapped position
            // into it. With items [A free, B not, C free] and position 2, the queue is [A, C] and
            // originInex is 1.
            for (int i = 0; i < mediaEngine.size(); i++) {
                DownloadedItemViewModel model = mediaEngine.get(i);
                if (EntityAccessUtils.isFreeDownloaded(model)) {
                    entities.add(model.getDownloadInfo());
                    if (i == position) {
                        originInex = entities.size() - 1;
                    }
                }
            }
            // Marks the tapped row with progress 2 before playback starts, the same value the
            // detail screen sets when an audio event reports code 1.
            getItems().get(position).progress.set(2);
            AudioPlayHelper.playFixedList(entities, originInex, null);
        }
    }

    public void openArticle(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, patchRedirect, false, 3269, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position)}, this, patchRedirect, false, 3269, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        DownloadInfoEntity itemInfo = mediaEngine.get(position).getDownloadInfo();
        CourseItemInfoEntity data = itemInfo.getItemInfo();
        String itemId = itemInfo.getItemId();
        // The click is logged before any check, so it is recorded even when no article opens.
        ContentDetailAnalytics.logManuscriptButtonClick(itemInfo.getCourseId(), itemId);
        if (data != null) {
            // A null item info ends the method silently after logging. An item whose type fails
            // the CourseHelper bit check gets a toast instead.
            if (!CourseHelper.hasBit2Set(data.itemType)) {
                Resources resources = LearningApplication.initVersionAndChannel().getResources();
                ViewUtils.showToast(LearningApplication.initVersionAndChannel(), resources.getString(R.string.has_not_article));
                return;
            }
            // Passes the item id and the item's gd_ext_json along with the //article path.
            h.a(view.getContext(), "//article").a("item_id", itemId).a("gd_ext_json", itemInfo.getGdExtJson()).a();
        }
    }

    @Override
    public int getLayoutResId(int type) {
        return R.layout.download_detail_item;
    }

    @Override
    public int getBindingVariableId() {
        return 122;
    }
}
