/*
 * Base RecyclerView adapter for course items. Subclasses supply one data-binding layout and the
 * per-row binding. Incoming CourseItemInfoEntity lists are copied into ItemModel rows by a JSON
 * round trip, kept in items, and replaced or appended with the matching notify call. A single
 * selected row is tracked by selectedPosition. setItemStateById moves that selection by resetting
 * the old row's state to 0 and setting the new row's state, which bound views observe through
 * ItemModel's observable fields.
 */
package com.ss.android.learning.components.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.utils.JsonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * All rows use the same layout from getLayoutId. The view type reaches the holder only as its
 * position field.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so the adapter does not keep the context alive by itself.
     */
    protected WeakReference<Context> contextRef;
    private LayoutInflater inflater;
    protected List<ItemModel> items;
    protected int selectedPosition = -1;//当前选中item的位置，-1表示没有选中

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder.
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The inflater is taken from the context once here and reused for every row. A null or empty
     * list leaves the adapter empty.
     */
    public ItemAdapter(Context context, List<CourseItemInfoEntity> itemInfoEntityList) {
        inflater = LayoutInflater.from(context);
        contextRef = new WeakReference<>(context);
        items = new ArrayList<>();
        if (itemInfoEntityList != null && itemInfoEntityList.size() > 0) {
            items.addAll(convertToModels(itemInfoEntityList));
        }
    }


    public abstract void onBindItem(ViewDataBinding dataBinding, ItemViewHolder holder, int position);

    public abstract int getLayoutId();

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if(PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 1043, new Class[]{ViewGroup.class, int.class}, ItemViewHolder.class)){
            return (ItemViewHolder)PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 1043, new Class[]{ViewGroup.class, int.class}, ItemViewHolder.class);
        }
        // Inflates without attaching, because RecyclerView attaches the row view itself. Inflating
        // through DataBindingUtil is what lets bindItemViewHolder recover the binding from the
        // view later.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
        View root = binding.getRoot();
        return new ItemViewHolder(root, viewType);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        if(PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, 1044, new Class[]{ItemViewHolder.class, int.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, 1044, new Class[]{ItemViewHolder.class, int.class}, void.class);
            return;
        }
        // Gets back the binding created for this recycled view, so it is not inflated again on
        // every bind.
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        onBindItem(binding, holder, position);
    }

    @Override
    public int getItemCount() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1045, new Class[0], int.class)){
            return (int)PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1045, new Class[0], int.class);
        }
        return items.size();
    }

    /**
     * 根据position返回item
     */
    public ItemModel getItem(int position) {
        if(PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, 1046, new Class[]{int.class}, ItemModel.class)){
            return (ItemModel)PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, 1046, new Class[]{int.class}, ItemModel.class);
        }
        // Out-of-range positions, including -1 meaning "no selection", return null rather than
        // throwing. Callers use this to make the state setters do nothing.
        if (position < 0 || items == null || items.isEmpty() || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    /**
     * Set新数据,并通知UI更新
     */
    public void setItems(List<CourseItemInfoEntity> itemInfoEntityList) {
        if(PatchProxy.isSupport(new Object[]{itemInfoEntityList}, this, changeQuickRedirect, false, 1047, new Class[]{List.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{itemInfoEntityList}, this, changeQuickRedirect, false, 1047, new Class[]{List.class}, void.class);
            return;
        }
        // A null list clears the adapter. selectedPosition is left as it was.
        List<CourseItemInfoEntity> newItems = itemInfoEntityList == null ? new ArrayList<>() : itemInfoEntityList;
        items.clear();
        items.addAll(convertToModels(newItems));
        notifyDataSetChanged();
    }

    public int getPositionById(String itemId) {
        if(PatchProxy.isSupport(new Object[]{itemId}, this, changeQuickRedirect, false, 1048, new Class[]{String.class}, int.class)){
            return (int)PatchProxy.accessDispatch(new Object[]{itemId}, this, changeQuickRedirect, false, 1048, new Class[]{String.class}, int.class);
        }
        return findPositionById(items, itemId);
    }

    /**
     * Returns the index of the first row whose item id equals itemId, or -1 for an empty id, an
     * empty list or no match.
     */
    public int findPositionById(List<ItemModel> items, String itemId) {
        if(PatchProxy.isSupport(new Object[]{items, itemId}, this, changeQuickRedirect, false, 1049, new Class[]{List.class, String.class}, int.class)){
            return (int)PatchProxy.accessDispatch(new Object[]{items, itemId}, this, changeQuickRedirect, false, 1049, new Class[]{List.class, String.class}, int.class);
        }

        if (StringUtils.isEmpty(itemId) || items == null || items.isEmpty()) {
            return -1;
        }
        int position = -1;
        for (int i = 0, size = items.size(); i < size; i++) {
            if (StringUtils.equal(itemId, items.get(i).getItemId())) {
                position = i;
                break;
            }
        }
        return position;
    }

    public void setItemStateById(String itemId, int state) {
        if(PatchProxy.isSupport(new Object[]{itemId, state}, this, changeQuickRedirect, false, 1050, new Class[]{String.class, int.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{itemId, state}, this, changeQuickRedirect, false, 1050, new Class[]{String.class, int.class}, void.class);
            return;
        }

        // A missing id gives -1. The old selection is then cleared and selectedPosition becomes
        // -1, so nothing is selected. For example, with selection at 2 and the id found at 5, row
        // 2's state goes to 0, selectedPosition becomes 5 and row 5 gets the new state.
        int itemPosition = getPositionById(itemId);
        if (itemPosition != selectedPosition) {
            clearSelectedState();
            selectedPosition = itemPosition;
        }
        // No notify call follows. The change reaches bound views through the ObservableInt in
        // ItemModel.
        ItemModel itemModel = getItem(itemPosition);
        if (itemModel != null) {
            itemModel.setState(state);
        }
    }

    public void clearSelectedState() {
        if(PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1051, new Class[0], void.class)){
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1051, new Class[0], void.class);
            return;
        }

        // With no selection (-1), getItem returns null and nothing changes. The selected index
        // itself is not reset here.
        ItemModel itemModel = getItem(selectedPosition);
        if (itemModel != null) {
            itemModel.setState(0);
        }
    }

    /**
     * reset
     */
    public void onReset() {

    }

    /**
     * 在末尾追加数据,并通知UI更新
     */
    public void appendItems(List<CourseItemInfoEntity> itemInfoEntityList) {
        if(PatchProxy.isSupport(new Object[]{itemInfoEntityList}, this, changeQuickRedirect, false, 1053, new Class[]{List.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{itemInfoEntityList}, this, changeQuickRedirect, false, 1053, new Class[]{List.class}, void.class);
            return;
        }

        if (itemInfoEntityList == null) {
            return;
        }
        // The count is read before adding, so the inserted range starts at the old end. For
        // example, 10 rows plus 3 new entries gives notifyItemRangeInserted(10, 3).
        int itemCount = getItemCount();
        int insertCount = itemInfoEntityList.size();
        items.addAll(convertToModels(itemInfoEntityList));
        notifyItemRangeInserted(itemCount, insertCount);
    }

    /**
     * Serialises each entity to JSON and reads it back as an ItemModel. Each row is therefore a
     * separate object carrying the entity's serialised fields, and its own fields start at their
     * declared defaults. A null or empty input yields an empty, modifiable list.
     */
    public List<ItemModel> convertToModels(List<CourseItemInfoEntity> itemInfoEntityList) {
        if(PatchProxy.isSupport(new Object[]{itemInfoEntityList}, this, changeQuickRedirect, false, 1054, new Class[]{List.class}, List.class)){
            return (List<ItemModel>)PatchProxy.accessDispatch(new Object[]{itemInfoEntityList}, this, changeQuickRedirect, false, 1054, new Class[]{List.class}, List.class);
        }

        List<ItemModel> models = new ArrayList<>();
        if (itemInfoEntityList == null || itemInfoEntityList.size() < 1) {
            return models;
        }
        for (CourseItemInfoEntity itemInfo: itemInfoEntityList) {
            models.add(JsonUtils.fromJson(JsonUtils.toJson(itemInfo), ItemModel.class));
        }
        return models;
    }
}
