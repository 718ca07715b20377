/*
 * Models the pre-sale book cell, with Gson filling content_list. getItemList returns the items or
 * an empty list. ignoreThisModel hides the cell when fewer than four items arrived.
 */
package com.ss.android.learning.models.book.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class BookPreBookSale extends AbsBookListModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("content_list")
    private List<BookPreBookSaleItem> itemList;

    public List<BookPreBookSaleItem> getItemList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7617,
                new Class[0], List.class)) {
            return (List<BookPreBookSaleItem>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7617,
                    new Class[0], List.class);
        }
        if (null == itemList) {
            return new ArrayList<>();
        }
        // Returns the parsed list itself, so changes made through it alter this model and any
        // later ignoreThisModel result.
        return itemList;
    }

    @Override
    public BookListType getType() {
        return BookListType.PRE_SALE_BOOK;
    }

    @Override
    public boolean ignoreThisModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7618,
                new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7618,
                    new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The threshold here is four, compared with three for new books and two for albums. For
        // example, three pre-sale items hide the cell.
        return null == itemList || itemList.isEmpty() || itemList.size() < 4;
    }
}
