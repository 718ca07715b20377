/*
 * Holds one recommended resource, parsed by Gson from JSON keys such as content_id and
 * content_comment, and gives null-safe views of it for display. Every comment-related getter goes
 * through getFirstCommentEntity, so only the first element of contentComment is read, and missing
 * data yields "", null, 0 or false instead of an exception. toggleUserDigg changes that first
 * comment in place, flipping its digg flag and adjusting its count together. equals compares id,
 * title and that digg state. All methods but getTitle begin with a Robust PatchProxy check that
 * hands the call to a loaded patch when one applies.
 */
package com.ss.android.learning.models.found.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.comment.entities.CommentEntity;
import com.ss.android.learning.models.comment.entities.CommentUser;
import com.ss.android.learning.models.course.entities.UriMapEntity;
import com.ss.android.learning.utils.CardResourceHelper;

import java.util.List;

/**
 * 资料
 */
public class RecommendInfoItem {

    /**
     * Set by the Robust runtime when a patch for this class is loaded, and read by each PatchProxy
     * check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String getThumbUri() {
        // If a patch covers this method, its result is returned and the code below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7933, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7933, new Class[0], String.class);
        }
        // The cover is chosen by CardResourceHelper from both the URI map and the content type, so
        // either field can change the result.
        return CardResourceHelper.getCoverUri(thumbUriMap, contentType);
    }
    public String getTitle() {
        // Unlike the other getters, this one has no patch check, and it returns "" when the JSON
        // had no title.
        return title != null ? title : "";
    }
    public String getFirstComment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7934, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7934, new Class[0], String.class);
        }
        CommentEntity comment = getFirstCommentEntity();
        // An item with no comments shows an empty string, not null.
        return comment == null ? "" : comment.getText();
    }
    public CommentUser getFirstUserInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7935, new Class[0], CommentUser.class)) {
            return (CommentUser) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7935, new Class[0], CommentUser.class);
        }
        CommentEntity comment = getFirstCommentEntity();
        // Returns null when there is no comment or when the comment has no user.
        return comment == null ? null : comment.user;
    }
    public String getUserName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7936, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7936, new Class[0], String.class);
        }
        CommentUser user = getFirstUserInfo();
        // Name falls back to "", while getUserAvatar below falls back to null, so callers must
        // handle the two differently.
        return user == null ? "" : user.name;
    }
    public String getUserAvatar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7937, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7937, new Class[0], String.class);
        }
        CommentUser user = getFirstUserInfo();
        return user == null ? null : user.avatar;
    }
    public int getCommentDiggCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7938, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7938, new Class[0], Integer.TYPE)).intValue();
        }
        CommentEntity comment = getFirstCommentEntity();
        // A missing comment counts as zero diggs.
        return comment == null ? 0 : comment.diggCount;
    }
    public CommentEntity getFirstCommentEntity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7939, new Class[0], CommentEntity.class)) {
            return (CommentEntity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7939, new Class[0], CommentEntity.class);
        }
        // The size check covers an empty list from JSON as well as a missing one, so get(0) is
        // reached only when an element exists.
        return contentComment == null || contentComment.size() < 1 ? null : contentComment.get(0);
    }

    public boolean isUserDigg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7940, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7940, new Class[0], Boolean.TYPE)).booleanValue();
        }
        CommentEntity comment = getFirstCommentEntity();
        return comment == null ? false : comment.userDigg;
    }
    /**
     * Returns the new digg state. With no first comment it changes nothing and returns false.
     */
    public boolean toggleUserDigg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7941, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7941, new Class[0], Boolean.TYPE)).booleanValue();
        }
        CommentEntity comment = getFirstCommentEntity();
        if (comment == null) {
            return false;
        }
        // Count and flag move together: a false flag with count 5 becomes true with count 6, and
        // calling again gives false with count 5.
        if (comment.userDigg) {
            comment.diggCount--;
        } else {
            comment.diggCount++;
        }
        // The list holds this same entity, so the change is seen by every later getter and by
        // equals.
        comment.userDigg = !comment.userDigg;
        return comment.userDigg;
    }
    @Override
    public boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 7942, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 7942, new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (obj == null || !(obj instanceof RecommendInfoItem)) {
            return false;
        } else {
            RecommendInfoItem recommendInfoItem = (RecommendInfoItem) obj;
            // The digg state and count of the first comment take part too, so toggleUserDigg
            // changes equality.
            return (contentId != null ? contentId.equals(recommendInfoItem.contentId) : recommendInfoItem.contentId == null) && (title != null ? title.equals(recommendInfoItem.title) : recommendInfoItem.title == null) && isUserDigg() == recommendInfoItem.isUserDigg() && getCommentDiggCount() == recommendInfoItem.getCommentDiggCount();
        }
    }
    /**
     * Gson fills each annotated field from the named JSON key, not from the Java field name.
     */
    @SerializedName("author_name")
    public String authorName;
    /**
     * Only index 0 of this list is read by the accessors above.
     */
    @SerializedName("content_comment")
    public List<CommentEntity> contentComment;
    @SerializedName("content_file_type_display")
    public String contentFileTypeDisplay;
    @SerializedName("content_id")
    public String contentId;
    /**
     * Passed to CardResourceHelper with thumbUriMap to pick the cover; defaults to 0 when the key
     * is absent.
     */
    @SerializedName("content_type")
    public int contentType;
    @SerializedName("content_type_display")
    public String contentTypeDisplay;
    @SerializedName("gd_ext_json")
    public String gdExtJson;
    @SerializedName("thumb_uri_map")
    public UriMapEntity thumbUriMap;
    /**
     * Without an annotation, Gson maps this field from the JSON key "title".
     */
    public String title;
}
