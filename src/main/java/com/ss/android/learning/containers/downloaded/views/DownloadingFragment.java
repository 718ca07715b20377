/*
 * Shows the list of downloads in progress as DownloadItem rows from DownloadingListAdapter, while
 * the owning screen supplies items, click and long-click handlers and diff comparators. onInflated
 * builds the adapter with stable ids and an item animator that has no change animation and zero
 * durations, so progress updates change rows without animation. Refreshes go either through
 * requestRefresh, which feeds a throttled stream that calls the adapter's setFromOuterItems on the
 * main thread, or through notifyDataChanged, which rebinds at once. The adapter exists only after
 * onInflated, so setItems and the listener setters need that to have run first.
 */
package com.ss.android.learning.containers.downloaded.views;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.components.recyclerView.SafeLinearLayoutManager;
import com.ss.android.learning.components.simpleSectionList.SimpleDiffCallback;
import com.ss.android.learning.containers.downloaded.adpaters.DownloadingListAdapter;
import com.ss.android.learning.containers.downloaded.models.DownloadItem;
import com.ss.android.learning.utils.RxSubscribeUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DownloadingFragment extends BaseBindingFragment<ViewDataBinding> {
    public static ChangeQuickRedirect patchRedirect;
    protected DownloadingListAdapter adapter;
    protected RecyclerView recyclerView;
    /**
     * Set by the refresh stream's subscribe callback; non-null means the stream is already set up.
     */
    protected ObservableEmitter<Integer> refreshEmitter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_downloading;
    }

    public RecyclerView getRecyclerView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3278, new Class[0], RecyclerView.class)) {
            return (RecyclerView) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3278, new Class[0], RecyclerView.class);
        }
        // Looks the view up on each call; onInflated keeps the result in recyclerView.
        return (RecyclerView) findView(R.id.list);
    }

    @Override
    public void onInflated() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3279, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3279, new Class[0], Void.TYPE);
            return;
        }
        super.onInflated();
        this.recyclerView = getRecyclerView();
        this.adapter = new DownloadingListAdapter(this.rootView.getContext());
        // Stable ids must be enabled before setAdapter, because RecyclerView rejects the change
        // once the adapter has observers. The ids come from each item's download info id.
        this.adapter.setHasStableIds(true);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new SafeLinearLayoutManager(getHostActivity()));
        RecyclerView.ItemAnimator animator = this.recyclerView.getItemAnimator();
        // Change animations and all durations are turned off, so frequent progress changes redraw
        // rows directly.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        this.recyclerView.getItemAnimator().setChangeDuration(0);
        this.recyclerView.getItemAnimator().setAddDuration(0);
        this.recyclerView.getItemAnimator().setMoveDuration(0);
        this.recyclerView.getItemAnimator().setRemoveDuration(0);
        // Declares that changes to the items do not change the RecyclerView's own size.
        this.recyclerView.setHasFixedSize(true);
    }

    public void setItems(List<DownloadItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, patchRedirect, false, 3280, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, patchRedirect, false, 3280, new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Requires onInflated to have run, since the adapter is created there.
        this.adapter.setItems(items);
    }

    public void setItemLongClickListener(Function3<View, RecyclerView.ViewHolder, Integer, Boolean> onItemLongClickListener) {
        if (PatchProxy.isSupport(new Object[]{onItemLongClickListener}, this, patchRedirect, false, 3281, new Class[]{Function3.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onItemLongClickListener}, this, patchRedirect, false, 3281, new Class[]{Function3.class}, Void.TYPE);
            return;
        }
        this.adapter.setOnItemLongClickListener(onItemLongClickListener);
    }

    public void setItemClickListener(Function3<View, RecyclerView.ViewHolder, Integer, Boolean> onItemClickListener) {
        if (PatchProxy.isSupport(new Object[]{onItemClickListener}, this, patchRedirect, false, 3282, new Class[]{Function3.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onItemClickListener}, this, patchRedirect, false, 3282, new Class[]{Function3.class}, Void.TYPE);
            return;
        }
        this.adapter.setOnItemClickListener(onItemClickListener);
    }

    public void setDiffCallbacks(RxSubscribeUtil.ThrowingBiFunction<Object, Object, Boolean> itemsTheSameComparator, RxSubscribeUtil.ThrowingBiFunction<Object, Object, Boolean> contentsTheSameComparator) {
        if (PatchProxy.isSupport(new Object[]{itemsTheSameComparator, contentsTheSameComparator}, this, patchRedirect, false, 3283, new Class[]{RxSubscribeUtil.ThrowingBiFunction.class, RxSubscribeUtil.ThrowingBiFunction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemsTheSameComparator, contentsTheSameComparator}, this, patchRedirect, false, 3283, new Class[]{RxSubscribeUtil.ThrowingBiFunction.class, RxSubscribeUtil.ThrowingBiFunction.class}, Void.TYPE);
            return;
        }
        // Before onInflated, or when the adapter has no diff callback, the comparators are
        // dropped.
        if (this.adapter != null) {
            SimpleDiffCallback diffCallback = this.adapter.getDiffCallback();
            if (diffCallback != null) {
                diffCallback.setItemsTheSameComparator(itemsTheSameComparator);
                diffCallback.setContentsTheSameComparator(contentsTheSameComparator);
            }
        }
    }

    // Coalesces refresh requests into at most one adapter update every 800 ms.
    public void initRefreshStream() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3284, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3284, new Class[0], Void.TYPE);
            return;
        }
        // Once the emitter is captured, further calls do nothing.
        if (this.refreshEmitter != null) {
            return;
        }
        // The emitter is captured when the stream is subscribed, and the subscription is kept in
        // disposables. throttleLast then passes on only the latest value of each 800 ms window, on
        // the main thread. Example: five requestRefresh calls within one window lead to a single
        // setFromOuterItems call.
        RxSubscribeUtil.subscribeTracked(Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                DownloadingFragment.this.refreshEmitter = emitter;
            }
        }).throttleLast(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()), new Consumer() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void accept(Object seq) throws Exception {
                // Any emission triggers a refresh; the value is only passed along.
                onRefresh((Integer) seq);
            }

            public void onRefresh(Integer seq) throws Exception {
                if (PatchProxy.isSupport(new Object[]{seq}, this, patchRedirect, false, 3289, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{seq}, this, patchRedirect, false, 3289, new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                DownloadingFragment.this.adapter.setFromOuterItems();
            }
        }, this.disposables);
    }

    public void requestRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3285, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3285, new Class[0], Void.TYPE);
            return;
        }
        initRefreshStream();
        // The null check covers a stream whose subscribe callback has not yet stored an emitter.
        if (this.refreshEmitter != null) {
            // The value -1 only signals a request; onRefresh does not read it.
            this.refreshEmitter.onNext(-1);
        }
    }

    public void notifyDataChanged() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3288, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3288, new Class[0], Void.TYPE);
            return;
        }
        // Rebinds every row at once, bypassing the 800 ms throttle used by requestRefresh.
        this.adapter.notifyDataSetChanged();
    }
}
