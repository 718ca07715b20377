/*
 * Declares the two GET endpoints used by EBookDataManager, each wrapping its payload in
 * BaseResponse.
 */
package com.ss.android.learning.models.ebook.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.ebook.models.EBookCategoryListEntity;
import com.ss.android.learning.models.ebook.models.EBookPageListEntity;

public interface IEBookApi {

    /**
     * Ranking page for one label: rank_type selects the sort and count the page size, while
     * last_behot_time and gd_ext_json are sent exactly as the caller gives them.
     */
    @GET("/learning/content/v1/ebook_rank_list/")
    Call<BaseResponse<EBookPageListEntity>> getCategoryListInfo(@Query("label_id") String id
            , @Query("rank_type") int rankType
            , @Query("count") int count
            , @Query("last_behot_time") String lastBehotTime
            , @Query("gd_ext_json") String gdExtJson
    );


    @GET("/learning/content/v1/get_ebook_labels/")
    Call<BaseResponse<EBookCategoryListEntity>> getCategoryInfo();
}
