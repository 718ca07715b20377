/*
 * Holds one item of the guess-you-like list as Gson parses it. Prices, flags, counts and labels
 * are plain fields. getThumbUri picks the cover from the thumbnail map according to the content
 * type, and equals identifies items by contentId alone.
 */
package com.ss.android.learning.models.book.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.models.course.entities.UriMapEntity;
import com.ss.android.learning.models.index.entities.DiscountInfoEntity;
import com.ss.android.learning.utils.CardResourceHelper;

public final class BookGuessLikeItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("content_id")
    public String contentId;

    @SerializedName("content_type")
    public int contentType;

    @SerializedName("content_type_display")
    public String contentTypeDisplay;

    @SerializedName("thumb_uri_map")
    private UriMapEntity thumbUriMap;

    @SerializedName("title")
    public String title;

    @SerializedName("thumb_label")
    public String thumbLabel;

    @SerializedName("abstract")
    public String abstraction;

    @SerializedName("price")
    public int price;

    @SerializedName("vip_free_flag")
    public int vipFree;

    @SerializedName("display_price")
    public int displayPrice;

    @SerializedName("vip_discount_price")
    public int vipDiscountPrice;

    @SerializedName("is_new")
    public boolean isNew;

    @SerializedName("buy_num")
    public int buyNum;

    @SerializedName("author_name")
    public String authorName;

    /**
     * Gson builds this class through its implicit no-argument constructor. This field therefore
     * starts as an empty DiscountInfoEntity and stays non-null when discount_info is absent from
     * the JSON.
     */
    @SerializedName("discount_info")
    public DiscountInfoEntity discountInfo = new DiscountInfoEntity();

    @SerializedName("gd_ext_json")
    public String gdExtJson;

    public String getThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7604,
                new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7604,
                    new Class[0], String.class);
        }
        // Passes contentType along with the map, so which cover CardResourceHelper returns depends
        // on the content type. thumbUriMap may still be null at this point if the JSON lacked it.
        return CardResourceHelper.getCoverUri(thumbUriMap, contentType);
    }

    @Override
    public boolean equals(final Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 7605,
                new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 7605,
                    new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (o == null || !(o instanceof BookGuessLikeItem)) {
            return false;
        }
        final BookGuessLikeItem item2 = (BookGuessLikeItem) o;
        // Two items match only when both have a non-empty contentId and the ids are equal. An item
        // without an id equals nothing. Other fields, such as price or title, play no part in the
        // comparison.
        return !TextUtils.isEmpty(this.contentId) && !TextUtils.isEmpty(item2.contentId) && this.contentId.equals(item2.contentId);
    }
}
