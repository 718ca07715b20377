/*
 * Gson-mapped entry of a book sales ranking, holding title, author, sales count, prices and
 * display flags. The tag methods turn raw fields into booleans for the view, and getThumbUri reads
 * through the nested thumbnail map.
 */
package com.ss.android.learning.models.book.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.learning.models.course.entities.UriMapEntity;
import com.ss.android.learning.models.index.entities.DiscountInfoEntity;

public final class BookSellRankItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the vertical variant of the thumbnail map, or null when the payload had no
     * thumb_uri_map, so callers must handle a null URI.
     */
    public String getThumbUri() {
        if (thumbUriMap != null) {
            return thumbUriMap.vertical;
        }
        return null;
    }

    @SerializedName("vip_free_flag")
    public int vipFree;

    /**
     * Only the exact value 1 shows the VIP tag; 0, 2 or any other number does not.
     */
    public boolean showVipTag() {
        return vipFree == 1;
    }

    public boolean showNewTag() {
        return isNew;
    }

    @SerializedName("is_new")
    public boolean isNew;

    @SerializedName("content_id")
    public String contentId;

    @SerializedName("thumb_label")
    public String thumbLabel;

    @SerializedName("thumb_uri_map")
    private UriMapEntity thumbUriMap;

    @SerializedName("title")
    public String title;

    @SerializedName("abstract")
    public String abstraction;

    @SerializedName("author_name")
    public String authorName;

    @SerializedName("buy_num")
    public int buyNum;

    @SerializedName("price")
    public int price;

    @SerializedName("vip_discount_price")
    public int vipDiscountPrice;

    @SerializedName("discount_info")
    public DiscountInfoEntity discountInfo;

    @SerializedName("display_price")
    public int displayPrice;
}
