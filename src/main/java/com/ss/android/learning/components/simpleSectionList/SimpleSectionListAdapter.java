/*
 * Adapter for a sectioned list in which each SimpleSectionListViewModel's viewType picks a layout:
 * 0 a normal row, 1 a divider, 2 an input row. Rows of type 0 and 2 are data-bound to their view
 * model plus a corner type from getCornerType, which marks the first and last rows of each group
 * between dividers. Click and long-click listeners set on each bound item view report the holder's
 * current adapter position and the view model's itemId.
 */
package com.ss.android.learning.components.simpleSectionList;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.databinding.ComponentSimpleSectionListInputItemBinding;
import com.ss.android.learning.databinding.ComponentSimpleSectionListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SimpleSectionListAdapter extends SimpleRecyclerAdapter<SimpleSectionListViewModel, SimpleViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected AdapterView.OnItemClickListener itemClickListener;
    protected AdapterView.OnItemLongClickListener itemLongClickListener;

    public SimpleSectionListAdapter(@NonNull Context context) {
        // hasDestroy is false, so no holders are tracked and the inherited destroy() does nothing.
        super(context, new ArrayList<>(), false);
    }

    @Override
    public SimpleViewHolder createViewHolder(View itemView, int viewType) {
        if (PatchProxy.isSupport(new Object[]{itemView, new Integer(viewType)}, this, changeQuickRedirect, false, 1363, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class)) {
            return (SimpleViewHolder) PatchProxy.accessDispatch(new Object[]{itemView, new Integer(viewType)}, this, changeQuickRedirect, false, 1363, new Class[]{View.class, Integer.TYPE}, SimpleViewHolder.class);
        }
        return new SimpleViewHolder(itemView, viewType);
    }

    @Override
    public void onBindView(ViewDataBinding binding, SimpleViewHolder holder, int i) {
        if (PatchProxy.isSupport(new Object[]{binding, holder, new Integer(i)}, this, changeQuickRedirect, false, 1364, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, holder, new Integer(i)}, this, changeQuickRedirect, false, 1364, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The type is read again from the item at i rather than from holder.viewType; the cast
        // below holds only while that item keeps the viewType its holder was created with.
        int viewType = getItemViewType(i);
        switch (viewType) {
        case 0:
            ComponentSimpleSectionListItemBinding itemBinding = (ComponentSimpleSectionListItemBinding) binding;
            if (itemBinding != null) {
                SimpleSectionListViewModel viewModel = getItem(i);
                itemBinding.setViewModel(viewModel);
                // setPosition receives the group corner type, not the adapter index.
                int cornerType = getCornerType(mInnerItems, i, viewModel);
                itemBinding.setPosition(cornerType);
            }
            break;
        case 1:
            // 分割线
            break;
        case 2:
            ComponentSimpleSectionListInputItemBinding inputBinding = (ComponentSimpleSectionListInputItemBinding) binding;
            if (inputBinding != null) {
                SimpleSectionListViewModel viewModel = getItem(i);
                inputBinding.setViewModel(viewModel);
                int cornerType = getCornerType(mInnerItems, i, viewModel);
                inputBinding.setPosition(cornerType);
            }
            break;
        }
        // A new click listener replaces the old one on every bind; the position is read at click
        // time because the bound index may be stale after inserts or removals, and -1 (no
        // position) is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1368, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 1368, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (itemClickListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    // The AdapterView argument is null because there is no AdapterView here.
                    itemClickListener.onItemClick(null, view, position, getItemId(position));
                }
            }
        });
        // Rows bound before a long-click listener is set get none; if it is later set to null, the
        // listeners already attached return false through the check below.
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public boolean onLongClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1369, new Class[]{View.class}, Boolean.TYPE)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 1369, new Class[]{View.class}, Boolean.TYPE);
                    }
                    if (itemLongClickListener == null) {
                        return false;
                    }
                    int position = holder.getAdapterPosition();
                    return itemLongClickListener.onItemLongClick(null, view, position, getItemId(position));
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1365, new Class[]{Integer.TYPE}, Long.TYPE)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1365, new Class[]{Integer.TYPE}, Long.TYPE);
        }
        SimpleSectionListViewModel viewModel = getItem(position);
        // itemId comes straight from the view model, so duplicate itemIds give duplicate ids.
        return viewModel.itemId;
    }

    @Override
    public int getItemViewType(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 1366, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 1366, new Class[]{Integer.TYPE}, Integer.TYPE);
        }
        SimpleSectionListViewModel viewModel = getItem(i);
        return viewModel.viewType;
    }

    // 0: 分组中间项
    // 1: 分组首项
    // 2: 分组末项
    // 3: 分割线
    public int getCornerType(List<SimpleSectionListViewModel> items, int i, SimpleSectionListViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{items, new Integer(i), viewModel}, this, changeQuickRedirect, false, 1367, new Class[]{List.class, Integer.TYPE, SimpleSectionListViewModel.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{items, new Integer(i), viewModel}, this, changeQuickRedirect, false, 1367, new Class[]{List.class, Integer.TYPE, SimpleSectionListViewModel.class}, Integer.TYPE);
        }
        // A divider returns 3 at once; otherwise the first and last index of the whole list are
        // group edges, and a row with a divider before it is first and one with a divider after is
        // last. For [row, row, divider, row, row, row] the results are 1, 2, 3, 1, 0, 2; a
        // single-item list gets 1.
        if (viewModel.viewType == 1) {
            return 3;
        }
        if (i == 0) {
            return 1;
        } else if (i == (items.size() - 1)) {
            return 2;
        } else {
            // i+1 is in range because i is neither 0 nor the last index here; a row between two
            // dividers gets 1, since this check runs first.
            if (isDivider(items.get(i - 1))) {
                return 1;
            } else if (isDivider(items.get(i + 1))) {
                return 2;
            }
        }
        return 0;
    }

    public boolean isDivider(SimpleSectionListViewModel item) {
        // A null neighbour counts as not a divider.
        return (item != null) && (item.viewType == 1);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener longClickListener) {
        itemLongClickListener = longClickListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
        case 0:
            return R.layout.component_simple_section_list_item;
        case 1:
            return R.layout.component_simple_section_list_divider;
        case 2:
            return R.layout.component_simple_section_list_input_item;
        // Any viewType other than 0, 1 or 2 falls back to the divider layout.
        default:
            return R.layout.component_simple_section_list_divider;
        }
    }

    @Override
    public boolean needDataBinding(int viewType) {
        // Only the divider (type 1) is inflated without data binding, so onBindView receives a
        // null binding for it.
        return viewType != 1;
    }
}
