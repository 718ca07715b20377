/*
 * Small View and RecyclerView helpers for visibility and title-bar border binding.
 */
package com.ss.android.learning.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.learning.helpers.RecyclerViewHelper

/**
 * False maps to GONE rather than INVISIBLE, so the hidden view takes no layout space.
 */
fun View.setVisible(visible:Boolean){
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Passes the border view as the button argument of RecyclerViewHelper.bindBackToTopButton.
 */
fun RecyclerView.bindFeedTitleBarBorder(feedTitleBarBorder: View) = RecyclerViewHelper.bindBackToTopButton(this, feedTitleBarBorder)
