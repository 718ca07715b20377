/*
 * Static helpers for course screens. They test permission codes, prices and flag bits on course
 * and item entities, and store or read per-course playback history, tab and order settings through
 * HistoryDataManager. They also list downloads and played resources, and build price text as
 * Android spans. Most methods first ask PatchProxy whether a patch replaces them and, if so,
 * return the patch's result instead. Service-backed methods fetch their manager from
 * ServiceManager on each call and keep no state here, while formatPriceText hands the first price
 * to appendPriceSpan, which may strike it through via applyStrikethroughSpan.
 */
package com.ss.android.learning.helpers;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.models.account.AccountDataManager;
import com.ss.android.learning.models.account.entities.UserEntity;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.download.DownloadDataManager;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.models.history.HistoryDataManager;
import com.ss.android.learning.models.history.entities.CourseOrderHistoryEntity;
import com.ss.android.learning.models.history.entities.CourseTabHistoryEntity;
import com.ss.android.learning.models.history.entities.WatchHistoryEntity;
import com.ss.android.learning.models.index.entities.DiscountInfoEntity;
import com.ss.android.learning.models.resource.ResourceDataManager;
import com.ss.android.learning.models.resource.entities.ResourceEntity;
import com.ss.android.learning.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseHelper {
    /**
     * Patch redirect passed to every PatchProxy check in this class; a method runs its own body
     * only when PatchProxy.isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bit tests on a flag word, counted from the lowest bit: for value 6 (binary 110) hasBit0Set
     * is false while hasBit1Set and hasBit2Set are true.
     */
    public static boolean hasBit0Set(int value) {
        return (value & 1) == 1;
    }

    public static boolean hasBit1Set(int value) {
        // Shifts right once so bit 1 lands in the lowest place; 2 (binary 10) and 3 (binary 11)
        // both give true, 1 gives false.
        return ((value >> 1) & 1) == 1;
    }

    public static boolean hasBit2Set(int value) {
        return ((value >> 2) & 1) == 1;
    }

    public static boolean isZeroValue(int value) {
        return value == 0;
    }

    public static boolean isOneValue(int value) {
        return value == 1;
    }

    /**
     * Only permission codes 4 and 2 count here; the item checks below add code 1 or item
     * conditions on top of these two.
     */
    public static boolean isRestrictedPerm(int permType) {
        return (permType == 4 || permType == 2);
    }

    /**
     * True when any of the three prices equals Integer.MIN_VALUE; formatPriceText treats that as
     * missing pricing and returns empty text.
     */
    public static boolean hasMinValue(int displayPrice, int discountPrice, int vipPrice) {
        return displayPrice == Integer.MIN_VALUE || discountPrice == Integer.MIN_VALUE || vipPrice == Integer.MIN_VALUE;
    }

    /**
     * True only when the display price equals the second price and the VIP price is strictly
     * lower: 1000, 1000, 800 gives true, while 1000, 800, 600 gives false because the first two
     * differ.
     */
    public static boolean isPriceEqualAndBelow(int displayPrice, int subPrice, int vipPrice) {
        return displayPrice == subPrice && vipPrice < subPrice;
    }

    public static boolean hasAnyAccessFlag(int enableFlag) {
        if (PatchProxy.isSupport(new Object[]{new Integer(enableFlag)}, null, changeQuickRedirect, true, 7309, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(enableFlag)}, null, changeQuickRedirect, true, 7309, new Class[]{Integer.TYPE}, Boolean.TYPE);
        }
        // Any of the three lowest bits is enough: 4 (binary 100) gives true, while 8 (binary 1000)
        // gives false because bit 3 is never tested.
        return hasBit1Set(enableFlag) || hasBit0Set(enableFlag) || hasBit2Set(enableFlag);
    }

    public static boolean hasDiscount(CourseInfoEntity infoEntity) {
        // Needs a non-null entity and discount info with all three times non-zero; a zero start,
        // end or countdown time alone means no discount.
        return infoEntity != null && infoEntity.discountInfo != null &&
                infoEntity.discountInfo.startDiscountTime != 0 &&
                infoEntity.discountInfo.endDiscountTime != 0 &&
                infoEntity.discountInfo.countdownDiscountTime != 0;
    }

    /**
     * 取视频、文字、语音数量和单品总数中的最大值
     *
     * @param infoEntity 课程详情
     * @return 最大资源数
     */
    public static int getMaxItemCount(CourseInfoEntity infoEntity) {
        if (PatchProxy.isSupport(new Object[]{infoEntity}, null, changeQuickRedirect, true, 7311, new Class[]{CourseInfoEntity.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{infoEntity}, null, changeQuickRedirect, true, 7311, new Class[]{CourseInfoEntity.class}, Integer.TYPE);
        } else if (infoEntity == null) {
            return 0;
        } else {
            // Takes the largest of the four counts, e.g. video 3, text 5, voice 2 and total 4 give
            // 5.
            return Math.max(Math.max(infoEntity.getVideoItemCount(), infoEntity.getTextItemCount()),
                    Math.max(infoEntity.getVoiceItemCount(), infoEntity.getItemCount()));
        }
    }

    /**
     * 过滤出来免费资料
     *
     * @param totalList 列表
     * @return 免费资料
     */
    public static List<CourseItemInfoEntity> filterFreeItems(List<CourseItemInfoEntity> totalList) {
        if (PatchProxy.isSupport(new Object[]{totalList}, null, changeQuickRedirect, true, 7312, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{totalList}, null, changeQuickRedirect, true, 7312, new Class[]{List.class}, List.class);
        } else if (totalList == null) {
            return null;
        } else {
            // Builds a new list in the original order and leaves totalList unchanged.
            List<CourseItemInfoEntity> res = new ArrayList<>();
            for (CourseItemInfoEntity entity : totalList) {
                // Only an item-free value of exactly 1 counts as free; every other value is
                // dropped.
                if (entity.getItemFree() == 1) {
                    res.add(entity);
                }
            }
            return res;
        }
    }

    /**
     * 获取VIP是否有课程的观看权限
     *
     * @param entity 课程
     * @return 是否拥有权限
     */
    public static boolean hasVipAccess(CourseInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, null, changeQuickRedirect, true, 7313, new Class[]{CourseInfoEntity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, null, changeQuickRedirect, true, 7313, new Class[]{CourseInfoEntity.class}, Boolean.TYPE);
        }
        // The account service is looked up on every call, so the current login state is read fresh
        // each time.
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        UserEntity loginUserInfo = accountDataManager.getCurrentUser();
        // Access needs a logged-in VIP user on a VIP-free course, or else a permission code of 4
        // or 2, which grants it even with no user logged in. This reads the isVip field directly,
        // while isCurrentUserVip calls isVipValid().
        return (loginUserInfo != null && entity.isVipFree() && loginUserInfo.isVip) || CourseHelper.isRestrictedPerm(entity.userPermType);
    }

    public static boolean isPriceFree(CourseInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, null, changeQuickRedirect, true, 7314, new Class[]{CourseInfoEntity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, null, changeQuickRedirect, true, 7314, new Class[]{CourseInfoEntity.class}, Boolean.TYPE);
        }
        // Free only when the price is 0 and the permission code is not 4, so a course priced 0
        // with code 4 is not counted as free.
        return isZeroValue(entity.price) && entity.userPermType != 4;
    }

    /**
     * 返回单品是否满足权限或免费条件，且类型标志位匹配
     *
     * @param entity 单品
     * @return true 满足
     */
    public static boolean isItemPurchasable(CourseItemInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, null, changeQuickRedirect, true, 7315, new Class[]{CourseItemInfoEntity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, null, changeQuickRedirect, true, 7315, new Class[]{CourseItemInfoEntity.class}, Boolean.TYPE);
        }
        // Any one of these holds the first half: permission 4 or 2, item-free 1, permission 1, or
        // variation 2.
        boolean isRestrict = isRestrictedPerm(entity.getUserPermType()) || (entity.getItemFree() == 1) || (entity.getUserPermType() == 1) || (entity.getItemVariation() == 2);
        // Bit 1 of itemType must also be set, so an item of type 1 (binary 01) fails even when the
        // first half holds, while type 2 or 3 passes.
        return isRestrict && hasBit1Set(entity.itemType);
    }

    /**
     * 返回单品是否可以被观看
     *
     * @param entity 单品
     * @return true 可观看
     */
    public static boolean isItemAccessible(CourseItemInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, null, changeQuickRedirect, true, 7316, new Class[]{CourseItemInfoEntity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, null, changeQuickRedirect, true, 7316, new Class[]{CourseItemInfoEntity.class}, Boolean.TYPE);
        }
        // Narrower than isItemPurchasable: only permission codes 4, 2 or 1 qualify, so an item
        // with item-free 1 and permission 3 fails here but passes there when bit 1 of itemType is
        // set.
        boolean isRestrict = isRestrictedPerm(entity.getUserPermType()) || entity.getUserPermType() == 1;
        return isRestrict && hasBit1Set(entity.itemType);
    }

    public static boolean isCurrentUserVip() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 7317, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 7317, new Class[0], Boolean.TYPE);
        }
        AccountDataManager accountDataManager = ServiceManager.getService(AccountDataManager.class);
        UserEntity loginUserInfo = accountDataManager.getCurrentUser();
        // No logged-in user means not VIP; otherwise the user's isVipValid() decides.
        if (loginUserInfo == null) {
            return false;
        }
        return loginUserInfo.isVipValid();
    }

    /**
     * 记录最后一次的观看位置
     *
     * @param courseId 课程ID
     * @param itemId   单品ID
     */
    public static void recordLastWatchVideo(String courseId, String itemId) {
        if (PatchProxy.isSupport(new Object[]{courseId, itemId}, null, changeQuickRedirect, true, 7319, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseId, itemId}, null, changeQuickRedirect, true, 7319, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        HistoryDataManager historyManager = ServiceManager.getService(HistoryDataManager.class);
        // Stored under kind 1, the same value getLastWatchVideo reads with; changing one side only
        // would lose the saved position.
        historyManager.setLastWatchItem(courseId, itemId, 1);
    }

    /**
     * 获取最后一次的观看位置
     *
     * @param courseId 课程ID
     * @return 最后一次观看的历史
     */
    public static WatchHistoryEntity getLastWatchVideo(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, null, changeQuickRedirect, true, 7320, new Class[]{String.class}, WatchHistoryEntity.class)) {
            return (WatchHistoryEntity) PatchProxy.accessDispatch(new Object[]{courseId}, null, changeQuickRedirect, true, 7320, new Class[]{String.class}, WatchHistoryEntity.class);
        }
        HistoryDataManager historyManager = ServiceManager.getService(HistoryDataManager.class);
        // Reads kind 1, the value recordLastWatchVideo writes.
        return historyManager.getLastWatchHistory(courseId, 1);
    }

    /**
     * 记录最后一次的观看位置
     *
     * @param courseId 课程ID
     * @param itemId   单品ID
     */
    public static void recordLastWatchAudio(String courseId, String itemId) {
        if (PatchProxy.isSupport(new Object[]{courseId, itemId}, null, changeQuickRedirect, true, 7321, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseId, itemId}, null, changeQuickRedirect, true, 7321, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        HistoryDataManager historyManager = ServiceManager.getService(HistoryDataManager.class);
        // Stored under kind 2, which pairs with getLastWatchAudio.
        historyManager.setLastWatchItem(courseId, itemId, 2);
    }

    /**
     * 获取课程最后一次播放的音频进度
     *
     * @param courseId 课程ID
     * @return 音频历史
     */
    public static WatchHistoryEntity getLastWatchAudio(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, null, changeQuickRedirect, true, 7322, new Class[]{String.class}, WatchHistoryEntity.class)) {
            return (WatchHistoryEntity) PatchProxy.accessDispatch(new Object[]{courseId}, null, changeQuickRedirect, true, 7322, new Class[]{String.class}, WatchHistoryEntity.class);
        }
        HistoryDataManager historyManager = ServiceManager.getService(HistoryDataManager.class);
        // Reads kind 2, the value recordLastWatchAudio writes.
        return historyManager.getLastWatchHistory(courseId, 2);
    }

    /**
     * 记录最后一次的图文播放位置
     *
     * @param courseId 课程ID
     * @param itemId   单品ID
     */
    public static void recordLastWatchDocument(String courseId, String itemId) {
        if (PatchProxy.isSupport(new Object[]{courseId, itemId}, null, changeQuickRedirect, true, 7323, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseId, itemId}, null, changeQuickRedirect, true, 7323, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        HistoryDataManager historyManager = ServiceManager.getService(HistoryDataManager.class);
        // Stored under kind 4, which pairs with getLastWatchDocument.
        historyManager.setLastWatchItem(courseId, itemId, 4);
    }

    /**
     * 获取课程最后一次的图文播放位置
     *
     * @param courseId 课程ID
     * @return 图文历史
     */
    public static WatchHistoryEntity getLastWatchDocument(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, null, changeQuickRedirect, true, 7324, new Class[]{String.class}, WatchHistoryEntity.class)) {
            return (WatchHistoryEntity) PatchProxy.accessDispatch(new Object[]{courseId}, null, changeQuickRedirect, true, 7324, new Class[]{String.class}, WatchHistoryEntity.class);
        }
        HistoryDataManager historyManager = ServiceManager.getService(HistoryDataManager.class);
        // Reads kind 4, the value recordLastWatchDocument writes.
        return historyManager.getLastWatchHistory(courseId, 4);
    }

    /**
     * 配置课程详情页的Tab位置
     *
     * @param courseId 课程ID
     * @param tab      Tab的位置
     */
    public static void saveCourseTab(String courseId, int tab) {
        if (PatchProxy.isSupport(new Object[]{courseId, new Integer(tab)}, null, changeQuickRedirect, true, 7325, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseId, new Integer(tab)}, null, changeQuickRedirect, true, 7325, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        HistoryDataManager historyManager = ServiceManager.getService(HistoryDataManager.class);
        // Update or insert: an existing record for this course id is changed in place, so the
        // course keeps one tab record instead of gaining a duplicate.
        CourseTabHistoryEntity entity = historyManager.findCourseTabHistory(courseId);
        if (entity != null) {
            entity.setTab(tab);
            historyManager.updateCourseTabHistory(entity);
        } else {
            // No record yet, so a new one gets both the tab and the course id before it is added.
            CourseTabHistoryEntity courseTabHistoryEntity = new CourseTabHistoryEntity();
            courseTabHistoryEntity.setTab(tab);
            courseTabHistoryEntity.setCourseId(courseId);
            historyManager.addCourseTabHistory(courseTabHistoryEntity);
        }
    }

    /**
     * 获取课程详情页面的排列顺序
     *
     * @param courseId 课程Id
     * @return 排列顺序
     */
    public static CourseOrderHistoryEntity getCourseOrderHistory(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, null, changeQuickRedirect, true, 7326, new Class[]{String.class}, CourseOrderHistoryEntity.class)) {
            return (CourseOrderHistoryEntity) PatchProxy.accessDispatch(new Object[]{courseId}, null, changeQuickRedirect, true, 7326, new Class[]{String.class}, CourseOrderHistoryEntity.class);
        }
        HistoryDataManager historyManager = ServiceManager.getService(HistoryDataManager.class);
        return historyManager.getOrderHistoryEntity(courseId);
    }

    /**
     * 配置课程详情页的排列顺序
     *
     * @param courseId 课程ID
     * @param order    排列顺序
     */
    public static void saveCourseOrder(String courseId, int order) {
        if (PatchProxy.isSupport(new Object[]{courseId, new Integer(order)}, null, changeQuickRedirect, true, 7328, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{courseId, new Integer(order)}, null, changeQuickRedirect, true, 7328, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        HistoryDataManager historyManager = ServiceManager.getService(HistoryDataManager.class);
        // Unlike saveCourseTab, this hands the value straight to the history manager with no
        // lookup first.
        historyManager.setCourseOrderHistory(courseId, order);
    }

    /**
     * 获取一个课程的所有下载信息
     *
     * @param courseId 课程ID
     * @return 课程下所有下载好的资源
     */
    public static List<DownloadInfoEntity> getDownloadedItems(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, null, changeQuickRedirect, true, 7329, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{courseId}, null, changeQuickRedirect, true, 7329, new Class[]{String.class}, List.class);
        }
        DownloadDataManager downloadDataManager = ServiceManager.getService(DownloadDataManager.class);
        // Returns the manager's list as it comes, with no filter on download type;
        // getDownloadedItemsByType narrows by type.
        return downloadDataManager.getDownloadItemByCourseId(courseId);
    }

    /**
     * 获取一个课程的所有下载信息
     *
     * @param courseId   课程ID
     * @param orderTypes 课程的下载类型
     * @return 课程下所有下载好的资源
     */
    public static List<DownloadInfoEntity> getDownloadedItemsByType(String courseId, Integer... orderTypes) {
        if (PatchProxy.isSupport(new Object[]{courseId, orderTypes}, null, changeQuickRedirect, true, 7330, new Class[]{String.class, Integer[].class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{courseId, orderTypes}, null, changeQuickRedirect, true, 7330, new Class[]{String.class, Integer[].class}, List.class);
        }
        DownloadDataManager downloadDataManager = ServiceManager.getService(DownloadDataManager.class);
        // The varargs array is passed through unchanged; buildDownloadProgressJson calls this with
        // either {8} or {8, 1, 4, 2}.
        return downloadDataManager.getDownloadItemByCourseId(courseId, orderTypes);
    }

    public static List<ResourceEntity> getPlayedResources(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, null, changeQuickRedirect, true, 7331, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{courseId}, null, changeQuickRedirect, true, 7331, new Class[]{String.class}, List.class);
        }
        ResourceDataManager resourceDataManager = ServiceManager.getService(ResourceDataManager.class);
        // buildDownloadProgressJson uses this list to add progress for items that have been
        // played.
        return resourceDataManager.queryPlayedItems(courseId);
    }

    /**
     * 返回一个单品是否在限定范围内
     *
     * @param entity 单品
     * @return true 表示在范围内
     */
    public static boolean isItemRestricted(CourseItemInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, null, changeQuickRedirect, true, 7332, new Class[]{CourseItemInfoEntity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, null, changeQuickRedirect, true, 7332, new Class[]{CourseItemInfoEntity.class}, Boolean.TYPE);
        }
        // A null item is not restricted.
        if (entity == null) {
            return false;
        } else {
            // Same codes as isItemAccessible plus variation 2, but with no itemType bit check, and
            // it reads the fields directly instead of through the getters.
            return entity.userPermType == 4 || entity.userPermType == 2 || entity.userPermType == 1 || entity.itemVariation == 2;
        }
    }

    public static boolean isItemTrial(CourseItemInfoEntity entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, null, changeQuickRedirect, true, 7333, new Class[]{CourseItemInfoEntity.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, null, changeQuickRedirect, true, 7333, new Class[]{CourseItemInfoEntity.class}, Boolean.TYPE);
        }
        // A null item is never a trial.
        if (entity == null) {
            return false;
        }
        // Needs both permission code 3 and variation 1; either alone gives false.
        return entity.getUserPermType() == 3 && entity.itemVariation == 1;
    }

    /**
     * 构建需要统计的进度信息
     *
     * @param courseId 课程ID
     * @return json进度
     */
    public static JSONObject buildProgressJson(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, null, changeQuickRedirect, true, 7334, new Class[]{String.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{courseId}, null, changeQuickRedirect, true, 7334, new Class[]{String.class}, JSONObject.class);
        }
        // Passes true, so only type 8 downloads are listed before play progress is merged in.
        return buildDownloadProgressJson(courseId, true);
    }

    /**
     * 构建需要统计的进度信息
     *
     * @param courseId       课程ID
     * @param isOnlyDownload 是否只返回下载好的链接
     * @return json进度
     */
    public static JSONObject buildDownloadProgressJson(String courseId, boolean isOnlyDownload) {
        if (PatchProxy.isSupport(new Object[]{courseId, new Byte(isOnlyDownload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7335, new Class[]{String.class, Boolean.TYPE}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{courseId, new Byte(isOnlyDownload ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7335, new Class[]{String.class, Boolean.TYPE}, JSONObject.class);
        }
        // Maps each item id to an object with item_id, downloaded and three progress texts. For
        // example, a download of item A plus played items A and B give A marked downloaded with
        // resource_id and play progress, and B marked not downloaded without resource_id.
        JSONObject res = new JSONObject();
        // true lists only type 8 downloads; false also includes types 1, 4 and 2.
        List<DownloadInfoEntity> downloadItems = CourseHelper.getDownloadedItemsByType(courseId,
                isOnlyDownload ? new Integer[]{8} : new Integer[]{8,
                        1,
                        4,
                        2});
        List<ResourceEntity> playedItems = CourseHelper.getPlayedResources(courseId);
        try {
            // A null or empty download list is skipped, leaving only played items in the result.
            if (downloadItems != null && downloadItems.size() > 0) {
                for (DownloadInfoEntity entity : downloadItems) {
                    String itemId = entity.getItemId();
                    JSONObject temp = new JSONObject();
                    temp.put("item_id", itemId);
                    temp.put("resource_id", entity.getResourceId());
                    // Downloaded entries start with the progress text for 0; a later play record
                    // for the same item overwrites these three fields.
                    temp.put("downloaded", true);
                    temp.put("audio_progress", CourseProgressHelper.getLearnedText(0));
                    temp.put("video_progress", CourseProgressHelper.getLearnedText(0));
                    temp.put("progress", CourseProgressHelper.getLearnedText(0));
                    // Keyed by item id, so a second download with the same item id replaces the
                    // first.
                    res.put(itemId, temp);
                }
            }
            if (playedItems != null && playedItems.size() > 0) {
                for (ResourceEntity resourceEntity : playedItems) {
                    String itemId = resourceEntity.getItemId();
                    // Looks for the entry the download loop added; optJSONObject gives null when
                    // the key is absent.
                    JSONObject temp = res.optJSONObject(itemId);
                    // An entry without an item_id value is also rebuilt, dropping any resource_id
                    // it held.
                    if (temp == null || TextUtils.isEmpty(temp.optString("item_id"))) {
                        // 只有上面没有记录的时候才需要重新记录，否则追加一个音频和视频进度即可
                        temp = new JSONObject();
                        temp.put("item_id", itemId);
                        temp.put("downloaded", false);
                    }
                    // Overall progress comes from getMaxProgress, next to the separate audio and
                    // video values.
                    temp.put("audio_progress", CourseProgressHelper.getLearnedText(CourseProgressHelper.getAudioProgress(resourceEntity)));
                    temp.put("video_progress", CourseProgressHelper.getLearnedText(CourseProgressHelper.getVideoProgress(resourceEntity)));
                    temp.put("progress", CourseProgressHelper.getLearnedText(CourseProgressHelper.getMaxProgress(resourceEntity)));
                    // Re-putting the same object changes nothing for existing entries but is
                    // needed for new ones.
                    res.put(itemId, temp);
                }
            }
        } catch (JSONException e) {
            // On JSONException the loops stop early and the partly filled object is still
            // returned.
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 返回课程列表价格文字段落，包括划线和特殊颜色的会员价字样
     */
    public static CharSequence formatPriceText(boolean isVip,
                                               DiscountInfoEntity discountInfoEntity) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVip ? (byte) 1 : (byte) 0), discountInfoEntity}, null, changeQuickRedirect, true, 7336, new Class[]{Boolean.TYPE, DiscountInfoEntity.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Byte(isVip ? (byte) 1 : (byte) 0), discountInfoEntity}, null, changeQuickRedirect, true, 7336, new Class[]{Boolean.TYPE, DiscountInfoEntity.class}, CharSequence.class);
        }
        Resources res = ResourcesHelper.getResources();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // A null entity or any MIN_VALUE price gives an empty builder with no span.
        if (discountInfoEntity == null ||
                CourseHelper.hasMinValue(discountInfoEntity.displayPrice, discountInfoEntity.discountPrice, discountInfoEntity.vipDiscountPrice)) {
            // 无定价信息
            stringBuilder.append("");
        } else {
            // A display price of 0 shows only the free label in the VIP colour; discount and VIP
            // prices are then ignored.
            if (CourseHelper.isZeroValue(discountInfoEntity.displayPrice)) {
                // 0价格
                stringBuilder.append(res.getString(R.string.price_free));
                stringBuilder.setSpan(new ForegroundColorSpan(res.getColor(R.color.vip_price_text_color)),
                        0, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // Appends the display price and maybe a separator dot. Display 1000, discount
                // 1000, VIP 800 for a VIP user gives the struck 1000, a dot, then the VIP price
                // text for 800; display 1000, discount 800, VIP 800 for a non-VIP gives the struck
                // 1000, a dot, then 800 in colour a1.
                CourseHelper.appendPriceSpan(stringBuilder, isVip,
                        discountInfoEntity.displayPrice,
                        discountInfoEntity.discountPrice,
                        discountInfoEntity.vipDiscountPrice,
                        discountInfoEntity.vipFreeFlag == 1);
                // Marks where the first part ends so the second colour span starts there; the
                // earlier span is INCLUSIVE_EXCLUSIVE, so text appended after it does not take its
                // colour.
                int length = stringBuilder.length();
                // VIP text takes priority: when the display price equals the discount and the VIP
                // price is lower, or the course is VIP-free, the discount branch is never reached.
                if (CourseHelper.isPriceEqualAndBelow(discountInfoEntity.displayPrice,
                        discountInfoEntity.discountPrice,
                        discountInfoEntity.vipDiscountPrice) || discountInfoEntity.vipFreeFlag == 1) {
                    // VIP价格免费或者小于原价的文字
                    stringBuilder.append((discountInfoEntity.vipFreeFlag == 1) ? res.getString(R.string.price_vip_free)
                            : res.getString(R.string.price_vip_price,
                            PriceFormatter.formatPriceOneDecimal(discountInfoEntity.vipDiscountPrice)));
                    stringBuilder.setSpan(new ForegroundColorSpan(res.getColor(R.color.vip_price_text_color)),
                            length, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (discountInfoEntity.displayPrice > discountInfoEntity.discountPrice) {
                    // 第二个价格
                    stringBuilder.append(PriceFormatter.formatPriceOneDecimal(discountInfoEntity.discountPrice));
                    // The discount price appears only when strictly below the display price; with
                    // equal prices and no VIP case, nothing follows the first price.
                    stringBuilder.setSpan(new ForegroundColorSpan(res.getColor(R.color.a1)),
                            length, stringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return stringBuilder;
    }

    public static void appendPriceSpan(SpannableStringBuilder builder, boolean isVip, int displayPrice,
                                int discountPrice, int vipPrice, boolean isVipFree) {
        if (PatchProxy.isSupport(new Object[]{builder, new Byte(isVip ? (byte) 1 : (byte) 0), new Integer(displayPrice), new Integer(discountPrice), new Integer(vipPrice), new Byte(isVipFree ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7337, new Class[]{SpannableStringBuilder.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder, new Byte(isVip ? (byte) 1 : (byte) 0), new Integer(displayPrice), new Integer(discountPrice), new Integer(vipPrice), new Byte(isVipFree ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7337, new Class[]{SpannableStringBuilder.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        Resources res = ResourcesHelper.getResources();
        // Records where the display price starts so any strikethrough covers only the text this
        // call appends.
        int startIndex = builder.length();
        ForegroundColorSpan foregroundColorSpan;
        builder.append(PriceFormatter.formatPrice(displayPrice));
        // The display price is struck for a VIP when the VIP price is lower with display equal to
        // discount, or the course is VIP-free; otherwise it is struck when the discount is below
        // display on a course that is not VIP-free.
        if (isVip && (CourseHelper.isPriceEqualAndBelow(displayPrice,
                discountPrice, vipPrice) || isVipFree)) {
            // VIP价格小于原价
            foregroundColorSpan = CourseHelper.applyStrikethroughSpan(builder, startIndex, res);
        } else if (displayPrice > discountPrice && !isVipFree) {
            // 折扣价小于原价
            foregroundColorSpan = CourseHelper.applyStrikethroughSpan(builder, startIndex, res);
        } else {
            // No branch above applies, e.g. display 800, discount 800, non-VIP, so the price stays
            // unstruck in colour a1.
            foregroundColorSpan = new ForegroundColorSpan(res.getColor(R.color.a1));
        }

        // The dot is left out only when all three prices are equal and the course is not VIP-free,
        // e.g. 500, 500, 500.
        if (displayPrice != discountPrice || vipPrice != discountPrice || isVipFree) {
            builder.append(res.getString(R.string.price_dot));
        }
        // The colour span starts at index 0, not startIndex, so it covers all text in the builder;
        // formatPriceText always passes a builder that is still empty.
        builder.setSpan(foregroundColorSpan, 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public static ForegroundColorSpan applyStrikethroughSpan(SpannableStringBuilder builder, int startIndex, Resources res) {
        if (PatchProxy.isSupport(new Object[]{builder, new Integer(startIndex), res}, null, changeQuickRedirect, true, 7338, new Class[]{SpannableStringBuilder.class, Integer.TYPE, Resources.class}, ForegroundColorSpan.class)) {
            return (ForegroundColorSpan) PatchProxy.accessDispatch(new Object[]{builder, new Integer(startIndex), res}, null, changeQuickRedirect, true, 7338, new Class[]{SpannableStringBuilder.class, Integer.TYPE, Resources.class}, ForegroundColorSpan.class);
        }
        // Strikes through from startIndex to the current end and returns a colour a2 span for the
        // caller to apply; it does not apply that colour itself.
        builder.setSpan(new StrikethroughSpan(), startIndex, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return new ForegroundColorSpan(res.getColor(R.color.a2));
    }

    /**
     * 拼接承诺班下的试听情况和原价
     */
    public static CharSequence formatPromiseItemCount(boolean isVip,
                                                      DiscountInfoEntity discountInfoEntity,
                                                      int freeItemCount) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVip ? (byte) 1 : (byte) 0), discountInfoEntity, new Integer(freeItemCount)}, null, changeQuickRedirect, true, 7339, new Class[]{Boolean.TYPE, DiscountInfoEntity.class, Integer.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Byte(isVip ? (byte) 1 : (byte) 0), discountInfoEntity, new Integer(freeItemCount)}, null, changeQuickRedirect, true, 7339, new Class[]{Boolean.TYPE, DiscountInfoEntity.class, Integer.TYPE}, CharSequence.class);
        }
        Resources res = ResourcesHelper.getResources();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // A null discount entity gives an empty builder with no span.
        if (discountInfoEntity == null) {
            stringBuilder.append(String.format(""));
            return stringBuilder;
        } else {
            // The count text comes from a format resource filled with freeItemCount in the default
            // locale.
            stringBuilder.append(String.format(res.getString(R.string.container_main_promise_item_count),
                    freeItemCount));
            ForegroundColorSpan foregroundColorSpan;
            // Colour a2 marks a lowered price: for a VIP, a VIP price below display or a VIP-free
            // course; otherwise a discount below display on a course that is not VIP-free. Unlike
            // appendPriceSpan, the VIP test compares with the display price directly and does not
            // need display to equal discount.
            if (isVip &&
                    (discountInfoEntity.vipDiscountPrice < discountInfoEntity.displayPrice ||
                            discountInfoEntity.vipFreeFlag == 1)) {
                foregroundColorSpan = new ForegroundColorSpan(res.getColor(R.color.a2));
            } else if (discountInfoEntity.discountPrice < discountInfoEntity.displayPrice &&
                    discountInfoEntity.vipFreeFlag != 1) {
                foregroundColorSpan = new ForegroundColorSpan(res.getColor(R.color.a2));
            } else {
                // Any other case keeps the count in colour a1.
                foregroundColorSpan = new ForegroundColorSpan(res.getColor(R.color.a1));
            }

            // The colour covers the whole count text.
            stringBuilder.setSpan(foregroundColorSpan,
                    0, stringBuilder.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return stringBuilder;
        }
    }
}
