/*
 * Runs a list screen: a RecyclerView inside a pull-to-refresh layout, a loading view, an optional
 * placeholder item and a VIP banner item. The adapter is created only by setupList, so that call
 * must come before any method that touches the adapter. setItems puts the placeholder and then the
 * banner in front of the caller's items. The loadingShown flag is shared by showLoading and
 * hideLoading, and hideLoading also calls removeHeader.
 */
package com.ss.android.learning.containers.subscribe.views

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.learning.R
import com.ss.android.learning.common.mvp.BaseBindingFragment
import com.ss.android.learning.components.loadingView.LoadingView
import com.ss.android.learning.components.refreshLayout.RefreshLayout
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter
import com.ss.android.learning.containers.subscribe.callback.PurchaseItemCallback
import com.ss.android.learning.containers.subscribe.viewModel.SubscribeEmptyItem
import com.ss.android.learning.containers.subscribe.viewModel.SubscribeItem
import com.ss.android.learning.containers.subscribe.viewModel.SubscribeVipBannerItem
import com.ss.android.learning.databinding.SubscribeFragmentBinding
import com.ss.android.learning.extensions.bindFeedTitleBarBorder
import com.ss.android.learning.helpers.RecyclerViewHelper
import com.ss.android.learning.models.account.entities.UserEntity
import com.ss.android.learning.models.account.entities.VipListInfoEntity

class SubscribeView : BaseBindingFragment<SubscribeFragmentBinding>() {
    /**
     * Stays uninitialized until setupList runs, so any adapter call made earlier throws.
     */
    lateinit var adapter: SubscribeListAdapter

    // Placeholder item shown at the top of the list while loading
    private var emptyItem: SubscribeEmptyItem? = null

    /**
     * These getters look the view up by id on every access; nothing is cached.
     */
    private val mRefreshLayout: RefreshLayout get() = findViewById(R.id.refresh_layout) as RefreshLayout
    private val mLoadingView: LoadingView get() = findViewById(R.id.loading_view) as LoadingView
    private val mRecyclerView: RecyclerView get() = findViewById(R.id.subscribe_list) as RecyclerView
    /**
     * True while the loading view shows: from the start until a list arrives (showLoading hides
     * it then) and again from a reload (hideLoading shows it), so both act only on a change.
     */
    private var loadingShown = true

    private val vipBanner = SubscribeVipBannerItem()

    override fun getLayoutId(): Int {
        return R.layout.subscribe_fragment
    }

    /**
     * Builds a new adapter each time it is called. It also wires the title bar border to scrolling
     * and registers frame-rate tracing under the key "main_purchased".
     */
    fun setupList(isPurchased: Boolean) {
        adapter = SubscribeListAdapter(isPurchased)
        adapter.refreshDiffCallback()
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = adapter
        mRecyclerView.bindFeedTitleBarBorder(binding.titleBarBorder)
        RecyclerViewHelper.bindFpsTrace(mRecyclerView, "main_purchased")
    }

    fun setRefreshListener(listener: com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener) {
        mRefreshLayout.setOnRefreshLoadMoreListener(listener)
    }

    /**
     * Load-more is turned back on once a refresh finishes.
     */
    fun stopRefreshing() {
        mRefreshLayout.finishRefresh()
        mRefreshLayout.setEnableLoadMore(true)
    }

    fun startRefreshing() {
        mRefreshLayout.finishLoadMore()
    }

    /**
     * The flag is inverted: passing true turns pull-to-refresh off.
     */
    fun setRefreshEnabled(disabled: Boolean) {
        mRefreshLayout.setEnableRefresh(!disabled)
    }

    /**
     * Changes the caller's list in place. Both inserts go to index 0, so the banner ends up ahead
     * of the placeholder: [a, b] becomes [banner, empty, a, b].
     */
    fun setItems(list: MutableList<SubscribeItem>, keepPosition: Boolean, loadMore: Boolean) {
        emptyItem?.let { list.add(0, it) }
        if (vipBanner.shouldShowVipBanner()) list.add(0, vipBanner)
        adapter.updateData(list, keepPosition)

        // Only a full reload scrolls to the top, meaning neither keepPosition nor loadMore is set.
        if (!keepPosition && !loadMore) mRecyclerView.smoothScrollToPosition(0)
    }

    fun clearItems() {
        adapter.clearData()
    }

    fun refreshItem(index: Int) {
        adapter.notifyItemChanged(index)
    }

    /**
     * Creates the placeholder once, and repeat calls reuse it. It only appears in the list on the
     * next setItems call.
     */
    fun addHeader() {
        showLoading()
        if (emptyItem == null) emptyItem = SubscribeEmptyItem()
    }

    /**
     * The field is cleared before the check, so later setItems calls stop adding the placeholder
     * even when it was never in the adapter.
     */
    fun removeHeader() {
        val header = emptyItem
        emptyItem = null
        val items = adapter.items
        if (items != null && header != null && items.contains(header)) {
            items.remove(header)
            adapter.notifyDataSetChanged()
        }
    }

    fun showLoading() {
        if (loadingShown) {
            mLoadingView.hide()
            loadingShown = false
        }
    }

    fun hideLoading() {
        if (!loadingShown) {
            mLoadingView.show()
            loadingShown = true
            // The placeholder is dropped only when the loading view comes back (a reload).
            removeHeader()
        }
    }

    /**
     * The flag is passed to the adapter as its borrow mode.
     */
    fun setHasMore(isBorrowed: Boolean) {
        adapter.setBorrowMode(isBorrowed)
    }

    /**
     * This and the following VIP setters only store values on the banner item. They do not notify
     * the adapter, so nothing is redrawn until the list is updated again.
     */
    fun setUserInfo(user: UserEntity?) {
        vipBanner.user = user
    }

    fun setOnGoVipClickListener(onGoVIp: (view: View) -> Unit) {
        vipBanner.goVip = View.OnClickListener { onGoVIp(it) }
    }

    fun setVipVisible(isVipMember: Boolean) {
        vipBanner.hasVip = isVipMember
    }

    fun setVipStatus(purchaseStatus: Int) {
        vipBanner.purchaseCount = purchaseStatus
    }

    /**
     * Like the two setters below it, this needs setupList to have run first.
     */
    fun setEventHandler(handler: PurchaseItemCallback) {
        adapter.setPurchaseListener(handler)
    }

    fun setTopLearningClickListener(handler: SubscribeListAdapter.TopLearningClickListener) {
        adapter.setTopLearningListener(handler)
    }

    fun setImpressionPresenter(presenter: ImpressionPresenter) {
        adapter.setImpressionSource(presenter)
    }

    fun setVipInfo(vipListInfo: VipListInfoEntity) {
        vipBanner.vipListInfo = vipListInfo
    }
}
