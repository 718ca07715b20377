/*
 * Gson-mapped recommendation entry with title, cover, author, pricing and file-type fields; the
 * getters add only a fallback for a missing cover.
 */
package com.ss.android.learning.models.audio.models;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.models.course.entities.UriMapEntity;
import com.ss.android.learning.models.index.entities.DiscountInfoEntity;

public final class AudioRecommendItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("content_id")
    public String contentId;  //音频ID
    @SerializedName("title")
    public String title;//音频标题
    @SerializedName("thumb_label")
    public String label;//标签
    @SerializedName("thumb_uri_map")
    public UriMapEntity uriMapEntity;//封面图片链接信息
    @SerializedName("abstract")
    public String abstraction;//音频简介
    @SerializedName("author_avatar_uri")
    public String authorAvatarUri;//作者头像链接
    @SerializedName("author_name")
    public String authorName;//作者姓名
    @SerializedName("author_desc")
    public String authorDesc;//作者职业描述
    @SerializedName("content_type")
    public int contentType;//音频类型
    @SerializedName("promise_item_count")
    public int promiseItemCount;//音频数量
    @SerializedName("price")
    public int price;//音频价格
    @SerializedName("display_price")
    public int displayPrice;//音频展示价格
    @SerializedName("vip_free_flag")
    public int vipFreeFlag;
    @SerializedName("vip_discount_price")
    public int vipDiscountPrice;//会员折扣价
    @SerializedName("discount_info")
    public DiscountInfoEntity discountInfo;
    @SerializedName("is_new")
    public boolean isNew;// 是否新品，false：否
    @SerializedName("buy_num")
    public int buyNum;
    @SerializedName("content_file_type")
    public int contentFileType;
    @SerializedName("content_file_type_display")
    public String contentFileTypeDisplay;

    public AudioRecommendItem() {
        // Pre-filled so discountInfo is non-null when the key is absent, since Gson keeps the
        // value set by the no-argument constructor; an explicit "discount_info": null in the JSON
        // still overwrites it with null.
        discountInfo = new DiscountInfoEntity();
    }

    /**
     * Returns "" when there is no uri map at all, but the square entry itself may still be null.
     */
    public String getThumbUri() {
        if (uriMapEntity == null) return "";
        return uriMapEntity.square;
    }

    public int getContentType() {
        return contentType;
    }
    public String getContentFileTypeDisplay() {
        return contentFileTypeDisplay;
    }

}
