/*
 * Binds download entries to rows of a data-bound recycler list. Each row uses
 * container_downloading_item, and onBindView copies one DownloadItem's download info, course item
 * info, played state and download state into that row's generated binding. getItemId returns the
 * download info id, so once the owning list turns on stable ids, rows keep their identity across
 * updates. Methods that begin with a PatchProxy check first offer the call to the Robust patch
 * proxy and run their own body only when it declines.
 */
package com.ss.android.learning.containers.downloaded.adpaters;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleClickableRecyclerAdapter;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.containers.downloaded.models.DownloadItem;
import com.ss.android.learning.databinding.ContainerDownloadingItemBinding;

public class DownloadingListAdapter extends SimpleClickableRecyclerAdapter<DownloadItem, SimpleViewHolder> {
    /**
     * Robust patch hook checked at the top of the patched methods; when PatchProxy reports
     * support, the call goes to the patch and the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    public DownloadingListAdapter(Context context) {
        super(context);
    }

    @Override
    public SimpleViewHolder createViewHolder(View view, int viewType) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(viewType)}, this, patchRedirect, false, 3260, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class)) {
            return (SimpleViewHolder) PatchProxy.accessDispatch(new Object[]{view, new Integer(viewType)}, this, patchRedirect, false, 3260, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class);
        }
        // One plain holder per row; the view type is passed through unchanged.
        return new SimpleViewHolder(view, viewType);
    }

    @Override
    public void onBindView(ViewDataBinding binding, SimpleViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(position)}, this, patchRedirect, false, 3261, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(position)}, this, patchRedirect, false, 3261, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The cast assumes every row uses the container_downloading_item layout, which getLayoutId
        // returns for every type; a null binding leaves the row unbound.
        ContainerDownloadingItemBinding downloadingItemBinding = (ContainerDownloadingItemBinding) binding;
        if (downloadingItemBinding != null) {
            DownloadItem item = getItem(position);
            downloadingItemBinding.setDownloadInfo(item.downloadInfo);
            downloadingItemBinding.setCourseItemInfo(item.itemInfo);
            // The observable played and download states are handed over as objects, so later set
            // calls on them can update the row without another onBindView.
            downloadingItemBinding.setStatus(item.playedState);
            downloadingItemBinding.setProgress(item.downloadState);
        }
    }

    @Override
    public long getItemId(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, 3262, new Class[]{Integer.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, 3262, new Class[]{Integer.TYPE}, Long.TYPE)).longValue();
        }
        // Reads mInnerItems directly, so the id reflects the adapter's current inner list, and
        // each item there needs a downloadInfo.
        return mInnerItems.get(position).downloadInfo.getId();
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.container_downloading_item;
    }

    @Override
    public boolean needDataBinding(int type) {
        // Always true, so every row is built through data binding, which the binding cast in
        // onBindView relies on.
        return true;
    }
}
