/*
 * Shows the downloaded items of one course, identified by the content_id intent extra, and lets
 * the user flip their order or start a batch delete. loadDownloadItems, reached through
 * refreshItems, reads the course and its download records, builds one view model per record with
 * its play progress and watched time, fills the DetailItemListAdapter, and reapplies the course's
 * saved order by calling onItemClicked. While registered on the message bus between onInflated and
 * dispose, onAudioChangeEvent keeps row progress and watched time in step with the audio player.
 * courseInfo is set only by a successful load, and the sort, long-click and report paths read it.
 */
package com.ss.android.learning.containers.downloaded.views;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.events.MessageInfoEvent;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.common.services.AudioService;
import com.ss.android.learning.containers.downloaded.DownloadedItemViewModel;
import com.ss.android.learning.containers.downloaded.purchase.PurchaseOrderHelper;
import com.ss.android.learning.containers.subscribe.purchase.PlaceholderHelper;
import com.ss.android.learning.databinding.ActivityDownloadedDetailBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.download.DownloadDataManager;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.resource.entities.ResourceEntity;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadDetailFragment extends BaseBindingFragment<ActivityDownloadedDetailBinding> implements DownloadedItemListener {
    public static ChangeQuickRedirect patchRedirect;
    private DetailItemListAdapter itemAdapter;
    private CourseInfoEntity courseInfo;
    private PlaceholderHelper placeholderHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_downloaded_detail;
    }

    @Override
    public void onInflated() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3270, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3270, new Class[0], Void.TYPE);
            return;
        }
        // Registering lets the bus deliver MessageInfoEvent to onAudioChangeEvent; dispose undoes
        // it.
        BusProvider.register(this);
        this.placeholderHelper = new PlaceholderHelper((ViewGroup) findView(R.id.content));
        // The placeholder starts hidden, and a load shows the empty state when the course cannot
        // be read or has no downloads.
        this.placeholderHelper.hide();
        this.itemAdapter = new DetailItemListAdapter();
        this.binding.setListener(this);
        this.binding.downloadList.setAdapter(this.itemAdapter);
        this.binding.downloadList.setLayoutManager(new LinearLayoutManager(getHostContext()));
    }

    private void loadDownloadItems() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3271, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3271, new Class[0], Void.TYPE);
            return;
        }
        DownloadDataManager dataManager = ServiceManager.getService(DownloadDataManager.class);
        ResourceDataManager resourceDataManager = ServiceManager.getService(ResourceDataManager.class);
        String courseId = getHostActivity().getIntent().getStringExtra("content_id");
        UserEntity currentUser = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
        // Without a signed-in user, resources are queried under user id "0".
        String userId = currentUser == null ? "0" : String.valueOf(currentUser.userId);
        // If the course cannot be read, the list is emptied and the method stops, so courseInfo
        // keeps its previous value.
        try {
            this.courseInfo = dataManager.getCourseInfo(courseId);
        } catch (Exception e) {
            showEmptyState();
            this.itemAdapter.getItems().clear();
            this.itemAdapter.notifyDataSetChanged();
            return;
        }
        List<DownloadInfoEntity> infos = dataManager.getDownloadItemByCourseId(courseId);
        List<DownloadedItemViewModel> itemModels = new ArrayList<>();
        // An empty download list still runs the rest of the method, so the title and a count of 0
        // are bound.
        if (infos.size() == 0) {
            showEmptyState();
        } else {
            this.placeholderHelper.hide();
        }
        AudioService audioService = LearningApplication.resolveChannel();
        IAudioEntity entity = null;
        if (audioService != null) {
            entity = audioService.getPlayer() != null ? audioService.getPlayer().getCurrentAudio() : null;
        }
        // This is an empty string when nothing is playing or there is no audio service.
        String itemId = entity == null ? "" : entity.getItemId();
        for (DownloadInfoEntity info : infos) {
            List<ResourceEntity> resources = resourceDataManager.queryResource(info.getItemId(), userId);
            DownloadedItemViewModel model = DownloadedItemViewModel.create(info);
            itemModels.add(model);
            if (TextUtils.equals(itemId, model.getDownloadInfo().getItemId())) {
                // For the item now in the player, buffer position 2 maps to progress 1 and
                // position 1 to progress 2; other positions leave progress as created.
                // onAudioChangeEvent applies the same mapping to event codes.
                if (audioService.getBufferPosition() == 2) {
                    model.progress.set(1);
                }
                if (audioService.getBufferPosition() == 1) {
                    model.progress.set(2);
                }
            }
            // Watched time comes from the first resource record. It is 0 with no record, the full
            // audio duration when bit 0 of the played status is set (which also marks the item
            // finished), and otherwise the stored watched duration. Example: played status 3 has
            // bit 0 set, so an audio duration of 600 gives a watched time of 600.
            if (resources.size() == 0) {
                model.watchedTime.set(0);
            } else {
                ResourceEntity resourceEntity = resources.get(0);
                if ((resourceEntity.getPlayedStatus() & 1) != 0) {
                    model.finished.set(true);
                    model.watchedTime.set(resourceEntity.getAudioDuration());
                } else {
                    model.watchedTime.set(resourceEntity.getAudioWatchedDuration());
                }
            }
        }
        this.binding.setTitle(this.courseInfo.title);
        this.binding.setDownloadedCount(itemModels.size());
        // The adapter's own list is refilled in place, so onItemClicked and onAudioChangeEvent
        // work on these same view models.
        this.itemAdapter.getItems().clear();
        this.itemAdapter.getItems().addAll(itemModels);
        this.itemAdapter.notifyDataSetChanged();
        int sort = PurchaseOrderHelper.getDownloadOrder(courseId);
        // Resetting to 0 matters because onItemClicked takes the new order as 1 minus the bound
        // one; a stale 1 left here would toggle the order back to 0.
        this.binding.setSortOrder(0);
        // Items are loaded in ascending order; flip once if the saved order differs.
        if (sort != 0) {
            // This flip also saves the order again and sends a sort click event.
            onItemClicked(null);
        }
    }

    public void refreshItems() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3272, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3272, new Class[0], Void.TYPE);
            return;
        }
        loadDownloadItems();
    }

    @Override
    public void onItemClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 3273, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 3273, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The list is reversed, not re-sorted, so two calls restore the original order.
        Collections.reverse(this.itemAdapter.getItems());
        this.itemAdapter.notifyDataSetChanged();
        // Toggles 0 to 1 and 1 to 0. The adapter gets the same value so its row numbers follow the
        // new order.
        int sort = 1 - this.binding.getSortOrder();
        this.binding.setSortOrder(sort);
        this.itemAdapter.setSortMode(sort);
        // Needs courseInfo from a successful load; loadDownloadItems reads the saved value back
        // through getDownloadOrder.
        PurchaseOrderHelper.setDownloadOrder(this.courseInfo.getCourseId(), sort);
        reportSortClick(sort);
    }

    @Subscriber
    public void onAudioChangeEvent(MessageInfoEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, 3274, new Class[]{MessageInfoEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, 3274, new Class[]{MessageInfoEvent.class}, Void.TYPE);
            return;
        }
        String itemId = event.getContent();
        DownloadedItemViewModel progressModel = null;
        UserEntity currentUser = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
        // Uses "0" when no user is signed in.
        String userId = currentUser == null ? "0" : String.valueOf(currentUser.id);
        // Only play state and load state changes are handled; events with other titles are
        // ignored.
        if (TextUtils.equals("playstatechanged", event.getTitle()) || TextUtils.equals("loadstatechanged", event.getTitle())) {
            for (DownloadedItemViewModel item : this.itemAdapter.getItems()) {
                if (TextUtils.equals(item.getDownloadInfo().getItemId(), itemId)) {
                    // For the matching item, code 1 sets progress 2 but skips, through continue,
                    // the watched time refresh. Codes 2 and 0 set progress 1 and 0 and make the
                    // item the one refreshed. Any other code leaves it untouched. Every
                    // non-matching item is reset to 0, and with duplicate ids the last match is
                    // refreshed.
                    if (event.getCode() == 1) {
                        item.progress.set(2);
                        continue;
                    } else if (event.getCode() == 2) {
                        item.progress.set(1);
                    } else if (event.getCode() == 0) {
                        item.progress.set(0);
                    } else {
                        continue;
                    }
                    progressModel = item;
                } else {
                    item.progress.set(0);
                }
            }
            // Watched time is read again from the resource store, and only that item's row is
            // notified.
            if (progressModel != null) {
                List<ResourceEntity> resources = ServiceManager.getService(ResourceDataManager.class).queryResource(progressModel.getDownloadInfo().getItemId(), userId);
                if (resources.size() != 0) {
                    progressModel.watchedTime.set(resources.get(0).getAudioWatchedDuration());
                    this.itemAdapter.notifyItemChanged(this.itemAdapter.getItems().indexOf(progressModel));
                }
            }
        }
    }

    @Override
    public void onItemLongClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 3275, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 3275, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Hands the host activity and the course id to RouterHelper.batchDelete; this requires
        // courseInfo from a successful load.
        RouterHelper.batchDelete(getHostActivity(), this.courseInfo.getCourseId());
    }

    @Override
    public void dispose() {
        // Unregisters before the base dispose, so bus events stop reaching this fragment once it
        // is torn down.
        BusProvider.unregister(this);
        super.dispose();
    }

    private void showEmptyState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3276, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3276, new Class[0], Void.TYPE);
            return;
        }
        this.placeholderHelper.showEmpty(getHostContext().getResources().getString(R.string.container_subscribe_no_download));
    }

    private void reportSortClick(int sort) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sort)}, this, patchRedirect, false, 3277, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sort)}, this, patchRedirect, false, 3277, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Sort 0 reports click_asc and any other value reports click_desc.
        String eventName = sort == 0 ? "click_asc" : "click_desc";
        JSONObject extra = new JSONObject();
        try {
            extra.put("content_id", this.courseInfo.getCourseId());
            extra.put("page_type", "purchase_download");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker.sendEvent(eventName, extra);
    }
}
