package com.ss.android.learning.containers.subscribe.viewModel

/**
 * 空白view
 *
 */
class SubscribeEmptyItem : SubscribeItem
