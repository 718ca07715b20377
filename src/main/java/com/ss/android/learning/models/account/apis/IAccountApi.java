/*
 * Retrofit declarations for the app's account and trade endpoints. Each method returns a Call
 * wrapping BaseResponse typed by its payload, and nothing is sent until the caller executes or
 * enqueues that Call. getRewardReminder and getFastIntegralReward both yield RewardAcquireEntity.
 * getFastIntegralReward posts a single noop field because Retrofit rejects a form-encoded method
 * that has no @Field.
 */
package com.ss.android.learning.models.account.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.account.entities.ActivateRewardListEntity;
import com.ss.android.learning.models.account.entities.PurchasedUpdateInfo;
import com.ss.android.learning.models.account.entities.RewardAcquireEntity;
import com.ss.android.learning.models.account.entities.VipListInfoEntity;
import com.ss.android.learning.models.account.responses.LoginResponse;

public interface IAccountApi {

    /**
     * Computed once from DomainConfig.getBaseUrl() when the interface is initialized, since
     * interface fields are static final. A later change in what getBaseUrl returns does not reach
     * this value.
     */
    String HOST = DomainConfig.getBaseUrl();

    /**
     * 设置推送
     *
     * @param contentId     内容id
     * @param remindStatus  提醒状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/learning/account/v1/set_remind_push/")
    Call<BaseResponse<Object>> setRemindPush(@Field("content_id") String contentId, @Field("remind_status") Integer remindStatus);

    /**
     * 获取充值列表
     *
     * @return
     */
    @GET("/learning/trade/v1/recharge_list_info/")
    Call<BaseResponse<Object>> getRechargeAmountList();

    /**
     * 检查用户名是都合法
     *
     * @param name
     * @return
     */
    @GET
    Call<BaseResponse<Boolean>> checkUserName(@Query("name") String name);

    /**
     * learning拉取用户信息
     *
     * @return
     */
    @GET("/learning/coreuser/v1/user_info/")
    Call<BaseResponse<LoginResponse>> getUser(@Query("need_balance_info") int needBalanceInfo,
                                              @Query("need_achieve_info") int needAchieveInfo,
                                              @Query("from_login") int fromPurchase,
                                              @Query("need_coupon_info") int needCouponInfo, @Query("need_agreement_info") int needAgreementInfo);

    /**
     * 获取 vip 可购买的信息
     *
     * @return
     */
    @GET("/learning/trade/v2/vip_list/")
    Call<BaseResponse<VipListInfoEntity>> getVipInfo();

    /**
     * 获取指定日期范围内的学时奖励提醒
     *
     * @return
     */
    @GET("/learning/coreuser/v1/user_achieve_data/")
    Call<BaseResponse<RewardAcquireEntity>> getRewardReminder(@Query("learn_time_start_date") String learnTimeStartDate, @Query("learn_time_end_date") String learnTimeEndDate, @Query("need_duration") int needDuration);


    /**
     * 快速获取学时奖励金
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/learning/account/v1/learn_integral_reward/")
    Call<BaseResponse<RewardAcquireEntity>> getFastIntegralReward(@Field("noop") String noop);

    @GET("/learning/account/v1/get_update_info/")
    Call<BaseResponse<PurchasedUpdateInfo>> getUpdateInfo(@Query("last_time") Long lastTime);

    /**
     * The same null rule applies here: a null activateTime drops activate_ts from the request.
     */
    @GET("/learning/account/v2/activate_reward_list/")
    Call<BaseResponse<ActivateRewardListEntity>> getActivateRewardList(@Query("activate_ts") Long activateTime);

}
