/*
 * Builds a user's purchased-course list, page by page, keyed by a time cursor and merged with a
 * cached copy. getData asks CourseDataManager for up to SUBSCRIBE_LOAD_SIZE items and hands that
 * request to the inherited getData, keyed by the user id. mergeInfo combines the cached and
 * network lists: a refresh keeps only network items, and otherwise new network items are appended
 * after the cached ones. mergeInfo also stores the next cursor in maxTime, which the next
 * load-more call reads, and fills watched durations from local resource records.
 */
package com.ss.android.learning.models.course

import android.content.Context
import android.util.Pair
import com.bytedance.news.common.service.manager.ServiceManager
import com.ss.android.learning.extensions.readObject
import com.ss.android.learning.models.account.AccountDataManager
import com.ss.android.learning.models.course.entities.PurchaseItemInfoEntity
import com.ss.android.learning.models.course.entities.PurchaseListEntity
import com.ss.android.learning.models.index.ViewPagerCacheDataManager
import com.ss.android.learning.models.resource.ResourceDataManager
import io.reactivex.Observable

class SubscribeDataManager : ViewPagerCacheDataManager<String, PurchaseListEntity> {

    /**
     * Shared cursor, starting at 0, written only by mergeInfo; load-more only advances after a
     * merge has set it.
     */
    var maxTime: Long = 0

    constructor(context: Context?) : super(context) {}

    fun getData(page: Int, isRefresh: Boolean, isLoadMore: Boolean, userId: Long): Observable<Pair<Int, PurchaseListEntity>> {
        // Example: a refresh passes 0; after a merge whose last item has accessTime 500, a
        // load-more passes 500.
        val time = if (isLoadMore) maxTime else 0L
        val realApiSubscribe = ServiceManager.getService(CourseDataManager::class.java).getPurchaseListV2(time, SUBSCRIBE_LOAD_SIZE)
        return super.getData(page, userId.toString(), realApiSubscribe, isRefresh)
    }

    override fun mergeInfo(cache: PurchaseListEntity?, network: PurchaseListEntity?, isRefresh: Boolean): PurchaseListEntity {
        // The total always comes from the network result, or 0 when it is null, even when cached
        // items are kept.
        val result = PurchaseListEntity(totalPurchasedContentCount = network?.totalPurchasedContentCount ?: 0)

        if (isRefresh) {
            if (network != null) {
                result.items.addAll(network.items)
            }
        } else {
            // Example: cached ids {A, B} and network ids {B, C} give A, B, C, keeping the cached
            // copy of B.
            val originIds: MutableSet<Any?> = HashSet()
            if (cache != null) {
                result.items.addAll(cache.items)
                for (info in result.items) {
                    originIds.add(info.userGoodsId)
                }
            }
            if (network != null) {
                val subList: MutableList<PurchaseItemInfoEntity> = ArrayList()
                for (info in network.items) {
                    if (!originIds.contains(info.userGoodsId)) {
                        subList.add(info)
                    }
                }
                result.items.addAll(subList)
            }
        }

        if (result.items.size > 0) {
            // Cached items come first and network items last, so the cursor is the accessTime of
            // the last network item added, or of the last cached item if none were added.
            maxTime = result.items[result.items.size - 1].accessTime
            for (info in result.items) {
                if (info.contentType == 2) {
                    // This overwrites watchedDuration on cached and network items alike.
                    info.watchedDuration = queryWatchDuration(info)
                }
            }
        }
        return result
    }

    override fun save(key: String?, entity: PurchaseListEntity?) {
        mCache[key] = entity
        super.save(key, entity)
    }

    override fun isEmpty(data: PurchaseListEntity?): Boolean {
        // A null list and an empty list both count as empty.
        return data == null || data.items.isEmpty()
    }

    override fun convertJSONToData(dec: String?): PurchaseListEntity? {
        // Null input yields null without parsing.
        return if (dec != null) dec.readObject<PurchaseListEntity>(PurchaseListEntity::class.java) else null
    }

    override fun getCacheKey(key: String?): String {
        // Example: key "42" gives "subscribe_42_v2".
        return String.format("%s_%s_v2", "subscribe", key)
    }

    /**
     * Reads the first resource record stored for the item under the current user id, or under 0
     * when there is no user. With no record it returns 0. With playedStatus 1 or more it returns
     * duration times 1000, so duration 90 gives 90000. Otherwise it returns audioWatchedDuration.
     */
    fun queryWatchDuration(entity: PurchaseItemInfoEntity): Int {
        val resourceDataManager = ServiceManager.getService(ResourceDataManager::class.java)
        val accountDataManager = ServiceManager.getService(AccountDataManager::class.java)
        val userId = accountDataManager.currentUser?.id ?: 0L
        val resourceEntities = resourceDataManager.queryResource(entity.itemId, userId.toString())
        return if (resourceEntities == null || resourceEntities.size == 0) {
            0
        } else if (resourceEntities[0].playedStatus >= 1) {
            entity.duration * 1000
        } else {
            resourceEntities[0].audioWatchedDuration
        }
    }

    companion object {
        /**
         * 默认加载的课程数量（仅分页加载用，不是全量）
         */
        const val SUBSCRIBE_LOAD_SIZE = 12
    }
}
