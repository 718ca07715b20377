/*
 * Binds CourseItemViewModel rows through CommonListAdapter, using download_course_item for every
 * view type and a fixed binding variable id, and adds an optional row click callback. The click
 * handler is attached in onBindViewHolder after the base binding, so it reaches rows bound after
 * setOnItemClickListener was called.
 */
package com.ss.android.learning.containers.subscribe.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.databing.CommonListAdapter;
import com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel;

public class DownloadedListAdapter extends CommonListAdapter<CourseItemViewModel> {
    public static ChangeQuickRedirect redirect;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, redirect, false, 4752, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, redirect, false, 4752, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onBindViewHolder(holder, position);
        // With no listener set, this bind attaches no click handler.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, 4753, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, 4753, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // position is the value passed to this bind, so the callback receives the
                    // row's view together with the item mediaEngine holds at that index.
                    listener.onItemClick(holder.itemView, mediaEngine.get(position));
                }
            });
        }

    }

    @Override
    public int layoutIdForViewType(int viewType) {
        // viewType is ignored, so every row uses this one layout.
        return R.layout.download_course_item;
    }

    @Override
    public int getBindingVariableId() {
        return 117;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CourseItemViewModel item);
    }

}
