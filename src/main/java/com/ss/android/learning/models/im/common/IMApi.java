package com.ss.android.learning.models.im.common;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.im.entities.IMMarkReadResponseEntity;

/**
 * IM server calls made by the app itself.
 */
public interface IMApi {
    /**
     * Marks messages read; items is the JSON list of IMMarkReadItemEntity.
     */
    @FormUrlEncoded
    @POST("/im/v1/mark_read/")
    Call<BaseResponse<IMMarkReadResponseEntity>> markRead(@Field("items") String items, @Field("aid") int aid,
                                                          @Field("is_debug") boolean isDebug);
}
