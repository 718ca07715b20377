/*
 * Reads feed cells, which arrive as raw Gson JsonElement values, by parsing them into
 * FeedBaseEntity to get their cell type, content id and extra JSON. It also decides whether two
 * cells show the same content. Every helper parses the cell again on each call, and nothing is
 * cached between calls. equals first tries plain JSON equality, then content id and cell type, and
 * only then parses both cells into the entity class for their type and compares their child lists
 * with ListUtils.listsEqual. FeedDataManager relies on getFeedCellContentId to drop repeated cells
 * when merging pages.
 */
package com.ss.android.learning.models.index;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.index.entities.BannerEntity;
import com.ss.android.learning.models.index.entities.FeedBannerListEntity;
import com.ss.android.learning.models.index.entities.FeedBaseEntity;
import com.ss.android.learning.models.index.entities.FeedCommonCardEntity;
import com.ss.android.learning.models.index.entities.FeedCommonInfoEntity;
import com.ss.android.learning.models.index.entities.FeedDailyFreeListEntity;
import com.ss.android.learning.models.index.entities.FeedFeatureCategoryEntity;
import com.ss.android.learning.models.index.entities.FeedFeatureCategoryListEntity;
import com.ss.android.learning.models.index.entities.FeedRecommendItemEntity;
import com.ss.android.learning.models.index.entities.FeedRecommendPartEntity;
import com.ss.android.learning.utils.JsonUtils;
import com.ss.android.learning.utils.ListUtils;
import com.ss.android.learning.utils.RxSubscribeUtil.ThrowingBiFunction;

import java.util.Map;
import java.util.Objects;

public class FeedEntityHelper {
    /**
     * 核心类型
     */
    public static final int CELL_TYPE_COURSE = 1;
    public static final int CELL_TYPE_DAILY_FREE = 2;
    public static final int CELL_TYPE_BANNER = 3;
    public static final int CELL_TYPE_READ_FOR_YOU = 4;
    /**
     * equals has no case for this type, so it falls to default: two such cells with the same
     * content id count as equal even when their JSON differs.
     */
    public static final int CELL_TYPE_AD_BANNER = 5;
    public static final int CELL_TYPE_RECOMMEND = 6;
    public static final int CELL_TYPE_CHALLENGE = 7;
    public static final int CELL_TYPE_CHALLENGE_CALENDAR = 8;
    public static final int CELL_TYPE_COMMON_CHALLENGE_CARD = 9;
    public static final int CELL_TYPE_COMMON_CONTENT_CARD = 10;
    public static final int CELL_TYPE_YOU_MAY_LIKE_CARD = 11;
    public static final int CELL_TYPE_BOOK_CARD = 12;

    public static final int CELL_TYPE_FEATURE_CATEGORY = 13;
    public static final int CELL_TYPE_POINT_CARD = 14;
    /**
     * 单个扩展类型
     */
    public static final int CELL_TYPE_COMMON_CARD_ITEM = 10001;
    /**
     * These extension values sit outside the core range. equals groups CELL_TYPE_COMMON_CARD_ITEM
     * with the common-card types, while CELL_TYPE_COMMON_CHALLENGE_ITEM has no case and falls to
     * default, which returns true.
     */
    public static final int CELL_TYPE_COMMON_CHALLENGE_ITEM = 70001;

    private static Map<Integer, Class> feedCellTypeToEntityMap;

    /**
     * Maps a cell onto the shared base fields with the Gson instance from JsonUtils, parsing the
     * whole cell on every call.
     */
    public static FeedBaseEntity getBaseEntity(JsonElement feedCell) {
        FeedBaseEntity retEntity = null;

        // A JSON null cell gives null, which each caller turns into its own fallback: -1 for the
        // type, null for the id and extra JSON, false in equals.
        if (feedCell.isJsonNull()) {
            return retEntity;
        }

        Gson gson = JsonUtils.getGson();
        retEntity = gson.fromJson(feedCell, FeedBaseEntity.class);

        return retEntity;
    }

    public static int getFeedCellType(JsonElement feedCell) {
        final FeedBaseEntity baseEntity = getBaseEntity(feedCell);
        // -1 matches none of the CELL_TYPE constants, so callers can tell a null cell from any
        // real type.
        return baseEntity == null ? -1 : baseEntity.getCellType();
    }

    /**
     * The content id serves as a cell's identity; FeedDataManager.mergeInfo keys its duplicate
     * check on it.
     */
    public static String getFeedCellContentId(JsonElement feedCell) {
        FeedBaseEntity baseEntity = getBaseEntity(feedCell);
        return baseEntity == null ? null : baseEntity.getContentId();
    }

    public static String getFeedExtJson(JsonElement feedCell) {
        FeedBaseEntity baseEntity = getBaseEntity(feedCell);
        return baseEntity == null ? null : baseEntity.getGdExtJson();
    }

