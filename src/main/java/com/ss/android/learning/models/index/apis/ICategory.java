/*
 * Retrofit service declaring one GET call that fetches category information wrapped in the shared
 * BaseResponse envelope.
 */
package com.ss.android.learning.models.index.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.index.entities.CategoryInforEntity;

public interface ICategory {
    @GET("/learning/content/v1/get_category/")
    Call<BaseResponse<CategoryInforEntity>> getCategoryInfor();
}
