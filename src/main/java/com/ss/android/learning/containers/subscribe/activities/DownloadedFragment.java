/*
 * Shows the user's downloaded courses together with a download-status bar bound to a
 * DownloadState. When fewer than ten courses are present, it appends a recommended "top learning"
 * list after them. Setup in onViewCreated registers this fragment on the message bus and adds an
 * ActiveCountNotifier observer; onDestroy and onDestroyView remove them. Download events from the
 * bus adjust the DownloadState counters and reload the course list. Login and logout events
 * refresh the list, and logout also resets the counters. The fields courseList, extJson and
 * entrance are shared by rendering, click handling and tracking.
 */
package com.ss.android.learning.containers.subscribe.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.h;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.config.AppLogConfig;
import com.ss.android.learning.common.fragments.AbsFragment;
import com.ss.android.learning.containers.activateReward.activities.ActivateRewardActivity;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.subscribe.analytics.SubscribeTracker;
import com.ss.android.learning.containers.subscribe.purchase.DownloadRepository;
import com.ss.android.learning.containers.subscribe.viewModel.ActiveCountNotifier;
import com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel;
import com.ss.android.learning.containers.subscribe.viewModel.DownloadState;
import com.ss.android.learning.containers.subscribe.viewModel.TopLearningObservable;
import com.ss.android.learning.containers.subscribe.views.SubscribeListAdapter;
import com.ss.android.learning.databinding.FragmentDownloadedBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.events.AccountChangeEvent;
import com.ss.android.learning.models.account.events.AccountLoginEvent;
import com.ss.android.learning.models.account.events.AccountLogoutEvent;
import com.ss.android.learning.models.course.CourseDataManager;
import com.ss.android.learning.models.course.PurchaseCourseDataManager;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.TopLearningItemEntity;
import com.ss.android.learning.models.course.entities.TopLearningListEntity;
import com.ss.android.learning.models.download.events.DownloadEvent;
import com.ss.android.learning.models.setting.SettingData;
import com.ss.android.learning.models.setting.SettingDataManager;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadedFragment extends AbsFragment<com.ss.android.learning.containers.subscribe.views.DownloadedFragment> implements
        SubscribeListAdapter.DownloadCourseClickListener, SubscribeListAdapter.TopLearningClickListener {

    /**
     * Set only by loadCourseList; until then it is null, which hasFewCourses treats as a short
     * list.
     */
    private List<CourseItemViewModel> courseList;
    private AccountDataManager accountManager;
    private DownloadState downloadState;
    private ImpressionPresenter impressionParams;
    /**
     * Starts at the value setMine(false) would give; it is sent with every tracking call and is
     * written into extJson.
     */
    private String entrance = "purchase_download";
    private boolean mine = false;
    /**
     * Recommendation extras from the last rendered top-learning list, with entrance added; it
     * stays null until a list parses successfully.
     */
    private String extJson;
    protected SubscribeTracker.Builder pageState = new SubscribeTracker.Builder();
    /**
     * Kept so onDestroyView can remove this exact observer from the notifier singleton.
     */
    private Observer activeCountObserver;

    /**
     * Call this before the top-learning list is rendered, since extJson copies entrance at render
     * time.
     */
    public void setMine(boolean mine) {
        this.mine = mine;
        entrance = mine? "mine_download": "purchase_download";
    }

    @Override
    public Class<com.ss.android.learning.containers.subscribe.views.DownloadedFragment> getViewClass() {
        return com.ss.android.learning.containers.subscribe.views.DownloadedFragment.class;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BusProvider.register(this);
        // Clears the singleton cache before the new load, so a showTopLearningList(null) call
        // cannot reuse a list stored by an earlier fragment instance.
        TopLearningObservable.getInstance().clearCache();
        loadTopLearningList();
        accountManager = ServiceManager.getService(AccountDataManager.class);
        // Created before the calls below, because observeDownloadState, updateDownloadState and
        // loadCourseList all read downloadState.
        downloadState = new DownloadState();
        ((FragmentDownloadedBinding) viewDelegate.getBinding()).setDownloadState(downloadState);
        ((FragmentDownloadedBinding) viewDelegate.getBinding()).setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVipPurchase();
            }
        });
        ((FragmentDownloadedBinding) viewDelegate.getBinding()).setUser(accountManager == null? null : accountManager.getCurrentUser());
        // The flag is true only for a signed-in user whose VIP is not valid; a null user gives
        // false.
        viewDelegate.setupList(isNonVipUser());
        viewDelegate.getAdapter().setDownloadClickListener(this);
        viewDelegate.getAdapter().setTopLearningListener(this);
        observeDownloadState();
        updateDownloadState();
        loadCourseList();
    }

    @Override
    public void ensureDelegates(Bundle savedInstanceState) {
        super.ensureDelegates(savedInstanceState);
        impressionParams = new ImpressionPresenter.Builder()
                .setListType(1)
                .setKeyName("100002").build();
        // Uses the same "100002" key that loadTopLearningList sends as its context.
        addDelegate(impressionParams,-1);
    }

    @Override
    public void onResume() {
        super.onResume();
        SettingData setting = ServiceManager.getService(SettingDataManager.class).getSettingData();
        // The loading view is shown or hidden from the A/B setting, and the download counters are
        // recounted on every resume.
        viewDelegate.setLoadingVisible(setting.getAbTestHasVip());
        updateDownloadState();
        viewDelegate.trackImpression(impressionParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (activeCountObserver != null) {
            // Removing the observer stops notifier updates from calling showTopLearningList on
            // this fragment after its view is gone.
            ActiveCountNotifier.getInstance().deleteObserver(activeCountObserver);
            activeCountObserver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.unregister(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        viewDelegate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                h.a(getActivity(), "//downloading").a();
            }
        }, R.id.download_state_bar);
    }

    /**
     * The observer re-renders from the cached top-learning list whenever the notifier sends
     * Boolean true; any other value is cast to Boolean too.
     */
    public void observeDownloadState() {
        activeCountObserver = new Observer() {
            @Override
            public void update(Observable observable, Object is) {
                if ((Boolean) is) {
                    showTopLearningList(null);
                }
            }
        };
        ActiveCountNotifier.getInstance().addObserver(activeCountObserver);
    }

    private void loadTopLearningList() {
        // A successful response is rendered and cached through showTopLearningList; an error is
        // received and ignored, so the list simply stays without recommendations.
        ServiceManager.getService(CourseDataManager.class).getTopLearningList(JsonUtils.buildContextJson("100002", "top_learning_list_from_mydownload"))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleTopLearningList((TopLearningListEntity) o);
                    }

                    private void handleTopLearningList(TopLearningListEntity data) throws Exception {
                        showTopLearningList(data);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    private void handleError(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * A null argument means "re-render with what is cached", so the course list can be redrawn
     * without a new request. If the JSON in gdExtJson fails to parse, extJson keeps its previous
     * value.
     */
    public void showTopLearningList(TopLearningListEntity data) {
        TopLearningListEntity list = data;
        if (data != null) {
            TopLearningObservable.getInstance().setCachedList(list);
        } else {
            list = TopLearningObservable.getInstance().getCachedList();
        }
        if (list != null) {
            try {
                JSONObject jsonObject = new JSONObject(list.gdExtJson);
                jsonObject.put("entrance", entrance);
                extJson = jsonObject.toString();
            } catch (Exception e) {

            }
        }
        // Append the recommended items only while the downloaded list is short
        if (hasFewCourses() && list != null) {
            // For example, 9 courses plus 5 recommendations gives 14 rows, while 10 courses shows
            // only the courses.
            List finalList = new ArrayList<>();
            finalList.addAll(courseList);
            finalList.addAll(list.learningList);
            viewDelegate.setItems(finalList);
        } else {
            viewDelegate.setItems(courseList);
        }
    }

    /**
     * The list is rebuilt from the repository on every call, and its size is published to
     * ActiveCountNotifier before re-rendering.
     */
    public void loadCourseList() {
        List<CourseItemViewModel> list = DownloadRepository.getInstance().buildCourseList(getActivity());
        courseList = list;
        // The empty view appears only when there are no courses, no download is running and total
        // is zero. Otherwise, one in-flight download keeps the list area visible.
        if (list.size() == 0 && !downloadState.downloading.get() &&
                downloadState.total.get() == 0){
            viewDelegate.showEmptyView();
        } else {
            viewDelegate.hideEmptyView();
        }
        ActiveCountNotifier.getInstance().updateCount(list.size());
        showTopLearningList(null);
    }

    /**
     * For example, with 2 active and 3 counted under status 16, this sets downloading true,
     * progress 5 and total 3. This method only ever sets downloading and completed to true;
     * clearing them is left to the event handlers and resetDownloadState.
     */
    public void updateDownloadState() {
        DownloadRepository repo = DownloadRepository.getInstance();
        int activeCount = repo.countActiveDownloads(getActivity());
        boolean isDownloading = activeCount > 0;
        int completeCount = repo.countByStatus(getActivity(), 16);
        if (isDownloading) {
            downloadState.downloading.set(true);
            downloadState.progress.set(activeCount + completeCount);
        }
        if (repo.hasDownloadInProgress(getActivity())) {
            downloadState.completed.set(true);
        }
        downloadState.total.set(completeCount);
    }

    /**
     * A fresh object must be rebound, because the layout observes the instance it was given; the
     * old instance is simply dropped.
     */
    public void resetDownloadState() {
        downloadState = new DownloadState();
        ((FragmentDownloadedBinding) viewDelegate.getBinding()).setDownloadState(downloadState);
    }

    @Subscriber
    public void onDownloadStatusChange(DownloadEvent event) {
        int status = event.getStatus();
        // Any download event hides the empty view, even before the status is handled;
        // loadCourseList may show it again.
        viewDelegate.hideEmptyView();
        switch (status) {
            case 16:
                decreaseActiveCount();
                break;
            case 8:
                onDownloadCompleted();
                break;
            case -2:
                onDownloadFailed();
                break;
            case -3:
                onDownloadStopped();
                break;
            case -1:
                onDownloadCancelled();
                break;
            case 2:
                downloadState.completed.set(false);
                break;
            default:
                break;
        }
    }

    /**
     * Clears downloading only when progress reaches exactly 0; for example, going from 5 to 4
     * leaves it set.
     */
    public void decreaseActiveCount() {
        int progress = downloadState.progress.get() - 1;
        downloadState.progress.set(progress);
        if (progress == 0) {
            downloadState.downloading.set(false);
        }
    }

    public void onDownloadFailed() {
        downloadState.completed.set(true);
    }

    /**
     * Zeroes every counter first, so the empty check in loadCourseList then depends only on the
     * course count.
     */
    public void onDownloadCancelled() {
        downloadState.completed.set(false);
        downloadState.total.set(0);
        downloadState.downloading.set(false);
        downloadState.progress.set(0);
        loadCourseList();
    }

    /**
     * For example, progress 4 with total 3 drops to 3, which equals total, so downloading is
     * cleared; reaching 0 clears it as well.
     */
    public void onDownloadCompleted() {
        int progress = downloadState.progress.get();
        --progress;
        downloadState.progress.set(progress);
        if (progress == 0 || progress ==downloadState.total.get()) {
            downloadState.downloading.set(false);
        }
        loadCourseList();
    }

    public void onDownloadStopped() {
        downloadState.completed.set(false);
    }

    @Subscriber
    public void handleAccountLogin(AccountLoginEvent event) {
        updateDownloadState();
        loadCourseList();
        ((FragmentDownloadedBinding) viewDelegate.getBinding()).setUser(event.getUser());
    }

    @Subscriber
    public void handleAccountLogout(AccountLogoutEvent event) {
        resetDownloadState();
        loadCourseList();
        ((FragmentDownloadedBinding) viewDelegate.getBinding()).setUser((UserEntity) null);
    }

    /**
     * Ignores the event if either user is null, and rebinds only when VIP validity flips, since
     * the layout's user-dependent views are what change.
     */
    @Subscriber
    public void handAccountChange(AccountChangeEvent event) {
        UserEntity user = event.getUser();
        UserEntity oldUser = event.getOldUser();
        if (user == null || oldUser == null) {
            return;
        }
        if (user.isVipValid() != oldUser.isVipValid()) {
            ((FragmentDownloadedBinding) viewDelegate.getBinding()).setUser(user);
        }
    }

    /**
     * Stores a new last-visit time for the course through PurchaseCourseDataManager.
     */
    public void recordVisit(CourseItemViewModel item) {
        ServiceManager.getService(PurchaseCourseDataManager.class)
                .updateLastVisitTime(item.getCourseInfo().getCourseId());
    }

    public boolean isNonVipUser() {
        UserEntity user = ServiceManager.getService(AccountDataManager.class).getCurrentUser();
        return  user != null && !user.isVipValid();
    }

    /**
     * Tracking, routing and the visit record happen for every click. Positions at or past the
     * downloaded-course count are not reordered.
     */
    @Override
    public void onDownloadCourseClick(View view, CourseItemViewModel item, int position) {
        trackDetailClick(item);
        h.a(view.getContext().getApplicationContext(), "//downloadDetail")
                .a("content_id", item.getCourseInfo().getCourseId()).a();
        recordVisit(item);
        if (position >= viewDelegate.getAdapter().getDownloadedCourses().size()) {
            return;
        }
        // 重新按顺序排序
        CourseItemViewModel clickedItem = (CourseItemViewModel) viewDelegate.getAdapter().getItems().remove(position);
        viewDelegate.getAdapter().getItems().add(0, clickedItem);
        viewDelegate.getAdapter().notifyItemRangeChanged(0, position + 1);
    }

    public void openVipPurchase() {
        RouterHelper.openWebWithGdExtDefault(getActivity(), "vip-buy", null,
                SubscribeTracker.buildParams(entrance), buildTrackParams());
    }

    @Override
    public void onTopLearningClick(TopLearningItemEntity item, int position) {
        // Activate-reward items skip both the click tracking and content routing; all other items
        // open with the current extJson.
        if (item.isActivateReward()) {
            ActivateRewardActivity.showActivateReward(true);
        } else {
            pageState.recommendClick(item.getContentId(), item.getContentType(), entrance);
            RouterHelper.openContent(LearningApplication.initVersionAndChannel(),
                    item.getContentId(), item.getContentType(), extJson);
        }
    }

    /**
     * Ten is the cutoff: 9 courses still get recommendations appended, 10 do not.
     */
    public boolean hasFewCourses() {
        return courseList == null || courseList.size() < 10;
    }

    private void trackDetailClick(CourseItemViewModel item) {
        CourseInfoEntity entity = item.getCourseInfo();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("context_id", "100008");
            jsonObject.put("context_name", "mydownload");
            jsonObject.put("content_type", item.getContentType());
            // A course id of "-1" is replaced with a fixed id before tracking. Any JSON or
            // tracking exception is printed and the event is dropped.
            jsonObject.put("content_id", TextUtils.equals(entity.getCourseId(), "-1")?
                    "6486343744097353997" : entity.getCourseId());
            jsonObject.put("entrance", entrance);
            jsonObject.put("download_type", AppLogConfig.getStatusName(entity.getUserPermType()));
            EventTracker.onEvent("click_mydownload_detail", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string if building the JSON fails, so openVipPurchase still receives a
     * non-null value.
     */
    private String buildTrackParams() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("context_id", "100008");
            jsonObject.put("context_name", "mydownload");
            jsonObject.put("enter_from", entrance);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

}
