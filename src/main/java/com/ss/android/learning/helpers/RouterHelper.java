/*
 * Static helpers that pass route strings such as "//course", "//web" or "//rank", with keyed
 * values, through the h.a chain from the imported router package. Each chain ends with a(), or
 * with b() when the method returns an Intent instead. Many entry points only fill in defaults and
 * forward, so openWebWithExtra, openLessonComment and the batch, payment and subject helpers all
 * reach openWeb or openWebWithGdExt. Those two send a page path plus an extra JSON string built
 * with org.json or Gson. Most methods first offer their arguments to PatchProxy and skip their own
 * body when it takes the call, while intParam and booleanParam read route values back out of a
 * Bundle.
 */
package com.ss.android.learning.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.learning.customerservicesdk.CustomerServiceProxy;
import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.router.g;
import com.bytedance.router.h;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.baselibrary.files.logging.AppLogger;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.gson.CommonGsonWrapper;
import com.ss.android.learning.components.flutter.params.PatchParamsEncoder;
import com.ss.android.learning.containers.version.dialog.UpdateAlert;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.download.entities.DownloadInfoEntity;
import com.ss.android.learning.models.resource.entities.ResourceEntity;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.ViewUtils;
import com.ss.android.learning.utils.customerservice.CustomerServicePluginHelper;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so callers use the helpers without creating an instance.
 */
public class RouterHelper {
    /**
     * Static and shared: every method that opens with a PatchProxy check passes this same field
     * along with its own numeric id.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static void openContent(Context context, String contentId, int contentType, String gdExt) {
        // When PatchProxy.isSupport accepts this argument array, patchRedirect and the type list,
        // the same values go to PatchProxy.accessDispatch and the method returns without running
        // its own switch. Each guarded method below repeats this shape with its own id, and its
        // argument and Class arrays mirror the method's parameters, with booleans boxed as Byte 1
        // or 0.
        if (PatchProxy.isSupport(new Object[]{context, contentId, new Integer(contentType), gdExt}, null, patchRedirect, true, 7402, new Class[]{Context.class, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, contentId, new Integer(contentType), gdExt}, null, patchRedirect, true, 7402, new Class[]{Context.class, String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Types 1 and 3 share the course route and types 2 and 4 share the book route. For
        // example, contentType 3 with contentId "abc" passes content_id "abc" and gd_ext_json
        // gdExt to "//course".
        switch (contentType) {
            case 1:
            case 3:
                h.a(context, "//course").a("content_id", contentId).a("gd_ext_json", gdExt).a();
                return;
            case 2:
            case 4:
                h.a(context, "//book").a("content_id", contentId).a("gd_ext_json", gdExt).a();
                return;
            default:
                // Any other type, for example 0 or 5, shows an UpdateAlert and passes nothing to
                // the router.
                new UpdateAlert().show();
                return;
        }
    }

    /**
     * Uses the same type mapping as openContent, but ends the chain with b() and adds content_id
     * and gd_ext_json to the returned Intent with putExtra rather than through the chain.
     */
    public static Intent buildContentIntent(Context context, String contentId, int contentType, String gdExt) {
        if (PatchProxy.isSupport(new Object[]{context, contentId, new Integer(contentType), gdExt}, null, patchRedirect, true, 7403, new Class[]{Context.class, String.class, Integer.TYPE, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, contentId, new Integer(contentType), gdExt}, null, patchRedirect, true, 7403, new Class[]{Context.class, String.class, Integer.TYPE, String.class}, Intent.class);
        }
        Intent intent = null;
        switch (contentType) {
            case 1:
            case 3:
                intent = h.a(context, "//course").b();
                break;
            case 2:
            case 4:
                intent = h.a(context, "//book").b();
                break;
            default:
                new UpdateAlert().show();
                break;
        }
        // The default case leaves intent null after showing the UpdateAlert, so the extras are
        // skipped and the caller receives null, for example for contentType 7.
        if (intent != null) {
            intent.putExtra("content_id", contentId);
            intent.putExtra("gd_ext_json", gdExt);
        }
        return intent;
    }

