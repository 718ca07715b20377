/*
 * Drives a course's content list screen. It loads pages of content items for one course and keeps
 * per-tab sort order, paging cursors and flags. It also wires the view's footer, header and remind
 * switch to sort toggling, batch download and push-remind updates. onViewBound sets up the view,
 * applies the saved sort order, shows the remind state, registers listeners through onReady and,
 * when the course has an access flag, starts the first load. Every list operation uses key 7,
 * either literally or through getContentTab, so each sparse map holds one entry in practice.
 * loadItems is the only path to the data source and posts a FlagEvent on the message bus after
 * each result or error.
 */
package com.ss.android.learning.containers.course.buy;

import android.Manifest;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.events.FlagEvent;
import com.ss.android.learning.common.mvp.ActivityDelegate;
import com.ss.android.learning.common.permissions.PermissionCallback;
import com.ss.android.learning.common.permissions.PermissionManager;
import com.ss.android.learning.components.button.SwitchButton;
import com.ss.android.learning.containers.course.analytics.ContentDetailAnalytics;
import com.ss.android.learning.containers.course.events.IntPair;
import com.ss.android.learning.containers.course.views.CourseItemView;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemListInfoEntity;
import com.ss.android.learning.models.history.entities.CourseOrderHistoryEntity;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.NotificationPermissionHelper;
import com.ss.android.learning.utils.RxSubscribeUtil;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.functions.Consumer;

/**
 * 课程的content列表
 */
public class CourseItemListPresenter extends ActivityDelegate<CourseItemView> {
    /**
     * May be null. The constructor and onStop skip their sort-order work in that case.
     */
    private CourseInfoEntity course;
    private String pageParams;

    /**
     * Last tab position received by onTabSwitch. It is only used there, to select the tab in the
     * view.
     */
    private int currentTab = 0;

    /**
     * Sort order per tab key. SparseIntArray.get returns 0 for a missing key, so an unseeded tab
     * reads as 0. Order 0 makes results advance ascCursors, any other value advances descCursors,
     * and toggleSortOrder flips between 0 and 1.
     */
    private SparseIntArray sortOrders = new SparseIntArray();
    /**
     * Paging cursors taken from entity.lastTime. A missing key or a reset reads as null, and that
     * null is sent on the first request of a new sequence.
     */
    private SparseArray<Long> ascCursors = new SparseArray<>();
    private SparseArray<Long> descCursors = new SparseArray<>();
    /**
     * A missing key reads as false, which is why the constructor seeds key 7 with true before any
     * load.
     */
    private SparseBooleanArray hasMore = new SparseBooleanArray();
    /**
     * Guards against a second request for the same tab. It is set before the request and cleared
     * in both the result and the error handler.
     */
    private SparseBooleanArray loading = new SparseBooleanArray();

    /**
     * Set when the user confirms the notification dialog; onStart then refreshes the remind switch
     * once and clears it.
     */
    private boolean renewPending = false;

    public CourseItemListPresenter(CourseInfoEntity course, String pageParams) {
        this.course = course;
        this.pageParams = pageParams;

        // 本地缓存的排序
        if (this.course != null) {
            // Restores the sort order saved by onStop. When nothing is stored, a fresh entity
            // built with 1 as its last argument supplies the order.
            CourseOrderHistoryEntity history = CourseHelper.getCourseOrderHistory(course.getCourseId());
            if (null == history) {
                history = new CourseOrderHistoryEntity(null, null, null, 1);
            }
            sortOrders.put(7, history.getContentsOrder());
        }

        // 初始状态还有更多
        hasMore.put(7, true);
    }

    /**
     * 更新推送提醒开关显示
     * @param courseSubscribed 课程是否订阅
     */
    private void updateNotificationFlags(boolean courseSubscribed) {
        // The switch and the loading indicator follow the same condition. For example, a
        // subscribed course with system notifications off shows the switch unchecked.
        boolean systemEnabled =
                NotificationPermissionHelper.areNotificationsEnabled2(activityRef.get());
        delegate.setRemindChecked(systemEnabled && courseSubscribed);
        delegate.setLoadingVisible(systemEnabled && courseSubscribed);
    }

    @Override
    public Class<CourseItemView> getDelegateClass() {
        return CourseItemView.class;
    }

    @Override
    public void onStop() {
        super.onStop();

        // 保存当前排序
        if (this.course != null) {
            // Persists the current order so the constructor can restore it when the screen is
            // opened again.
            CourseHelper.saveCourseOrder(this.course.getCourseId(), sortOrders.get(7));
            delegate.loadResources(course);
        }
    }

