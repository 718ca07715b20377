/*
 * Declares a Retrofit-style GET endpoint that fetches the playback addresses for one resource,
 * wrapped in BaseResponse.
 */
package com.ss.android.learning.models.resource.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.resource.entities.ResourcePlayEntity;

public interface IResourcePlayApi {
    /**
     * The three arguments become the query parameters item_id, resource_id and resource_type, with
     * the int type sent as its decimal text.
     */
    @GET("/learning/content/v1/play/")
    Call<BaseResponse<ResourcePlayEntity>> getResourcePlayURL(@Query("item_id")String itemId, @Query("resource_id")String resourceId,
                                                              @Query("resource_type")int type);
}
