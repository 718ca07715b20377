/*
 * Presenter that fetches the ebook category list and per-category page lists from
 * EBookDataManager. It passes results to EBookCategoryView or EBookCategoryPageFragment.
 * Subscriptions go through RxSubscribeUtil into the inherited disposables. A loading flag drops
 * overlapping category requests. A per-category cursor (lastBehotTime) is kept between page
 * requests so load-more continues from the last response, while refresh starts over without it.
 */
package com.ss.android.learning.containers.ebook.presenter;

import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.common.mvp.AbstractLifecycleDelegate;
import com.ss.android.learning.containers.ebook.category.EBookCategoryPageFragment;
import com.ss.android.learning.containers.ebook.category.EBookCategoryView;
import com.ss.android.learning.models.ebook.EBookDataManager;
import com.ss.android.learning.models.ebook.models.EBookCategoryListEntity;
import com.ss.android.learning.models.ebook.models.EBookPageListEntity;
import com.ss.android.learning.utils.RxSubscribeUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 电子书分类Presenter
 */
public final class EBookCategoryPresenter extends AbstractLifecycleDelegate {
    private final String logTag = EBookCategoryPresenter.class.getSimpleName();
    private final EBookDataManager dataManager;
    /**
     * Maps category id to the lastBehotTime of that category's latest successful page. It is
     * shared by every page fragment served by this presenter, and only success handlers write to
     * it.
     */
    private final Map<String, String> behotTimes = new HashMap<>();
    private String category;
    /**
     * Set before subscribing and cleared in both the success and error handlers. A call made while
     * a request is pending returns without doing anything.
     */
    private boolean categoryLoading = false;

    /**
     * Both loaders return early when the located data manager is null.
     */
    private EBookCategoryPresenter() {
        dataManager = ServiceLocator.getInstance().getService(EBookDataManager.class);
    }

    public static EBookCategoryPresenter create() {
        return new EBookCategoryPresenter();
    }

    /**
     * Sent as the last argument of every later getEBookCategory request.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void loadCategories(EBookCategoryView view) {
        if (view == null || dataManager == null) {
            return;
        }
        if (categoryLoading) {
            return;
        }
        categoryLoading = true;
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(
                dataManager.getCategoryInfo(),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleCategories((EBookCategoryListEntity) o);
                    }

                    public void handleCategories(EBookCategoryListEntity categories) {
                        // Categories are bound before loading is hidden, so the spinner stays up
                        // until the tabs exist.
                        view.showCategories(categories);
                        categoryLoading = false;
                        view.hideLoading();
                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleCategoryError((Throwable) o);
                    }

                    public void handleCategoryError(Throwable t) {
                        categoryLoading = false;
                        view.showError(t);
                        AppLogger.warnWithThrowable(logTag, "fetchEBookCategory", t);
                    }
                },
                disposables
        );
    }

    /**
     * loadParams is read as [showLoading, refresh, loadMore], and any other length is ignored. For
     * example, {false, true, false} is a pull-to-refresh: no spinner, cursor forced to null,
     * finishRefresh on completion.
     */
    public void loadContentItems(final EBookCategoryPageFragment fragment,
                                 final boolean[] loadParams,
                                 final String categoryId,
                                 int position) {
        if (fragment == null
                || dataManager == null
                || loadParams.length != 3) {
            return;
        }
        final boolean showLoading = loadParams[0];
        final boolean refresh = loadParams[1];
        final boolean loadMore = loadParams[2];
        String behotTime = null;
        // The first request for a category finds no entry and sends a null cursor.
        if (behotTimes.containsKey(categoryId)) {
            behotTime = behotTimes.get(categoryId);
        }
        // Refresh discards the stored cursor so the request starts from the beginning.
        if (refresh) {
            behotTime = null;
        }
        if (showLoading) {
            fragment.showLoading();
        }
        RxSubscribeUtil.subscribeTrackedWithErrorHandler(
                dataManager.getEBookCategory(categoryId, position, behotTime, category),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handlePageList((EBookPageListEntity) o);
                    }

                    public void handlePageList(EBookPageListEntity items) throws Exception {
                        if (items == null) {
                            return;
                        }
                        fragment.bindPageList(items, showLoading, loadMore);
                        // Stored even after a refresh, so a following load-more continues from
                        // this response.
                        behotTimes.put(categoryId, items.lastBehotTime);
                        if (refresh) {
                            fragment.finishRefresh();
                        }

                        if (loadMore) {
                            fragment.finishLoadMore();
                        }
                        // The response's hasMore turns the fragment's load-more on or off after
                        // every success.
                        fragment.setLoadMoreEnabled(items.hasMore);
                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handlePageError((Throwable) o);
                    }

                    // The cursor is left unchanged on error, so retrying the same action sends the
                    // same behotTime. finishRefresh is called only for refresh requests.
                    public void handlePageError(Throwable t) throws Exception {
                        fragment.onLoadError(t, loadMore);
                        if (refresh) {
                            fragment.finishRefresh();
                        }
                        AppLogger.warnWithThrowable(logTag, "fetchEBookContentItems", t);
                    }
                },
                disposables);
    }
}