    @Override
    public void onDestroy() {
        delegate.clearViews();

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // 用户从通知设置页返回，刷新更新提醒开关
        if (renewPending) {
            // Passes true instead of the course's stored remind status. The switch therefore ends
            // up checked only if the user actually turned system notifications on in the settings
            // page; otherwise it stays off.
            updateNotificationFlags(true);
            renewPending = false;
        }
    }

    @Override
    public void onViewBound() {
        super.onViewBound();

        delegate.initViews();
        // Contents are set up before the sort position is applied, so setCurrentPosition acts on
        // views that already exist.
        delegate.setupContents(this.course, this.pageParams);

        // 设置排序
        delegate.setCurrentPosition(sortOrders.get(7));

        // 更新推送提醒开关显示
        updateNotificationFlags(course.isRemindStatusOpen());

        // Listeners are registered before the first request is issued.
        onReady();

        // 获取课时
        if (CourseHelper.hasAnyAccessFlag(course.getContentFileType())) {
            // 首次加载
            loadItems(7, 1);
        }
    }

    /**
     * 初始化完成、开始接受用户操作
     */
    @Override
    public void onReady() {
        // 事件监听
        delegate.setOnFooterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSortOrder();
            }
        });
        delegate.setOnHeaderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadClick();
            }
        });
        delegate.setOnRemindChangeListener(new SwitchButton.OnCheckStateChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setRemindEnabled(isChecked);
            }

            // Logs every attempt to flip the switch. Returning false vetoes the change: this
            // happens only when turning on while system notifications are disabled, in which case
            // the dialog is shown instead. Turning off is always allowed.
            @Override
            public boolean shouldCheckedChange(SwitchButton buttonView, boolean isChecked) {
                // 上报即将开关推送提醒
                ContentDetailAnalytics.logContentRenew(isChecked, course.getCourseId(), pageParams);
                // 系统通知关闭时打开开关，需要提示用户
                if (!NotificationPermissionHelper.areNotificationsEnabled2(activityRef.get()) && isChecked) {
                    showRenewDialog();
                    return false;
                }
                return true;
            }
        });
    }

    private void onDownloadClick() {
        // 检查权限
        if (PermissionManager.getInstance().hasPermission(activityRef.get(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startBatchDownload();
        } else {
            // Asks for both read and write storage permissions. A denial does nothing, so the
            // download is not started.
            PermissionManager.getInstance().requestPermissions(activityRef.get(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startBatchDownload();
                        }

                        @Override
                        public void onDenied(String message) {
                        }
                    });
        }
    }

    private void showRenewDialog() {
        // 提醒弹窗，点击后跳到系统通知界面
        NotificationPermissionHelper.showNotificationDialog(activityRef.get(), null,
                getString2(R.string.container_course_notification_message),
                new NotificationPermissionHelper.PermissionCallback() {
                    @Override
                    public void onConfirm() {
                        // Set before opening the settings page so that onStart, when the user
                        // returns, sees it and refreshes the switch.
                        renewPending = true;
                        NotificationPermissionHelper.logPermissionResult("content_renew_click", true);
                        NotificationPermissionHelper.openNotificationSettings(activityRef.get());
                    }

                    @Override
                    public void onCancel() {
                        NotificationPermissionHelper.logPermissionResult("content_renew_click", false);
                    }
                });
    }

    /**
     * The switch has already flipped when this runs, and 1 or 0 is sent to the server. On success
     * the loading indicator follows the new state. On error both the switch and the loading
     * indicator revert to !isEnable; for example, a failed enable leaves the switch unchecked.
     */
    public void setRemindEnabled(final boolean isEnable) {
        ServiceManager.getService(AccountDataManager.class)
                .setRemindPush(course.courseId, isEnable ? 1 : 0)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object aBoolean) throws Exception {
                        delegate.setLoadingVisible(isEnable);
                        delegate.showMessage(isEnable ? "开启更新提醒" : "关闭更新提醒");
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable o) throws Exception {
                        ErrorToastUtils.showErrorToast(LearningApplication.initVersionAndChannel().getContext(), o);
                        delegate.setRemindChecked(!isEnable);
                        delegate.setLoadingVisible(!isEnable);
                    }
                });
    }

    /**
     * 目录列表滑动切换
     */
    @Subscriber
    public void onTabSwitch(IntPair tabPos) {
        // The second value is the tab position. Position 4 is stored but is not passed to
        // selectTab.
        currentTab = tabPos.getSecond();
        if (currentTab != 4) {
            delegate.selectTab(currentTab);
        }

        final int contentTab = getContentTab();

        // When the first value is nonzero, a FlagEvent with a null first argument and the tab's
        // current hasMore is posted, without starting any request.
        if (tabPos.getFirst() != 0) {
            boolean hasMore = this.hasMore.get(contentTab);
            // 初始化加载状态
            messageBus.post(new FlagEvent(null, hasMore));
        }
    }

    /**
     * Ignored while a request is in flight or after a short page has ended the list.
     */
    public void loadMore() {
        final int contentTab = getContentTab();

        if (loading.get(contentTab) || !hasMore.get(contentTab)) {
            return;
        }

        this.loadItems(contentTab, 1);
    }

    /**
     * 加载课时，appendFlag为1时追加到列表，为2时插入列表
     */
    private void loadItems(final int tab, final int appendFlag) {
        // Drops the call if this tab already has a request running. Page size is 10, and the
        // cursor pair plus sort order define where the page starts.
        if (loading.get(tab)) {
            return;
        }
        loading.put(tab, true);

        RxSubscribeUtil.subscribeTrackedWithErrorHandler(
                ServiceManager.getService(CourseDataManager.class)
                        .getCourseItemList(course.getCourseId(), null,
                                ascCursors.get(tab),
                                descCursors.get(tab),
                                sortOrders.get(tab),
                                10,
                                1,
                                pageParams
                        ),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((CourseItemListInfoEntity) o);
                    }

                    public void handleResult(final CourseItemListInfoEntity entity) throws Exception {
                        // Only the cursor matching the current order advances, and the other one
                        // is kept as it was.
                        if (sortOrders.get(tab) == 0) {
                            ascCursors.put(tab, entity.lastTime);
                        } else {
                            descCursors.put(tab, entity.lastTime);
                        }

                        // 只要加载过，就允许再次加载
                        loading.put(tab, false);

                        // Null items count as an empty page.
                        int count = entity.items != null ? entity.items.size() : 0;
                        // 不够分页，认为没有更多内容
                        if (count < 10) {
                            hasMore.put(tab, false);
                        }
                        // appendFlag 1 appends the items and 2 inserts them. An empty page changes
                        // no items.
                        if (count > 0) {
                            if (appendFlag == 1) {
                                delegate.appendItems(entity.items, entity.itemTotal);
                            } else if (appendFlag == 2) {
                                delegate.insertItems(entity.items, entity.itemTotal);
                            }
                        }

                        // True marks a successful load; the second argument tells listeners
                        // whether more pages remain.
                        messageBus.post(new FlagEvent(true, hasMore.get(tab)));

                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable o) throws Exception {
                        // Clears the guard so a later call can retry. Cursors and hasMore are
                        // untouched, so the retry requests the same page.
                        loading.put(tab, false);
                        messageBus.post(new FlagEvent(false));
                    }
                }, disposables
        );
    }

    private void startBatchDownload() {
        // The batch download screen receives the current sort order.
        int sortOrder = sortOrders.get(getContentTab());

        RouterHelper.batchDownload(activityRef.get(), course, sortOrder);
        ContentDetailAnalytics.logContentDetailEntrance(
                "click_download",
                course.getCourseId(),
                "",
                pageParams);
    }

    private void toggleSortOrder() {
        final int tab = getContentTab();

        // Flips the order between 0 and 1. Any other value is left as it is, but the cursors are
        // still reset and the list is still reloaded.
        if (sortOrders.get(tab) == 0) {
            sortOrders.put(tab, 1);
            ContentDetailAnalytics.logContentDetailEntrance(
                    "click_asc",
                    course.getCourseId(),
                    "",
                    pageParams);
        } else if (sortOrders.get(tab) == 1) {
            sortOrders.put(tab, 0);
            ContentDetailAnalytics.logContentDetailEntrance(
                    "click_desc",
                    course.getCourseId(),
                    "",
                    pageParams);
        }

        // Both cursors are cleared so that the next request starts from the first page in the new
        // order.
        ascCursors.put(tab, null);
        descCursors.put(tab, null);
        // 重置为还有更多
        hasMore.put(tab, true);

        delegate.setCurrentPosition(sortOrders.get(tab));

        // Reloads with appendFlag 2, so the items are inserted. If a request for this tab is still
        // running, the guard in loadItems skips this reload.
        loadItems(tab, 2);
    }

    /**
     * Always returns 7, the single key that all per-tab maps use.
     */
    private int getContentTab() {
        return 7;
    }
}
