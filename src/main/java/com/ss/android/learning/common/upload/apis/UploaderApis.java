/*
 * Declares the Retrofit endpoint that asks for an uploader token: the map's entries go out as
 * form-encoded fields of a POST, and the reply wraps a string.
 */
package com.ss.android.learning.common.upload.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.ss.android.learning.common.network.BaseResponse;

import java.util.Map;

public interface UploaderApis {

    @FormUrlEncoded
    @POST("/customer/app/api/uploader/token")
    Call<BaseResponse<String>> requestToken(@FieldMap Map<String, String> map);

}
