/*
 * Loads a paged rank list and pushes each page into a RankView. refreshThenLoad first refreshes
 * the account's user info and then calls fetchRankList. fetchRankList picks the regular or
 * "latest" source, runs the request on the io scheduler and renders on the main thread. Paging
 * state lives in lastBehotTime and hasMore: a zero cursor means the first page, and each rendered
 * page replaces the cursor with the server's value. setView must be called before any result
 * arrives, and onDestroy disposes both pending subscriptions.
 */
package com.ss.android.learning.containers.rank.presenter;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.mvp.SimpleFragmentDelegate;
import com.ss.android.learning.containers.rank.views.RankView;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.found.FoundDataManager;
import com.ss.android.learning.models.rank.entities.RankListEntity;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.learning.utils.RxSubscribeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RankListPresenter extends SimpleFragmentDelegate {
    private RankView view;
    private FoundDataManager foundDataManager;
    /**
     * Last non-null page received; handleError checks its content to choose between a toast and a
     * full-page error.
     */
    private RankListEntity rankList;
    private boolean latest = false;
    /**
     * Paging cursor sent with every request; 0 means nothing is loaded yet, so the next render
     * shows the header and replaces items rather than appending.
     */
    private int lastBehotTime = 0;
    private boolean hasMore = false;
    private Disposable refreshDisposable;
    private Disposable userInfoDisposable;


    public static RankListPresenter newInstance() {
        return new RankListPresenter();
    }

    public RankListPresenter() {
        foundDataManager = ServiceLocator.getInstance().getService(FoundDataManager.class);
    }

    public void setLatest(boolean values) {
        latest = values;
    }

    public void setView(RankView view) {
        this.view = view;
    }

    /**
     * The user info value itself is ignored, and the rank request starts only after the refresh
     * emits; if the refresh fails, the shared error consumer gets it and no rank request is made.
     */
    public void refreshThenLoad(final int type, final String breadNode) {
        userInfoDisposable = ServiceManager.getService(AccountDataManager.class).refreshUserInfo(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleUserEntity((UserEntity) o);
                    }

                    public void handleUserEntity(UserEntity o) throws Exception {
                        fetchRankList(type, breadNode);
                    }
                }, RxSubscribeUtil.errorConsumer);
    }

    private Observable<RankListEntity> requestRankData(boolean latest, int type, String breadNode) {
        // Only rank types 1 and 2 have a separate "latest" data source
        if (latest && (type == 1 || type == 2)) {
            return foundDataManager.getLatestData(type, lastBehotTime, breadNode);
        }
        return foundDataManager.getRankData(type, lastBehotTime, breadNode);
    }

    public void fetchRankList(final int type, final String breadNode) {
        // Disposing the previous request stops an older, slower response from rendering over a
        // newer one.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }

        Observable<RankListEntity> listObservable = requestRankData(latest, type, breadNode);
        refreshDisposable = listObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RankListEntity>() {
                    @Override
                    public void accept(RankListEntity rankListEntity) throws Exception {
                        handleRankEntity(rankListEntity);
                    }

                    public void handleRankEntity(RankListEntity instance) throws Exception {
                        // A null page is dropped without touching the cursor or the view.
                        if (instance == null) return;
                        rankList = instance;
                        renderRankList(rankList, latest);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleRankError(throwable);
                    }

                    public void handleRankError(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                });

    }

    private void renderRankList(RankListEntity rankList, boolean latest) {
        if (rankList == null) {
            return;
        }
        List<CourseInfoEntity> content = rankList.getContent();
        // The header and subtitle read this.rankList, which handleRankEntity sets to the same
        // object just before this call.
        if (lastBehotTime == 0) {
            view.showRankHeader(this.rankList);
            view.setSubTitle(this.rankList.subTitle);
        }
        view.hideLoading();
        // needAppend has to be read before the cursor is overwritten: on the first page
        // lastBehotTime is 0, so needAppend is false; if the server then returns a cursor of 1500,
        // the next page appends.
        boolean needAppend = lastBehotTime != 0;
        hasMore = rankList.hasMore;
        lastBehotTime = rankList.lastBehotTime;

        // Uses the cursor the server just returned, so an empty page that still carries a nonzero
        // cursor hides the placeholder instead of showing the empty error.
        if (lastBehotTime == 0 && content.isEmpty()) {
            view.showEmptyServerError();
        } else {
            view.hidePlaceholder();
        }
        // Latest pages always go through appendRankItems, while regular pages replace the list on
        // the first page and append afterwards.
        if (latest) {
            view.appendRankItems(rankList);
        } else {
            view.setRankItems(rankList, needAppend);
        }

        view.finishRefresh();
        // enableLoadMore runs only when the server reports no further pages, and it receives the
        // latest flag.
        if (!hasMore) {
            view.enableLoadMore(latest);
        }
    }

    private void handleError(Throwable throwable) {
        // If items are already on screen, a failure only raises a toast so the loaded list stays
        // visible; otherwise the whole view switches to a network or server error based on the
        // throwable's type.
        if (rankList != null && rankList.getContent() != null && rankList.getContent().size() != 0) {
            ErrorToastUtils.showErrorToast(LearningApplication.initVersionAndChannel().getContext(), throwable);
            return;
        }

        if (throwable instanceof NetworkError) {
            view.showNetworkError();
        } else {
            view.showServerError();
        }

    }

    @Override
    public void onDestroy() {
        // Drops any in-flight request when the page goes away.
        if (userInfoDisposable != null) {
            userInfoDisposable.dispose();
        }
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        super.onDestroy();
    }
}
