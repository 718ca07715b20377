/*
 * Shows the current user's purchased items as a paged list and keeps it in step with account,
 * purchase, course-open and audio events received over the message bus. reloadData resets the
 * subscription manager's paging state, then loadPurchases fetches a page, merges it into
 * purchaseList, caches it per user and hands the converted items to the view delegate. The
 * isRequesting flag keeps refresh and load-more from overlapping. VIP validity is kept in vipState
 * and pushed to the view only when it changes after the first setup. Item clicks check the
 * network, offer renewal for expired items, and otherwise record the visit and open the content.
 */
package com.ss.android.learning.containers.bought.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.view.View;

import com.bytedance.article.common.utility.StringUtils;
import com.bytedance.frameworks.base.service.ServiceManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.baselibrary.network.ResponseError;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.learning.R;
import com.ss.android.learning.databinding.PurchaseItemBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.helpers.PlaylistHelper;
import com.ss.android.learning.common.events.AudioStateEvent;
import com.ss.android.learning.common.fragments.AbsFragment;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.components.dialog.common.CommonDialog;
import com.ss.android.learning.components.webview.events.NotifyEvent;
import com.ss.android.learning.containers.bought.events.CourseOpenEvent;
import com.ss.android.learning.containers.bought.helper.PurchaseItemHelper;
import com.ss.android.learning.containers.bought.utils.ExtJsonUtils;
import com.ss.android.learning.containers.bought.views.PurchasedDelegate;
import com.ss.android.learning.containers.bought.views.PurchasedListAdapter;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.account.events.AccountChangeEvent;
import com.ss.android.learning.models.account.events.AccountLoginEvent;
import com.ss.android.learning.models.account.events.AccountLogoutEvent;
import com.ss.android.learning.models.course.PurchaseCourseDataManager;
import com.ss.android.learning.models.course.SubscribeDataManager;
import com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity;
import com.ss.android.learning.models.course.entities.PurchaseListEntity;
import com.ss.android.learning.utils.ToastUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PurchasedFragment extends AbsFragment<PurchasedDelegate> {

    /**
     * Last VIP validity passed to updateVipState; it is true when there is no user, because
     * isVipExpired returns false for a null user.
     */
    protected boolean vipState;

    /**
     * Items merged across pages by mergeInfo; reloadData sets it to null so the next merge starts
     * from nothing.
     */
    protected PurchaseListEntity purchaseList;
    private UserEntity currentUser;
    private SubscribeDataManager subscribeManager = ServiceLocator.getInstance().getDataManager(SubscribeDataManager.class);
    /**
     * Taken from the most recent successful response and passed along whenever content is opened.
     */
    private String gdExtJson;

    private AccountDataManager accountManager;
    private PurchaseItemHelper purchaseItemHelper;

    /**
     * Nothing in this class assigns it after the initializer; it is the source id on posted
     * CourseOpenEvents, and handleCourseOpen reloads only for events whose source id differs from
     * it.
     */
    private int lastOpenedId = 0;

    /**
     * Set true before each request and false in both the success and error callbacks;
     * refreshPurchases and loadMorePurchases do nothing while it is true.
     */
    private Boolean isRequesting = false;

    @Override
    protected Class<PurchasedDelegate> ac() {
        return PurchasedDelegate.class;
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // accountManager and purchaseItemHelper stay null until this runs, and the view setup and
        // click handlers below read both.
        accountManager = ServiceManager.getService(AccountDataManager.class);
        purchaseItemHelper = new PurchaseItemHelper();
    }

    @Override
    public void a(View view, @Nullable Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Registration is what lets the @Subscriber methods receive events; v() unregisters.
        BusProvider.register(this);
        currentUser = accountManager.getCurrentUser();
        viewDelegate.setUser(currentUser);
        // isFirst is true here, so the state is only stored; initVipState on the next line applies
        // it to the view instead of setVipView.
        updateVipState(!isVipExpired(),true);
        viewDelegate.initVipState(vipState);

        //PresenterCallBack
        viewDelegate.setOnItemClickListener(new PurchasedListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, PurchaseItemInfoEntity data,PurchaseItemBinding holder) {
                // 判断是否联网
                if (!NetworkUtils.isNetworkAvailable(j())){
                    ToastUtils.showToast(j(), i().getString(R.string.no_net_tips));
                    return;
                }

                // Expired items lead to the renewal dialog instead of their content.
                if (data.isExpired()){
                    showRenewDialog();
                }else{
                    // The visit is recorded for the adapter's item at this position, while opening
                    // uses the clicked data.
                    PurchaseItemInfoEntity purchaseItem = viewDelegate.getAdapter().getData().get(position);
                    recordVisit(purchaseItem);
                    purchaseItemHelper.handleItemOpen(data);

                    // 内容类型2: 以列表方式打开
                    if (data.getContentType() == 2){
                        List<PurchaseItemInfoEntity> paperList = new ArrayList<>();
                        paperList.add(purchaseItem);
                        PlaylistHelper.play(paperList, 0);
                    }
                    else{
                        RouterHelper.openContent(j(), data.getCourseId(),data.getContentType(),gdExtJson);
                    }
                }
            }

            @Override
            public void onItemDetailClick(int position, final PurchaseItemInfoEntity data) {
                // 判断是否联网
                if (!NetworkUtils.isNetworkAvailable(j())){
                    ToastUtils.showToast(j(), i().getString(R.string.no_net_tips));
                    return;
                }

                if (data.isExpired()){
                    showRenewDialog();
                }else{
                    PurchaseItemInfoEntity purchaseItem = viewDelegate.getAdapter().getData().get(position);
                    recordVisit(purchaseItem);
                    purchaseItemHelper.handleItemOpen(data);
                    RouterHelper.openContent(j(),data.getCourseId(),data.getContentType(),gdExtJson);
                }
            }
        });

        viewDelegate.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshPurchases();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMorePurchases();
            }
        });
        //开通Vip
        viewDelegate.setOnOpenVipClickListener(view1 -> openVipPurchase());
        // Runs after the listeners are set, so the first load's results can be interacted with.
        reloadData();
    }

    @Override
    public void t() {
        super.t();
        viewDelegate.onResume();
        // isFirst is false, so a VIP change since the last check updates the view.
        updateVipState(!isVipExpired(),false);
    }

    @Override
    public void v() {
        super.v();
        // Matches the registration made during view setup.
        BusProvider.unregister(this);
    }

    @Override
    public void d(boolean hidden) {
        super.d(hidden);
        // Re-reads VIP validity when the page is shown again, so a change made elsewhere is applied to
        // the view.
        if (!hidden) {
            updateVipState(!isVipExpired(), false);
        }
    }

    @Override
    public void b(boolean isVisibleToUser) {
        super.b(isVisibleToUser);
        if (isVisibleToUser) {
            // Same re-check as above, done when the page becomes visible to the user.
            updateVipState(!isVipExpired(), false);
        }
    }

    /**
     * Clears the view and resets the manager's cache, both time bounds and data version 1, so the
     * next load starts from the first page and merges into an empty list.
     */
    public void reloadData() {
        viewDelegate.clearItems();
        viewDelegate.showLoading();
        purchaseList = null;
        subscribeManager.clearCache();
        subscribeManager.setMinTime(0);
        subscribeManager.setMaxTime(0);
        subscribeManager.setDataVersion(1);
        loadPurchases(true,false,true);
    }


    /**
     * dataVersion is 1 for a first load, 2 for a non-first refresh or load-more, and stays 1 if no
     * flag is set; for example refreshPurchases passes (true,false,false) and gets 2. A logged-out
     * user is requested as id 0.
     */
    public void loadPurchases(boolean isRefresh,boolean isLoadMore,final boolean isFirst){
        isRequesting = true;
        int dataVersion = 1;
        if (isFirst){
            dataVersion = 1;
        }else if (isRefresh || isLoadMore){
            dataVersion = 2;
        }
        subscribeManager.getData(dataVersion,isRefresh,isLoadMore,currentUser == null ? 0L : currentUser.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<Integer, PurchaseListEntity>>() {
                    @Override
                    public void accept(Pair<Integer, PurchaseListEntity> newCacheVersion) throws Exception {
                        PurchaseListEntity newCache = newCacheVersion.second;

                        //设置请求flag
                        isRequesting = false;

                        // A refresh ends the refresh indicator; any other load, including a first
                        // load (which is also a refresh), uses this branch only when isRefresh is
                        // false.
                        if (isRefresh){
                            viewDelegate.finishRefresh();
                        }else{
                            viewDelegate.finishLoadMore();
                        }
                        viewDelegate.hideLoading();

                        //设置加载更多标志
                        if (isFirst || isLoadMore){
                            viewDelegate.setHasMore(newCache.hasMore);
                        }

                        //缓存数据
                        purchaseList = subscribeManager.mergeInfo(purchaseList,newCache,isRefresh);
                        gdExtJson = newCache.gdExtJson;

                        // With no items the not-logged-in or empty view is shown and the method
                        // returns before saving, so an empty list is never cached.
                        if (purchaseList == null || purchaseList.items == null || purchaseList.items.size() == 0){
                            if (currentUser == null){
                                viewDelegate.showNotLoggedIn();
                            }else{
                                boolean isVip = currentUser.isVip; //是否是vip用户
                                viewDelegate.showEmpty(isVip,getRetryClickListener());
                            }
                            return;
                        }


                        // The cache key is the user id as a string, "0" when nobody is logged in.
                        subscribeManager.saveCache(String.valueOf(currentUser == null ? 0L : currentUser.id),purchaseList);
                        List<PurchaseItemInfoEntity> items = purchaseList.items;
                        viewDelegate.showContent();
                        viewDelegate.setItems(purchaseItemHelper.convertItems(items),true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //设置请求flag
                        isRequesting = false;
                        // On failure the flag is cleared, the error is reported and both
                        // indicators and the loading view are ended, since the kind of load is not
                        // checked here.
                        handleError(throwable);
                        viewDelegate.finishRefresh();
                        viewDelegate.finishLoadMore();
                        viewDelegate.hideLoading();
                    }
                });
    }

    /**
     * Ignored while a request is in flight.
     */
    public void refreshPurchases(){
        if (!isRequesting){
            isRequesting = true;
            loadPurchases(true,false,false);
        }
    }

    public void loadMorePurchases(){
        if (!isRequesting){
            isRequesting = true;
            loadPurchases(false,true,false);
        }

    }

    /**
     * Example: no user gives false, a user whose VIP is not valid gives true.
     */
    public boolean isVipExpired() {
        return currentUser != null && !currentUser.isVipValid();
    }

    protected void updateVipState(boolean state, boolean isFirst) {
        // Example: vipState false, state true, isFirst false gives shouldUpdate true and
        // setVipView(true); with isFirst true the new value is only stored.
        boolean shouldUpdate = state != vipState && !isFirst;
        vipState = state;
        if (shouldUpdate) {          //vip状态发生变化,只有非第一次才进行view change
            setVipView(state);
        }
    }

    protected void setVipView(boolean state) {
        // Guards against a missing delegate, since this can be reached from visibility callbacks.
        if (viewDelegate != null) {
            viewDelegate.changeVipState(state);
        }
    }

    /**
     * 弹框显示续费
     */
    public void showRenewDialog(){
        // The positive button opens the VIP purchase page and then dismisses; the negative button
        // only closes the dialog.
        final CommonDialog dialog = new CommonDialog(j());
        dialog.setTitle(R.string.go_vip_renew_tip);
        dialog.setPositiveButton(R.string.go_renew, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开通VIP
                openVipPurchase();
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(R.string.i_konw);
        dialog.show();
    }

    /**
     * 开通VIP
     */
    public void openVipPurchase(){
        // Opens the "vip-buy" web page with extra JSON built for "purchase_subscribe".
        RouterHelper.openWebWithGdExtDefault(
                j(),
                "vip-buy",
                null, null,
                ExtJsonUtils.buildExtJson("purchase_subscribe")
        );
    }

    /**
     * 记录课程最后访问时间
     */
    public void recordVisit(PurchaseItemInfoEntity purchaseItem){
        // Updates the course's last visit time, then posts a CourseOpenEvent carrying
        // lastOpenedId, but only when a message bus was supplied.
        ServiceManager.getService(PurchaseCourseDataManager.class).updateLastVisitTime(purchaseItem.getCourseId());

        if (messageBus != null){
            messageBus.post(new CourseOpenEvent(this.lastOpenedId));
        }
    }

    @Subscriber
    public void handleAccountLogin(AccountLoginEvent event){
        // Replaces the user and reloads from scratch for the new account.
        currentUser = event.getUser();
        viewDelegate.setUser(currentUser);
        reloadData();
    }

    @Subscriber
    public void handleAccountLogout(AccountLogoutEvent event){
        // Items are cleared before the user is dropped; the reload then ends in the not-logged-in
        // view if nothing comes back.
        viewDelegate.clearItems();
        currentUser = null;
        viewDelegate.setUser(currentUser);
        reloadData();
    }

    @Subscriber
    public void handleBuyEvnet(NotifyEvent notifyEvent) {
        // Only the two listed action names trigger a load; it calls loadPurchases directly, so it
        // runs even while isRequesting is true.
        String action = notifyEvent.getName();
        List<String> actionOfNeedToRefress = new ArrayList<>();
        actionOfNeedToRefress.add("BorrowGoodsSuccess");
        actionOfNeedToRefress.add("PurchaseGoodsSuccess");
        if(actionOfNeedToRefress.contains(action)){
            loadPurchases(true,false,false);
        }
    }

    @Subscriber
    public void handleAccountChange(AccountChangeEvent event){
        UserEntity newUser = event.getUser();
        UserEntity oldUser = event.getOldUser();
        // The user is replaced on every change; a reload happens only when both users exist and
        // their VIP validity differs, for example valid before and expired now.
        currentUser = newUser;
        viewDelegate.setUser(currentUser);
        if (newUser != null && oldUser != null){
            boolean isOldVipeValid = newUser.isVipValid();
            boolean isGoodsVipValid = oldUser.isVipValid();

            if (isOldVipeValid == isGoodsVipValid){
                return;
            }
            reloadData();
        }
    }

    @Subscriber
    public void handleCourseOpen(CourseOpenEvent event){
        // 事件来源与本页不同时刷新列表
        if (event.getSourceId() != lastOpenedId){
            reloadData();
        }
    }

    /**
     * 音频播放状态
     */
    @Subscriber
    public void onAudioStateChange(AudioStateEvent updateEvent) {
        // Events without an item id are ignored; every row whose item id matches gets its watched
        // duration recomputed and is redrawn, so more than one row can update.
        if (updateEvent.getItemId() != null) {
            List<PurchaseItemInfoEntity> purchasedCourses = viewDelegate.getAdapter().getData();
            for (int i = 0; i < purchasedCourses.size(); i++) {
                PurchaseItemInfoEntity course = purchasedCourses.get(i);
                if (updateEvent.getItemId().equals(course.getItemId())) {
                    //更新观看时长
                    course.setWatchedDuration(purchaseItemHelper.getWatchedDuration(course));
                    viewDelegate.refreshItem(i);
                }
            }
        }
    }

    public View.OnClickListener getRetryClickListener(){
        // Each call builds a new listener that reloads everything from scratch.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        };
    }


    public void handleError(Throwable e) {
        String errorMessage = null;
        // A server error shows the error view first; if the response asks for a login redirect no
        // toast follows, otherwise the server message is shown, or the generic tip when it is null
        // or empty.
        if (e instanceof ResponseError) {
            BaseResponse baseResponse = (BaseResponse) ((ResponseError) e)
                    .getResponse();
            errorMessage = baseResponse.message;
            viewDelegate.showError(getRetryClickListener());

            if (baseResponse.needToRedirectToLogin()) {
                return;
            }
            if (errorMessage == null || StringUtils.isEmpty(errorMessage)) {
                ToastUtils.showToast(j(),
                        i().getResources().getString(R.string.normal_error_tip));
            } else {
                ToastUtils.showToast(j(), errorMessage);
            }

        } else if (e instanceof NetworkError) {
            // A network error replaces the list with the network-error view only when it is empty,
            // so loaded items stay visible; the toast is shown either way.
            if (viewDelegate.getAdapter().getItemCount() == 0) {
                viewDelegate.showNetworkError(getRetryClickListener());
            }
            ToastUtils.showToast(j(),
                    i().getResources().getString(R.string.network_error));

        } else {
            viewDelegate.showError(getRetryClickListener());
            ToastUtils.showToast(j(),
                    i().getResources().getString(R.string.normal_error_tip));
        }
    }
}
