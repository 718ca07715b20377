/*
 * Models the book-list album cell, with Gson filling content_list with album items. getItemList
 * returns those items or an empty list. ignoreThisModel hides the cell unless at least
 * MAX_SHOW_SIZE items, which is two, arrived.
 */
package com.ss.android.learning.models.book.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class BookListAlbum extends AbsBookListModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("content_list")
    private List<BookListAlbumItem> itemList;

    private static final int MAX_SHOW_SIZE = 2;

    public List<BookListAlbumItem> getItemList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7608,
                new Class[0], List.class)) {
            return (List<BookListAlbumItem>) PatchProxy.accessDispatch(new Object[0],
                    this, changeQuickRedirect, false, 7608,
                    new Class[0], List.class);
        }
        if (null == itemList) {
            return new ArrayList<>();
        }
        // Returns the parsed list itself, with no cap. A cell with five albums hands all five to
        // the caller, even though two are enough for the cell to be shown.
        return itemList;
    }

    @Override
    public BookListType getType() {
        return BookListType.BOOK_LIST_ALBUM;
    }

    @Override
    public boolean ignoreThisModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7609,
                new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7609,
                    new Class[0], Boolean.TYPE)).booleanValue();
        }
        // size() < 2 already covers the empty case, but the null check must come first so that
        // size() is never called on null.
        return null == itemList || itemList.isEmpty() || itemList.size() < MAX_SHOW_SIZE;
    }
}
