/*
 * Declares the network endpoints for challenges as a Retrofit-style interface: two GET calls fetch
 * a ChallengeListEntity wrapped in BaseResponse, and a form-encoded POST submits one task node and
 * yields a ChallengeSubmitTaskEntity. Each method only returns an unexecuted Call, so the caller
 * decides whether to execute or enqueue it and must unwrap BaseResponse itself.
 */
package com.ss.android.learning.models.challenge.apis;

import androidx.annotation.Nullable;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.challenge.entities.ChallengeListEntity;
import com.ss.android.learning.models.challenge.entities.ChallengeSubmitTaskEntity;

/**
 * The HTTP client generates the method bodies from these annotations. Of the five submit fields,
 * only comment and needTaskAchieveData are marked nullable; challengeId, subTaskSeq and taskId are
 * expected.
 */
public interface IChallengeApi {

    /**
     * 获取挑战赛列表
     */
    @GET("/learning/challenge/v1/challenge_list/")
    Call<BaseResponse<ChallengeListEntity>> getChallengeList(@Query("score") Integer score,
                                                             @Query("gd_ext_json") String gdExtJson);

    /**
     * 获取用户参加的挑战
     */
    @GET("/learning/challenge/v1/user_challenge_list/")
    Call<BaseResponse<ChallengeListEntity>> getUserChallengeList();

    /**
     * 提交任务
     * @param subTaskSeq 任务节点序号
     */
    @FormUrlEncoded
    @POST("/learning/challenge/v1/submit_task/")
    Call<BaseResponse<ChallengeSubmitTaskEntity>> submitTask(@Field("challenge_id") String challengeId,
                                                            @Field("comment") @Nullable String comment,
                                                            @Field("need_task_achieve_data") @Nullable String needTaskAchieveData,
                                                            @Field("sub_task_seq") String subTaskSeq,
                                                            @Field("task_id") String taskId);
}
