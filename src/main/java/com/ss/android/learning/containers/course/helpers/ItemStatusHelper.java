/*
 * Static helpers that copy learning progress, download and watch-history data onto ItemModel rows
 * of a course list, and that open items from those rows. The apply and update methods read a
 * ResourceEntity, either from a map keyed by item id or by looking it up through its id. They set
 * the row's hidden flag from one status bit chosen by the item's kind, and its progress from
 * CourseProgressHelper.getMaxProgress. buildDownloadMap produces the JSON object that
 * matchesDownload and updateItemState later test to mark rows as local. openArticle and startAudio
 * route to the item and then record it as the last watched document or audio, and
 * findLatestWatchHistory compares those records by watch time.
 */
package com.ss.android.learning.containers.course.helpers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.item.ItemModel;
import com.ss.android.learning.containers.course.analytics.ContentDetailAnalytics;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.helpers.CourseProgressHelper;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.audio.IAudioEntity;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.models.history.entities.WatchHistoryEntity;
import com.ss.android.learning.models.resource.entities.ResourceEntity;
import com.ss.android.learning.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemStatusHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void applyResource(final ItemModel item, final ResourceEntity resource) {
        if (PatchProxy.isSupport(new Object[]{item, resource}, null, changeQuickRedirect, true, 3043,
                new Class[]{ItemModel.class, ResourceEntity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{item, resource}, null, changeQuickRedirect, true, 3043,
                    new Class[]{ItemModel.class, ResourceEntity.class}, void.class);
            return;
        }
        // A null item is ignored, while a null resource is passed on to CourseProgressHelper
        // unchanged.
        if (item == null) {
            return;
        }

        // Only the first matching type bit decides, checked in the order 1, 0, 2, and each type
        // bit is paired with the same status bit. An item with none of the three bits keeps its
        // hidden flag, but its progress is still overwritten below.
        if (CourseHelper.hasBit1Set(item.itemType)) {
            item.setHidden(CourseProgressHelper.isStatusBit1Set(resource));
        } else if (CourseHelper.hasBit0Set(item.itemType)) {
            item.setHidden(CourseProgressHelper.isStatusBit0Set(resource));
        } else if (CourseHelper.hasBit2Set(item.itemType)) {
            item.setHidden(CourseProgressHelper.isStatusBit2Set(resource));
        }
        item.setProgress(CourseProgressHelper.getMaxProgress(resource));
    }

    public static void markFinished(final ItemModel item) {
        if (PatchProxy.isSupport(new Object[]{item}, null, changeQuickRedirect, true, 3044,
                new Class[]{ItemModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{item}, null, changeQuickRedirect, true, 3044,
                    new Class[]{ItemModel.class}, void.class);
            return;
        }
        if (item != null) {
            // The item is hidden in every case, while its progress still comes from the stored
            // resource for its id.
            item.setHidden(true);
            ResourceEntity resource = CourseProgressHelper.getResourceEntity(item.getItemId());
            item.setProgress(CourseProgressHelper.getMaxProgress(resource));
        }
    }

    public static void updateItemState(String key, ItemModel item, Map<String, ResourceEntity> resourceMap, JSONObject downloadMap, Set<String> recordSet) {
        if (PatchProxy.isSupport(new Object[]{key, item, resourceMap, downloadMap, recordSet}, null,
                changeQuickRedirect, true, 3045,
                new Class[]{String.class, ItemModel.class, Map.class, JSONObject.class, Set.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{key, item, resourceMap, downloadMap, recordSet}, null,
                    changeQuickRedirect, true, 3045,
                    new Class[]{String.class, ItemModel.class, Map.class, JSONObject.class, Set.class}, void.class);
            return;
        }
        // Every key passed in is recorded, whether or not it has a resource entry.
        if (recordSet != null && !recordSet.contains(key)) {
            recordSet.add(key);
        }

        // The local flag is set even when resourceMap has no entry for the key; item must be
        // non-null here.
        item.setLocal(matchesDownload(item, downloadMap));

        // Without an entry for the key, the hidden flag and progress stay as they were. This path
        // reads status bit 0, unlike the video and audio variants below.
        if (resourceMap != null && resourceMap.containsKey(key)) {
            ResourceEntity resourceEntity = resourceMap.get(key);
            item.setHidden(CourseProgressHelper.isStatusBit0Set(resourceEntity));
            item.setProgress(CourseProgressHelper.getMaxProgress(resourceEntity));
        }
    }

    /**
     * 更新已学状态和进度状态
     */
    public static void applyVideoState(String key, ItemModel item, Map<String, ResourceEntity> resourceMap) {
        if (PatchProxy.isSupport(new Object[]{key, item, resourceMap}, null, changeQuickRedirect, true, 3046,
                new Class[]{String.class, ItemModel.class, Map.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{key, item, resourceMap}, null, changeQuickRedirect, true, 3046,
                    new Class[]{String.class, ItemModel.class, Map.class}, void.class);
            return;
        }
        // Hidden follows status bit 2 of the entry; a missing map or key leaves the item
        // untouched.
        if (resourceMap != null && resourceMap.containsKey(key)) {
            ResourceEntity resourceEntity = resourceMap.get(key);
            item.setHidden(CourseProgressHelper.isStatusBit2Set(resourceEntity));
            item.setProgress(CourseProgressHelper.getMaxProgress(resourceEntity));
        }
    }

    /**
     * 更新已学状态和进度状态
     */
    public static void applyAudioState(String key, ItemModel item, Map<String, ResourceEntity> resourceMap) {
        if (PatchProxy.isSupport(new Object[]{key, item, resourceMap}, null, changeQuickRedirect, true, 3047,
                new Class[]{String.class, ItemModel.class, Map.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{key, item, resourceMap}, null, changeQuickRedirect, true, 3047,
                    new Class[]{String.class, ItemModel.class, Map.class}, void.class);
            return;
        }
        // Works like applyVideoState, but reads status bit 1.
        if (resourceMap != null && resourceMap.containsKey(key)) {
            ResourceEntity resourceEntity = resourceMap.get(key);
            item.setHidden(CourseProgressHelper.isStatusBit1Set(resourceEntity));
            item.setProgress(CourseProgressHelper.getMaxProgress(resourceEntity));
        }
    }

    public static void openArticle(View view, final ItemModel item, final CourseInfoEntity course, final WeakReference<Context> contextRef, final String source) {
        if (PatchProxy.isSupport(new Object[]{view, item, course, contextRef, source}, null, changeQuickRedirect,
                true, 3048,
                new Class[]{View.class, ItemModel.class, CourseInfoEntity.class, WeakReference.class, String.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, item, course, contextRef, source}, null,
                    changeQuickRedirect, true, 3048,
                    new Class[]{View.class, ItemModel.class, CourseInfoEntity.class, WeakReference.class, String.class},
                    void.class);
            return;
        }

        // The click is logged before the type check, so it is recorded even when the item has no
        // article.
        ContentDetailAnalytics.logManuscriptButtonClick(course.getCourseId(), item.getItemId());
        // Items whose type lacks bit 2 only get a toast; nothing is opened or recorded for them.
        if (!CourseHelper.hasBit2Set(item.getItemType())) {
            ViewUtils.showToast(view.getContext(), view.getResources().getString(R.string.item_has_not_article));
        } else {
            // The intent is built only while the referenced context is still alive, but the last
            // watched document is recorded either way.
            if (contextRef.get() != null) {
                // Passes 4 and the caller's source to RouterHelper, then tags the entry point as
                // click_manuscript_button.
                final Intent intent = RouterHelper.buildArticleOrVideoIntent(contextRef.get(), item.getItemId(), 4, source);
                intent.putExtra("enter_position", "click_manuscript_button");
                contextRef.get().startActivity(intent);
            }
            CourseHelper.recordLastWatchDocument(item.getCourseId(), item.getItemId());
        }
    }

    public static void startAudio(final ItemModel item, final WeakReference<Context> contextRef, final String source) {
        if (PatchProxy.isSupport(new Object[]{item, contextRef, source}, null, changeQuickRedirect, true, 3049,
                new Class[]{ItemModel.class, WeakReference.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{item, contextRef, source}, null, changeQuickRedirect, true, 3049,
                    new Class[]{ItemModel.class, WeakReference.class, String.class}, void.class);
            return;
        }
        String itemId = item.getItemId();
        // Routes with 2 and the source through RouterHelper. The row is hidden and the item
        // recorded as the last audio as soon as that call returns.
        RouterHelper.openItemAnimated(contextRef.get(), itemId, 2, source);

        item.setHidden(true);
        CourseHelper.recordLastWatchAudio(item.getCourseId(), itemId);
    }

    public static boolean isWatchHistoryFor(final ItemModel item, final WatchHistoryEntity entity){
        if (PatchProxy.isSupport(new Object[]{item, entity}, null, changeQuickRedirect, true, 3050,
                new Class[]{ItemModel.class, WatchHistoryEntity.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item, entity}, null, changeQuickRedirect, true,
                    3050, new Class[]{ItemModel.class, WatchHistoryEntity.class}, boolean.class);
        }
        // Matches on item id only and is false if either argument is null; two null ids count as
        // equal under TextUtils.equals.
        return entity != null
                && item != null
                && TextUtils.equals(entity.getItemId(), item.getItemId());
    }

    public static WatchHistoryEntity findLatestWatchHistory(final String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, null, changeQuickRedirect, true, 3051,
                new Class[]{String.class}, WatchHistoryEntity.class)) {
            return (WatchHistoryEntity) PatchProxy.accessDispatch(new Object[]{courseId}, null, changeQuickRedirect,
                    true, 3051, new Class[]{String.class}, WatchHistoryEntity.class);
        }
        WatchHistoryEntity last = null;

        WatchHistoryEntity audio = CourseHelper.getLastWatchAudio(courseId);
        WatchHistoryEntity video = CourseHelper.getLastWatchVideo(courseId);
        WatchHistoryEntity document = CourseHelper.getLastWatchDocument(courseId);

        // Audio is the first candidate, and video then document replace it only with a strictly
        // later watch time, so ties keep the earlier kind in the order audio, video, document. For
        // example, audio at 100, video at 100 and document at 50 return the audio entry; if all
        // three are null the result is null.
        if (audio != null) {
            last = audio;
        }

        if (video != null) {
            if (last == null || video.getWatchTime() > last.getWatchTime()) {
                last = video;
            }
        }

        if (document != null) {
            if (last == null || document.getWatchTime() > last.getWatchTime()) {
                last = document;
            }
        }

        return last;
    }

    public static JSONObject buildDownloadMap(final CourseInfoEntity course) {
        if (PatchProxy.isSupport(new Object[]{course}, null, changeQuickRedirect, true, 3052,
                new Class[]{CourseInfoEntity.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{course}, null, changeQuickRedirect, true, 3052,
                    new Class[]{CourseInfoEntity.class}, JSONObject.class);
        }
        // Maps each downloaded item id to the resource id downloaded for it; a later entry with
        // the same item id overwrites an earlier one.
        JSONObject downloadMap = new JSONObject();
        List<DownloadInfoEntity> downloadItems = CourseHelper.getDownloadedItems(course.getCourseId());

        // If put throws, the loop stops and the entries added so far are returned.
        try {
            for (DownloadInfoEntity entity : downloadItems) {
                downloadMap.put(entity.getItemId(), entity.getResourceId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return downloadMap;
    }

    public static boolean matchesDownload(final ItemModel item, final JSONObject downloads) {
        if (PatchProxy.isSupport(new Object[]{item, downloads}, null, changeQuickRedirect, true, 3053,
                new Class[]{ItemModel.class, JSONObject.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item, downloads}, null, changeQuickRedirect, true,
                    3053, new Class[]{ItemModel.class, JSONObject.class}, boolean.class);
        }
        // Without a download map, nothing counts as local.
        if (downloads == null) {
            return false;
        }

        // A row is local only when the downloaded resource id equals the item's current resource
        // id, so a download of a different resource for the same item does not count.
        return TextUtils.equals(downloads.optString(item.getItemId(), ""), item.getResourceId());
    }

    public static boolean isSameAudio(final ItemModel item, final IAudioEntity entity){
        if (PatchProxy.isSupport(new Object[]{item, entity}, null, changeQuickRedirect, true, 3054,
                new Class[]{ItemModel.class, IAudioEntity.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{item, entity}, null, changeQuickRedirect, true,
                    3054, new Class[]{ItemModel.class, IAudioEntity.class}, boolean.class);
        }
        // Uses the same id match as isWatchHistoryFor, applied to an audio entity.
        return item != null
                && entity != null
                && TextUtils.equals(item.getItemId(), entity.getItemId());
    }


}
