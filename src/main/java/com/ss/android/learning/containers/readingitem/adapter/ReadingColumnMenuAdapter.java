/*
 * Backs a category menu of CategoryItem rows that has one selected position and one selectable
 * flag for the whole adapter. Each bind writes both into the item's observable fields selected and
 * checked, which the row layout reads. A change therefore shows only after the row is rebound.
 * selectItem maps a category type to a position and rebinds, and row clicks go to the
 * ItemClickListener with the bound position.
 */
package com.ss.android.learning.containers.readingitem.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.databing.CommonListAdapter;
import com.ss.android.learning.containers.readingitem.callbacks.ItemClickListener;
import com.ss.android.learning.containers.readingitem.model.CategoryItem;

public class ReadingColumnMenuAdapter extends CommonListAdapter<CategoryItem> {

    public static ChangeQuickRedirect patchRedirect;
    private ItemClickListener clickListener;
    /**
     * Position whose item is marked selected on bind. It is replaced by the constructor's
     * defaultPosition.
     */
    private int selectedPosition = 0;
    private boolean selectable;

    public void setOnItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_reading_column_menu;
    }

    @Override
    public int getBindingVariable() {
        return 117;
    }

    public ReadingColumnMenuAdapter(int defaultPosition) {
        super();
        selectedPosition = defaultPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // When a patch is registered on patchRedirect, the call is dispatched to it and the body
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 4319, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, 4319, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onBindViewHolder(holder, position);

        // Every bind sets or clears selected, so a recycled row never keeps the flag from another
        // position.
        if (position == selectedPosition) {
            getDataList().get(position).selected.set(true);
        } else {
            getDataList().get(position).selected.set(false);
        }

        getDataList().get(position).checked.set(selectable);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 4321, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 4321, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Passes the position this row was bound at. clickListener must be set before any
                // row is clicked.
                clickListener.onItemClick(v, position);

            }
        });
    }

    /**
     * Does not notify the adapter. Follow it with notifyDataSetChanged, or use selectItem, to
     * refresh the rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    /**
     * Example: with item types [1, 3, 5], type 3 selects position 1 and returns 1. Each match
     * notifies, so with duplicate types the last match wins. With no match, the previous selection
     * is kept and returned.
     */
    public int selectItem(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, patchRedirect, false, 4320, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer)PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, patchRedirect, false, 4320, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        if (getDataList() == null) {
            return type;
        }

        for (int i = 0; i < getDataList().size(); i++) {
            if (getDataList().get(i).categoryType == type) {
                setSelectedPosition(i);
                notifyDataSetChanged();
            }
        }
        return selectedPosition;
    }

    /**
     * Takes effect on the next bind, like setSelectedPosition.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

}
