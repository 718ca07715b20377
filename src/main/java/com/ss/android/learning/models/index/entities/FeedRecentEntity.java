/*
 * Models one recently opened item: content id, type, title and launch time. Its isSame reports
 * whether two items match on all four fields. title and launchTime start as empty strings, so JSON
 * that omits them still leaves non-null values.
 */
package com.ss.android.learning.models.index.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedRecentEntity implements IFeedViewComparable {
    /**
     * These are the expected contentType codes. isSame compares the raw int, not these names.
     */
    public static final int CONTENT_TYPE_COURSE = 1;
    public static final int CONTENT_TYPE_BOOK = 2;
    public static final int CONTENT_TYPE_AUDIO_BOOK = 3;

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("content_id")
    public String contentId;

    @SerializedName("content_type")
    public int contentType;

    @SerializedName("title")
    public String title = "";

    @SerializedName("launch_time")
    public String launchTime = "";

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getTitle() {
        return title;
    }

    public String getLaunchTime() {
        return launchTime;
    }

    @Override
    public boolean isSame(IFeedViewComparable feedViewComparable) {
        // Robust hook: when a patch is loaded, it returns its own result and the body below is
        // skipped.
        if(PatchProxy.isSupport(new Object[]{feedViewComparable}, this, changeQuickRedirect, false, 8062, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{feedViewComparable}, this, changeQuickRedirect, false, 8062, new Class[]{IFeedViewComparable.class}, Boolean.TYPE);
        }
        if (this == feedViewComparable) return true;
        // An exact class match is required, so a subclass never compares as the same.
        if (feedViewComparable == null || getClass() != feedViewComparable.getClass())
            return false;

        FeedRecentEntity that = (FeedRecentEntity) feedViewComparable;

        // All four fields must match. Strings go through TextUtils.equals, where null equals null
        // but not "".
        if (contentType != that.contentType) return false;
        if (!TextUtils.equals(contentId, that.contentId)) return false;
        if (!TextUtils.equals(title, that.title)) return false;
        return TextUtils.equals(launchTime, that.launchTime);
    }
}
