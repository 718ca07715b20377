/*
 * Marker type with no members that bounds the items DownloadedFragment lists.
 */
package com.ss.android.learning.containers.subscribe.viewModel;

public interface SubscribeItem {
}
