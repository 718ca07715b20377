/*
 * Contract for book-list cells: each cell reports its BookListType and whether it should be
 * skipped.
 */
package com.ss.android.learning.models.book.entities;

import com.ss.android.learning.components.genericadapters.ViewModelType;

public interface BookListModel extends ViewModelType<BookListType> {

    BookListType getType();

    @Override
    boolean ignoreThisModel();
}
