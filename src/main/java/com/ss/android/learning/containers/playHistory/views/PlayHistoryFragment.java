/*
 * Hosts the play-history list: it inflates the typed binding, then initViews wires a RecyclerView
 * to a new PlayHistoryAdapter and sets up the refresh layout, title bar and loading view. A
 * presenter outside this class drives it through the forwarding methods for history data,
 * load-more state, loading and placeholder states. Because adapter and refreshLayout are assigned
 * only in initViews, those methods must not be called before it runs. The placeholder is built on
 * first use and then reused by every state.
 */
package com.ss.android.learning.containers.playHistory.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.databinding.ActivityPlayHistoryBinding;
import com.ss.android.learning.models.course.entities.PlayHistoryItemEntity;

import java.util.List;

/**
 * 播放历史列表视图
 */
public class PlayHistoryFragment extends BaseBindingFragment
{

    /**
     * Assigned in inflateBinding; initViews reads playHistoryList from it, so inflation has to
     * come first.
     */
    protected ActivityPlayHistoryBinding binding;
    @Override
    public ViewDataBinding inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Goes through inflateBinding so the superclass result is kept as the typed
        // ActivityPlayHistoryBinding.
        return inflateBinding(inflater, container, savedInstanceState) ;
    }

    @Override public int getLayoutId()
    {
        return R.layout.activity_play_history;
    }

    public ActivityPlayHistoryBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        binding = (ActivityPlayHistoryBinding) super.inflateView(inflater, container, savedInstanceState);
        return binding;
    }

    private PlaceholderView placeholderView;
    private RefreshLayout refreshLayout;
    private PlayHistoryAdapter adapter;
    private LoadingView loadingView;

    @Override
    public void initViews() {
        super.initViews();

        RecyclerView recyclerView = binding.playHistoryList;
        refreshLayout = (RefreshLayout) findView(R.id.refresh_layout);
        // Load-more starts disabled here; the listener is attached separately through
        // setRefreshListener.
        refreshLayout.setEnableLoadMore(false);
        // Created only here, so setHistory, appendHistory, getAdapter and setImpressionPresenter
        // need initViews to have run.
        adapter = new PlayHistoryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        recyclerView.setAdapter(adapter);

        TitleBar titleBar = (TitleBar) findView(R.id.play_history_title_bar);
        titleBar.setTitle("最近学习");
        titleBar.setHasBottomBorder(true);
        loadingView = (LoadingView) findView(R.id.play_history_loading);
    }

    public void setHistory(List<PlayHistoryItemEntity> history){
        adapter.setHistory(history);
    }

    public void appendHistory(List<PlayHistoryItemEntity> history){
        adapter.appendHistory(history);
    }

    public void finishLoading(){
        refreshLayout.finishRefresh();
    }

    public void finishLoadingImmediately(){
        refreshLayout.finishLoadMore(0);
    }

    public PlayHistoryAdapter getAdapter(){
        return adapter;
    }

    public void setRefreshListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener refreshListener) {
        refreshLayout.setOnLoadMoreListener(refreshListener);
    }

    public void updateLoadMore(boolean isFullScreen) {
        // The flag is inverted: isFullScreen false marks load-more finished, and true leaves it
        // open; the pending load-more is then ended.
        refreshLayout.setLoadMoreFinished(!isFullScreen);
        refreshLayout.finishLoadMore(0);
    }

    public PlaceholderView getPlaceholderView(){
        // Built once over the R.id.content container with the base background colour; the show
        // methods change only its image, title and visibility.
        if (placeholderView == null) {
            placeholderView = new PlaceholderViewBuilder((ViewGroup) findView(R.id.content)).setCenterModeAlt().build();
            placeholderView.setBackgroundColor(getHostContext().getResources().getColor(R.color.bg_base));
        }
        return placeholderView;
    }

    public void hidePlaceholder(){
        // Calling this before any show method still builds the placeholder, then hides it.
        getPlaceholderView().setVisibility(View.GONE);
    }

    public void showNetworkError(){
        // Network-error and empty states share the buy_empty image and differ only in title; the
        // server-error state uses its own image.
        getPlaceholderView().setImageResource(R.drawable.buy_empty)
                .setTitle(getHostContext().getResources().getString(R.string.placeholder_network_error))
                .setVisibility(View.VISIBLE);
    }

    public void showEmpty(){
        getPlaceholderView().setImageResource(R.drawable.buy_empty)
                .setTitle(getHostContext().getResources().getString(R.string.play_history_empty_tip))
                .setVisibility(View.VISIBLE);
    }

    public void showServerError(){
        getPlaceholderView().setImageResource(R.drawable.server_error)
                .setTitle(getHostContext().getResources().getString(R.string.placeholder_empty_server_error))
                .setVisibility(View.VISIBLE);
    }

    public void showLoading(){
        // The null check lets loading calls arrive before initViews without throwing.
        if(loadingView != null) loadingView.show();
    }

    public void hideLoading(){
        if(loadingView != null) loadingView.hide();
    }


    public void setImpressionPresenter(ImpressionPresenter presenter) {
        // Forwards to the adapter, so initViews must already have created it.
        adapter.setImpressionPresenter(presenter);
    }

}
