/*
 * Shows a toast by passing the receiver Context to ViewUtils.
 */
package com.ss.android.learning.extensions

import android.content.Context
import com.ss.android.learning.utils.ViewUtils

fun Context.showToast(text: String) {
    ViewUtils.showToast(this, text);
}
