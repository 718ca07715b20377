/*
 * Gson-mapped rank list with its title and subtitle styling, the course entries and the paging
 * values has_more and last_behot_time. getContent gives callers a list that is never null.
 */
package com.ss.android.learning.models.rank.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class RankListEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("title")
    public String title;
    @SerializedName("title_background_color")
    public String titleBackgroundColor;
    @SerializedName("title_image_uri")
    public String titleBackgroundUri;
    @SerializedName("subtitle")
    public String subTitle;
    @SerializedName("subtitle_color")
    public String subTitleColor;
    /**
     * Gson fills this from either the "content" key or the "content_list" key, so both response
     * shapes map to the same field.
     */
    @SerializedName(value = "content", alternate = {"content_list"})
    public List<CourseInfoEntity> content;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("last_behot_time")
    public int lastBehotTime;
    @SerializedName("gd_ext_json")
    public String gdExtJson;

    /**
     * Returns the stored list when present. When it is null, a new empty list is returned on every
     * call and not stored, so anything added to that list is lost.
     */
    public List<CourseInfoEntity> getContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8083, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8083, new Class[0], List.class);
        }
        if (content == null) {
            return new ArrayList<>();
        }
        return content;
    }
}
