/*
 * Gson model of the details of one redeemed good. It covers content goods (title, author,
 * duration, cover) and membership goods (expiry time), and toString prints every field.
 */
package com.ss.android.learning.models.redemption.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.entities.UriMapEntity;

/**
 * 兑换的商品的信息
 */

public class RedemptionItemInfo {
    @SerializedName("goods_id")
    public String goodsId;

    @SerializedName("goods_id_str")
    public String goodsIdStr;

    @SerializedName("promise_item_count")
    public int promiseItemCount;

    @SerializedName("vip_expire_time")
    public long vipExpireTime;

    @SerializedName("title")
    public String title;

    @SerializedName("author_name")
    public String authorName = "";

    @SerializedName("duration")
    public int duration;

    @SerializedName("thumb_uri_map")
    public UriMapEntity thumbUriMap = new UriMapEntity();

    @SerializedName("msg")
    public String message = "";

    @Override
    public String toString() {
        // Uses the same patch guard as RedemptionItemEntity.toString: a registered patch supplies
        // the string instead.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8088, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8088, new Class[0], String.class);
        }
        // String fields are wrapped in single quotes except message. A null field prints as the
        // word null.
        return "RedemptionItemInfo{" +
                "goodsId='" + goodsId + '\'' +
                ", goodsIdStr='" + goodsIdStr + '\'' +
                ", vipExpireTime='" + vipExpireTime + '\'' +
                ", title='" + title + '\'' +
                ", authorame='" + authorName + "'" +
                ", promiseItemCount=" + promiseItemCount +
                ", duration=" + duration +
                ", thumbUriMap=" + thumbUriMap +
                ", message=" + message +
                '}';
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
