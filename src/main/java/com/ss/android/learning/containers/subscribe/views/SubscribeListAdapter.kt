/*
 * Drives a RecyclerView list that mixes purchased items, a top-learning reward row, downloaded
 * courses, a VIP banner and an empty placeholder. Each entry in mediaEngine maps to a view type
 * from 1 to 5 through resolveViewType, and that number picks both the layout and the bind branch
 * in onBindViewHolder. The host supplies click, long-click and impression hooks through setters.
 * Click handlers read them when a click happens, while the purchase action listener is copied into
 * the binding at bind time. updateData swaps in a new list and either redraws everything or
 * dispatches a DiffUtil result, which uses ItemComparator once refreshDiffCallback has installed
 * it.
 */
package com.ss.android.learning.containers.subscribe.views

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.article.common.impression.ImpressionItemView
import com.ss.android.baselibrary.files.ValueHolder
import com.ss.android.learning.R
import com.ss.android.learning.components.databing.BindingHolder
import com.ss.android.learning.components.databing.CommonListAdapter
import com.ss.android.learning.components.simpleSectionList.SimpleDiffCallback
import com.ss.android.learning.containers.main.impression.tracker.ImpressionItem
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter
import com.ss.android.learning.containers.subscribe.callback.PurchaseItemCallback
import com.ss.android.learning.containers.subscribe.purchase.PurchaseStateHelper
import com.ss.android.learning.containers.subscribe.purchase.PurchaseStatusUtils
import com.ss.android.learning.containers.subscribe.viewModel.CourseItemViewModel
import com.ss.android.learning.containers.subscribe.viewModel.SubscribeEmptyItem
import com.ss.android.learning.containers.subscribe.viewModel.SubscribeItem
import com.ss.android.learning.containers.subscribe.viewModel.SubscribeVipBannerItem
import com.ss.android.learning.containers.subscribe.viewModel.TopLearningObservable
import com.ss.android.learning.databinding.DownloadCourseItemBinding
import com.ss.android.learning.databinding.SubscribeItemBinding
import com.ss.android.learning.databinding.SubscribeVipBannerBinding
import com.ss.android.learning.databinding.TopLearningItemBinding
import com.ss.android.learning.extensions.setVisible
import com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity
import com.ss.android.learning.models.course.entities.TopLearningItemEntity
import com.ss.android.learning.utils.RxSubscribeUtil

/**
 * borrowMode is read into each purchase row's binding as its selected state, so changing it only
 * shows after a rebind (see setBorrowMode).
 */
class SubscribeListAdapter(private var borrowMode: Boolean) : CommonListAdapter<SubscribeItem>() {

    // <editor-fold defaultstate="collapsed" desc="定义">

    companion object

    interface DownloadCourseClickListener {
        fun onDownloadCourseClick(view: View, item: CourseItemViewModel, position: Int)
    }

    interface TopLearningClickListener {
        fun onTopLearningClick(item: TopLearningItemEntity, position: Int)
    }

    /**
     * One callback instance is reused for every diff; updateData resets its lists each time, and
     * refreshDiffCallback sets its comparator.
     */
    private val mDiffCallback by lazy { SimpleDiffCallback() }

    private var downloadClickListener: DownloadCourseClickListener? = null

    private var purchaseListener: PurchaseItemCallback? = null

    private var topLearningListener: TopLearningClickListener? = null

    private var impressionSource: ImpressionPresenter? = null

    fun setDownloadClickListener(downloadClickListener: DownloadCourseClickListener?) {
        this.downloadClickListener = downloadClickListener
    }

    fun getDownloadClickListener(): DownloadCourseClickListener? {
        return this.downloadClickListener
    }

    fun setPurchaseListener(listener: PurchaseItemCallback?) {
        this.purchaseListener = listener
    }

    fun getPurchaseListener(): PurchaseItemCallback? {
        return this.purchaseListener
    }

    fun setTopLearningListener(listener: TopLearningClickListener?) {
        this.topLearningListener = listener
    }

    fun getTopLearningListener(): TopLearningClickListener? {
        return this.topLearningListener
    }

