/*
 * Builds and sends analytics events for comment actions. Each static method puts its fixed fields
 * into a new JSONObject, merges in the caller's gdExtJson through JsonUtils.mergeJson, and passes
 * the object with an event name to EventTracker.onEvent. A JSONException ends the method before
 * the event is sent, and its stack trace is only printed, so a failed build is dropped. Each
 * method first lets an installed Robust patch take over.
 */
package com.ss.android.learning.containers.comment.analytics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.utils.EventTracker;
import com.ss.android.learning.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc: comment tracker
 */
public class CommentSender {


    /**
     * Static patch hook; the checks pass a null receiver and the static flag true because every
     * method here is static.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static void writeReview(String contentId, String itemId, String pageType, boolean manual, String gdExtJson) {
        // The boolean reaches the patch as a Byte of 1 or 0, while its declared type stays
        // boolean.
        if (PatchProxy.isSupport(new Object[]{contentId, itemId, pageType, new Byte(manual ? (byte) 1 : (byte) 0), gdExtJson}, null, patchRedirect, true, 2840, new Class[]{String.class, String.class, String.class, Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentId, itemId, pageType, new Byte(manual ? (byte) 1 : (byte) 0), gdExtJson}, null, patchRedirect, true, 2840, new Class[]{String.class, String.class, String.class, Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        try {
            // A new object is built on each call, so no fields carry over between events.
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put with a null value removes the key, so a null contentId or itemId
            // leaves that field out of the event.
            jsonObject.put("content_id", contentId);
            jsonObject.put("item_id", itemId);
            jsonObject.put("page_type", pageType);
            // manual true is recorded as manual, and false as auto.
            jsonObject.put("action_method", manual ? "manual" : "auto");
            // Merged after the fixed keys, so the outcome for a key present in both depends on
            // mergeJson.
            JsonUtils.mergeJson(jsonObject, gdExtJson);
            EventTracker.onEvent("write_review", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击写评论按钮
     */
    public static void reviewButtonClick(String contentId, String itemId, String pageType, String actionType, String gdExtJson) {
        if (PatchProxy.isSupport(new Object[]{contentId, itemId, pageType, actionType, gdExtJson}, null, patchRedirect, true, 2841, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentId, itemId, pageType, actionType, gdExtJson}, null, patchRedirect, true, 2841, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content_id", contentId);
            jsonObject.put("item_id", itemId);
            jsonObject.put("page_type", pageType);
            // actionType is passed through as given, unlike the boolean mapping the other methods
            // use.
            jsonObject.put("action_type", actionType);
            JsonUtils.mergeJson(jsonObject, gdExtJson);
            // Follows writeReview's field order, with action_type in place of action_method.
            EventTracker.onEvent("review_button_click", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击发送评论按钮
     */
    public static void submitComment(String contentId, String pageType, boolean manual, String gdExtJson) {
        if (PatchProxy.isSupport(new Object[]{contentId, pageType, new Byte(manual ? (byte) 1 : (byte) 0), gdExtJson}, null, patchRedirect, true, 2842, new Class[]{String.class, String.class, Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentId, pageType, new Byte(manual ? (byte) 1 : (byte) 0), gdExtJson}, null, patchRedirect, true, 2842, new Class[]{String.class, String.class, Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Unlike writeReview, no item_id is recorded.
            jsonObject.put("content_id", contentId);
            jsonObject.put("page_type", pageType);
            jsonObject.put("action_method", manual ? "manual" : "auto");
            JsonUtils.mergeJson(jsonObject, gdExtJson);
            EventTracker.onEvent("submit_comment", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论卡片展现
     */
    public static void commentClientShow(String contentId, String itemId, String commentId, boolean contentOrItem, String gdExtJson) {
        if (PatchProxy.isSupport(new Object[]{contentId, itemId, commentId, new Byte(contentOrItem ? (byte) 1 : (byte) 0), gdExtJson}, null, patchRedirect, true, 2843, new Class[]{String.class, String.class, String.class, Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentId, itemId, commentId, new Byte(contentOrItem ? (byte) 1 : (byte) 0), gdExtJson}, null, patchRedirect, true, 2843, new Class[]{String.class, String.class, String.class, Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content_id", contentId);
            jsonObject.put("item_id", itemId);
            jsonObject.put("comment_id", commentId);
            // contentOrItem true means the comment is on an item, and false means it is on the
            // content.
            jsonObject.put("comment_object", contentOrItem ? "item" : "content");
            // comment_form is always list for this event.
            jsonObject.put("comment_form", "list");
            JsonUtils.mergeJson(jsonObject, gdExtJson);
            EventTracker.onEvent("comment_client_show", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击评论卡片的短赞按钮
     */
    public static void commentButtonClick(String commentId, int position, boolean digg, String pageType, String gdExtJson) {
        // position and digg are boxed as Integer and Byte for the patch check, with int and
        // boolean listed as their types.
        if (PatchProxy.isSupport(new Object[]{commentId, new Integer(position), new Byte(digg ? (byte) 1 : (byte) 0), pageType, gdExtJson}, null, patchRedirect, true, 2844, new Class[]{String.class, Integer.TYPE, Boolean.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentId, new Integer(position), new Byte(digg ? (byte) 1 : (byte) 0), pageType, gdExtJson}, null, patchRedirect, true, 2844, new Class[]{String.class, Integer.TYPE, Boolean.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // The merge runs first here, and JSONObject.put replaces existing values, so the four
            // fixed keys below win over the same keys from gdExtJson.
            JsonUtils.mergeJson(jsonObject, gdExtJson);
            jsonObject.put("comment_id", commentId);
            jsonObject.put("content_type", position);
            // digg true gives digg, and false gives undigg.
            jsonObject.put("action_type", digg ? "digg" : "undigg");
            jsonObject.put("page_type", pageType);
            // Sent for both liking and unliking, which only action_type tells apart.
            EventTracker.onEvent("comment_button_click", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查看全部评论
     */
    public static void viewAllComment(String pageType, String entranceType, String gdExtJson) {
        if (PatchProxy.isSupport(new Object[]{pageType, entranceType, gdExtJson}, null, patchRedirect, true, 2845, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageType, entranceType, gdExtJson}, null, patchRedirect, true, 2845, new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Merged before page_type and entrance, which therefore override any same-named values
            // from gdExtJson.
            JsonUtils.mergeJson(jsonObject, gdExtJson);
            jsonObject.put("page_type", pageType);
            // entranceType is stored under the key entrance.
            jsonObject.put("entrance", entranceType);
            // No ids are passed in directly, so page_type and entrance are the only fixed fields.
            EventTracker.onEvent("view_all_comment", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击评论卡片区域
     */
    public static void clickCommentCard(String commentId, int position, String pageType, int contentType, String gdExtJson) {
        if (PatchProxy.isSupport(new Object[]{commentId, new Integer(position), pageType, new Integer(contentType), gdExtJson}, null, patchRedirect, true, 2846, new Class[]{String.class, Integer.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commentId, new Integer(position), pageType, new Integer(contentType), gdExtJson}, null, patchRedirect, true, 2846, new Class[]{String.class, Integer.TYPE, String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Merged first, so the fixed keys put below take precedence over gdExtJson.
            JsonUtils.mergeJson(jsonObject, gdExtJson);
            // Both ints are stored as JSON numbers.
            jsonObject.put("content_type", contentType);
            jsonObject.put("comment_id", commentId);
            jsonObject.put("position", position);
            jsonObject.put("page_type", pageType);

            EventTracker.onEvent("click_comment_card", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
