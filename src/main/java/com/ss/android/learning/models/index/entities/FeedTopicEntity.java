/*
 * Models one topic entry: its id, title and cover image URL. All three start as empty strings so
 * they are non-null when JSON omits them. isSame decides whether two entries match, using the id
 * and cover image only.
 */
package com.ss.android.learning.models.index.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedTopicEntity implements IFeedViewComparable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 专题Id
     */
    @SerializedName("subject_id")
    public String subjectId = "";

    /**
     * 专题标题
     */
    @SerializedName("subject_title")
    public String subjectTitle = "";

    /**
     * 专题封面URL
     */
    @SerializedName("img_uri")
    public String imgUri = "";

    public String getSubjectId() {
        return subjectId;
    }

    public String getImgUri() {
        return imgUri;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    @Override
    public boolean isSame(IFeedViewComparable feedViewComparable) {
        if(PatchProxy.isSupport(new Object[]{feedViewComparable}, this, changeQuickRedirect, false, 8071, new Class[]{IFeedViewComparable.class}, Boolean.TYPE)){
            return (boolean)PatchProxy.accessDispatch(new Object[]{feedViewComparable}, this, changeQuickRedirect, false, 8071, new Class[]{IFeedViewComparable.class}, Boolean.TYPE);
        }
        if (this == feedViewComparable) return true;
        // An exact class match is required, so a subclass never compares as the same.
        if (feedViewComparable == null || getClass() != feedViewComparable.getClass())
            return false;

        FeedTopicEntity topicEntity = (FeedTopicEntity) feedViewComparable;

        // subjectTitle is not compared, so two topics with the same id and cover but different
        // titles count as the same. Null equals null here, but not "".
        if (!TextUtils.equals(subjectId, topicEntity.subjectId)) return false;
        return TextUtils.equals(imgUri, topicEntity.imgUri);

    }
}
