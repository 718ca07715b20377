/*
 * Acts as a DiffUtil callback over two raw lists set with setLists, with optional comparators for
 * identity and for contents. Positions are read through getItem, which returns null instead of
 * throwing for a null list or an out-of-range index. Identity falls back to equals when no
 * comparator is set or the comparator throws. Contents default to equal, so without a contents
 * comparator, matched items never produce a change. setLists must be called before DiffUtil runs.
 */
package com.ss.android.learning.components.simpleSectionList;

import androidx.recyclerview.widget.DiffUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.RxSubscribeUtil;

import java.util.List;

public class SimpleDiffCallback extends DiffUtil.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stored by reference without copying, so the caller's lists are read directly during the diff
     * and must not change while it runs.
     */
    protected List newList;
    protected List oldList;

    public SimpleDiffCallback() {
    }

    public void setLists(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1338, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1338, new Class[0], Integer.TYPE);
        }
        // A null list counts as empty, so a diff from null to a three-item list reports three
        // inserts.
        return oldList != null ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1339, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1339, new Class[0], Integer.TYPE);
        }
        return newList != null ? newList.size() : 0;
    }

    /**
     * Both are called inside a try; any Exception they throw makes the method use its default
     * answer instead.
     */
    protected RxSubscribeUtil.ThrowingBiFunction<Object, Object, Boolean> itemsTheSameComparator;
    protected RxSubscribeUtil.ThrowingBiFunction<Object, Object, Boolean> contentsTheSameComparator;

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        if (PatchProxy.isSupport(new Object[]{oldItemPosition, newItemPosition}, this, changeQuickRedirect, false, 1340, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{oldItemPosition, newItemPosition}, this, changeQuickRedirect, false, 1340, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        }
        Object oldItem = getItem(oldList, oldItemPosition);
        Object newItem = getItem(newList, newItemPosition);
        // Two nulls, for example when both positions are out of range, count as the same item; a
        // single null counts as a different item.
        if (oldItem == null && newItem == null) {
            return true;
        }
        if (oldItem == null || newItem == null) {
            return false;
        }
        if (itemsTheSameComparator != null) {
            try {
                // The Boolean result is unboxed here, so a null result throws inside the try, is
                // caught, and the code falls back to equals.
                return itemsTheSameComparator.apply(oldItem, newItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With Object's default equals, two distinct instances holding the same data count as
        // different items, so the diff reports a removal plus an insertion.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        if (PatchProxy.isSupport(new Object[]{oldItemPosition, newItemPosition}, this, changeQuickRedirect, false, 1341, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{oldItemPosition, newItemPosition}, this, changeQuickRedirect, false, 1341, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        }
        // Unlike areItemsTheSame, nulls from getItem are passed to the comparator as they are.
        if (contentsTheSameComparator != null) {
            Object oldItem = getItem(oldList, oldItemPosition);
            Object newItem = getItem(newList, newItemPosition);
            try {
                return contentsTheSameComparator.apply(oldItem, newItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when no comparator is set or it threw; true means DiffUtil dispatches no change
        // for this pair.
        return true;
    }

    public Object getItem(List list, int position) {
        if (PatchProxy.isSupport(new Object[]{list, position}, this, changeQuickRedirect, false, 1342, new Class[]{List.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{list, position}, this, changeQuickRedirect, false, 1342, new Class[]{List.class, Integer.TYPE}, Object.class);
        }
        if (list == null) return null;
        // For a list of size 3, positions 3 and -1 both give null.
        if (position >= list.size() || position < 0) return null;
        return list.get(position);
    }

    /**
     * 比较新旧列表的item是不是同一个item用的比较对象
     *
     * @param comparator 用于比较的对象
     */
    public void setItemsTheSameComparator(RxSubscribeUtil.ThrowingBiFunction<Object, Object, Boolean> comparator) {
        this.itemsTheSameComparator = comparator;
    }

    /**
     * 比较新旧列表中相同的item是否有内容差别用的比较对象
     *
     * @param comparator 用于比较的对象
     */
    public void setContentsTheSameComparator(RxSubscribeUtil.ThrowingBiFunction<Object, Object, Boolean> comparator) {
        this.contentsTheSameComparator = comparator;
    }

}
