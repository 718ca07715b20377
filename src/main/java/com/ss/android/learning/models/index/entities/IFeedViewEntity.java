/*
 * Feed card contract: a cell type, a list of items and a gd_ext_json string, plus isSame inherited
 * from IFeedViewComparable.
 */
package com.ss.android.learning.models.index.entities;

import java.util.List;

public interface IFeedViewEntity<T> extends IFeedViewComparable {
    int getCellType();

    List<T> getList();

    String getGdExtJson();
}
