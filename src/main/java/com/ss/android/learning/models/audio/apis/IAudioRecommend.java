/*
 * Declares the related-recommendation GET; its three arguments become the element_type, element_id
 * and gd_ext_json query parameters, and the body is parsed into BaseResponse<AudioRecommend>.
 */
package com.ss.android.learning.models.audio.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.audio.models.AudioRecommend;

public interface IAudioRecommend {

    @GET("/learning/content/v1/get_relevant_recommendation/")
    Call<BaseResponse<AudioRecommend>> getRecommendations(@Query("element_type") int ele_id,
        @Query("element_id") String element_id,
        @Query("gd_ext_json") String gd_ext_json);

}
