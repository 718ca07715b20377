/*
 * Declares course and purchase HTTP endpoints as a Retrofit-style interface. Each method maps to
 * one relative path and returns a Call that the caller runs, with the payload wrapped in
 * BaseResponse. GET methods put their arguments in the URL query through @Query. @FormUrlEncoded
 * POST methods send their arguments as form fields through @Field. Boxed parameters such as
 * Integer or Long may be passed as null, while int parameters always carry a value.
 */
package com.ss.android.learning.models.course.apis;

import androidx.annotation.Nullable;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemListInfoEntity;
import com.ss.android.learning.models.course.entities.DailyFreeListEntity;
import com.ss.android.learning.models.course.entities.PlayHistoryListEntity;
import com.ss.android.learning.models.course.entities.PurchaseListEntity;
import com.ss.android.learning.models.course.entities.TopLearningListEntity;

public interface ICourseApi {
    /**
     * Sends a reaction for an item as a form POST. Only contentId is marked Nullable, and the
     * response data is a single Boolean.
     */
    @FormUrlEncoded
    @POST("/learning/action/v1/diggbury/")
    Call<BaseResponse<Boolean>> diggBury(@Field("item_id") String itemId, @Field("content_id") @Nullable String contentId, @Field("action") String action);

    /**
     * The Integer flags ignore_free_item, need_future and is_user_access and the gd_ext_json
     * string go on the query string as given.
     */
    @GET("/learning/content/v1/content_info/")
    Call<BaseResponse<CourseInfoEntity>> getCourseInfo(@Query("content_id") String courseId, @Query("ignore_free_item") Integer ignoreFreeItem, @Query("need_future") Integer needFuture, @Query("is_user_access") Integer isUserAccess, @Query("gd_ext_json") String gdExtJson);

    /**
     * Pages through a course's items using the max_behot_time and min_behot_time bounds together
     * with order_type and count.
     */
    @GET("/learning/content/v1/get_item_list/")
    Call<BaseResponse<CourseItemListInfoEntity>> getCourseItemsList(@Query("content_id") String courseId, @Query("item_composition") Integer itemComposition,
                                                                    @Query("max_behot_time") Long maxBehotTime, @Query("min_behot_time") Long minBehotTime,
                                                                    @Query("order_type") Integer orderType, @Query("count") Integer count, @Query("need_future") Integer need_future);

    @GET("/learning/content/v1/item_info/")
    Call<BaseResponse<CourseItemInfoEntity>> getCourseItemInfo(@Query("item_id") String itemId, @Query("gd_ext_json") String gdExtJson);

    /**
     * Uses the raw BaseResponse type, so callers get the wrapper back with no typed data.
     */
    @FormUrlEncoded
    @POST("/learning/account/v1/cancel_borrow/")
    Call<BaseResponse> cancelBorrow(@Field("goods_id") String goodsId, @Field("expire_status") Integer expireStatus);

    /**
     * payWay is a primitive int and is always sent; PAY_WAY_NONE below names the value 0.
     */
    @FormUrlEncoded
    @POST("/learning/trade/v1/purchase/")
    Call<BaseResponse<Object>> purchase(@Field("goods_id") String goodsId, @Field("pay_way") int payWay);

    /**
     * Interface fields are implicitly public static final, so this is a shared constant.
     */
    int PAY_WAY_NONE = 0;

    @FormUrlEncoded
    @POST("/learning/account/v1/vip_borrow/")
    Call<BaseResponse<Object>> vipBorrow(@Field("goods_id") String goodsId);

    @FormUrlEncoded
    @POST("/learning/account/v1/click_purchase/")
    Call<BaseResponse<Object>> clickPurchase(@Field("user_goods_id") String purchaseMark);

    /**
     * The v1 list takes Integer time bounds and paging options. getPurchaseListV2 below takes only
     * a Long max_time and a count.
     */
    @GET("/learning/account/v1/purchase_list/")
    Call<BaseResponse<PurchaseListEntity>> getPurchaseList(
            @Query("max_time") Integer behotTime,
            @Query("min_time") Integer minTime,
            @Query("get_num") Integer count,
            @Query("type") Integer loadMoreType,
            @Query("data_version") Integer dataVersion

    );

    @GET("/learning/account/v2/purchase_list/")
    Call<BaseResponse<PurchaseListEntity>> getPurchaseListV2(
            @Query("max_time") Long behotTime,
            @Query("get_num") Integer count
    );

    /**
     * cancelBorrow sends goods_id, while this version names the purchase by user_goods_id, the
     * same field that clickPurchase sends.
     */
    @FormUrlEncoded
    @POST("/learning/account/v2/cancel_borrow/")
    Call<BaseResponse<Object>> cancelBorrowV2(@Field("user_goods_id") String purchaseMark);

    @GET("/learning/content/v1/free_list/")
    @Deprecated
    Call<BaseResponse<DailyFreeListEntity>> getFreeList(@Query("type") Integer type, @Query("max_behot_time") Integer behotTime, @Query("count") Integer count,
                                                        @Query("gd_ext_json") String gdExtJson);

    @GET("/learning/content/v1/get_play_list/")
    Call<BaseResponse<PlayHistoryListEntity>> getPlayHistoryList(@Query("max_behot_time") Integer behotTime, @Query("count") Integer count);

    /**
     * The parameter named itemId is sent as activate_ts.
     */
    @GET("/learning/account/v1/top_learning_list/")
    Call<BaseResponse<TopLearningListEntity>> getTopLearningList(@Query("activate_ts") Long itemId, @Query("gd_ext_json") String gdExtJson);

    /**
     * count and last_behot_time are primitive ints, so both always appear on the query string.
     */
    @GET("/learning/content/v1/free_content_item_list/")
    Call<BaseResponse<DailyFreeListEntity>> getFreeContentItemList(@Query("content_id") String contentID, @Query("count") int count,
                                                                   @Query("last_behot_time") int last_behot_time, @Query("gd_ext_json") String gdExtJson);
}
