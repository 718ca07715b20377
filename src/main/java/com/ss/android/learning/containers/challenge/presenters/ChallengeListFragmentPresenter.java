/*
 * Presents a list of challenge items in a RecyclerView that sits inside a refresh layout under an
 * app bar. initViews creates the adapter, looks up the refresh and loading views, and listens to
 * app bar offsets, so the other methods depend on initViews having run first. A caller attaches
 * its refresh and load-more listener with setRefreshState, pushes data with setItems, and switches
 * between the loading, empty and list states. The placeholder for the empty state is built lazily
 * on first use and shared by showEmptyState and hidePlaceholder, and setItems hides it again.
 */
package com.ss.android.learning.containers.challenge.presenters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.loadingView.LoadingView;
import com.ss.android.learning.components.placeholderView.PlaceholderView;
import com.ss.android.learning.components.placeholderView.PlaceholderViewBuilder;
import com.ss.android.learning.components.refreshLayout.RefreshLayout;
import com.ss.android.learning.containers.challenge.adapters.ChallengeListAdapter;
import com.ss.android.learning.databinding.ContainerChallengeListBinding;
import com.ss.android.learning.models.challenge.entities.ChallengeItemEntity;

import java.util.List;

/**
 * The base class is used without a type argument, so binding is cast to
 * ContainerChallengeListBinding wherever its fields are read.
 */
public class ChallengeListFragmentPresenter extends BaseBindingFragment implements AppBarLayout.OnOffsetChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These fields are assigned in initViews, except placeholderView, which getPlaceholderView
     * creates on demand.
     */
    private ChallengeListAdapter adapter;
    private RefreshLayout refreshLayout;
    private LoadingView loadingView;
    private PlaceholderView placeholderView;

    @Override
    public ViewDataBinding inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates to inflateBinding so the result carries the concrete binding type.
        return inflateBinding(inflater, container, savedInstanceState);
    }

    public ContainerChallengeListBinding inflateBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 2773, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, ContainerChallengeListBinding.class)) {
            return (ContainerChallengeListBinding) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 2773, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, ContainerChallengeListBinding.class);
        }
        // The cast holds as long as getLayoutId returns container_challenge_list, the layout this
        // binding class is generated from.
        return (ContainerChallengeListBinding) super.inflateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2774, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2774, new Class[0], Void.TYPE);
            return;
        }
        super.initViews();

        adapter = new ChallengeListAdapter();
        // The LinearLayoutManager uses its default vertical orientation and lays out one item per
        // row.
        RecyclerView challengeListView = (RecyclerView) findView(R.id.challenge_list);
        challengeListView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        challengeListView.setAdapter(adapter);

        refreshLayout = (RefreshLayout) findView(R.id.refresh_layout);

        loadingView = (LoadingView) findView(R.id.loading_view);

        ((ContainerChallengeListBinding) binding).appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onInflated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2775, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2775, new Class[0], Void.TYPE);
            return;
        }
        super.onInflated();
    }

    @Override
    public int getLayoutId() {
        return R.layout.container_challenge_list;
    }

    public void setRefreshState(OnRefreshLoadMoreListener state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, 2776, new Class[]{OnRefreshLoadMoreListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, 2776, new Class[]{OnRefreshLoadMoreListener.class}, Void.TYPE);
            return;
        }
        // The listener receives both pull-to-refresh and load-more callbacks; refreshLayout is
        // null until initViews runs, so calling this earlier throws a NullPointerException.
        refreshLayout.setOnRefreshLoadMoreListener(state);
    }

    public void endRefreshing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2777, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2777, new Class[0], Void.TYPE);
            return;
        }
        // Ends the pull-refresh animation and turns load-more back on, so the first page can be
        // followed by further pages.
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(true);
    }

    public void setItems(List<ChallengeItemEntity> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, 2778, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, 2778, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The placeholder is hidden first so that arriving data always replaces an empty state; on
        // the first call this also builds the placeholder.
        hidePlaceholder();
        adapter.setItems(items);
    }

    public List<ChallengeItemEntity> getItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2779, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2779, new Class[0], List.class);
        }
        // Returns null before initViews has created the adapter, and otherwise whatever list the
        // adapter holds.
        return adapter != null ? adapter.getItems() : null;
    }

    public void setRefreshEnabled(boolean enabled) {
        // The boolean is boxed for the patch hook as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (enabled ? 1 : 0))}, this, changeQuickRedirect, false, 2780, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (enabled ? 1 : 0))}, this, changeQuickRedirect, false, 2780, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // This acts on load-more: passing false marks load-more as finished and passing true
        // clears that mark, while pull refresh is not changed here.
        refreshLayout.setLoadMoreFinished(!enabled);
    }

    public void showEmptyState(View.OnClickListener retryClick) {
        if (PatchProxy.isSupport(new Object[]{retryClick}, this, changeQuickRedirect, false, 2781, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{retryClick}, this, changeQuickRedirect, false, 2781, new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Fills the shared placeholder with the empty image, the no-data title and a refresh
        // button that calls retryClick, then shows it; it stays visible until hidePlaceholder or
        // setItems runs.
        getPlaceholderView().setImage(getViewResources().getDrawable(R.drawable.buy_empty))
                .setTitle(getViewResources().getString(R.string.no_data))
                .setButtonText(getViewResources().getString(R.string.placeholder_refresh_button_text))
                .setButtonClickListener(retryClick)
                .setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2782, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2782, new Class[0], Void.TYPE);
            return;
        }
        // loadingView is null before initViews, and in that case both loading methods do nothing.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2783, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2783, new Class[0], Void.TYPE);
            return;
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void hidePlaceholder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2784, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2784, new Class[0], Void.TYPE);
            return;
        }
        // This goes through getPlaceholderView, so hiding before anything was shown still creates
        // the placeholder.
        getPlaceholderView().setVisibility(View.GONE);
    }

    public PlaceholderView getPlaceholderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2785, new Class[0], PlaceholderView.class)) {
            return (PlaceholderView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2785, new Class[0], PlaceholderView.class);
        }
        // The placeholder is built once, on the first request, inside the content container,
        // centred and with the base background colour, and later calls reuse it.
        if (placeholderView == null) {
            placeholderView = new PlaceholderViewBuilder((ViewGroup) findView(R.id.content))
                    .setCenterModeAlt()
                    .build();
            placeholderView.setBackgroundColor(getViewResources().getColor(R.color.bg_base));
        }
        return placeholderView;
    }

    @Override
    public void dispose() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2786, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2786, new Class[0], Void.TYPE);
            return;
        }
        super.dispose();
    }

    public void refreshItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2787, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2787, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Rebinds only the row at position instead of the whole list; position must index an
        // existing item.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (PatchProxy.isSupport(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 2788, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 2788, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses, so
        // -1 or -40 shows the indicator and 0 hides it; INVISIBLE keeps the indicator's space in
        // the layout.
        if (Math.abs(verticalOffset) >= 1) {
            ((ContainerChallengeListBinding) binding).scrollIndicator.setVisibility(View.VISIBLE);
        } else {
            ((ContainerChallengeListBinding) binding).scrollIndicator.setVisibility(View.INVISIBLE);
        }
    }
}
