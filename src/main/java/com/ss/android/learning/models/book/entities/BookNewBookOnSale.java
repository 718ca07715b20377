/*
 * Models the new-books-on-sale cell, with Gson filling category_type and content_list. getItemList
 * returns the items or an empty list. ignoreThisModel hides the cell when fewer than three items
 * arrived.
 */
package com.ss.android.learning.models.book.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class BookNewBookOnSale extends AbsBookListModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parsed as an int here, whereas BookFeatureCategoryItemEntity reads its own category_type key
     * as a String.
     */
    @SerializedName("category_type")
    public int categoryType;

    @SerializedName("content_list")
    private List<BookNewBookOnSaleItem> itemList;

    public int getCategoryType() {
        return categoryType;
    }

    public List<BookNewBookOnSaleItem> getItemList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7615,
                new Class[0], List.class)) {
            return (List<BookNewBookOnSaleItem>) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, 7615,
                    new Class[0], List.class);
        }
        if (null == itemList) {
            return new ArrayList<>();
        }
        return itemList;
    }

    @Override
    public BookListType getType() {
        return BookListType.NEW_BOOK_ON_SALE;
    }

    @Override
    public boolean ignoreThisModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7616,
                new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7616,
                    new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Needs at least three items: two items hide the cell, while three or more show it, and
        // getItemList then returns all of them with no cap. The null check must come before
        // size().
        return null == itemList || itemList.isEmpty() || itemList.size() < 3;
    }

}
