/*
 * Hosts the daily free list screen: a data-bound layout with a title bar, a refresh layout, a
 * loading view and a RecyclerView backed by DailyFreeAdapter. Other code drives it through public
 * methods that feed or append entities, set the title, channel and list type, attach a
 * refresh/load-more listener, and toggle loading and placeholder views. initView must run before
 * the adapter and refresh methods, because it creates the adapter and looks up the refresh layout.
 * One placeholder view is built lazily and shared by the network-error, empty and server-error
 * states.
 */
package com.ss.android.learning.containers.dailyFree.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.databinding.ActivityDailyFreeBinding;
import com.ss.android.learning.helpers.RecyclerViewHelper;
import com.ss.android.learning.models.index.entities.FeedFreeItemEntity;

import java.util.List;

public class DailyFreeFragment extends BaseBindingFragment {
    /**
     * Set by inflateBinding; initView reads the list from it, so inflation must come first.
     */
    protected ActivityDailyFreeBinding binding2;

    private DailyFreeAdapter adapter;

    private LinearLayoutManager layoutManager;

    private PlaceholderView placeholderView;
    private RefreshLayout refreshLayout;
    private LoadingView loadingView;

    @Override
    public ViewDataBinding inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBinding(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_free;
    }

    /**
     * Keeps the base inflation result as this screen's binding type; inflateView delegates here,
     * so binding2 is set before initView uses dailyFreeList.
     */
    public ActivityDailyFreeBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding2 = (ActivityDailyFreeBinding) super.inflateView(inflater, container, savedInstanceState);
        return binding2;
    }

    @Override
    public void initView() {
        super.initView();

        RecyclerView dailyFreeList = binding2.dailyFreeList;
        refreshLayout = (RefreshLayout) findView(R.id.refresh_layout);

        // A new adapter is made on every initView, so items, channel, list type and track flag set
        // on an earlier adapter are not carried over.
        adapter = new DailyFreeAdapter();
        layoutManager = new LinearLayoutManager(rootView.getContext());
        dailyFreeList.setLayoutManager(layoutManager);
        dailyFreeList.setAdapter(adapter);
        ((TitleBar) findView(R.id.daily_free_title_bar)).setHasBottomBorder(false);
        loadingView = (LoadingView) findView(R.id.daily_free_loading);

        RecyclerViewHelper.bindFpsTrace(dailyFreeList, "daily_free");
    }

    public void setTitle2(String title) {
        ((TitleBar) findView(R.id.daily_free_title_bar)).setTitle(title);
    }

    public void setRefreshListener(OnRefreshLoadMoreListener listener) {
        refreshLayout.setOnRefreshLoadMoreListener(listener);
    }

    /**
     * Built on first use over the content view, centred, with the base background colour; later
     * calls return the same instance. It needs an attached activity.
     */
    public PlaceholderView getPlaceholderView() {
        if (placeholderView == null) {
            placeholderView = new PlaceholderViewBuilder((ViewGroup) findView(R.id.content))
                    .setCenterModeAlt()
                    .build();
            placeholderView.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_base));
        }
        return placeholderView;
    }

    /**
     * The three state methods share one placeholder and only swap its image and title before
     * showing it, so the last call wins.
     */
    public void showNetworkError() {
        getPlaceholderView()
                .setImageResource(R.drawable.buy_empty)
                .setTitle(getActivity().getResources().getString(R.string.placeholder_network_error))
                .setVisibility(View.VISIBLE);
    }

    public void showEmptyState() {
        getPlaceholderView()
                .setImageResource(R.drawable.buy_empty)
                .setTitle(getActivity().getResources().getString(R.string.placeholder_empty))
                .setVisibility(View.VISIBLE);
    }

    public void showServerError() {
        getPlaceholderView()
                .setImageResource(R.drawable.server_error)
                .setTitle(getActivity().getResources().getString(R.string.placeholder_empty_server_error))
                .setVisibility(View.VISIBLE);
    }

    /**
     * Also ends any running load-more and hands the same flag to the adapter, which passes it to
     * playback.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
        refreshLayout.finishLoadMore();
        adapter.setTrackEnabled(enabled);
    }

    public void hidePlaceholder() {
        getPlaceholderView().setVisibility(View.GONE);
    }

    public void setItems(List<FeedFreeItemEntity> entities) {
        adapter.setItems(entities);
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Ends only the load-more state; the pull-to-refresh state is ended by finishRefresh.
     */
    public void resetRefreshState() {
        refreshLayout.finishLoadMore();
    }

    public void appendItems(List<FeedFreeItemEntity> items) {
        adapter.appendItems(items);
    }

    public DailyFreeAdapter getAdapter() {
        return adapter;
    }

    /**
     * Null checks make loading calls before initView do nothing.
     */
    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.show();
        }
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    /**
     * Before initView there is no adapter, so the value is dropped rather than stored.
     */
    public void setListType(int listType) {
        if (adapter == null) {
            return;
        }
        adapter.setListType(listType);
    }

    public void setChannelId(String channelId) {
        if (adapter == null) {
            return;
        }
        adapter.setChannelId(channelId);
    }
}
