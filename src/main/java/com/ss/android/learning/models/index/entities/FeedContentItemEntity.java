/*
 * Gson-mapped feed cell that extends course info with a cell type, banners, cards and free-item
 * counts. The static equals decides whether two cells show the same content. It first tries
 * instance equality, then matches course ids and cell types. It then compares only the list that
 * matters for that type: banner ids for banners, item and course ids for daily-free items or
 * read-for-you cards. Course, ad-banner and unknown types count as equal once id and type match.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.utils.BiMapper;
import com.ss.android.learning.utils.CompareUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedContentItemEntity extends CourseInfoEntity {
    public static final int CELL_TYPE_COURSE = 1;
    public static final int CELL_TYPE_DAILY_FREE = 2;
    public static final int CELL_TYPE_BANNER = 3;
    public static final int CELL_TYPE_READ_FOR_YOU = 4;
    public static final int CELL_TYPE_AD_BANNER = 5;

    @SerializedName("cell_type")
    public Integer cellType;

    @SerializedName("banner")
    public ArrayList<BannerEntity> banner;

    @SerializedName("behot_time")
    public Integer behotTime;

    @SerializedName("card")
    public List<CourseItemInfoEntity> card;

    @SerializedName("is_new")
    public Boolean isNew;

    public String cardMoreUrl;
    public String cardMoreTitle;
    public String cardTitle;
    public List<FeedRecommendItemEntity> cardItems; // card解析出来的推荐内容列表

    @SerializedName("free_item_display_count")
    public Integer freeItemDisplayCount;

    @SerializedName("free_item_count")
    public Integer freeItemCount;

    @SerializedName("content_file_type_display")
    public String contentFileTypeDisplay;

    @SerializedName("duration")
    public Integer duration;

    @SerializedName("gd_ext_json")
    public String gdExtJSON;

    /**
     * Null-tolerant: two nulls are equal, and one null is unequal.
     */
    public static boolean equals(FeedContentItemEntity entity1, FeedContentItemEntity entity2) {
        if (entity1 == null && entity2 == null) {
            return true;
        }
        if (entity1 == null || entity2 == null) {
            return false;
        }
        if (entity1.equals(entity2)) {
            return true;
        }
        // Two cells with no course id go on to the cell type and list comparison below.
        if (entity1.courseId == null && entity2.courseId == null) {
            // Both course ids are null here. If either cell type is null, the cells are equal only
            // when both types are null.
            if (entity1.cellType == null || entity2.cellType == null) {
                return entity1.cellType == entity2.cellType;
            }
        } else if (entity1.courseId == null || entity2.courseId == null) {
            return false;
        } else if (!entity1.courseId.equals(entity2.courseId)) {
            return false;
        }
        if (!entity1.cellType.equals(entity2.cellType)) {
            return false;
        }
        // Switches on the unboxed cell type, which matches entity2's by this point.
        switch (entity1.cellType) {
            case CELL_TYPE_COURSE:
                // Course cells need nothing beyond the matching course id and type.
                return true;
            case CELL_TYPE_BANNER:
                return CompareUtils.isListEqual(entity1.banner, entity2.banner, new BiMapper.BiMapperFunction<BannerEntity, BannerEntity, Boolean>() {
                    @Override
                    public Boolean apply(BannerEntity banner, BannerEntity banner2) throws Exception {
                        // Banners are matched pairwise on bannerId alone; other banner fields are
                        // ignored.
                        return CompareUtils.isEqual(banner.bannerId, banner2.bannerId);
                    }
                });
            case CELL_TYPE_DAILY_FREE:
                // Daily-free cells compare the inherited items list, while read-for-you cells
                // below compare card. Both match each element on item id and course id.
                return CompareUtils.isListEqual(entity1.items, entity2.items, new BiMapper.BiMapperFunction<CourseItemInfoEntity, CourseItemInfoEntity, Boolean>() {
                    @Override
                    public Boolean apply(CourseItemInfoEntity itemInfoEntity, CourseItemInfoEntity itemInfoEntity2) throws Exception {
                        return CompareUtils.isEqual(itemInfoEntity.itemId, itemInfoEntity2.itemId) && CompareUtils.isEqual(itemInfoEntity.courseId, itemInfoEntity2.courseId);
                    }
                });
            case CELL_TYPE_READ_FOR_YOU:
                return CompareUtils.isListEqual(entity1.card, entity2.card, new BiMapper.BiMapperFunction<CourseItemInfoEntity, CourseItemInfoEntity, Boolean>() {
                    @Override
                    public Boolean apply(CourseItemInfoEntity itemInfoEntity, CourseItemInfoEntity itemInfoEntity2) throws Exception {
                        return CompareUtils.isEqual(itemInfoEntity.itemId, itemInfoEntity2.itemId) && CompareUtils.isEqual(itemInfoEntity.courseId, itemInfoEntity2.courseId);
                    }
                });
            // Covers CELL_TYPE_AD_BANNER and any unknown type: equal once ids and type match.
            default:
                return true;
        }
    }
}
