/*
 * Gson model for a lighter course record carrying only the id, type codes, thumbnail map, title,
 * abstract and author fields; unlike CourseInfoEntity, it has no DAO link, no JSON form of the
 * thumbnails and no derived status checks.
 */
package com.ss.android.learning.models.course.entities;

import com.google.gson.annotations.SerializedName;

public class DailyFreeListCourseInfoEntity
{


    @SerializedName(value = "content_id")
    public String contentId;

    @SerializedName(value = "content_file_type")
    public int contentFileType;

    @SerializedName(value = "content_type")
    public int contentType;

    @SerializedName(value = "thumb_uri_map")
    public UriMapEntity thumbUriMap;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "abstract")
    public String abstractInfo;

    @SerializedName(value = "author_name")
    public String authorName;

    @SerializedName(value = "author_avatar_uri")
    public String authorAvatarUri;
}
