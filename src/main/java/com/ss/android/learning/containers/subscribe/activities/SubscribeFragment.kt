/*
 * Shows the signed-in user's purchased and subscribed items as a paged, refreshable list, with
 * recommended "top learning" entries appended once the last page is reached. Pages come from
 * SubscribeDataManager and are merged into purchaseList. applyItemsChanged rebuilds the adapter
 * contents from purchaseList and the TopLearningViewModel cache on a background coroutine, then
 * hands them to the view on the main thread. Observers are registered in onCreate, before the view
 * exists. Bus subscriptions start in onViewCreated and end in onDestroy. While subscribed, login,
 * VIP, purchase, content-open and audio events reload, reorder or refresh rows.
 */
package com.ss.android.learning.containers.subscribe.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bytedance.news.common.service.manager.ServiceManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ss.android.learning.utils.ServiceLocator
import com.ss.android.baselibrary.network.NetworkError
import com.ss.android.baselibrary.network.ResponseError
import com.ss.android.learning.R
import com.ss.android.learning.common.application.LearningApplication
import com.ss.android.learning.common.events.MessageInfoEvent
import com.ss.android.learning.common.fragments.AbsFragment
import com.ss.android.learning.common.network.BaseResponse
import com.ss.android.learning.components.dialog.alert.CommonAlertDialog
import com.ss.android.learning.components.webview.state.BridgeCall
import com.ss.android.learning.containers.activateReward.activities.ActivateRewardActivity
import com.ss.android.learning.containers.main.impression.tracker.ImpressionPresenter as SimpleImpressionPresenter
import com.ss.android.learning.containers.subscribe.analytics.SubscribeTracker as SubscribeAppLogManager
import com.ss.android.learning.containers.subscribe.callback.PurchaseItemCallback
import com.ss.android.learning.containers.subscribe.purchase.PurchaseStateHelper
import com.ss.android.learning.containers.subscribe.purchase.PurchaseStatusUtils
import com.ss.android.learning.containers.subscribe.viewModel.PendingCountNotifier
import com.ss.android.learning.containers.subscribe.viewModel.SubscribeItem as SubscribeListItem
import com.ss.android.learning.containers.subscribe.viewModel.TopLearningObservable as TopLearningViewModel
import com.ss.android.learning.containers.subscribe.views.SubscribeListAdapter
import com.ss.android.learning.containers.subscribe.views.SubscribeView
import com.ss.android.learning.containers.version.dialog.UpdateAlert
import com.ss.android.learning.extensions.getStringOrDefault
import com.ss.android.learning.extensions.readObject
import com.ss.android.learning.extensions.showToast
import com.ss.android.learning.extensions.subscribeWithPool
import com.ss.android.learning.extensions.subscribeWithPoolAndError
import com.ss.android.learning.helpers.AudioPlayHelper
import com.ss.android.learning.helpers.RouterHelper
import com.ss.android.learning.models.account.AccountDataManager
import com.ss.android.learning.models.account.entities.UserEntity
import com.ss.android.learning.models.account.events.AccountChangeEvent
import com.ss.android.learning.models.account.events.AccountLoginEvent
import com.ss.android.learning.models.account.events.AccountLogoutEvent
import com.ss.android.learning.models.course.CourseDataManager
import com.ss.android.learning.models.course.SubscribeDataManager
import com.ss.android.learning.models.course.entities.CourseInfoEntity
import com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity
import com.ss.android.learning.models.course.entities.PurchaseListEntity
import com.ss.android.learning.models.course.entities.TopLearningItemEntity
import com.ss.android.learning.models.course.entities.TopLearningListEntity
import com.ss.android.learning.models.setting.SettingDataManager
import com.ss.android.learning.utils.ErrorToastUtils
import com.ss.android.learning.utils.ViewUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Acts as the refresh/load-more listener, the item callback and the top-learning click listener
 * for the same SubscribeView, so every list interaction lands in this fragment.
 */