    /**
     * Fixes animated to true. Only the "//article" branch of openArticleOrVideo forwards that
     * flag, so for itemType 2 it has no effect.
     */
    public static void openItemAnimated(Context context, String articleId, int itemType, String gdExt) {
        if (PatchProxy.isSupport(new Object[]{context, articleId, new Integer(itemType), gdExt}, null, patchRedirect, true, 7404, new Class[]{Context.class, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, articleId, new Integer(itemType), gdExt}, null, patchRedirect, true, 7404, new Class[]{Context.class, String.class, Integer.TYPE, String.class}, Void.TYPE);
        } else {
            openArticleOrVideo(context, articleId, itemType, gdExt, true);
        }
    }

    public static void openArticleOrVideo(Context context, String articleId, int itemType, String gdExt, boolean animated) {
        if (PatchProxy.isSupport(new Object[]{context, articleId, new Integer(itemType), gdExt, new Byte(animated ? (byte) 1 : 0)}, null, patchRedirect, true, 7405, new Class[]{Context.class, String.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, articleId, new Integer(itemType), gdExt, new Byte(animated ? (byte) 1 : 0)}, null, patchRedirect, true, 7405, new Class[]{Context.class, String.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
        } else if (itemType != 2) {
            if (itemType == 4) {
                h.a(context, "//article").a("item_id", articleId).a("gd_ext_json", gdExt).a("animated", animated).a();
            }
        } else {
            h.a(context, "//video").a("item_id", articleId).a("gd_ext_json", gdExt).a();
        }
    }

    public static Intent buildArticleOrVideoIntent(Context context, String articleId, int itemType, String gdExt) {
        if (PatchProxy.isSupport(new Object[]{context, articleId, new Integer(itemType), gdExt}, null, patchRedirect, true, 7406, new Class[]{Context.class, String.class, Integer.TYPE, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, articleId, new Integer(itemType), gdExt}, null, patchRedirect, true, 7406, new Class[]{Context.class, String.class, Integer.TYPE, String.class}, Intent.class);
        }
        Intent intent = null;
        // Same two types as openArticleOrVideo. Any other itemType leaves intent null, skips the
        // extras and returns null.
        if (itemType != 2) {
            if (itemType == 4) {
                intent = h.a(context, "//article").b();
            }
        } else {
            intent = h.a(context, "//video").b();
        }
        if (intent != null) {
            intent.putExtra("item_id", articleId);
            intent.putExtra("gd_ext_json", gdExt);
        }
        return intent;
    }

    public static void openLessonComment(Context context, CourseInfoEntity course) {
        if (PatchProxy.isSupport(new Object[]{context, course}, null, patchRedirect, true, 7407, new Class[]{Context.class, CourseInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, course}, null, patchRedirect, true, 7407, new Class[]{Context.class, CourseInfoEntity.class}, Void.TYPE);
        } else {
            // Sends the lesson-comment page with a null title, the header shown (noHeader false)
            // and the audio bar hidden, and passes the course serialized by JsonUtils.toJsonType
            // as extra.
            openWeb(context, "lesson-comment", null, JsonUtils.toJsonType(course, CourseInfoEntity.class), false, true);
        }
    }

    public static void batchDownload(Context context, CourseInfoEntity course, int sortedIndex) {
        if (PatchProxy.isSupport(new Object[]{context, course, new Integer(sortedIndex)}, null, patchRedirect, true, 7409, new Class[]{Context.class, CourseInfoEntity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, course, new Integer(sortedIndex)}, null, patchRedirect, true, 7409, new Class[]{Context.class, CourseInfoEntity.class, Integer.TYPE}, Void.TYPE);
        } else if (course != null) {
            // The records JSON comes from CourseHelper for this course id and is built before
            // params, so it is already in hand when the try block starts.
            JSONObject records = CourseHelper.buildDownloadProgressJson(course.getCourseId(), false);
            JSONObject params = new JSONObject();
            try {
                params.put("content", JsonUtils.toJsonObjectType(course, CourseInfoEntity.class));
                params.put("records", records);
                // The extra sent to the page has the shape {"content": course, "records": records,
                // "orderType": sortedIndex}.
                params.put("orderType", sortedIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs even after a JSONException, so the page can receive params that lack the
            // keys that failed. The header and the audio bar are both hidden.
            openWeb(context, "batch-download", null, params.toString(), true, true);
        }
    }

    public static void openDownloadDetail(Context context, String courseId) {
        if (PatchProxy.isSupport(new Object[]{context, courseId}, null, patchRedirect, true, 7410, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, courseId}, null, patchRedirect, true, 7410, new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            h.a(context, "//downloadDetail").a("content_id", courseId).a();
        }
    }

    public static void batchDelete(Context context, String courseId) {
        if (PatchProxy.isSupport(new Object[]{context, courseId}, null, patchRedirect, true, 7411, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, courseId}, null, patchRedirect, true, 7411, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        // Two lists drive the payload: downloaded items supply the rows, and played resources
        // supply each row's progress.
        List<DownloadInfoEntity> downloadInfoList = CourseHelper.getDownloadedItems(courseId);
        List<ResourceEntity> resourceList = CourseHelper.getPlayedResources(courseId);
        JSONObject data = new JSONObject();
        JSONArray list = new JSONArray();
        JSONObject recordsMap = new JSONObject();
        try {
            // This loop must run before the download loop, because each row looks up its progress
            // in recordsMap by item id. When two resources share an item id, the later one
            // overwrites the earlier.
            for (ResourceEntity record : resourceList) {
                recordsMap.put(record.getItemId(), CourseProgressHelper.getAudioProgress(record));
            }
            for (DownloadInfoEntity downloadInfo : downloadInfoList) {
                CourseItemInfoEntity item = downloadInfo.getItemInfo();
                String itemId = item.getItemId();
                JSONObject itemJson = new JSONObject();
                itemJson.put("item_id", itemId);
                itemJson.put("title", item.getTitle());
                itemJson.put("resource_id", item.getResourceId());
                itemJson.put("duration", item.getDuration());
                itemJson.put("total_size", item.getVoiceSize());
                // An item that has a download but no played record gets optInt's default 0. For
                // example, "i2" missing from recordsMap passes 0 to getLearnedText.
                itemJson.put("audio_progress", CourseProgressHelper.getLearnedText(recordsMap.optInt(itemId, 0)));
                list.put(itemJson);
            }
            // The page receives {"list": [ {item_id, title, resource_id, duration, total_size,
            // audio_progress}, ... ]}, one object per downloaded item in list order.
            data.put("list", list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached even when a JSONException stopped the loops, in which case data may be "{}"
        // without a list. The header and the audio bar are both hidden.
        openWeb(context, "batch-delete", null, data.toString(), true, true);
    }

    public static void openConfirmPaymentForCourse(Context context, CourseInfoEntity info, String gdExt) {
        if (PatchProxy.isSupport(new Object[]{context, info, gdExt}, null, patchRedirect, true, 7412, new Class[]{Context.class, CourseInfoEntity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, info, gdExt}, null, patchRedirect, true, 7412, new Class[]{Context.class, CourseInfoEntity.class, String.class}, Void.TYPE);
        } else {
            // Serializes info with JsonUtils.toJsonType and uses that string as the goods info for
            // the confirm-payment page.
            openConfirmPayment(context, JsonUtils.toJsonType(info, CourseInfoEntity.class), gdExt);
        }
    }

    public static void openConfirmPayment(Context context, String goodsInfo, String gd_ext_json) {
        if (PatchProxy.isSupport(new Object[]{context, goodsInfo, gd_ext_json}, null, patchRedirect, true, 7413, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, goodsInfo, gd_ext_json}, null, patchRedirect, true, 7413, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
        } else {
            // goodsInfo becomes the page's extra as is, with a null title, the header shown and
            // the audio bar hidden.
            openWebWithGdExt(context, "confirm-payment", null, goodsInfo, gd_ext_json, false, true);
        }
    }

    public static void openPaymentWithGoods(Context context, String contentId, String entrance, String goodsType, String goods_info, String gd_ext_json) {
        if (PatchProxy.isSupport(new Object[]{context, contentId, entrance, goodsType, goods_info, gd_ext_json}, null, patchRedirect, true, 7414, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, contentId, entrance, goodsType, goods_info, gd_ext_json}, null, patchRedirect, true, 7414, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            JSONObject param = new JSONObject();
            param.put("goodsType", goodsType);
            // goods_info must be text of a JSON object. Anything else throws JSONException here,
            // which skips the route call below and only logs a warning.
            param.put("goodsInfo", new JSONObject(goods_info));
            JSONObject paramParams = new JSONObject();
            paramParams.put("content_id", contentId);
            paramParams.put("entrance", entrance);
            // The resulting extra has the shape {"goodsType": goodsType, "goodsInfo": {...parsed
            // goods_info...}, "params": {"content_id": contentId, "entrance": entrance}}.
            param.put("params", paramParams);
            // Kept inside the try block, so the page opens only when every put and the parse above
            // succeed.
            openWebWithGdExt(context, "confirm-payment", null, param.toString(), gd_ext_json, false, true);
        } catch (JSONException e) {
            AppLogger.warnException("RouterHelper", e);
        }
    }

    public static void openCommentShareDefault(Context context, String commentId, String from, String gdExt) {
        if (PatchProxy.isSupport(new Object[]{context, commentId, from, gdExt}, null, patchRedirect, true, 7415, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, commentId, from, gdExt}, null, patchRedirect, true, 7415, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            // Fixes sourceType to 2 and reorders the arguments: from becomes the entrance, sent as
            // enter_from, and gdExt moves to third place.
            openCommentShare(context, commentId, gdExt, 2, from);
        }
    }

    public static void openCommentShare(Context context, String commentId, String gdExt, int sourceType, String entrance) {
        if (PatchProxy.isSupport(new Object[]{context, commentId, gdExt, new Integer(sourceType), entrance}, null, patchRedirect, true, 7416, new Class[]{Context.class, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, commentId, gdExt, new Integer(sourceType), entrance}, null, patchRedirect, true, 7416, new Class[]{Context.class, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // sourceType is sent as an int under source_type, and entrance under the key
            // enter_from.
            h.a(context, "//comment_share").a("comment_id", commentId).a("source_type", sourceType).a("gd_ext_json", gdExt).a("enter_from", entrance).a();
        }
    }

    public static void openWebWithExtra(Context context, String path, String title, String extra) {
        if (PatchProxy.isSupport(new Object[]{context, path, title, extra}, null, patchRedirect, true, 7417, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, path, title, extra}, null, patchRedirect, true, 7417, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            // Shorthand for openWeb with both noHeader and noAudioBar false, so the page keeps its
            // header and audio bar.
            openWeb(context, path, title, extra, false, false);
        }
    }

    public static void openWebWithGdExtDefault(Context context, String path, String title, String extra, String gd_ext_json) {
        if (PatchProxy.isSupport(new Object[]{context, path, title, extra, gd_ext_json}, null, patchRedirect, true, 7418, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, path, title, extra, gd_ext_json}, null, patchRedirect, true, 7418, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            // Same defaults as openWebWithExtra, false for both flags, but it also forwards
            // gd_ext_json.
            openWebWithGdExt(context, path, title, extra, gd_ext_json, false, false);
        }
    }

    public static void openWeb(Context context, String path, String title, String extra, boolean noHeader, boolean noAudioBar) {
        if (PatchProxy.isSupport(new Object[]{context, path, title, extra, new Byte(noHeader ? (byte) 1 : 0), new Byte(noAudioBar ? (byte) 1 : 0)}, null, patchRedirect, true, 7419, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, path, title, extra, new Byte(noHeader ? (byte) 1 : 0), new Byte(noAudioBar ? (byte) 1 : 0)}, null, patchRedirect, true, 7419, new Class[]{Context.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            // Common target of the path-based web helpers: path names the page, extra carries its
            // JSON text, and both flags go to the route as booleans.
            h.a(context, "//web").a("path", path).a("title", title).a("extra", extra).a("no_header", noHeader).a("no_audio_bar", noAudioBar).a();
        }
    }

    public static void openWebWithGdExt(Context context, String path, String title, String extra, String gd_ext_json, boolean noHeader, boolean noAudioBar) {
        if (PatchProxy.isSupport(new Object[]{context, path, title, extra, gd_ext_json, new Byte(noHeader ? (byte) 1 : 0), new Byte(noAudioBar ? (byte) 1 : 0)}, null, patchRedirect, true, 7420, new Class[]{Context.class, String.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, path, title, extra, gd_ext_json, new Byte(noHeader ? (byte) 1 : 0), new Byte(noAudioBar ? (byte) 1 : 0)}, null, patchRedirect, true, 7420, new Class[]{Context.class, String.class, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            // Differs from openWeb only by the added gd_ext_json value.
            h.a(context, "//web").a("path", path).a("title", title).a("extra", extra).a("gd_ext_json", gd_ext_json).a("no_header", noHeader).a("no_audio_bar", noAudioBar).a();
        }
    }

    public static void openWebByUrl(Context context, String url, String title, String extra) {
        if (PatchProxy.isSupport(new Object[]{context, url, title, extra}, null, patchRedirect, true, 7423, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, title, extra}, null, patchRedirect, true, 7423, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            // Sends url in place of path and sets neither no_header nor no_audio_bar, unlike
            // openWeb and openWebWithGdExt.
            h.a(context, "//web").a("url", url).a("title", title).a("extra", extra).a();
        }
    }

    public static g createUserRequest(Context context, String from) {
        if (PatchProxy.isSupport(new Object[]{context, from}, null, patchRedirect, true, 7424, new Class[]{Context.class, String.class}, g.class)) {
            return (g) PatchProxy.accessDispatch(new Object[]{context, from}, null, patchRedirect, true, 7424, new Class[]{Context.class, String.class}, g.class);
        }
        // Defaults popup to true, so openUserPage and openUserPageWithCode always use the
        // PopupGetUser route.
        return createUserRequestWithPopup(context, from, true);
    }

    public static g createUserRequestWithPopup(Context context, String from, boolean popup) {
        if (PatchProxy.isSupport(new Object[]{context, from, new Byte(popup ? (byte) 1 : 0)}, null, patchRedirect, true, 7425, new Class[]{Context.class, String.class, Boolean.TYPE}, g.class)) {
            return (g) PatchProxy.accessDispatch(new Object[]{context, from, new Byte(popup ? (byte) 1 : 0)}, null, patchRedirect, true, 7425, new Class[]{Context.class, String.class, Boolean.TYPE}, g.class);
        }
        // Returns the g value from the chain without calling a() on it. Callers finish it
        // themselves: openUser and openUserPage call a(), openUserPageWithCode calls
        // a(requestCode), and openUserWithRedirect adds redirectUrl and redirectData first.
        return h.a(context, popup ? "//app/account/PopupGetUser" : "//app/account/getUser").a("from", from);
    }

    public static void openUser(Context context, String from, boolean popup) {
        if (PatchProxy.isSupport(new Object[]{context, from, new Byte(popup ? (byte) 1 : 0)}, null, patchRedirect, true, 7426, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, from, new Byte(popup ? (byte) 1 : 0)}, null, patchRedirect, true, 7426, new Class[]{Context.class, String.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Unlike openUserPage, the caller chooses between the popup route and the plain
            // getUser route.
            createUserRequestWithPopup(context, from, popup).a();
        }
    }

    public static void openUserPage(Context context, String from) {
        if (PatchProxy.isSupport(new Object[]{context, from}, null, patchRedirect, true, 7427, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, from}, null, patchRedirect, true, 7427, new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            createUserRequest(context, from).a();
        }
    }

    public static void openUserPageWithCode(Context context, String from, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{context, from, new Integer(requestCode)}, null, patchRedirect, true, 7428, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, from, new Integer(requestCode)}, null, patchRedirect, true, 7428, new Class[]{Context.class, String.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Same popup route as openUserPage, but the chain ends with a(requestCode) instead of
            // a().
            createUserRequest(context, from).a(requestCode);
        }
    }

    public static void openUserWithRedirect(Context context, String from, boolean popup, String redirectUrl, Bundle redirectData) {
        if (PatchProxy.isSupport(new Object[]{context, from, new Byte(popup ? (byte) 1 : 0), redirectUrl, redirectData}, null, patchRedirect, true, 7429, new Class[]{Context.class, String.class, Boolean.TYPE, String.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, from, new Byte(popup ? (byte) 1 : 0), redirectUrl, redirectData}, null, patchRedirect, true, 7429, new Class[]{Context.class, String.class, Boolean.TYPE, String.class, Bundle.class}, Void.TYPE);
        } else {
            // redirectUrl and redirectData are added after from and before the chain is ended, so
            // they travel with the same route.
            createUserRequestWithPopup(context, from, popup).a("redirectUrl", redirectUrl).a("redirectData", redirectData).a();
        }
    }

    public static void openRank(Context context, int categoryType, String gdExt, boolean haveNavBar) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(categoryType), gdExt, new Byte(haveNavBar ? (byte) 1 : 0)}, null, patchRedirect, true, 7430, new Class[]{Context.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(categoryType), gdExt, new Byte(haveNavBar ? (byte) 1 : 0)}, null, patchRedirect, true, 7430, new Class[]{Context.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // haveNavBar is sent under the key show_index_view, not under its own name.
            h.a(context, "//rank").a("category_type", categoryType).a("gd_ext_json", gdExt).a("show_index_view", haveNavBar).a();
        }
    }

    public static void openRankDefault(Context context, int categoryType, String gdExt) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(categoryType), gdExt}, null, patchRedirect, true, 7431, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(categoryType), gdExt}, null, patchRedirect, true, 7431, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // Defaults haveNavBar to true, so show_index_view is true.
            openRank(context, categoryType, gdExt, true);
        }
    }

    public static void openLatestRank(Context context, int categoryType, String gdExt) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(categoryType), gdExt}, null, patchRedirect, true, 7432, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(categoryType), gdExt}, null, patchRedirect, true, 7432, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // Fixes is_latest to true and show_index_view to false, which openRank cannot express
            // because it never sends is_latest.
            h.a(context, "//rank").a("category_type", categoryType).a("gd_ext_json", gdExt).a("is_latest", true).a("show_index_view", false).a();
        }
    }

    /**
     * A route's int value: typed as the app's callers put it, or the text of a URL's query
     * (push, banners, web pages), which the router hands on as a String; text that is no number
     * gives the fallback, as getIntExtra did.
     */
    public static int intParam(Bundle extras, String key, int fallback) {
        // A null Bundle is treated like a missing key and gives the fallback.
        Object value = extras == null ? null : extras.get(key);
        try {
            // Only String and Integer values are read. For example, "42" gives 42, "4.5" or " 42"
            // throws NumberFormatException and gives the fallback, and a Long 42 is neither type
            // and also gives the fallback.
            return value instanceof String ? Integer.parseInt((String) value) : value instanceof Integer ? (Integer) value : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A route's boolean value, typed or as a URL's query text ("true"). */
    public static boolean booleanParam(Bundle extras, String key, boolean fallback) {
        // A null Bundle or a missing key gives the fallback.
        Object value = extras == null ? null : extras.get(key);
        // Boolean.parseBoolean ignores case, so "TRUE" gives true. Any other text, such as "yes"
        // or "1", gives false rather than the fallback, which applies only when the value is
        // neither a String nor a Boolean.
        return value instanceof String ? Boolean.parseBoolean((String) value) : value instanceof Boolean ? (Boolean) value : fallback;
    }

    public static void openCustomerService(Context context, String title, String extra, String initialMessage, String initialExtra) {
        if (PatchProxy.isSupport(new Object[]{context, title, extra, initialMessage, initialExtra}, null, patchRedirect, true, 7433, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, title, extra, initialMessage, initialExtra}, null, patchRedirect, true, 7433, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            // Passes its four strings in order as type, title, templateId and source of
            // openCustomerServiceChatRoom2, with null as that method's initialMessage.
            openCustomerServiceChatRoom2(context, title, extra, initialMessage, initialExtra, null);
        }
    }

    public static void openCustomerServiceChatRoom2(Context context, String type, String title, String templateId, String source, String initialMessage) {
        if (PatchProxy.isSupport(new Object[]{context, type, title, templateId, source, initialMessage}, null, patchRedirect, true, 7434, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, type, title, templateId, source, initialMessage}, null, patchRedirect, true, 7434, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
        } else if (!CustomerServicePluginHelper.getInstance().isAvailable()) {
            AppLogger.warn("RouterHelper", "openCustomerServiceChatRoom(): plugin not installed, return");
            ViewUtils.showToast(context, context.getResources().getString(R.string.customer_service_loading_toast));
        } else {
            // The chat room comes from the CustomerServiceProxy that ServiceManager returns, not
            // from the router chain, and all six arguments pass through unchanged.
            ServiceManager.getService(CustomerServiceProxy.class).openCustomerServiceChatRoom(context, type, title, templateId, source, initialMessage);
        }
    }

    public static void openCourseCategory(Context context, String gd_ext_json) {
        if (PatchProxy.isSupport(new Object[]{context, gd_ext_json}, null, patchRedirect, true, 7435, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, gd_ext_json}, null, patchRedirect, true, 7435, new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            h.a(context, "//courseCategory").a("gd_ext_json", gd_ext_json).a();
        }
    }

    public static void openBook(Context context, String contentId, String gdExt) {
        if (PatchProxy.isSupport(new Object[]{context, contentId, gdExt}, null, patchRedirect, true, 7436, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, contentId, gdExt}, null, patchRedirect, true, 7436, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
        } else {
            // Same "//book" route and keys as openContent uses for types 2 and 4, without the type
            // check or the UpdateAlert.
            h.a(context, "//book").a("content_id", contentId).a("gd_ext_json", gdExt).a();
        }
    }

    public static void openSubject(Context context, String id, String title, String gdExt) {
        if (PatchProxy.isSupport(new Object[]{context, id, title, gdExt}, null, patchRedirect, true, 7437, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, id, title, gdExt}, null, patchRedirect, true, 7437, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // The subject page's extra is a Gson object {"subject_id": id, "title": title}. The title
        // goes only into this JSON, and the route title stays null.
        JsonObject subjectInfo = new JsonObject();
        subjectInfo.addProperty("subject_id", id);
        subjectInfo.addProperty("title", title);
        // Through openWebWithGdExtDefault, the page keeps both its header and its audio bar.
        openWebWithGdExtDefault(context, "subject", null, subjectInfo.toString(), gdExt);
    }

    public static void openSearch(Context context, String categoryType) {
        if (PatchProxy.isSupport(new Object[]{context, categoryType}, null, patchRedirect, true, 7438, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, categoryType}, null, patchRedirect, true, 7438, new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            // categoryType goes in as the raw extra string, and the page is hidden header, hidden
            // audio bar and fullscreen.
            h.a(context, "//web").a("path", "search").a("extra", categoryType).a("no_header", true).a("no_audio_bar", true).a("fullscreen", true).a();
        }
    }

    public static void openSearchWithParams(Context context, Map<String, Object> extra) {
        if (PatchProxy.isSupport(new Object[]{context, extra}, null, patchRedirect, true, 7439, new Class[]{Context.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, extra}, null, patchRedirect, true, 7439, new Class[]{Context.class, Map.class}, Void.TYPE);
            return;
        }
        // The Flutter router is taken from the application's Flutter manager on each call.
        com.bytedance.flutterprogressiverouter.core.ProgressiveRouter router = LearningApplication.getFlutterManager().getRouter();
        // params, as encoded by PatchParamsEncoder, is used only in the Flutter URL. The Intent
        // extras below carry the map as Gson JSON text instead.
        String params = PatchParamsEncoder.encodeParams(context, extra);
        Intent result = new Intent();
        // These extras match what openSearch sends to "//web": the same flags, the path "search",
        // and extra as the JSON text of the map.
        result.putExtra("no_header", true);
        result.putExtra("no_audio_bar", true);
        result.putExtra("fullscreen", true);
        result.putExtra("extra", CommonGsonWrapper.toJson3(extra));
        result.putExtra("path", "search");
        // Use the Flutter search page when the router can handle it, otherwise fall back to the web search page
        if (router.canRoute(context, "/learning/search?__format__=json&json=", result)) {
            router.route(context, "/learning/search?__format__=json&json=" + params, result);
        } else {
            // The fallback passes the same toJson3 text as openSearch's categoryType, so the web
            // page gets the map as its extra.
            openSearch(context, CommonGsonWrapper.toJson3(extra));
        }
    }

    public static void openEBookCategory(Context context, String gd_ext_json) {
        if (PatchProxy.isSupport(new Object[]{context, gd_ext_json}, null, patchRedirect, true, 7440, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, gd_ext_json}, null, patchRedirect, true, 7440, new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            h.a(context, "//eBookCategory").a("gd_ext_json", gd_ext_json).a();
        }
    }

    public static void openEBook(Context context, String contentId, String gd_ext_json) {
        if (PatchProxy.isSupport(new Object[]{context, contentId, gd_ext_json}, null, patchRedirect, true, 7441, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, contentId, gd_ext_json}, null, patchRedirect, true, 7441, new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // The extra has the shape {"params": {"content_id": contentId}}. Any Exception while
        // building it is printed, and the route call below still runs, with "{}" if params was
        // never added.
        JSONObject params = new JSONObject();
        try {
            JSONObject paramsParams = new JSONObject();
            paramsParams.put("content_id", contentId);
            params.put("params", paramsParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike openBook's native "//book" route, this uses the web page "ebook", fullscreen,
        // with the header and the audio bar hidden.
        h.a(context, "//web").a("path", "ebook").a("extra", params.toString()).a("no_header", true).a("no_audio_bar", true).a("gd_ext_json", gd_ext_json).a("fullscreen", true).a();
    }

    public static void openAudio(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, patchRedirect, true, 7442, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, patchRedirect, true, 7442, new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // Intent.FLAG_ACTIVITY_REORDER_TO_FRONT is the Android flag that brings an existing
        // instance of the target activity to the front instead of creating another.
        h.a(activity, "//audio").b(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).a();
        // Android applies overridePendingTransition to the transition most recently requested, so
        // this slide-in-from-bottom animation must stay directly after the chain above.
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    public static void placeholder(Context context, String path, String extra) {
    }

    /**
     * Opens one challenge: the "challenge" web page, full screen, given the challenge_id in extra.
     */
    public static void openChallenge(Context context, String challengeId, String gdExt) {
        // The page gets true for both noHeader and noAudioBar. Unlike openSearch and openEBook, no
        // fullscreen key is added.
        JsonObject extra = new JsonObject();
        extra.addProperty("challenge_id", challengeId);
        openWebWithGdExt(context, "challenge", null, extra.toString(), gdExt, true, true);
    }
}
