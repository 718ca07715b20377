/*
 * Maps item classes to the binders that render them, in two parallel lists where a class and its
 * binder share one index. MultiTypeAdapter uses that index as the RecyclerView view type:
 * indexOfBinderFor turns an item's class into an index, and getBinder turns the index back into a
 * binder.
 */
package com.ss.android.learning.containers.subscribe.multiTypeList;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 存储 item 和 {@link ItemViewBinder} 的映射关系
 */
public class BinderRegistry {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final List<Class<?>> itemClasses = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();

    public BinderRegistry() {
    }

    public int indexOfBinderFor(Class<?> clazz) {
        if (PatchProxy.isSupport(new Object[]{clazz}, this, changeQuickRedirect, false, 4718, new Class[]{Class.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{clazz}, this, changeQuickRedirect, false, 4718, new Class[]{Class.class}, Integer.TYPE)).intValue();
        }
        // An exact class match wins over a supertype in an earlier slot. With [Object.class,
        // String.class] registered, String resolves to 1, not 0.
        int index = this.itemClasses.indexOf(clazz);
        if (index != -1) {
            return index;
        }
        // Otherwise the first registered supertype or interface is taken. With
        // [CharSequence.class] registered, String.class gives 0; no match at all gives -1.
        for (int i = 0; i < this.itemClasses.size(); i++) {
            if (this.itemClasses.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        return -1;
    }

    public ItemViewBinder<?, ?> getBinder(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4720, new Class[]{Integer.TYPE}, ItemViewBinder.class)) {
            return (ItemViewBinder) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4720, new Class[]{Integer.TYPE}, ItemViewBinder.class);
        }
        // A -1 from indexOfBinderFor, or any index past the end, makes ArrayList.get throw
        // IndexOutOfBoundsException.
        return this.binders.get(index);
    }
}
