/*
 * Lists the card kinds shown on the discovery page. Each carries a fixed integer id, from 101 to
 * 104, that a generic adapter reads through ViewCellType to pick the view cell for an item.
 */
package com.ss.android.learning.containers.found.helpers;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.genericadapters.ViewCellType;

public enum  FoundModelType implements ViewCellType<Integer>{
    BARGAIN_LIST(101),
    RANK_LIST(102),
    RECOMMEND_LIST(103),
    ESSENCE_LIST(104);

    FoundModelType(int type) {
        this.type = type;
    }

    /**
     * The id given in the constant list; it is never changed after construction.
     */
    final int type;

    public int type() {
        return type;
    }

    @Override
    public Integer getCellType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3481, new Class[0], Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3481, new Class[0], Integer.class);
        }
        // Boxes the same int that type() returns, so both report one id unless a patch replaces
        // this method.
        return type();
    }

    @Override
    public Class<Integer> getGenericType() {
        return Integer.class;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
