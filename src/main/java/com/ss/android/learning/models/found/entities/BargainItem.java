/*
 * Holds one bargain entry as parsed from JSON and derives its display values. Two flags drive the
 * derived getters: contentGoodsType 2 marks a VIP item and contentType 2 marks a book. VIP items
 * use the raw subTitle and thumbUri, while other items build a subtitle through FoundHelpers and
 * take a cover from thumbUriMap through CardResourceHelper. equals treats items as the same when
 * goods type, title and both prices match.
 */
package com.ss.android.learning.models.found.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.containers.found.helpers.FoundHelpers;
import com.ss.android.learning.models.course.entities.UriMapEntity;
import com.ss.android.learning.utils.CardResourceHelper;

public class BargainItem {

    @SerializedName("buy_num")
    public int buyNum;

    @SerializedName("thumb_uri")
    public String thumbUri;

    @SerializedName("thumb_uri_map")
    public UriMapEntity thumbUriMap;

    @SerializedName("abstract")
    public String abstractMsg;

    @SerializedName("goods_id")
    public int goodsId;

    @SerializedName("content_goods_type")
    public int contentGoodsType;

    @SerializedName("content_id")
    public String contentId;

    @SerializedName("content_type")
    public int contentType;

    @SerializedName("display_price")
    public int displayPrice;

    @SerializedName("price")
    public int price;

    @SerializedName("title")
    public String title;

    @SerializedName("promise_item_count")
    public int promiseItemCount;

    @SerializedName("content_file_type_display")
    public String contentFileTypeDisplay;

    @SerializedName("subtitle")
    public String subTitle;

    @SerializedName("author_name")
    public String authorName;

    @SerializedName("gd_ext_json")
    public String gdExtJson;

    public String getTitle(){
        return title;
    }

    /**
     * Makes a three-way choice. A VIP item returns subTitle unchanged. Otherwise a book formats
     * author name or duration through FoundHelpers with a single %s pattern, and anything else
     * goes through getBargainSubTitle with a two-argument positional pattern. VIP is tested first,
     * so a VIP book still gets subTitle.
     */
    public String getSubTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7912, new Class[0], String.class)) {
            return ((String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7912, new Class[0], String.class));
        }
        return isVipItem() ? subTitle : isBook() ? FoundHelpers.getAuthorNameOrDuration(this, "\u65f6\u957f%s") : FoundHelpers.getBargainSubTitle(this, "%1$s\u00b7%2$s");
    }

    /**
     * True only for a non-VIP book: contentGoodsType 2 gives false whatever contentType is, while
     * goods type 1 with content type 2 gives true.
     */
    public boolean isLargeThumb() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7913, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7913, new Class[0], Boolean.TYPE));
        }
        return isVipItem() ? false : contentType == 2 ? true : false;
    }

    public int getPrice(){
        return price;
    }

    public int getDisplayPrice(){
        return displayPrice;
    }

    /**
     * VIP items use the flat thumbUri. Others pass thumbUriMap and contentType to
     * CardResourceHelper to pick the cover.
     */
    public String getThumbUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7914, new Class[0], String.class)) {
            return ((String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7914, new Class[0], String.class));
        }
        return isVipItem() ? thumbUri : CardResourceHelper.getCoverUri(thumbUriMap, contentType);
    }


    public boolean isBook() {
        return contentType == 2;
    }

    public boolean isVipItem() {
        return contentGoodsType == 2;
    }

    /**
     * Only contentGoodsType, title (null matches null), price and displayPrice decide. Ids,
     * thumbnails, buyNum and the other text fields are ignored, so entries with different goodsId
     * but the same title and prices compare equal.
     */
    @Override
    public boolean equals(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, 7915, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, 7915, new Class[]{Object.class}, Boolean.TYPE));
        }
        if(object == null || !(object instanceof BargainItem)){
            return false;
        }
        BargainItem anotherBargainItem = (BargainItem)object;
        if(contentGoodsType != anotherBargainItem.contentGoodsType){
            return false;
        }
        if(title == null ? anotherBargainItem.title != null : !title.equals(anotherBargainItem.title)){
            return false;
        }
        if(price != anotherBargainItem.price || displayPrice != anotherBargainItem.displayPrice){
            return false;
        }
        return true;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
