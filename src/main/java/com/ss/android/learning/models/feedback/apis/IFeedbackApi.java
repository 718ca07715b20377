/*
 * Declares one parameterless GET for the newest feedback reply, returning a FeedbackItemEntity
 * wrapped in BaseResponse.
 */
package com.ss.android.learning.models.feedback.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.feedback.entities.FeedbackItemEntity;

public interface IFeedbackApi {
    @GET("/learning/feedback/v1/latest_feedback/")
    Call<BaseResponse<FeedbackItemEntity>> getLatestFeedback();
}
