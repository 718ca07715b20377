/*
 * Models the sell-rank cell, which holds several rank lists that Gson fills from content_list.
 * getContent and ignoreThisModel both apply BookSellRankList.shouldIgnore to each list. The cell
 * is shown when at least one list survives that check, and only the surviving lists are returned.
 */
package com.ss.android.learning.models.book.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class BookMultiSellRankList extends AbsBookListModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("content_list")
    private List<BookSellRankList> itemList;


    public List<BookSellRankList> getContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7613,
                new Class[0], List.class)) {
            return (List<BookSellRankList>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7613,
                    new Class[0], List.class);
        }
        if (null == itemList) {
            return new ArrayList<>();
        }
        // Builds a new filtered list on every call, keeping the order of itemList and repeating
        // the shouldIgnore checks each time. For example, lists A, B and C, where B should be
        // ignored, yield [A, C].
        final List<BookSellRankList> content = new ArrayList<>();
        for (BookSellRankList i : itemList) {
            if (i.shouldIgnore()) {
                continue;
            }
            content.add(i);
        }
        return content;
    }

    @Override
    public BookListType getType() {
        return BookListType.SELL_RANK;
    }

    // 所有榜单为空才会被忽略
    @Override
    public boolean ignoreThisModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7614,
                new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7614,
                    new Class[0], Boolean.TYPE)).booleanValue();
        }

        // This check is needed for null, where the loop below would throw. An empty list would
        // also reach true through the loop.
        if (null == itemList || itemList.isEmpty()) {
            return true;
        }

        for (BookSellRankList i : itemList) {
            if (!i.shouldIgnore()) {
                return false;
            }
        }
        return true;
    }
}