class SubscribeFragment : AbsFragment<SubscribeView>(), OnRefreshLoadMoreListener,
        PurchaseItemCallback, SubscribeListAdapter.TopLearningClickListener {
    companion object {
        /**
         * Passed as requestNewItems to loadTopLearningList on every reload and pull-to-refresh.
         */
        private const val TOPLEARNING_TYPE = 1
        /**
         * A merged list shorter than this with no more pages counts as the last page (isLastPage),
         * and unsubscribing below this count triggers a refill.
         */
        private const val PAGE_SIZE = 10
    }

    /**
     * Guards onRefresh and onLoadMore against overlapping requests; both the success and error
     * branches of fetchPurchasedList clear it.
     */
    private var loading = false
    private var currentUser: UserEntity? = null
    private var gdExtJson: String? = null
    private var enterFrom: String? = null
    /**
     * The last value given to updateVisibleState; only later changes to it are dispatched to the
     * view.
     */
    private var visibleState = false
    /**
     * Accumulated, merged pages and the only purchase source applyItemsChanged reads;
     * moveItemToFront and the unsubscribe callback edit its items in place.
     */
    private var purchaseList: PurchaseListEntity? = null
    /**
     * Keyed by courseId. Each value holds the newest entity first, plus at most one earlier entity
     * for the same course (see cacheItems).
     */
    private val loadedSubscribeItems = ConcurrentHashMap<String, ArrayList<PurchaseItemInfoEntity>>()
    /**
     * True when nobody is signed in, otherwise the negation of the user's isVipValid.
     */
    val isVipExpired: Boolean
        get() = currentUser?.isVipValid?.not() ?: true

    private val accountManager by lazy { ServiceManager.getService(AccountDataManager::class.java) }
    private val subscribeDataManager: SubscribeDataManager
            by lazy { ServiceLocator.getInstance().get(SubscribeDataManager::class.java) }
    private val logManagerBuilder: SubscribeAppLogManager.Builder by lazy { SubscribeAppLogManager.Builder() }
    /**
     * Built once; added as a delegate in onLifecycleCreate and handed to the view again on each
     * onResume.
     */
    private val impressionPresenter: SimpleImpressionPresenter by lazy {
        SimpleImpressionPresenter.Builder()
                .setListType(1)
                .setKeyName("100001")
                .build()
    }

    override fun getViewClass(): Class<SubscribeView> {
        return SubscribeView::class.java;
    }

    /**
     * Observers are registered before onLifecycleCreate adds the impression delegate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so observers fire even before the view exists. applyItemsChanged
        // guards with viewDelegate?.
        registerObservers()
        onLifecycleCreate(savedInstanceState)
    }


    fun onLifecycleCreate(savedInstanceState: Bundle?) {
        addDelegate(impressionPresenter, -1)
    }

    /**
     * currentUser must be set before updateVisibleState, because isVipExpired reads it. Passing
     * isFirstVisit true records the initial state without dispatching it, and setupList then
     * receives that state. The first fetch starts only after the handlers are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BusProvider.register(this)
        currentUser = accountManager.currentUser
        currentUser?.let { viewDelegate.setUserInfo(it) }
        updateVisibleState(!isVipExpired, true)
        viewDelegate.setupList(visibleState)
        viewDelegate.setEventHandler(this)
        viewDelegate.setTopLearningClickListener(this)
        viewDelegate.setRefreshListener(this)
        viewDelegate.setOnGoVipClickListener { openVipBuy() }
        reload()
        refreshVipInfo()
    }

    /**
     * VIP visibility follows settings only when settings data is available. The visible state is
     * re-checked here, but it is pushed to the view only if it changed.
     */
    override fun onResume() {
        super.onResume()
        val settingData = ServiceManager.getService(SettingDataManager::class.java).settingData
        if (settingData != null) {
            viewDelegate.setVipVisible(settingData.abTestHasVip)
        }
        updateVisibleState(!isVipExpired, false)
        viewDelegate.setImpressionPresenter(impressionPresenter)
        refreshVipInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    /**
     * Each emission of vipInfo updates the header and forces a rebuild of the list; the
     * subscription is held in disposables.
     */
    private fun refreshVipInfo() {
        accountManager.vipInfo.subscribeWithPool({
            viewDelegate.setVipInfo(it)
            applyItemsChanged(true, false)
        }, disposables)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            updateVisibleState(!isVipExpired, false)

        }
    }

    /**
     * Hiding logs the red-badge count; showing again re-checks VIP-based visibility.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            updateRedBadge()
        } else {
            updateVisibleState(!isVipExpired, false)
        }
    }

    /**
     * Counts the adapter's purchase items that need attention and logs that count with the total,
     * e.g. 3 of 8. An empty list logs nothing, and any exception is only printed.
     */
    private fun updateRedBadge() {
        try {
            val list = viewDelegate.adapter.purchaseItems
            if (list.size < 1) return
            var count = 0
            for (item in list) {
                if (PurchaseStateHelper.needsAttention(item)) {
                    count++
                }
            }
            logManagerBuilder.reset()
                    .redBadgeShow(count, list.size)
                    .build()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the view and sets maxTime to 0 before a reset fetch, then asks for the top-learning
     * list again.
     */
    private fun reload() {
        viewDelegate.clearItems()
        viewDelegate.hideLoading()
        subscribeDataManager.maxTime = 0
        fetchPurchasedList(true, false)
        updateTopLearningType(TOPLEARNING_TYPE)
    }

    /**
     * Requests with the user id (0 when signed out). The new page is result.second, and mergeInfo
     * combines it with purchaseList according to isResetList. The merged result replaces
     * purchaseList before the view is rebuilt.
     */
    private fun fetchPurchasedList(isResetList: Boolean, showLoading: Boolean) {
        loading = true
        subscribeDataManager.getData(0, isResetList, showLoading, currentUser?.id ?: 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithPoolAndError({ result ->
                    val newEntity = result.second
                    loading = false
                    if (isResetList) {
                        viewDelegate.stopRefreshing()
                    } else {
                        viewDelegate.startRefreshing()
                    }
                    viewDelegate.showLoading()
                    // Whether further paging is enabled follows the new page's hasMore.
                    viewDelegate.setRefreshEnabled(newEntity.hasMore)
                    val targetEntity = subscribeDataManager.mergeInfo(
                        purchaseList,
                        newEntity,
                        isResetList
                    )
                    purchaseList = targetEntity
                    viewDelegate.setVipStatus(targetEntity.totalPurchasedContentCount)
                    gdExtJson = newEntity.gdExtJson
                    // The header is shown only when the merged list is empty.
                    if (targetEntity.items.size == 0) {
                        viewDelegate.addHeader()
                    } else {
                        viewDelegate.removeHeader()
                    }
                    applyItemsChanged(false, showLoading)
                    // On a reset the course cache is emptied before the new page is cached, so
                    // courses from earlier pages drop out; load-more pages accumulate.
                    if (isResetList) {
                        loadedSubscribeItems.clear()
                    }
                    cacheItems(newEntity)
                    // Reports the merged item count; the observer in registerObservers rebuilds
                    // the list only when notified with true.
                    PendingCountNotifier.getInstance().updateCount(targetEntity.items.size)
                }, { error ->
                    loading = false
                    showError(error)
                    viewDelegate.stopRefreshing()
                    viewDelegate.startRefreshing()
                    viewDelegate.showLoading()

                }, disposables)
    }

    /**
     * For each item on the page, the cached value becomes [new item] or [new item, previous first
     * entry]. Example: the cache holds A for course c; a page containing A' for c stores [A', A];
     * a third page with A'' stores [A'', A'].
     */
    private fun cacheItems(entity: PurchaseListEntity) {
        entity.items.forEach { subscribeItem ->
            val tempEntityList = arrayListOf<PurchaseItemInfoEntity>()
            tempEntityList.add(subscribeItem)
            if (loadedSubscribeItems.containsKey(subscribeItem.courseId)) {
                tempEntityList.add(loadedSubscribeItems[subscribeItem.courseId]!![0])
            }
            loadedSubscribeItems[subscribeItem.courseId] = tempEntityList;
        }
    }

    /**
     * Ignored while a fetch is running; otherwise refetches from the start and refreshes
     * recommendations.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (loading) return
        loading = true
        fetchPurchasedList(true, false)
        updateTopLearningType(TOPLEARNING_TYPE)
    }

    /**
     * Appends the next page (isResetList false) with loading shown.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (loading) return
        loading = true
        fetchPurchasedList(false, true)
    }

    private fun updateTopLearningType(requestNewItems: Int) {
        TopLearningViewModel.getInstance().loadTopLearningList(requestNewItems)
    }

    /**
     * Example: 7 items with hasMore false gives true; 7 items with hasMore true, or 12 items,
     * gives false. No list yet gives false.
     */
    private fun isLastPage(): Boolean {
        return purchaseList?.let { it.items.size < PAGE_SIZE && !it.hasMore } ?: false
    }

    /**
     * Example: visibleState is false and the first visit passes true, so true is stored and
     * nothing is dispatched. A later call with false differs from true and is not a first visit,
     * so false is dispatched.
     */
    private fun updateVisibleState(newVisibleState: Boolean, isFirstVisit: Boolean) {
        val shouldDispatchChange = newVisibleState != visibleState && !isFirstVisit
        visibleState = newVisibleState
        if (shouldDispatchChange) {
            dispatchVisibility(newVisibleState)
        }
    }

    private fun dispatchVisibility(visible: Boolean) {
        viewDelegate?.setHasMore(visible)
    }

    /**
     * enter_from is read from the gdExtJson string, with "purchase_subscribe" as the default; when
     * gdExtJson is null, null is passed.
     */
    fun openVipBuy() {
        RouterHelper.openWebWithGdExtDefault(
                activity,
                "vip-buy",
                null,
                SubscribeAppLogManager.buildParams("purchase_subscribe"),
                gdExtJson?.let {
                    it.getStringOrDefault("enter_from", "purchase_subscribe")
                }
        );
    }

    /**
     * The list is fetched per user id, so a new login clears it and reloads.
     */
    @Subscriber
    fun handleAccountLogin(event: AccountLoginEvent) {
        currentUser = event.getUser()
        viewDelegate.setUserInfo(currentUser)
        reload()
    }

    @Subscriber
    fun handleAccountLogout(event: AccountLogoutEvent) {
        currentUser = null
        viewDelegate.setUserInfo(currentUser)
        reload()
    }


    /**
     * Events with no name are ignored. Purchase and borrow results reload the whole list. Opening
     * content or an e-book parses params as a CourseInfoEntity; only courses already in
     * loadedSubscribeItems are marked opened and moved to the front.
     */
    @Subscriber
    fun onNotifyEvent(event: BridgeCall) {
        when (event.name ?: return) {
            "PurchaseGoodsSuccess",
            "BorrowGoodsSuccess",
            "UnBorrowGoodsSuccess" ->
                reload()
            "EnterContentDetail",
            "EnterEBook" -> {
                val content = event.params?.toString()
                val subInfoEntity = content?.let { it.readObject(CourseInfoEntity::class.java) } ?: return
                val currentSubInfo = loadedSubscribeItems[subInfoEntity.courseId]
                if (currentSubInfo != null) {
                    PurchaseStateHelper.saveOpenedFlag(subInfoEntity.courseId, true)
                    var moveOrderSubInfo: PurchaseItemInfoEntity? = null
                    // Picks the first cached entry whose expireStatus is 1, else the last one.
                    // Example: for [A' (0), A (1)], A is moved.
                    for (item in currentSubInfo) {
                        moveOrderSubInfo = item
                        if (item.expireStatus == 1) {
                            break
                        }
                    }
                    moveOrderSubInfo?.let { moveItemToFront(it, -1) }
                }
            }
            else -> return@onNotifyEvent
        }
    }

    /**
     * The user is always replaced, but the list is reloaded only when both old and new users are
     * known and their VIP validity differs.
     */
    @Subscriber
    fun handleAccountChange(event: AccountChangeEvent) {
        currentUser = event.getUser()
        viewDelegate.setUserInfo(currentUser)
        val newUser = event.getUser()
        val oldUser = event.getOldUser()
        if (newUser != null && oldUser != null && newUser.isVipValid != oldUser.isVipValid) {
            reload()
        }
    }

    /**
     * Compares event.content with each purchase row's itemId, skipping non-purchase rows. Matching
     * rows get a fresh watchedDuration and only their positions are redrawn.
     */
    @Subscriber
    fun onAudioStateChange(event: MessageInfoEvent) {
        if (event.content != null) {
            val positionList: List<Any> = viewDelegate.adapter.items ?: return
            (0 until positionList.size).forEach { i ->
                val item = positionList[i] as? PurchaseItemInfoEntity ?: return@forEach
                if (event.content == item.itemId) {
                    item.watchedDuration = subscribeDataManager.queryWatchDuration(item)
                    viewDelegate.refreshItem(i)
                }
            }
        }
    }

    /**
     * A ResponseError always adds the header; a NetworkError or any other error adds it only when
     * the adapter or purchase list is empty. The server message is toasted when present, otherwise
     * a generic tip.
     */
    private fun showError(error: Throwable) {

        if (error is ResponseError) {
            val errorResponse = error.response as BaseResponse<*>
            val errorMessage = errorResponse.message
            viewDelegate.addHeader()
            // Returning here also skips the final rebuild.
            if (errorResponse.needToRedirectToLogin()) return
            if (!TextUtils.isEmpty(errorMessage)) {
                activity?.showToast(errorMessage ?: "")
            } else {
                val errorTip = activity?.resources?.getString(R.string.normal_error_tip)
                if (errorTip != null) activity?.showToast(errorTip)
            }
        } else if (error is NetworkError) {
            if (viewDelegate.adapter.itemCount == 0) {
                viewDelegate.addHeader()
            }
            val networkErrorTip = activity?.resources?.getString(R.string.network_error)
            if (networkErrorTip != null) activity?.showToast(networkErrorTip)
        } else {
            if (viewDelegate.adapter.purchaseItems.size == 0) {
                viewDelegate.addHeader()
            }
            val normalErrorTip = activity?.resources?.getString(R.string.normal_error_tip)
            if (normalErrorTip != null) activity?.showToast(normalErrorTip)
        }
        applyItemsChanged(true, false)
    }

    /**
     * Both rebuilds run without forcing an update. The pending-count observer expects args to be a
     * Boolean and acts only on true; the top-learning observer ignores any payload that is not a
     * TopLearningListEntity.
     */
    private fun registerObservers() {
        PendingCountNotifier.getInstance().addObserver { _, args ->
            if (args as Boolean) {
                applyItemsChanged(false, false)
            }
        }
        TopLearningViewModel.getInstance().addObserver { _, args ->
            if (args !is TopLearningListEntity) return@addObserver
            applyItemsChanged(false, false)
        }
    }

    /**
     * The list is assembled in GlobalScope.async and applied on Dispatchers.Main. viewDelegate?
     * guards calls that come from observers before the view exists.
     */
    private fun applyItemsChanged(forceUpdate: Boolean, isLoadMore: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            val changeItemsDeferred = GlobalScope.async {
                val topLearningEntity: TopLearningListEntity? = TopLearningViewModel.getInstance().cachedList
                val targetEntityUserId: Long = currentUser?.id ?: 0
                val targetEntityKey = targetEntityUserId.toString()
                // After clearing, the stored cache holds only the current purchaseList, under the
                // user id as a string ("0" when signed out).
                subscribeDataManager.clearAndRemoveCacheData()
                subscribeDataManager.save(targetEntityKey, purchaseList)
                val initialCacheItems = ArrayList<SubscribeListItem>()
                if (topLearningEntity != null) {
                    try {
                        // Adds entrance to the recommendation's gdExtJson for later top-learning
                        // opens; a parse failure leaves enterFrom at its previous value.
                        val gdExtJson = JSONObject(topLearningEntity.gdExtJson)
                        gdExtJson.put("entrance", "purchase_subscribe")
                        enterFrom = gdExtJson.toString()
                    } catch (e: Exception) {
                    }
                }
                purchaseList?.let { initialCacheItems.addAll(it.items) }
                // Purchases come first; recommendations are appended only when isLastPage holds,
                // e.g. 5 purchases and no more pages gives 5 purchases followed by the
                // learningList.
                if (isLastPage() && topLearningEntity != null) {
                    val topLearningListEntity = topLearningEntity
                    initialCacheItems.addAll(topLearningListEntity.learningList)
                }
                return@async initialCacheItems
            }
            viewDelegate?.setItems(changeItemsDeferred.await(), forceUpdate, isLoadMore)
        }
    }

    /**
     * Items that are offline and not bought only show a toast. Otherwise gdExtJson gets entrance
     * "purchased"; if parsing fails, the unchanged string is used. contentType 4 opens an e-book
     * by contentId and returns before the red-badge log. Other types build an intent by courseId,
     * carrying whether the item needs attention as red_badge.
     */
    override fun onItemPositionClicked(entity: PurchaseItemInfoEntity, contentSize: Int) {
        if (entity.isOfflineAndNotBuy) {
            ViewUtils.showToast(context, getString(R.string.course_offline_toast))
            return
        }
        GlobalScope.launch {
            var extJsonString = gdExtJson
            try {
                val extJson = if (TextUtils.isEmpty(gdExtJson)) JSONObject() else JSONObject(gdExtJson)
                extJson.put("entrance", "purchased")
                extJsonString = extJson.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (entity.contentType == 4) {
                RouterHelper.openEBook(activity, entity.contentId, extJsonString)
                return@launch
            }

            try {
                val intent = RouterHelper.buildContentIntent(LearningApplication.getInst(),
                        entity.courseId, entity.contentType, extJsonString)
                if (intent != null) {
                    intent.putExtra("red_badge", PurchaseStateHelper.needsAttention(entity))
                    startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            updateRedBadge()
        }
    }

    /**
     * -1 means the index is looked up in the adapter's purchaseItems, but the removal is done on
     * purchaseList.items, so both lists are expected to be in the same order. The item is marked
     * with setNoUpdate and the list is rebuilt with a forced update.
     */
    private fun moveItemToFront(purchaseItem: PurchaseItemInfoEntity, systemChangeIndex: Int) {
        viewDelegate ?: return
        val purchaseItems = viewDelegate.adapter.purchaseItems
        val needMoveIndex = systemChangeIndex.takeIf { it != -1 } ?: purchaseItems.indexOf(purchaseItem)
        if (needMoveIndex < 0 || needMoveIndex > purchaseItems.size) return
        purchaseItem.setNoUpdate()
        purchaseList?.apply {
            items.removeAt(needMoveIndex)
            items.add(0, purchaseItem)
        }
        applyItemsChanged(true, false)
    }

    /**
     * Only content types 2 and 3 play; the entity is played as a one-item list starting at index
     * 0.
     */
    override fun onItemClicked(entity: PurchaseItemInfoEntity) {
        if (entity.isOfflineAndNotBuy) {
            ViewUtils.showToast(context, getString(R.string.course_offline_toast))
            return
        }
        if (entity.contentType == 2 || entity.contentType == 3) {
            val items = arrayListOf(entity)
            AudioPlayHelper.playCourseList(items, 0, null)
        }
    }

    /**
     * Types 1, 3 and 4 open the item. Type 2 opens it when its purchase status is 2 and plays it
     * otherwise. Any other type shows the update alert.
     */
    override fun onItemStateChanged(entity: PurchaseItemInfoEntity, contentSize: Int) {
        when (entity.contentType) {
            1, 3, 4 ->
                onItemPositionClicked(entity, contentSize)
            2 ->
                if (PurchaseStatusUtils.getPurchaseStatus(entity) == 2)
                    onItemPositionClicked(entity, contentSize)
                else
                    onItemClicked(entity)
            else ->
                UpdateAlert().show()
        }
    }

    /**
     * Logs the unsubscribe click and asks for confirmation; the button labelled R.string.ok calls
     * cancelBorrow with userGoodsId. Success and failure both log the result and dismiss the
     * dialog. The method itself always returns true.
     */
    override fun isItemSelectable(course: PurchaseItemInfoEntity, contentSize: Int): Boolean {
        logManagerBuilder.reset().clickUnsubscribe(course.contentId, course.contentType).build()

        val d = CommonAlertDialog(activity)
        d.setTitle(R.string.container_subscribe_delete_confirm)
        d.setNegativeButton(R.string.ok, View.OnClickListener {
            ServiceManager.getService(CourseDataManager::class.java).cancelBorrow(course.userGoodsId)
                    .subscribe({
                        logManagerBuilder.reset().unsubscribeResult(course.contentId, course.contentType, true).build()
                        // The course is removed from the adapter's own list. If fewer than 10
                        // items remain, another page is fetched when there is no purchaseList or
                        // it has no more pages; when it does have more, only the count is
                        // reported.
                        val items = viewDelegate.adapter.purchaseItems
                        items.remove(course)
                        if (items.isEmpty()) {
                            viewDelegate.addHeader()
                        }
                        if (items.size < PAGE_SIZE) {
                            if (purchaseList == null) {
                                fetchPurchasedList(false, true)
                            } else {
                                val lastPurchaseList = purchaseList ?: return@subscribe
                                if (lastPurchaseList.hasMore) {
                                    PendingCountNotifier.getInstance().updateCount(items.size)
                                } else {
                                    fetchPurchasedList(false, true)
                                }
                            }
                        }
                        // purchaseList is overwritten with the adapter's remaining items, so the
                        // rebuild that follows does not bring the removed course back.
                        purchaseList?.apply {
                            this.items.clear()
                            this.items.addAll(items)
                        }
                        applyItemsChanged(true, false)
                        d.dismiss()
                    }, Consumer { error ->
                        logManagerBuilder.reset().unsubscribeResult(course.contentId, course.contentType, false).build()
                        ErrorToastUtils.showErrorToast(LearningApplication.getInst().getAppContext(), error)
                        d.dismiss()
                    })
        })
        d.setPositiveButton(R.string.cancel)
        d.show()
        return true
    }

    /**
     * Reward entries open the activation flow. Others are logged and opened with enterFrom, which
     * stays null until applyItemsChanged has parsed a recommendation's gdExtJson.
     */
    override fun onTopLearningClick(entity: TopLearningItemEntity, contentSize: Int) {
        if (entity.isActivateReward) {
            ActivateRewardActivity.showActivateReward(true)
        } else {
            logManagerBuilder.recommendClick(entity.contentId, entity.contentType, "purchase_subscribe")
            RouterHelper.openItemAnimated(
                    LearningApplication.getInst(),
                    entity.contentId,
                    entity.contentType,
                    enterFrom)
        }
    }
}