    fun setImpressionSource(source: ImpressionPresenter?) {
        this.impressionSource = source
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="公共方法">

    val purchaseItems: ArrayList<PurchaseItemInfoEntity> get() {
        // Builds a new list on every read, keeping mediaEngine order and skipping every entry of
        // another type.
        var list: ArrayList<PurchaseItemInfoEntity> = arrayListOf()

        mediaEngine.forEach {
            if (it is PurchaseItemInfoEntity) {
                list.add(it)
            }
        }

        return list
    }

    /**
     * Same filtering as purchaseItems, but for downloaded-course rows; an adapter with none
     * returns an empty list.
     */
    fun getDownloadedCourses(): List<CourseItemViewModel> {
        var list: ArrayList<CourseItemViewModel> = arrayListOf()

        mediaEngine.forEach {
            if (it is CourseItemViewModel) {
                list.add(it)
            }
        }

        return list
    }

    /**
     * The previous list is kept only as the old side of the diff. mediaEngine is swapped for a new
     * ArrayList, so later changes to newData do not reach the adapter.
     */
    fun updateData(newData: List<SubscribeItem>, refreshAll: Boolean) {
        val oldData: MutableList<SubscribeItem> = mediaEngine

        mediaEngine = ArrayList<SubscribeItem>()

        mediaEngine.addAll(newData)

        // With refreshAll false and an empty old list there is nothing to diff against, so a full
        // redraw is used instead of DiffUtil.
        if (!refreshAll) {
            if (oldData.isEmpty()) {
                notifyDataSetChanged()
            } else {
                // The diff compares the old list with newData itself rather than the copy now in
                // mediaEngine, so both must hold the same entries in the same order.
                mDiffCallback.setLists(oldData, newData)
                val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(mDiffCallback)
                result.dispatchUpdatesTo(this)
            }
        } else {
            notifyDataSetChanged()
        }
    }

    fun clearData() {
        // The size must be read before clear, otherwise the removal range would be zero items
        // long.
        val size = mediaEngine.size
        mediaEngine.clear()

        notifyItemRangeRemoved(0, size)
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="重写方法">

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast throws if the base class ever returns a holder that is not a BindingHolder.
        val holder = super.onCreateViewHolder(parent, viewType) as BindingHolder

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as? BindingHolder

        bindingHolder?.let {
            // Types 5 (empty placeholder) and -1 match no branch, so those rows get no binding
            // work here.
            when (getItemViewType(position)) {
                /**
                 * 绑定购买信息
                 */
                1 -> {
                    // Purchase and VIP rows call the base bind first and then set their own
                    // variables. Top-learning and download rows skip the base bind.
                    super.onBindViewHolder(bindingHolder, position)

                    val binding = bindingHolder.binding as SubscribeItemBinding
                    val item = mediaEngine.get(position) as PurchaseItemInfoEntity

                    bindPurchaseItem(holder, binding, item, position)

                    reportImpression(bindingHolder, ImpressionItem(item.contentId))
                }

                /**
                 * 绑定学习奖励
                 */
                2 -> {
                    val binding = bindingHolder.binding as TopLearningItemBinding
                    val item = mediaEngine.get(position) as TopLearningItemEntity

                    bindTopLearningItem(holder, binding, item, position)

                    // The impression carries the cached list's gdExtJson as extra data, or an
                    // empty string when nothing is cached yet.
                    val topLearning = TopLearningObservable.getInstance().getCachedList()
                    reportImpression(bindingHolder, ImpressionItem(item.contentId, if (topLearning == null) "" else topLearning.gdExtJson))
                }

                /**
                 * 绑定缓存信息
                 */
                3 -> {
                    val binding = bindingHolder.binding as DownloadCourseItemBinding
                    val item = mediaEngine.get(position) as CourseItemViewModel

                    bindDownloadCourseItem(holder, binding, item, position)

                    reportImpression(bindingHolder, ImpressionItem(item.courseInfo.courseId))
                }

                /**
                 * 绑定 VIP 广告位
                 */
                4 -> {
                    super.onBindViewHolder(bindingHolder, position)

                    val binding = bindingHolder.binding as SubscribeVipBannerBinding
                    val item = mediaEngine.get(position) as SubscribeVipBannerItem

                    bindVipBanner(binding, item)
                }
            }
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="实现方法">

    private fun bindPurchaseItem(
            holder: RecyclerView.ViewHolder,
            binding: SubscribeItemBinding,
            item: PurchaseItemInfoEntity,
            position: Int
    ) {
        // Returning true consumes the long press. adapterPosition is read when the press happens,
        // so it follows moves made after binding.
        holder.itemView.setOnLongClickListener {
            getPurchaseListener()?.isItemSelectable(item, holder.adapterPosition)
            true
        }

        binding.setActionListener(purchaseListener)
        binding.setSelected(ValueHolder(borrowMode))
        // The sold-count variable receives the row's adapter position as it stands at bind time.
        binding.setSoldCount(holder.adapterPosition)
    }

    private fun bindTopLearningItem(holder: RecyclerView.ViewHolder, binding: TopLearningItemBinding, entity: TopLearningItemEntity, position: Int) {
        binding.setItem(entity)
        // Only the first top-learning row shows the divider and section title. With rows
        // [purchase, purchase, topLearning, topLearning], getTopLearningPosition returns 2, so
        // only the row at 2 shows them.
        val shouldShow = holder.adapterPosition == getTopLearningPosition()
        binding.divider.setVisible(shouldShow)
        binding.listTitle.setVisible(shouldShow)

        holder.itemView.setOnClickListener {
            // The position reported is the one captured at bind time, unlike the purchase
            // long-click, which reads adapterPosition when pressed.
            getTopLearningListener()?.onTopLearningClick(entity, position)
        }
    }

    private fun bindDownloadCourseItem(holder: RecyclerView.ViewHolder, binding: DownloadCourseItemBinding, item: CourseItemViewModel, position: Int) {
        binding.setViewModel(item)

        holder.itemView.setOnClickListener {
            // The listener is looked up at click time, so a listener set after binding still
            // receives clicks; if it is null, the click does nothing.
            getDownloadClickListener()?.onDownloadCourseClick(holder.itemView, item, position)
        }
    }

    private fun bindVipBanner(binding: SubscribeVipBannerBinding, item: SubscribeVipBannerItem) {
        // All five banner variables come straight from the item; purchaseCount is passed as the
        // banner index.
        binding.setVipClickListener(item.goVip)
        binding.setVip(item.hasVip)
        binding.setUser(item.user)
        binding.setBannerIndex(item.purchaseCount)
        binding.setVipInfo(item.vipListInfo)
    }

    fun setBorrowMode(borrowMode: Boolean) {
        this.borrowMode = borrowMode
        // A full redraw happens only if some purchase row is of borrow type; otherwise the stored
        // flag waits for the next bind.
        if (mediaEngine.any { it is PurchaseItemInfoEntity && it.isBorrowType }) {
            notifyDataSetChanged()
        }

    }

    /**
     * return the top learning position if it in the data, otherwise return -1
     */
    private fun getTopLearningPosition(): Int {
        // Scans from the start and returns the index of the first match. For example, [banner,
        // topLearning] gives 1, and a list with no top-learning entry gives -1.
        var index = 0

        mediaEngine.forEach {
            if (it is TopLearningItemEntity) {
                return index
            } else {
                index++
            }
        }

        return -1
    }

    override fun getItemViewType(position: Int): Int {
        // Reads mediaEngine directly, so the position must be within the current list size.
        var item = mediaEngine.get(position)
        var res = resolveViewType(item)

        return res
    }

    private fun resolveViewType(item: Any): Int {
        var value = -1

        // Example: a SubscribeVipBannerItem resolves to 4, which layoutIdForViewType maps to the
        // VIP banner layout and onBindViewHolder binds with bindVipBanner. Unknown item types get
        // -1.
        value = when (item) {
            is PurchaseItemInfoEntity -> 1
            is TopLearningItemEntity -> 2
            is CourseItemViewModel -> 3
            is SubscribeVipBannerItem -> 4
            is SubscribeEmptyItem -> 5
            else -> -1
        }

        return value
    }

    fun refreshDiffCallback() {
        // Until this is called, the shared diff callback compares items with whatever comparator
        // SimpleDiffCallback uses by default.
        mDiffCallback.setItemsTheSameComparator(ItemComparator)
    }

    private fun reportImpression(holder: RecyclerView.ViewHolder, item: ImpressionItem) {
        val holderItemView = holder.itemView

        // An impression is bound only when a source is set, the row view implements
        // ImpressionItemView and the source returns a manager; if any is missing, the call does
        // nothing.
        if (impressionSource != null) {
            (holderItemView as? ImpressionItemView)?.let { itemView ->
                impressionSource?.getImpressionManager()?.let {
                    it.bindImpression(impressionSource!!.getImpressionItem(), item, itemView)
                }
            }
        }
    }

    /**
     * Decides whether two entries are the same item for DiffUtil. Entries of different types, or
     * of a type not listed, are never the same.
     */
    object ItemComparator : RxSubscribeUtil.ThrowingBiFunction<Any, Any, Boolean> {
        override fun apply(t: Any, u: Any): Boolean {
            var res = false

            if (t is CourseItemViewModel && u is CourseItemViewModel) {
                res = t.courseInfo.courseId == u.courseInfo.courseId
            } else if (t is PurchaseItemInfoEntity && u is PurchaseItemInfoEntity) {
                // Two purchase rows with the same courseId but different purchase status or
                // attention state count as different items. DiffUtil then removes one and inserts
                // the other instead of rebinding in place.
                res = t.courseId == u.courseId
                        && PurchaseStatusUtils.getPurchaseStatus(t) == PurchaseStatusUtils.getPurchaseStatus(u)
                        && PurchaseStateHelper.needsAttention(t) ==
                        PurchaseStateHelper.needsAttention(u)
            } else if (t is TopLearningItemEntity && u is TopLearningItemEntity) {
                res = t.contentId == u.contentId
                        && t.isActivateReward == u.isActivateReward
            } else if (t is SubscribeVipBannerItem && u is SubscribeVipBannerItem) {
                // Banners match whenever their show/hide state agrees, even if the user or VIP
                // data differ.
                res = t.shouldShowVipBanner() == u.shouldShowVipBanner()
            } else if (t is SubscribeEmptyItem && u is SubscribeEmptyItem) {
                // At most one placeholder is assumed to matter, so any two empty items count as
                // the same.
                res = true
            }

            return res
        }

    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="重写方法">

    override fun layoutIdForViewType(viewType: Int): Int {
        // The numbers must stay in step with resolveViewType. An unknown type falls back to the
        // nothing layout.
        return when (viewType) {
            1 -> R.layout.subscribe_item
            2 -> R.layout.top_learning_item
            3 -> R.layout.download_course_item
            4 -> R.layout.subscribe_vip_banner
            5 -> R.layout.subscribe_placeholder
            else -> R.layout.nothing
        }
    }

    override fun getBindingVariableId(): Int {
        return 117
    }

    // </editor-fold>
}
