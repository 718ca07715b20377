/*
 * Runs a full-screen list of feed content items with a title bar, pull-to-refresh and load-more, a
 * loading view, and a placeholder for error and empty states. inflateBinding keeps the data
 * binding, and initViews then wires the list, adapter and refresh layout; the other methods depend
 * on those fields, so they must follow initViews. A caller drives the screen by passing data to
 * bindEntity, toggling loading, refresh and load-more, and choosing a placeholder state. Every
 * placeholder button routes back through the single RetryListener.
 */
package com.ss.android.learning.containers.main.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.components.simpleSectionList.SimpleDiffCallback;
import com.ss.android.learning.components.titlebar.TitleBar;
import com.ss.android.learning.containers.main.adapters.FeedContentAllListAdapter;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.databinding.FeedContentViewAllBinding;
import com.ss.android.learning.helpers.RecyclerViewHelper;
import com.ss.android.learning.helpers.ResourcesHelper;
import com.ss.android.learning.models.index.entities.FeedContentListEntity;
import com.ss.android.learning.utils.RxSubscribeUtil;

/**
 * 文章列表
 */

public class FeedContentViewAllFragment extends BaseBindingFragment {
    /**
     * PatchProxy.isSupport is given this static field and a per-method number in every method
     * here; when it returns true, accessDispatch handles the call and that method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built lazily by getPlaceholderView and reused by every show and hide call.
     */
    private PlaceholderView placeholderView;

    /**
     * Set by inflateBinding; initViews reads feedList from it, so inflation must come first.
     */
    protected FeedContentViewAllBinding viewAllBinding;

    /**
     * Assigned in initViews; setOnRefreshListener, setRefreshEnabled, finishRefresh and
     * resetRefreshing use it without a null check.
     */
    private RefreshLayout refreshLayout;
    /**
     * Assigned in initViews; bindImpression and bindEntity use it without a null check, while
     * setDiffListener skips the call when it is still null.
     */
    private FeedContentAllListAdapter adapter;

