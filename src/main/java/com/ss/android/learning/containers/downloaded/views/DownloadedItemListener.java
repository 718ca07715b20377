/*
 * Callback contract for clicks and long clicks on a downloaded item's view.
 */
package com.ss.android.learning.containers.downloaded.views;

import android.view.View;

public interface DownloadedItemListener {
    void onItemClicked(View view);
    void onItemLongClicked(View view);
}
