/*
 * Declares the one GET endpoint that records a share. It sends the share type, share id, item id,
 * content id and device id as query parameters and returns a BaseResponse wrapping a
 * ShareResultEntity.
 */
package com.ss.android.learning.models.share.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.share.entities.ShareResultEntity;

public interface IShareApi {
    /**
     * Returns an unexecuted Call; ShareDataManager passes it to Request.requestData, which turns
     * it into an Observable.
     */
    @GET("/learning/share/v1/share_add/")
    Call<BaseResponse<ShareResultEntity>> invokeShare(@Query("share_type") Integer shareType,
                                                      @Query("share_id") String shareId,
                                                      @Query("item_id") String itemId,
                                                      @Query("content_id") String contentId,
                                                      @Query("device_id") String deviceId);

}
