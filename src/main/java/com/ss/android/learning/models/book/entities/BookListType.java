/*
 * Enumerates the book-list cell kinds, each tied to an int code from 110 to 116. getCellType
 * returns that code as an Integer, which matches getGenericType.
 */
package com.ss.android.learning.models.book.entities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.genericadapters.ViewCellType;

public enum BookListType implements ViewCellType<Integer> {
    VIP(110),

    CATEGORY(111),

    NEW_BOOK_ON_SALE(112),

    PRE_SALE_BOOK(113),

    BOOK_LIST_ALBUM(114),

    SELL_RANK(115),

    GUESS_LIKE(116);

    public static ChangeQuickRedirect changeQuickRedirect;
    int type;

    /**
     * BookGuessLike stores this code in cellType, the same field that Gson fills from cell_type
     * for parsed models. Changing a code therefore changes the cell_type value that those objects
     * carry.
     */
    private BookListType(int type) {
        this.type = type;
    }

    @Override
    public Class<Integer> getGenericType() {
        return Integer.class;
    }

    @Override
    public Integer getCellType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7612,
                new Class[0], Integer.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7612,
                    new Class[0], Integer.class);
        }
        return type;
    }
}
