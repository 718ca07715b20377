/*
 * Callback for a click on a list item, reporting the clicked view and its position.
 */
package com.ss.android.learning.containers.readingitem.callbacks;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
