/*
 * A paged list of e-books for one category, with pull-to-refresh, load-more and a choice of sort
 * order. The host category activity supplies the presenter; the presenter calls back into
 * bindPageList, onLoadError and the finish methods. Per-category state comes from the data
 * manager's cache holder: the item list for each sort type, the scroll position and offset, the
 * sort type and whether more pages exist. That state is read back in bindCategory and
 * restoreOrRefresh. Call initViews before bindCategory, because bindCategory writes to the adapter
 * that initViews creates.
 */
package com.ss.android.learning.containers.ebook.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.l;
import com.ss.android.learning.utils.ServiceLocator;
import com.ss.android.baselibrary.network.NetworkError;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.containers.ebook.activities.EBookCategoryActivity;
import com.ss.android.learning.containers.ebook.adapters.EBookPageAdapter;
import com.ss.android.learning.containers.ebook.presenter.EBookCategoryPresenter;
import com.ss.android.learning.containers.ebook.tracking.EBookLogger;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.databinding.ContainerEbookCategoryPageBinding;
import com.ss.android.learning.helpers.RecyclerViewHelper;
import com.ss.android.learning.helpers.ResourcesHelper;
import com.ss.android.learning.models.ebook.EBookDataManager;
import com.ss.android.learning.models.ebook.events.SortFilterEvent;
import com.ss.android.learning.models.ebook.models.EBookCategoryEntity;
import com.ss.android.learning.models.ebook.models.EBookPageEntity;
import com.ss.android.learning.models.ebook.models.EBookPageListEntity;
import com.ss.android.learning.utils.ErrorToastUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class EBookCategoryPageFragment extends BaseBindingFragment<ContainerEbookCategoryPageBinding> {
    /**
     * Set by bindCategory; while it is null, loadRefresh and loadMore do nothing and onFilterEvent
     * ignores every event.
     */
    private EBookCategoryEntity category;
    /**
     * Shared cache for the bound category, obtained from dataManager. It survives this fragment,
     * so dispose writes to it and bindCategory reads from it.
     */
    private EBookDataManager.EBookCategoryStateHolder cacheHolder;

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadingView loadingView;
    private EBookPageAdapter adapter;
    private PlaceholderView placeholderView;
    /**
     * Resolved from the service locator when the fragment is constructed, not in initViews.
     */
    private EBookDataManager dataManager = ServiceLocator.getInstance().get(EBookDataManager.class);

    // 1: hot, 2: sales, 3: upload
    private int sortType = 1;

    /**
     * Passed unchanged to the presenter for a load-more request. Each entry is the opposite of the
     * same entry in refreshFlags.
     */
    private boolean[] loadMoreFlags = new boolean[]{false, false, true};
    /**
     * Passed unchanged to the presenter for a refresh request.
     */
    private boolean[] refreshFlags = new boolean[]{true, true, false};

    /**
     * Shared retry action for every placeholder button. It hides the placeholder, shows the
     * spinner and starts a refresh 300 ms later.
     */
    private View.OnClickListener retryListener;

    @Override
    public int getLayoutId() {
        return R.layout.container_ebook_category_page;
    }

    @Override
    public void initViews() {
        // Registers on the message bus here so onFilterEvent receives sort changes. dispose
        // unregisters.
        super.initViews();
        BusProvider.register(this);
        recyclerView = findView(R.id.category_list);
        refreshLayout = findView(R.id.ebook_refresh_layout);
        loadingView = findView(R.id.loading_view);
        adapter = new EBookPageAdapter(getViewContext());

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Saves the current list under the current sort type before reloading, so a failed
                // refresh can fall back to it in onLoadError.
                saveState();
                loadRefresh();
            }

            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        // The tracker comes from the host activity, so the host must be an EBookCategoryActivity
        // or this cast fails.
        adapter.setImpressionListener(getImpressionTracker());
        recyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        recyclerView.setAdapter(adapter);
        RecyclerViewHelper.disableItemAnimations(recyclerView);
        RecyclerViewHelper.bindFpsTrace(recyclerView, "ebook_page");

        retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePlaceholder();
                showLoading();
                // Posting with a delay lets the loading view show briefly before the request
                // starts.
                loadingView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadRefresh();
                    }
                }, 300);
            }
        };
    }

    @Subscriber
    public void onFilterEvent(SortFilterEvent event) {
        // Sort events are broadcast, so those whose label id differs from this page's category are
        // ignored.
        if (event == null || this.category == null || !TextUtils.equals(event.getLabelId(), this.category.labelId)) {
            return;
        }
        // Keeps the list for the old sort type before switching, so that type can later be
        // restored from cache. An empty list is not saved over an existing cache.
        if (!adapter.getSafeItems().isEmpty()) {
            cacheHolder.setCacheList(sortType, adapter.getSafeItems());
        }
        // A new sort order starts at the top, so the saved position and offset are reset to 0.
        cacheHolder.setLastOffset(0);
        cacheHolder.setLastPosition(0);
        sortType = event.getSortType();
        cacheHolder.setSortType(sortType);
        adapter.setSortTitle(getSortTitle(sortType));
        EBookLogger.logSortTypeClick(getSortTitle(sortType));
        loadRefresh();
    }

    /**
     * Maps sort type 1, 2 or 3 to its string resource. Any other value, for example 4, leaves the
     * MIN_VALUE sentinel in place and returns an empty string.
     */
    private String getSortTitle(int type) {
        int labelId = Integer.MIN_VALUE;
        switch (type) {
            case 1:
                labelId = R.string.hot_sort;
                break;
            case 2:
                labelId = R.string.sell_sort;
                break;
            case 3:
                labelId = R.string.upload_sort;
                break;
        }
        return labelId == Integer.MIN_VALUE ? "" : getViewResources().getString(labelId);
    }

    /**
     * Shows the cached list for the current sort type if there is one, with restore set so scroll
     * position and load-more state come back. Otherwise it fetches from the presenter. Does
     * nothing while no presenter is available.
     */
    public void restoreOrRefresh() {
        if (getPresenter() == null) {
            return;
        }

        if (cacheHolder == null || cacheHolder.isDataEmpty(sortType)) {
            loadRefresh();
        } else {
            applyPageItems(cacheHolder.getCacheList(sortType), true, false);
        }
    }

    private void loadRefresh() {
        EBookCategoryPresenter presenter = getPresenter();
        if (category == null || presenter == null) {
            return;
        }
        presenter.loadContentItems(this, refreshFlags, category.labelId, sortType);
    }

    private void loadMore() {
        EBookCategoryPresenter presenter = getPresenter();
        if (category == null || presenter == null) {
            return;
        }
        presenter.loadContentItems(this, loadMoreFlags, category.labelId, sortType);
    }

    /**
     * A null category is ignored. Otherwise the sort type is taken from the category's cache, so a
     * page rebinds to the order the user last picked.
     */
    public void bindCategory(EBookCategoryEntity category) {
        if (category == null) {
            return;
        }
        this.category = category;
        cacheHolder = dataManager.getCategoryCaches(category);
        sortType = cacheHolder.getSortType();

        adapter.setContentSource(category.labelId);
        adapter.setLabelTitle(category.labelName);
        adapter.setSortTitle(getSortTitle(sortType));
    }

    private EBookCategoryPresenter getPresenter() {
        // Needs the host to be an EBookCategoryActivity; any other host throws ClassCastException
        // here.
        return ((EBookCategoryActivity) getHostActivity()).initListeners();
    }

    private ImpressionPresenter getImpressionTracker() {
        return ((EBookCategoryActivity) getHostActivity()).getFeedConfig();
    }

    public void bindPageList(EBookPageListEntity list, boolean restore, boolean append) {
        if (adapter == null || list == null) {
            return;
        }

        // The extension JSON is set before the items so the adapter has it when rows bind.
        adapter.setExtJson(list.gdExtJson);
        applyPageItems(list.getContent(), restore, append);
    }

    /**
     * With append, new items are added to the adapter's current list. Without it, the list is
     * replaced through the adapter's sort-type filter.
     */
    public void applyPageItems(List<EBookPageEntity> list, boolean restore, boolean append) {
        if (adapter == null || list == null) {
            return;
        }
        if (append) {
            List<EBookPageEntity> items = adapter.getSafeItems();
            items.addAll(list);
            adapter.setItems(items);
        } else {
            adapter.setItemsWithFilter(sortType, list);
        }

        // One item or fewer counts as empty and shows the empty placeholder. Two or more hide it
        // and re-enable load-more.
        if (adapter.getItemCount() <= 1) {
            showEmptyPlaceholder();
        } else {
            hidePlaceholder();
        }

        if (restore && cacheHolder != null) {
            int position = cacheHolder.getLastPosition();
            int offset = cacheHolder.getLastOffset();

            // Load-more state is restored even when no scroll position was saved.
            setLoadMoreEnabled(cacheHolder.isHasMore());
            // MIN_VALUE in either saved value means no position is known, so scrolling is skipped.
            if (position == Integer.MIN_VALUE || offset == Integer.MIN_VALUE) {
                return;
            }
            restoreScroll(position, offset);
        }
    }

    /**
     * A failed refresh falls back to the cached list for the current sort type, or to an empty
     * list. A full-page error is shown only when that cache has at most one item. A failed
     * load-more keeps the visible list, stops the footer and shows a toast.
     */
    public void onLoadError(Throwable t, boolean isLoadMore) {
        boolean showToast = false;
        boolean hasCache = hasCache(sortType);
        List<EBookPageEntity> cache = cacheHolder != null ? cacheHolder.getCacheList(sortType) : new ArrayList<EBookPageEntity>(0);
        int size = cache.size();
        // Example: a refresh fails with 20 cached items. The 20 items are shown, and there is no
        // placeholder and no toast.
        if (!isLoadMore) {
            if (hasCache) {
                applyPageItems(cache, false, false);
            } else {
                applyPageItems(new ArrayList<EBookPageEntity>(0), false, false);
            }
            if (size <= 1) {
                // The error image and title are drawn on the same placeholder that applyPageItems
                // may just have made visible as empty.
                if (t instanceof NetworkError) {
                    showNetworkError();
                } else {
                    showServerError();
                }
            }
        } else {
            finishLoadMore();
            showToast = true;
        }

        if (!showToast) {
            return;
        }

        // The toast uses the application context rather than the fragment's.
        Context context = LearningApplication.initVersionAndChannel().getContext();
        ErrorToastUtils.showErrorToast(context, t);
    }

    private void showServerError() {
        finishRefreshing();
        PlaceholderView view = getPlaceholderView();
        if (view != null) {
            // The server error keeps the button listener the placeholder was built with.
            view.setImageResource(R.drawable.server_error)
                    .setTitle(getViewResources().getString(R.string.placeholder_empty_server_error))
                    .setVisibility(View.VISIBLE);
        }
    }

    private void showNetworkError() {
        finishRefreshing();
        PlaceholderView view = getPlaceholderView();
        if (view != null) {
            view.setImageResource(R.drawable.empty_404)
                    .setTitle(getViewResources().getString(R.string.placeholder_network_error))
                    .setButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (retryListener != null) {
                                retryListener.onClick(v);
                            }
                        }
                    })
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used both when a load returns too few items and after errors. It ends the refresh state,
     * which also turns off load-more.
     */
    public void showEmptyPlaceholder() {
        finishRefreshing();
        PlaceholderView view = getPlaceholderView();
        if (view != null) {
            view.setImageResource(R.drawable.buy_empty)
                    .setTitle(getHostContext().getResources().getString(R.string.no_data))
                    .setButtonText(ResourcesHelper.getResources().getString(R.string.placeholder_refresh_button_text))
                    .setButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (retryListener != null) {
                                retryListener.onClick(v);
                            }
                        }
                    })
                    .setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (loadingView == null) {
            return;
        }
        loadingView.hide();
    }

    public void showLoading() {
        if (loadingView == null) {
            return;
        }
        loadingView.show();
    }

    private void finishRefreshing() {
        if (refreshLayout == null) {
            return;
        }
        // Load-more is turned off while a placeholder covers the list. hidePlaceholder turns it
        // back on.
        refreshLayout.setEnableLoadMore(false);
        hideLoading();
    }

    /**
     * Built once and reused. It is attached under layout_root, whose layout params must be
     * FrameLayout.LayoutParams for the cast below.
     */
    public PlaceholderView getPlaceholderView() {
        if (placeholderView == null) {
            placeholderView = new PlaceholderViewBuilder(findView(R.id.layout_root))
                    .setEmptyImage()
                    .setButtonText(getViewResources().getString(R.string.placeholder_refresh_button_text))
                    .setButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (retryListener != null) {
                                retryListener.onClick(v);
                            }
                        }
                    })
                    .build();
            placeholderView.setBackgroundColor(getViewResources().getColor(R.color.bg_base));
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) placeholderView.getLayoutParams();
            // Moves the placeholder down by a top margin computed from 40f.
            layoutParams.topMargin = (int) l.a(getViewContext(), 40f);
            placeholderView.setLayoutParams(layoutParams);
        }
        return placeholderView;
    }

    /**
     * Undoes finishRefreshing: the placeholder is hidden, load-more is re-enabled and the spinner
     * is hidden.
     */
    private void hidePlaceholder() {
        PlaceholderView view = getPlaceholderView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(true);
        }
        hideLoading();
    }

    public void finishRefresh() {
        if (refreshLayout == null) {
            return;
        }
        // A delay of 0 ends the refresh animation at once.
        refreshLayout.finishRefresh(0);
    }

    public void finishLoadMore() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishLoadMore(0);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (refreshLayout == null) {
            return;
        }
        // Inverted here: enabled=true marks load-more as not finished, so the footer can fetch
        // again.
        refreshLayout.setLoadMoreFinished(!enabled);
    }

    private int findFirstVisiblePosition() {
        if (recyclerView == null) {
            return 0;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Returns RecyclerView.NO_POSITION (-1) when nothing is laid out.
        return layoutManager.findFirstVisibleItemPosition();
    }

    private int getFirstItemOffset() {
        if (recyclerView == null) {
            return 0;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only the first attached child is read. Its top is negative when it is partly scrolled
        // off, for example -30. With the position, that lets restoreScroll put the row back at the
        // same pixel.
        View view = layoutManager.getChildAt(0);
        return view == null ? 0 : view.getTop();
    }

    private void restoreScroll(final int position, final int offset) {
        if (recyclerView == null) {
            return;
        }
        // Posted so the scroll runs after the new items have been laid out.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: position 5 with offset -30 places item 5 with its top 30 px above the
                // list's top edge.
                layoutManager.scrollToPositionWithOffset(position, offset);
            }
        });
    }

    private boolean hasCache(int type) {
        if (cacheHolder == null) {
            return false;
        }
        List<EBookPageEntity> list = cacheHolder.getCacheList(type);
        // A null list and an empty list both count as no cache.
        return !(list == null || list.isEmpty());
    }

    private void saveState() {
        if (cacheHolder == null) {
            return;
        }
        // Unlike dispose, an empty adapter list does not overwrite the cache here.
        if (!adapter.getSafeItems().isEmpty()) {
            cacheHolder.setCacheList(sortType, adapter.getSafeItems());
        }
        // A pull-to-refresh reloads from the top, so any saved scroll position is cleared.
        cacheHolder.setLastOffset(0);
        cacheHolder.setLastPosition(0);
        cacheHolder.setSortType(sortType);
    }

    @Override
    public void dispose() {
        super.dispose();

        // Without a cache holder or a refresh layout there is nothing to save, and the method
        // returns early.
        if (cacheHolder == null || refreshLayout == null) {
            return;
        }
        // Stores the current list, scroll position, offset and sort type. It also stores whether
        // load-more is still enabled, which restore later passes to setLoadMoreEnabled.
        cacheHolder.setCacheList(sortType, adapter.getSafeItems());
        cacheHolder.setLastPosition(findFirstVisiblePosition());
        cacheHolder.setLastOffset(getFirstItemOffset());
        cacheHolder.setSortType(sortType);
        cacheHolder.setHasMore(refreshLayout.isEnableLoadMore());
        BusProvider.unregister(this);
    }
}