    /**
     * May be null if the layout lacks the view, which is why showLoading and hideLoading check it.
     */
    private LoadingView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.feed_content_view_all;
    }

    @Override
    public ViewDataBinding inflateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Routes the base class's inflation through inflateBinding, so the typed binding is
        // stored.
        return inflateBinding(layoutInflater, viewGroup, bundle);
    }

    public FeedContentViewAllBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, 4011, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, FeedContentViewAllBinding.class)) {
            return (FeedContentViewAllBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, 4011, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, FeedContentViewAllBinding.class);
        }
        // The base class inflates the view; the cast requires getLayoutId's layout to produce a
        // FeedContentViewAllBinding.
        this.viewAllBinding = (FeedContentViewAllBinding) super.inflateView(layoutInflater, viewGroup, bundle);
        return this.viewAllBinding;
    }

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4012, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4012, new Class[0], Void.TYPE);
            return;
        }
        super.initViews();
        RecyclerView recyclerView = this.viewAllBinding.feedList;
        this.refreshLayout = (RefreshLayout) findView(R.id.refresh_layout);
        // Load-more may fire even when the items do not fill the screen, so a short first page can
        // still ask for the next one.
        this.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);

        this.adapter = new FeedContentAllListAdapter();

        // A vertical LinearLayoutManager shows one item per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.rootView.getContext()));
        recyclerView.setAdapter(this.adapter);

        // The title bar is looked up by id here and again in setTitle; neither keeps a reference.
        RecyclerViewHelper.bindTitleBarBorder(recyclerView, (TitleBar) findView(R.id.feed_content_view_all_title_bar));
        // The list is passed to the FPS trace under the fixed key "feedcontent_alllist".
        RecyclerViewHelper.bindFpsTrace(recyclerView, "feedcontent_alllist");

        // Looked up last, after the list is fully set up.
        loadingView = (LoadingView) findView(R.id.feed_content_view_all_loading);
    }

    public void bindImpression(ImpressionPresenter impressPresenter) {
        if (PatchProxy.isSupport(new Object[]{impressPresenter}, this, patchRedirect, false, 4013, new Class[]{ImpressionPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{impressPresenter}, this, patchRedirect, false, 4013, new Class[]{ImpressionPresenter.class}, Void.TYPE);
        } else {
            // Requires initViews to have created the adapter.
            this.adapter.setImpressionCallback(impressPresenter);
        }
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, patchRedirect, false, 4014, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, patchRedirect, false, 4014, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The title bar is looked up again on each call rather than cached.
        TitleBar titleBar = (TitleBar) findView(R.id.feed_content_view_all_title_bar);
        titleBar.setTitle(title);
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, 4015, new Class[]{com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, 4015, new Class[]{com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener.class}, Void.TYPE);
        } else {
            // One listener receives both refresh and load-more events, because refreshLayout takes
            // a single OnRefreshLoadMoreListener.
            this.refreshLayout.setOnRefreshLoadMoreListener(listener);
        }
    }

    public PlaceholderView getPlaceholderView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4016, new Class[0], PlaceholderView.class)) {
            return (PlaceholderView) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4016, new Class[0], PlaceholderView.class);
        }
        // The first call builds the placeholder inside the content container in the alternative
        // centred mode and gives it the base background colour. Later calls return the same
        // instance.
        if (this.placeholderView == null) {
            this.placeholderView = new PlaceholderViewBuilder((ViewGroup) findView(R.id.content)).setCenterModeAlt().build();
            this.placeholderView.setBackgroundColor(getHostContext().getResources().getColor(R.color.bg_base));
        }
        return this.placeholderView;
    }

    public void showNetworkError() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4017, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4017, new Class[0], Void.TYPE);
        } else {
            // The network-error state uses the buy_empty image, the network-error title and the
            // refresh button text. Its button calls retryListener when one is set and otherwise
            // does nothing.
            getPlaceholderView()
                    .setImageResource(R.drawable.buy_empty)
                    .setTitle(getHostContext().getResources().getString(R.string.placeholder_network_error))
                    .setButtonText(ResourcesHelper.getResources().getString(R.string.placeholder_refresh_button_text))
                    .setButtonClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onClick(View view) {
                            // Each show method installs its own click listener on the shared
                            // placeholder, replacing the previous one.
                            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 4028, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 4028, new Class[]{View.class}, Void.TYPE);
                            } else if (FeedContentViewAllFragment.this.retryListener != null) {
                                FeedContentViewAllFragment.this.retryListener.onRetry();
                            }
                        }
                    })
                    .setVisibility(View.VISIBLE);
        }
    }

    public void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4018, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4018, new Class[0], Void.TYPE);
        } else {
            // The empty state differs from the network-error state only in its no_data title; it
            // reuses the same image, button text and retry behaviour.
            getPlaceholderView()
                    .setImageResource(R.drawable.buy_empty)
                    .setTitle(getHostContext().getResources().getString(R.string.no_data))
                    .setButtonText(ResourcesHelper.getResources().getString(R.string.placeholder_refresh_button_text))
                    .setButtonClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 4029, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 4029, new Class[]{View.class}, Void.TYPE);
                            } else if (FeedContentViewAllFragment.this.retryListener != null) {
                                FeedContentViewAllFragment.this.retryListener.onRetry();
                            }
                        }
                    })
                    .setVisibility(View.VISIBLE);
        }
    }

    public void showServerError() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4019, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4019, new Class[0], Void.TYPE);
        } else {
            // The server-error state is the only one that uses the server_error image, with its
            // own title and the same refresh button.
            getPlaceholderView()
                    .setImageResource(R.drawable.server_error)
                    .setTitle(getHostContext().getResources().getString(R.string.placeholder_empty_server_error))
                    .setButtonText(ResourcesHelper.getResources().getString(R.string.placeholder_refresh_button_text))
                    .setButtonClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 4030, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 4030, new Class[]{View.class}, Void.TYPE);
                            } else if (FeedContentViewAllFragment.this.retryListener != null) {
                                FeedContentViewAllFragment.this.retryListener.onRetry();
                            }
                        }
                    })
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flag is passed inverted to setLoadMoreFinished: setRefreshEnabled(false) passes true,
     * marking load-more as finished. finishLoadMore(0) then closes any load-more in progress.
     */
    public void setRefreshEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, patchRedirect, false, 4020, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, patchRedirect, false, 4020, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.refreshLayout.setLoadMoreFinished(!enabled);
        this.refreshLayout.finishLoadMore(0);
    }

    public void hidePlaceholder() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4021, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4021, new Class[0], Void.TYPE);
            return;
        }
        // On a first call this still builds the placeholder before hiding it, because
        // getPlaceholderView creates it on demand.
        PlaceholderView view = getPlaceholderView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void bindEntity(FeedContentListEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, patchRedirect, false, 4022, new Class[]{FeedContentListEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, patchRedirect, false, 4022, new Class[]{FeedContentListEntity.class}, Void.TYPE);
            return;
        }
        // The items are replaced first, then the category from the entity's gdExtJson is set on
        // the same adapter.
        this.adapter.updateItems(entity.list);
        this.adapter.setCategory(entity.gdExtJson);
    }

    public void setDiffListener(RxSubscribeUtil.ThrowingBiFunction<Object, Object, Boolean> diffListener) {
        if (PatchProxy.isSupport(new Object[]{diffListener}, this, patchRedirect, false, 4023, new Class[]{RxSubscribeUtil.ThrowingBiFunction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{diffListener}, this, patchRedirect, false, 4023, new Class[]{RxSubscribeUtil.ThrowingBiFunction.class}, Void.TYPE);
            return;
        }
        // Before initViews the adapter is null and the comparator is dropped without error. A
        // later call after initViews is needed for it to take effect.
        if (this.adapter != null) {
            SimpleDiffCallback diffCallback = this.adapter.getDiffCallback();
            if (diffCallback != null) {
                // The function decides whether two items are the same item when the adapter diffs
                // old and new lists.
                diffCallback.setItemsTheSameComparator(diffListener);
            }
        }
    }

    public void finishRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4024, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4024, new Class[0], Void.TYPE);
        } else {
            // Ends the pull-to-refresh state only; load-more is handled by setRefreshEnabled and
            // resetRefreshing.
            this.refreshLayout.finishRefresh();
        }
    }

    public void resetRefreshing() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4025, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4025, new Class[0], Void.TYPE);
        } else {
            // Despite the name, this ends the load-more state with argument 0, the same call
            // setRefreshEnabled makes, and leaves pull-to-refresh alone.
            this.refreshLayout.finishLoadMore(0);
        }
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4026, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4026, new Class[0], Void.TYPE);
        } else if (this.loadingView != null) {
            this.loadingView.show();
        }
    }

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 4027, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 4027, new Class[0], Void.TYPE);
        } else if (this.loadingView != null) {
            this.loadingView.hide();
        }
    }

    public void setRetryListener(RetryListener listener) {
        // Can be set at any time; the placeholder buttons read the field when clicked, not when
        // they are created.
        this.retryListener = listener;
    }

    private RetryListener retryListener;

    /**
     * Called by the retry button of every placeholder state.
     */
    public interface RetryListener {
        void onRetry();
    }
}
