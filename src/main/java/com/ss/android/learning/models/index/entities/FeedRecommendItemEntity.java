/*
 * One recommended item card: image sources, title, score and display size. getImgUri prefers
 * img_uri and falls back to the vertical entry of thumb_uri_map. getWidth and getHeight turn the
 * server's dp values into pixels through app resources, using dimension resources when a value is
 * missing. getContentScore halves the raw score. Each method begins with a Robust PatchProxy guard
 * that lets a loaded patch answer in its place.
 */
package com.ss.android.learning.models.index.entities;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.helpers.ResourcesHelper;
import com.ss.android.learning.models.course.entities.UriMapEntity;
import com.ss.android.learning.utils.DimenUtils;

public class FeedRecommendItemEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("img_uri")
    public String imgUri;

    /**
     * Gson accepts either card_id or content_id as the JSON key for this field.
     */
    @SerializedName(value = "card_id", alternate = {"content_id"})
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("duration")
    public int duration;

    @SerializedName("thumb_uri_map")
    private UriMapEntity thumbUriMap;

    @SerializedName("thumb_label")
    public String label;

    @SerializedName("open_url")
    public String openUrl;
    /**
     * 推荐分数
     */
    @SerializedName("content_score")
    public Integer contentScore;

    public UriMapEntity getThumbUriMap() {
        return thumbUriMap;
    }

    /**
     * Returns null when thumb_uri_map is absent; otherwise it returns whatever vertical holds,
     * which may itself be null.
     */
    public String getVerticalThumbUri() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8065, new Class[0], String.class)){
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8065, new Class[0], String.class);
        }
        UriMapEntity uriMap = getThumbUriMap();
        if (uriMap != null) {
            return uriMap.vertical;
        }
        return null;
    }

    public String getImgUri() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8066, new Class[0], String.class)){
            return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8066, new Class[0], String.class);
        }
        // A null or empty imgUri falls through to the vertical thumbnail, so the result is still
        // null when neither source is present.
        if (!TextUtils.isEmpty(imgUri)) {
            return imgUri;
        }
        return getVerticalThumbUri();
    }

    /**
     * 服务器返回的宽度单位为DP，转换成PX。
     * <p>
     * 宽度为0时使用默认的feed_course_image_width。
     *
     * @return 返回宽度，单位为PX。
     */
    public double getWidth() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8067, new Class[0], Double.TYPE)){
            return (double)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8067, new Class[0], Double.TYPE);
        }

        Resources resources = ResourcesHelper.getResources();
        // A missing width key leaves the double field at 0.0, which takes this default branch, as
        // does an explicit 0.
        if (width == 0) {
            return resources.getDimension(R.dimen.feed_course_image_width);
        } else {
            return DimenUtils.dpToPx(resources, (float) width);
        }
    }

    /**
     * 高度为0或没有image uri时使用默认的feed_course_image_height_large。
     *
     * @return 返回高度，单位为PX。
     */
    public double getHeight() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8068, new Class[0], Double.TYPE)){
            return (double)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8068, new Class[0], Double.TYPE);
        }
        Resources resources = ResourcesHelper.getResources();
        // This tests the raw imgUri field, not getImgUri. So an item whose only image is the
        // vertical thumbnail still gets the default large height.
        if (height == 0 || TextUtils.isEmpty(imgUri)) {
            return resources.getDimension(R.dimen.feed_course_image_height_large);
        } else {
            return DimenUtils.dpToPx(resources, (float) height);
        }
    }

    public Float getContentScore() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8069, new Class[0], Float.class)){
            return (Float)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8069, new Class[0], Float.class);
        }
        if (contentScore == null) {
            return null;
        }
        // The cast happens before dividing, which keeps the half: a score of 9 gives 4.5f, not 4.
        // A null score stays null rather than becoming 0.
        return (float) contentScore / 2;
    }

    /**
     * Read by getWidth and getHeight; 0 means no value was sent.
     */
    @SerializedName("width")
    public double width;

    @SerializedName("height")
    public double height;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("gd_ext_json")
    public String gdExtJson;
}
