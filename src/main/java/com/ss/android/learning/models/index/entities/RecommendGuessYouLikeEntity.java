/*
 * Gson model of a guess-you-like block. It holds the block's items, paging flags and cell
 * metadata. generateFeedCommonCardEntity repackages it as a FeedCommonCardEntity so the feed can
 * show it like other common cards.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class RecommendGuessYouLikeEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("content_list")
    public List<FeedCommonInfoEntity> list = new ArrayList<>();

    @SerializedName("last_behot_time")
    public int lastBehotTime;

    @SerializedName("has_more")
    public boolean hasMore;

    @SerializedName("gd_ext_json")
    public String gdExtJson = "";

    @SerializedName("cell_type")
    public int cellType;

    @SerializedName("cell_id")
    public String cellId = "";

    @SerializedName("cell_title")
    public String cellTitle = "";

    /**
     * Copies cellType, cellTitle, cellId and gdExtJson, forces hideAll on, and hands over the item
     * list. lastBehotTime and hasMore are not carried into the card.
     */
    public FeedCommonCardEntity generateFeedCommonCardEntity() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 8074, new Class[0], FeedCommonCardEntity.class)){
            return (FeedCommonCardEntity)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 8074, new Class[0], FeedCommonCardEntity.class);
        }

        FeedCommonCardEntity feedCommonCardEntity = new FeedCommonCardEntity();
        feedCommonCardEntity.setCellType(cellType);
        feedCommonCardEntity.setCellTitle(cellTitle);
        feedCommonCardEntity.setCellId(cellId);
        feedCommonCardEntity.setGdExtJson(gdExtJson);
        feedCommonCardEntity.setHideAll(true);
        // Assigns the same list object rather than a copy, so later changes to the list show
        // through both this entity and the card.
        feedCommonCardEntity.card = list;
        return feedCommonCardEntity;
    }
}
