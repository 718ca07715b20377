/*
 * Shows SubjectItem rows, all with the layout item_subject_list. Tapping a row opens its subject
 * through RouterHelper.openSubject with the subject id, title and gdExtJson. The base
 * CommonListAdapter binds the row first, and this class adds only the click handling on top.
 */
package com.ss.android.learning.containers.readingitem.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.databing.CommonListAdapter;
import com.ss.android.learning.containers.readingitem.model.SubjectItem;
import com.ss.android.learning.helpers.RouterHelper;

public class SubjectListAdapter extends CommonListAdapter<SubjectItem> {

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_subject_list;
    }

    @Override
    public int getBindingVariable() {
        return 122;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // When a patch is registered on patchRedirect, the call is dispatched to it and the body
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 4322, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 4322, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onBindViewHolder(holder, position);
        // The item is captured at bind time, so a click opens the subject the row was bound with.
        final SubjectItem item = getDataList().get(position);
        if (item == null) {
            return;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 4323, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 4323, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The click does nothing if the position is negative or the adapter's list has
                // become empty.
                if (position < 0) {
                    return;
                }

                if (getDataList() == null || getDataList().size() == 0) {
                    return;
                }
                RouterHelper.openSubject(v.getContext(), item.subjectId, item.title, item.gdExtJson);
            }
        });
    }

}
