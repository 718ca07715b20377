/*
 * Shows downloaded courses with a stats bar for active downloads, the completed count and
 * failures. The stats sit in a DownloadedStats bound to the view; refreshStats and refreshList
 * read BoughtCourseManager, and bus events for download status, login, logout and course opening
 * then adjust the stats or reload the list. Clicking an item either offers a renewal or records
 * the visit and starts or opens its download. Bus registration happens in onViewCreated and is
 * undone in v().
 */
package com.ss.android.learning.containers.bought.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bytedance.frameworks.service.locator.ServiceManager;
import com.bytedance.router.Router;
import com.ss.android.learning.R;
import com.ss.android.learning.common.fragments.AbsFragment;
import com.ss.android.learning.components.dialog.common.ConfirmDialog;
import com.ss.android.learning.containers.bought.events.CourseOpenEvent;
import com.ss.android.learning.containers.bought.manager.BoughtCourseManager;
import com.ss.android.learning.containers.bought.model.DownloadedCourseItem;
import com.ss.android.learning.containers.bought.model.DownloadedStats;
import com.ss.android.learning.containers.bought.views.DownloadedFragmentView;
import com.ss.android.learning.containers.bought.views.DownloadedListView;
import com.ss.android.learning.databinding.DownloadedStatsBinder;
import com.ss.android.learning.helper.CourseDownloadHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.events.AccountLoginEvent;
import com.ss.android.learning.models.account.events.AccountLogoutEvent;
import com.ss.android.learning.models.course.PurchaseCourseDataManager;
import com.ss.android.learning.models.download.events.DownloadEvent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class DownloadedFragment extends AbsFragment<DownloadedFragmentView> {

    private int courseOpenType = 3;
    /**
     * Only assigned together with a setStats call on the binding, here and in resetStats, so the
     * binding is given each new instance.
     */
    private DownloadedStats downloadState;

    private AccountDataManager accountManager;

    @Override
    protected Class<DownloadedFragmentView> getViewClass() {
        return DownloadedFragmentView.class;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BusProvider.register(this);

        accountManager = ServiceManager.getService(AccountDataManager.class);
        downloadState = new DownloadedStats();
        ((DownloadedStatsBinder)viewDelegate.getBinding()).setStats(downloadState);

        // With no account manager or no current user, nothing is loaded and the empty view shows.
        if (accountManager == null || accountManager.getCurrentUser() == null) {
            viewDelegate.showEmpty();
        } else {
            refreshStats();
            refreshList();
        }
    }

    @Override
    public void t() {
        super.t();
        // Stats load before the list because refreshList reads downloading and completedCount to
        // choose between empty and content.
        refreshStats();
        refreshList();
    }

    @Override
    public void v() {
        super.v();
        BusProvider.unregister(this);
    }

    @Override
    protected void bindViewListeners() {
        super.bindViewListeners();
        viewDelegate.setOnItemClickListener(new DownloadedListView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, DownloadedCourseItem item) {
                // Only items with permission type 2 check VIP state; isVipExpired is false when
                // there is no current user, so the course then opens.
                if (item.getCourse().getUserPermType() == 2 && isVipExpired()) {
                    showRenewDialog();
                } else {
                    openCourse(item);
                    // A single item passes its download info as a one-element list to
                    // CourseDownloadHelper.start with index 0; other items open the download
                    // detail page for the course id.
                    if (item.isSingle()) {
                        List downloads = new ArrayList<>();
                        downloads.add(item.getDownloadInfo());
                        CourseDownloadHelper.start(downloads, 0);
                    } else {
                        Router.build(v.getContext().getApplicationContext(), "//downloadDetail")
                                .withParam("content_id", item.getCourse().getCourseId())
                                .open();
                    }
                }
            }
        });
        viewDelegate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build(j(), "//downloading").open();
            }
        }, R.id.download_state_bar);
    }

    /**
     * The empty view shows only when there are no items, nothing is downloading and completedCount
     * is zero; zero items with a download running still shows content.
     */
    public void refreshList() {
        List<DownloadedCourseItem> items = BoughtCourseManager.getInstance().getDownloadedItems(j());
        ((DownloadedFragmentView)viewDelegate).setItems(items);
        if (items.size() == 0 && !downloadState.downloading.get() && downloadState.completedCount.get() == 0) {
            viewDelegate.showEmpty();
        } else {
            viewDelegate.showContent();
        }
    }

    /**
     * downloading, totalCount and failed are set only when they apply and keep their earlier
     * values otherwise, while completedCount is always overwritten. For example, 2 downloading and
     * 5 with status 16 give totalCount 7 and completedCount 5.
     */
    public void refreshStats() {
        BoughtCourseManager manager = BoughtCourseManager.getInstance();
        int doing = manager.getDownloadingCount(j());
        Boolean downloading = doing > 0;
        int finished = manager.getCountByStatus(j(), 16);
        if (downloading) {
            downloadState.downloading.set(true);
            downloadState.totalCount.set(doing + finished);
        }
        if (manager.hasFailed(j())) {
            downloadState.failed.set(true);
        }
        downloadState.completedCount.set(finished);
    }

    /**
     * The new object is rebound because the binding still holds the old one.
     */
    public void resetStats() {
        downloadState = new DownloadedStats();
        ((DownloadedStatsBinder)viewDelegate.getBinding()).setStats(downloadState);
    }

    @Subscriber
    public void onDownloadStatusChange(DownloadEvent event) {
        int status = event.getStatus();
        // Content is shown before dispatch, even for status values the switch ignores.
        viewDelegate.showContent();
        switch (status) {
            case -3:
                onDownloadResumed();
                break;
            case -2:
                onDownloadError();
                break;
            case -1:
                onDownloadCancelled();
                break;
            case 8:
                onDownloadComplete();
                break;
            case 16:
                onDownloadFinishedCount();
                break;
            default:
                break;
        }
    }

    /**
     * Counts totalCount down by one and clears downloading at zero; starting from 7, the seventh
     * event clears it. Unlike onDownloadComplete, it does not reload the list.
     */
    public void onDownloadFinishedCount() {
        int count = downloadState.totalCount.get() - 1;
        downloadState.totalCount.set(count);
        if (count == 0) {
            downloadState.downloading.set(false);
        }
    }

    public void onDownloadError() {
        downloadState.failed.set(true);
    }

    /**
     * Stats are cleared without reloading the list, so the empty-or-content choice is not redone
     * here.
     */
    public void onDownloadCancelled() {
        downloadState.failed.set(false);
        downloadState.completedCount.set(0);
        downloadState.downloading.set(false);
        downloadState.totalCount.set(0);
    }

    /**
     * Downloading clears when the remaining total is zero or equals completedCount; with
     * totalCount 7 and completedCount 5, left is 5 after two events and downloading clears. The
     * list then reloads.
     */
    public void onDownloadComplete() {
        int left = downloadState.totalCount.get() - 1;
        downloadState.totalCount.set(left);
        if (left == 0 || left == downloadState.completedCount.get()) {
            downloadState.downloading.set(false);
        }
        refreshList();
    }

    public void onDownloadResumed() {
        downloadState.failed.set(false);
    }

    @Subscriber
    public void handleAccountLogin(AccountLoginEvent event) {
        refreshStats();
        refreshList();
    }

    @Subscriber
    public void handleAccountLogout(AccountLogoutEvent event) {
        // The view is cleared and set to empty without reading the manager again.
        resetStats();
        viewDelegate.clearContent();
        viewDelegate.showEmpty();
    }

    @Subscriber
    public void handleCourseOpen(CourseOpenEvent event) {
        // Opens posted by openCourse carry courseOpenType and are skipped; opens from other
        // sources reload the list.
        if (event.getSource() != courseOpenType) {
            refreshList();
        }
    }

    /**
     * The post is skipped when mEventBus is null, but the visit time is recorded either way.
     */
    public void openCourse(DownloadedCourseItem item) {
        PurchaseCourseDataManager manager = ServiceManager.getService(PurchaseCourseDataManager.class);
        manager.updateLastVisitTime(item.getCourse().getCourseId());
        if (mEventBus != null) {
            mEventBus.post(new CourseOpenEvent(courseOpenType));
        }
    }

    public boolean isVipExpired() {
        UserEntity entity = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
        return entity != null && !entity.isVipValid();
    }

    /**
     * The positive button opens the vip-buy web page and dismisses the dialog; the negative button
     * gets only its label here.
     */
    public void showRenewDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(j());
        dialog.setTitle(R.string.download_go_vip_renew_tip);
        dialog.setPositiveButton(com.ss.android.learning.R.string.download_go_renew, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.openWebWithExtra(j(), "vip-buy", null, null);
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(R.string.cancel);
        dialog.show();
    }
}