    /**
     * Returns whether two cells show the same content, going from cheap checks to a per-type
     * comparison of child lists. A true result needs no parsing when the JSON trees are already
     * identical.
     */
    public static boolean equals(final JsonElement json1, final JsonElement json2) {
        boolean result;
        // Two Java nulls are equal; exactly one null is not.
        if (json1 == null && json2 == null) {
            result = true;
        } else if (json1 == null || json2 == null) {
            result = false;
        } else {
            // Gson's JsonElement equality compares the whole JSON tree, so identical cells return
            // true here without parsing. This lets the switch below return false for types that
            // count as equal only when their JSON is identical.
            if (json1.equals(json2)) {
                result = true;
            } else {
                FeedBaseEntity feedBaseEntity1 = getBaseEntity(json1);
                FeedBaseEntity feedBaseEntity2 = getBaseEntity(json2);
                // For example, a JSON null against any object cell ends here with false; two JSON
                // nulls already returned true above.
                if (feedBaseEntity1 == null || feedBaseEntity2 == null) {
                    return false;
                }

                String contentId1 = feedBaseEntity1.getContentId();
                String contentId2 = feedBaseEntity2.getContentId();

                // Two cells that both lack a content id go on to the cell type and per-type
                // comparison below.
                if (contentId1 == null && contentId2 == null && (feedBaseEntity1.cellType == null || feedBaseEntity2.cellType == null)) {
                    // Reached only when both ids are null and at least one cell type is missing:
                    // two missing types give true, and a missing type against 3 gives false.
                    result = feedBaseEntity1.cellType == feedBaseEntity2.cellType;
                } else {

                    // Objects.equals also treats one null id against a non-null id as different,
                    // so such a pair is false.
                    if (!Objects.equals(contentId1, contentId2)) {
                        result = false;
                    } else {
                        // A matching content id with a different cell type, for example 3 against
                        // 6, is never the same content.
                        if (!feedBaseEntity1.cellType.equals(feedBaseEntity2.cellType)) {
                            result = false;
                        } else {
                            // Here both cells share content id and cell type, and each case
                            // chooses how much of the body must also match.
                            switch (feedBaseEntity1.cellType) {
                                case CELL_TYPE_COURSE:
                                    // For course cells a matching id and type is enough; the rest
                                    // of the JSON is ignored.
                                    result = true;
                                    break;
                                case CELL_TYPE_DAILY_FREE:
                                    // Daily-free cells match when their item lists agree pairwise
                                    // on both itemId and courseId, as judged by
                                    // ListUtils.listsEqual.
                                    FeedDailyFreeListEntity dailyFreeInfor1 = JsonUtils.getGson().fromJson(json1, FeedDailyFreeListEntity.class);
                                    FeedDailyFreeListEntity dailyFreeInfor2 = JsonUtils.getGson().fromJson(json2, FeedDailyFreeListEntity.class);

                                    result = ListUtils.listsEqual(dailyFreeInfor1.items, dailyFreeInfor2.items, new ThrowingBiFunction<CourseItemInfoEntity, CourseItemInfoEntity, Boolean>() {
                                        @Override
                                        public Boolean apply(CourseItemInfoEntity input1, CourseItemInfoEntity input2) throws Exception {
                                            return Objects.equals(input1.itemId, input2.itemId) && Objects.equals(input1.courseId, input2.courseId);
                                        }
                                    });
                                    break;
                                case CELL_TYPE_BANNER:
                                    FeedBannerListEntity bannerInfor1 = JsonUtils.getGson().fromJson(json1, FeedBannerListEntity.class);
                                    FeedBannerListEntity bannerInfor2 = JsonUtils.getGson().fromJson(json2, FeedBannerListEntity.class);

                                    result = ListUtils.listsEqual(bannerInfor1.banner, bannerInfor2.banner, new ThrowingBiFunction<BannerEntity, BannerEntity, Boolean>() {
                                        @Override
                                        public Boolean apply(BannerEntity input1, BannerEntity input2) throws Exception {
                                            // Banner lists are matched by bannerId alone, so other
                                            // banner fields may change without breaking equality.
                                            return Objects.equals(input1.bannerId, input2.bannerId);
                                        }
                                    });

                                    break;
                                case CELL_TYPE_READ_FOR_YOU:
                                    // Read-for-you and book cells share the
                                    // FeedRecommendPartEntity layout and are both matched by item
                                    // id.
                                    FeedRecommendPartEntity readForYouInfor1 = JsonUtils.getGson().fromJson(json1, FeedRecommendPartEntity.class);
                                    FeedRecommendPartEntity readForYouInfor2 = JsonUtils.getGson().fromJson(json2, FeedRecommendPartEntity.class);

                                    result = ListUtils.listsEqual(readForYouInfor1.items, readForYouInfor2.items, new ThrowingBiFunction<FeedRecommendItemEntity, FeedRecommendItemEntity, Boolean>() {

                                        @Override
                                        public Boolean apply(FeedRecommendItemEntity input0, FeedRecommendItemEntity input1) throws Exception {
                                            return Objects.equals(input0.id, input1.id);
                                        }
                                    });
                                    break;
                                case CELL_TYPE_RECOMMEND:
                                    // Recommend cells, like course cells, match on id and type
                                    // alone.
                                    result = true;
                                    break;
                                case CELL_TYPE_CHALLENGE:
                                    // Challenge, challenge-calendar, common-content-card and
                                    // point-card cells return false here, so they are equal only
                                    // when their JSON was identical at the earlier check.
                                    result = false;
                                    break;
                                case CELL_TYPE_CHALLENGE_CALENDAR:
                                    result = false;
                                    break;

                                case CELL_TYPE_COMMON_CONTENT_CARD:
                                    result = false;
                                    break;
                                case CELL_TYPE_COMMON_CHALLENGE_CARD:
                                case CELL_TYPE_YOU_MAY_LIKE_CARD:
                                case CELL_TYPE_COMMON_CARD_ITEM:
                                    // These three types share the FeedCommonCardEntity layout.
                                    // Child cards match by their own course id.
                                    FeedCommonCardEntity youMayLikeCardInfor1 = JsonUtils.getGson().fromJson(json1, FeedCommonCardEntity.class);
                                    FeedCommonCardEntity youMayLikeCardInfor2 = JsonUtils.getGson().fromJson(json2, FeedCommonCardEntity.class);

                                    result = ListUtils.listsEqual(youMayLikeCardInfor1.card, youMayLikeCardInfor2.card, new ThrowingBiFunction<FeedCommonInfoEntity, FeedCommonInfoEntity, Boolean>() {
                                        @Override
                                        public Boolean apply(FeedCommonInfoEntity input1, FeedCommonInfoEntity input2) throws Exception {
                                            return Objects.equals(input1.getCourseId(), input2.getCourseId());
                                        }
                                    });
                                    break;
                                case CELL_TYPE_BOOK_CARD:
                                    FeedRecommendPartEntity bookInfor1 = JsonUtils.getGson().fromJson(json1, FeedRecommendPartEntity.class);
                                    FeedRecommendPartEntity bookInfor2 = JsonUtils.getGson().fromJson(json2, FeedRecommendPartEntity.class);
                                    result = ListUtils.listsEqual(bookInfor1.items, bookInfor2.items, new ThrowingBiFunction<FeedRecommendItemEntity, FeedRecommendItemEntity, Boolean>() {

                                        @Override
                                        public Boolean apply(FeedRecommendItemEntity input0, FeedRecommendItemEntity input1) throws Exception {
                                            return Objects.equals(input0.id, input1.id);
                                        }
                                    });
                                    break;

                                case CELL_TYPE_FEATURE_CATEGORY:
                                    FeedFeatureCategoryListEntity categoryListEntity1 =
                                            JsonUtils.getGson().fromJson(json1,FeedFeatureCategoryListEntity.class);

                                    FeedFeatureCategoryListEntity categoryListEntity2 =
                                            JsonUtils.getGson().fromJson(json2,FeedFeatureCategoryListEntity.class);

                                    // Feature categories match item by item when the entities are
                                    // equal or when content id, feature type, image URL, title and
                                    // open URL all agree.
                                    result = ListUtils.listsEqual(categoryListEntity1.getList(),categoryListEntity2.getList(),
                                            new ThrowingBiFunction<FeedFeatureCategoryEntity, FeedFeatureCategoryEntity, Boolean>() {
                                                @Override
                                                public Boolean apply(FeedFeatureCategoryEntity input0, FeedFeatureCategoryEntity input1) throws Exception {
                                                    if(Objects.equals(input0,input1)) {
                                                        return true;
                                                    } else {
                                                        return Objects.equals(input0.getContentId(),input1.getContentId())
                                                                && Objects.equals(input0.getFeatureType(),input1.getFeatureType())
                                                                && Objects.equals(input0.getImageUrl(),input1.getImageUrl())
                                                                && Objects.equals(input0.getTitle(),input1.getTitle())
                                                                && Objects.equals(input0.getOpenUrl(),input1.getOpenUrl());
                                                    }
                                                }
                                            });
                                    break;

                                case CELL_TYPE_POINT_CARD:
                                    result = false;
                                    break;
                                default:
                                    // Any unlisted type value, for example 15, counts as equal
                                    // once id and type match.
                                    result = true;
                                    break;
                            }
                        }
                    }

                }

            }

        }
        return result;
    }
}
