/*
 * Shows SubscribeItem rows in a list placed inside a scrolling layout, with a divider that appears
 * once the content is scrolled. setupList must run before setItems or trackImpression, since it
 * creates the SubscribeListAdapter they use, and calling it again swaps in a fresh adapter. The
 * RecyclerView refuses to scroll on its own, so the outer scroll view does all scrolling and its
 * listener drives the divider. The empty-view and loading methods only toggle the title view's
 * visibility and the binding's downloading variable.
 */
package com.ss.android.learning.containers.subscribe.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.scrollview.UIScrollView;
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter;
import com.ss.android.learning.containers.subscribe.viewModel.SubscribeItem;
import com.ss.android.learning.databinding.FragmentDownloadedBinding;

import java.util.List;

public class DownloadedFragment<B extends SubscribeItem> extends BaseBindingFragment {
    public static ChangeQuickRedirect redirect;
    private SubscribeListAdapter adapter;

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public ViewDataBinding inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates to inflateBinding, which calls super.inflateView; calling this.inflateView
        // from there would recurse without end.
        return inflateBinding(inflater, container, savedInstanceState);
    }

    public FragmentDownloadedBinding inflateBinding(LayoutInflater inflater, ViewGroup container,
                                                    Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, redirect, false, 4740, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, FragmentDownloadedBinding.class)) {
            return (FragmentDownloadedBinding) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, redirect, false, 4740, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, FragmentDownloadedBinding.class);
        }
        // The cast expects the base inflation to return a FragmentDownloadedBinding, which matches
        // the fragment_downloaded layout named by getLayoutId.
        return (FragmentDownloadedBinding) super.inflateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_downloaded;
    }

    @Override
    public void onInflated() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4741, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4741, new Class[0], Void.TYPE);
            return;
        }
        // The base step runs before the listener is added, and the listener reads binding on every
        // event instead of keeping its own reference.
        super.onInflated();
        ((FragmentDownloadedBinding) binding).scrollView.addScrollListener(new UIScrollView.ScrollListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onScrollChanged(int dx, int dy, int scrollX, int scrollY) {
                if (PatchProxy.isSupport(new Object[]{new Integer(dx), new Integer(dy), new Integer(scrollX), new Integer(scrollY)}, this, changeRedirect, false, 4748, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(dx), new Integer(dy), new Integer(scrollX), new Integer(scrollY)}, this, changeRedirect, false, 4748, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // dy is the new vertical scroll position (the view's onScrollChanged): scrolled
                // 12 px down shows the divider, back within 10 px of the top hides it. INVISIBLE
                // keeps the divider's space, so the layout does not shift.
                if (Math.abs(dy) >= 10)
                    ((FragmentDownloadedBinding) binding).divider.setVisibility(View.VISIBLE);
                else
                    ((FragmentDownloadedBinding) binding).divider.setVisibility(View.INVISIBLE);
            }

            // Over-scroll events are ignored; only onScrollChanged changes the divider.
            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
            }
        });
    }

    public void setupList(boolean downloading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(downloading ? (byte) 1 : (byte) 0)}, this, redirect, false, 4742, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(downloading ? (byte) 1 : (byte) 0)}, this, redirect, false, 4742, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Each call builds a new adapter and replaces any earlier one, and this method carries no
        // items over from the earlier one.
        adapter = new SubscribeListAdapter(downloading);
        adapter.refreshDiffCallback();
        RecyclerView listView = (RecyclerView) getContentView().findViewById(R.id.download_list);
        // Both scroll directions are refused, so the list leaves all scrolling to the enclosing
        // scroll view; getHostContext supplies the context for the manager.
        listView.setLayoutManager(new LinearLayoutManager(getHostContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The cast on the next line requires a SimpleItemAnimator, as the default
        // DefaultItemAnimator is. Turning off change animations makes changed items rebind in
        // place without the cross-fade.
        listView.setAdapter(adapter);
        ((SimpleItemAnimator) listView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * The empty state only makes titleView visible; hideEmptyView uses GONE, so the hidden title
     * takes no space.
     */
    public void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4743, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4743, new Class[0], Void.TYPE);
            return;
        }
        ((FragmentDownloadedBinding) getBinding()).titleView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 4744, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, 4744, new Class[0], Void.TYPE);
            return;
        }
        ((FragmentDownloadedBinding) getBinding()).titleView.setVisibility(View.GONE);
    }

    public void setItems(List<B> objects) {
        if (PatchProxy.isSupport(new Object[]{objects}, this, redirect, false, 4745, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{objects}, this, redirect, false, 4745, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // adapter is assigned only in setupList, so that must have run first; the list and false
        // go straight to updateData.
        adapter.updateData(objects, false);
    }

    /**
     * Sets the binding's downloading variable, so whatever the layout binds to that variable
     * follows v.
     */
    public void setLoadingVisible(boolean v) {
        if (PatchProxy.isSupport(new Object[]{new Byte(v ? (byte) 1 : (byte) 0)}, this, redirect, false, 4746, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(v ? (byte) 1 : (byte) 0)}, this, redirect, false, 4746, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        ((FragmentDownloadedBinding) getBinding()).setDownloading(v);
    }

    public SubscribeListAdapter getAdapter() {
        return adapter;
    }

    public void trackImpression(ImpressionPresenter impressionPresenter) {
        if (PatchProxy.isSupport(new Object[]{impressionPresenter}, this, redirect, false, 4747, new Class[]{ImpressionPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{impressionPresenter}, this, redirect, false, 4747, new Class[]{ImpressionPresenter.class}, Void.TYPE);
            return;
        }
        // Sets the presenter only on the adapter that exists now, so this must come after
        // setupList.
        adapter.setImpressionSource(impressionPresenter);
    }
}
