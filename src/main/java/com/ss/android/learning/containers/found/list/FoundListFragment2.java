/*
 * Hosts the found page's main list: a RecyclerView with a FoundAdapter, pull-to-refresh, a loading
 * view, and a placeholder that is built on first use for error states. A FoundPresenter injected
 * through setPresenter drives it. Pull-to-refresh and retry taps call loadData(true, false), and
 * the presenter reports back through setItems, the loading methods, the placeholder methods and
 * finishLoadMore. The isRefreshing flag drops overlapping pulls until finishLoadMore clears it.
 * Light status-bar mode is requested once, and later toggles happen only if that first request
 * succeeded.
 */
package com.ss.android.learning.containers.found.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.containers.found.presenter.FoundPresenter;
import com.ss.android.learning.containers.found.adapters.FoundAdapter;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.databinding.ContainerFoundListBinding;
import com.ss.android.learning.helpers.RecyclerViewHelper;
import com.ss.android.learning.models.found.entities.FoundModel;
import com.ss.android.learning.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页主列表模块
 *
 */
public class FoundListFragment2 extends BaseBindingFragment<ContainerFoundListBinding>{

    /**
     * Built lazily by getPlaceholderView and reused by every error and hide call.
     */
    protected PlaceholderView placeholderView;
    protected View.OnClickListener retryClickListener;

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    private FoundAdapter foundAdapter;
    private ImpressionPresenter impressionTracker;
    private LoadingView loadingView;
    /**
     * Result of the first setStatusBarLightMode call; it gates setHeaderRefreshEnabled.
     */
    private boolean isUiEnabled;

    private FoundPresenter presenter;

    /**
     * Set by onRefresh and cleared only by finishLoadMore.
     */
    private boolean isRefreshing = false;

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        refreshLayout = (RefreshLayout) findView(R.id.refresh_layout);
        recyclerView = (RecyclerView) findView(R.id.found_list);

        //RecyclerView配置
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        foundAdapter = new FoundAdapter(getHostContext(), new ArrayList<FoundModel>(), true);
        // The tracker may still be null here; setImpressionTracker forwards it later, so either
        // call order reaches the adapter.
        foundAdapter.setPresenter(impressionTracker);
        recyclerView.setAdapter(foundAdapter);
        RecyclerViewHelper.bindBackToTopButton(recyclerView, binding.emptyView);
        RecyclerViewHelper.bindViewTranslation(recyclerView, binding.overlayView);
        RecyclerViewHelper.bindFpsTrace(recyclerView, "main_discovery");

        loadingView = (LoadingView) findView(R.id.loading_view);

        refreshLayout.setHeaderBackground(R.color.transparent);
        refreshLayout.setFooterBackground(R.color.found_background);
        refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

                // A pull that arrives while one is in flight is ignored.
                if (isRefreshing) {
                    return;
                } else {
                    isRefreshing = true;
                }

                // The flag is already true at this point, so without a presenter every later pull
                // is ignored until finishLoadMore runs.
                if (presenter == null) {
                    return;
                }

                presenter.loadData(true, false);
            }

            // Load-more is a no-op, so the list only pages by refreshing.
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
            }
        });


        retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The placeholder is hidden and loading shown before the presenter check, so
                // without a presenter the loading view stays visible.
                hidePlaceholder();
                showLoading();

                if (presenter == null) {
                    return;
                }

                presenter.loadData(true, false);
            }
        };

        // 初始化状态栏模式，并记录是否设置成功
        isUiEnabled = StatusBarUtil.setStatusBarLightMode(getHostActivity(), true);

    }

    public void setPresenter(FoundPresenter presenter) {
        // ARCHITECTURE : 注入presenter
        this.presenter = presenter;
        // Passing null throws NullPointerException here, after the field has been assigned.
        presenter.setView(this);
    }
    /**
     * 设置Items
     */
    public void setItems(List<FoundModel> dataList) {
        // Before onViewCreated the adapter does not exist, so the items are dropped rather than
        // queued.
        if (foundAdapter == null) return;
        foundAdapter.setItems(dataList);
        // Each replacement returns the list to the top.
        recyclerView.scrollToPosition(0);
    }
    @Override
    public int getLayoutId() {
        return R.layout.container_found_list;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    public void showLoading() {
        loadingView.show();
    }

    public void hideLoading() {
        loadingView.hide();
    }

    /**
     * This only marks load-more finished on the layout and leaves isRefreshing unchanged.
     */
    public void finishRefresh() {
        refreshLayout.setLoadMoreFinished(true);
    }

    public void reloadData() {
        if (presenter == null) return;
        presenter.loadData(true, false);
    }

    /**
     * Stops the header refresh and clears isRefreshing, so the next pull reaches the presenter.
     */
    public void finishLoadMore() {
        refreshLayout.finishRefresh();
        isRefreshing = false;
    }

    public View getRooterView() {
        return  findView(R.id.rooter_layout);
    }

    public PlaceholderView getPlaceholderView() {
        if (placeholderView == null) {
            // The placeholder is built into the root layout; its button reads retryClickListener
            // at tap time, so a listener assigned after building still takes effect.
            placeholderView = new PlaceholderViewBuilder((ViewGroup) getRooterView())
                    .setEmptyImage()
                    .setButtonText(getHostResources().getString(R.string.placeholder_refresh_button_text))
                    .setButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (retryClickListener != null) {
                                retryClickListener.onClick(v);
                            }
                        }
                    })
                    .build();
            placeholderView.setBackgroundColor(getHostResources().getColor(R.color.bg_base));
        }

        return placeholderView;
    }

    public void showNetworkError() {

        hideLoadingAndPlaceholder();

        PlaceholderView placeholderView = getPlaceholderView();
        if (placeholderView != null) {
            placeholderView
                    .setImageResource(R.drawable.empty_404)
                    .setTitle(getHostResources().getString(R.string.placeholder_network_error))
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the loading view is hidden; each caller sets the placeholder's visibility itself.
     */
    private void hideLoadingAndPlaceholder() {

        hideLoading();
    }

    /**
     * Shows the same server_error image and title as showEmptyServerError.
     */
    public void showServerError() {

        hideLoadingAndPlaceholder();

        PlaceholderView placeholderView = getPlaceholderView();
        if (placeholderView != null) {
            placeholderView
                    .setImageResource(R.drawable.server_error)
                    .setTitle(getHostResources().getString(R.string.placeholder_empty_server_error))
                    .setVisibility(View.VISIBLE);
        }
    }

    public void showEmptyServerError() {

        hideLoadingAndPlaceholder();

        PlaceholderView placeholderView = getPlaceholderView();
        if (placeholderView != null) {
            placeholderView
                    .setImageResource(R.drawable.server_error)
                    .setTitle(getHostResources().getString(R.string.placeholder_empty_server_error))
                    .setVisibility(View.VISIBLE);
        }
    }

    public void hidePlaceholder() {
        // This creates the placeholder if it does not exist yet, so a first call builds it and
        // then hides it.
        PlaceholderView placeholderView = getPlaceholderView();
        if (placeholderView != null) {
            placeholderView.setVisibility(View.GONE);
        }
    }

    public void setImpressionTracker(ImpressionPresenter impressionTracker) {
        this.impressionTracker = impressionTracker;
        if (foundAdapter != null) {
            foundAdapter.setPresenter(impressionTracker);
        }
    }
    public void setHeaderRefreshEnabled(boolean enabled) {

        // When the first light-mode request failed, this call changes nothing.
        if (isUiEnabled) {
            StatusBarUtil.setStatusBarLightMode(getHostActivity(), enabled);
        }
    }
}
