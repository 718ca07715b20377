/*
 * Holds one essence entry mapped from JSON. Each string field starts as an empty string and
 * thumbUriMap as a new UriMapEntity, so getters return those defaults when a key is absent.
 * Identity for equals rests on three ids only: itemId, contentId and resourceId.
 */
package com.ss.android.learning.models.found.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.entities.UriMapEntity;

public class EssenceInfoItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("item_id")
    private String itemId = "";
    @SerializedName("content_id")
    private String contentId = "";
    @SerializedName("title")
    private String title = "";
    @SerializedName("resource_id")
    private String resourceId = "";
    @SerializedName("duration")
    private int duration;
    @SerializedName("author_name")
    private String authorName = "";
    @SerializedName("author_desc")
    private String authorDesc = "";
    @SerializedName("author_avatar_uri")
    private String authorAvatarUri = "";

    /**
     * Unlike the other fields this one is public, yet getGdExtJson also exposes it.
     */
    @SerializedName("gd_ext_json")
    public String gdExtJson = "";

    @SerializedName("thumb_uri_map")
    private UriMapEntity thumbUriMap = new UriMapEntity();

    /**
     * Guards against a JSON null replacing the default map. In that case it returns null rather
     * than an empty string.
     */
    public String getHorizontalThumbUri() {
        return thumbUriMap != null ? thumbUriMap.horizontal : null;
    }

    /**
     * Uses TextUtils.equals, which treats two nulls as equal. Entries that differ only in title,
     * author fields, duration or thumbnail therefore still compare equal.
     */
    @Override
    public boolean equals(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 7922, new Class[]{Object.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, 7922, new Class[]{Object.class}, Boolean.TYPE);
        }
        if(object == null || !(object instanceof EssenceInfoItem)){
            return false;
        }
        EssenceInfoItem anotherItem = (EssenceInfoItem)object;
        if(!TextUtils.equals(this.itemId, anotherItem.itemId)){
            return false;
        }

        if(!TextUtils.equals(this.contentId, anotherItem.contentId)){
            return false;
        }

        if(!TextUtils.equals(this.resourceId, anotherItem.resourceId)){
            return false;
        }
        return true;
    }

    public String getItemId() {
        return itemId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getResourceId() {
        return resourceId;
    }

    public int getDuration() {
        return duration;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorDesc() {
        return authorDesc;
    }

    public String getAuthorAvatarUri() {
        return authorAvatarUri;
    }

    public String getGdExtJson() {
        return gdExtJson;
    }
}
