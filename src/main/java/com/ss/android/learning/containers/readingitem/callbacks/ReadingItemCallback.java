/*
 * Callbacks for refresh, query changes, loading more (optionally from a given position string),
 * clearing and teardown.
 */
package com.ss.android.learning.containers.readingitem.callbacks;

public interface ReadingItemCallback {
    void onRefresh();

    void onQueryChanged(String query);

    void onLoadMore();

    void onLoadMoreFor(String position);

    void onClear();

    void onDestroy();
}
