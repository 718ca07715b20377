/*
 * Declares the GET endpoints for the found page, its rankings, category lists and latest content,
 * each wrapping its payload in a BaseResponse. Every method only builds a Call; nothing is sent
 * until the caller executes or enqueues it. Three paged methods share the count, last_behot_time
 * and gd_ext_json query parameters and differ in the path and in whether the list is chosen by
 * category_type or latest_type.
 */
package com.ss.android.learning.models.found.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.containers.readingitem.model.CategoryListResponse;
import com.ss.android.learning.models.found.entities.FoundInfoEntity;
import com.ss.android.learning.models.rank.entities.RankListEntity;

public interface IFoundApi {

    /**
     * Takes no query parameters; the payload is a FoundInfoEntity holding raw JSON elements.
     */
    @GET("/learning/content/v1/hot_find/")
    Call<BaseResponse<FoundInfoEntity>>  getFoundInfo();

    /**
     * Ranking content comes back as RankListEntity, the same type as the category and latest
     * lists.
     */
    @GET("/learning/content/v1/ranking_content/")
    Call<BaseResponse<RankListEntity>>  getRankInfo(
            @Query("category_type") int categoryType,
            @Query("count") int count,
            @Query("last_behot_time") int lastBehotTime,
            @Query("gd_ext_json") String gdExtJson);

    @GET("/learning/content/v1/category_label_content_list/")
    Call<BaseResponse<RankListEntity>>  getCategoryListInfo(
            @Query("category_type") int categoryType,
            @Query("count") int count,
            @Query("last_behot_time") int lastBehotTime,
            @Query("gd_ext_json") String gdExtJson);

    /**
     * Needs only category_type and returns the category list rather than content items.
     */
    @GET("/learning/content/v1/get_category_list/")
    Call<BaseResponse<CategoryListResponse>>  getCategoryInfo(
            @Query("category_type") int categoryType);

    /**
     * Uses the same paging parameters as the ranking calls, but selects the list with latest_type
     * instead of category_type.
     */
    @GET("/learning/content/v1/latest/")
    Call<BaseResponse<RankListEntity>> getLatest(
            @Query("latest_type") int latestType,
            @Query("count") int count,
            @Query("last_behot_time") int lastBehotTime,
            @Query("gd_ext_json") String gdExtJson);
}
