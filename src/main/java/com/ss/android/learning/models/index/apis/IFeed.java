/*
 * Declares the Retrofit GET calls behind the feed screens: recommendation, category feed, feature
 * lists, content lists and guess-you-like. Each method only builds a Call whose query parameters
 * come from its arguments; the caller executes it and unwraps the BaseResponse envelope. Boxed
 * Integer and Long parameters can be passed as null, while int parameters always carry a value.
 */
package com.ss.android.learning.models.index.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.index.entities.FeedContentListEntity;
import com.ss.android.learning.models.index.entities.FeedInforEntity;
import com.ss.android.learning.models.index.entities.FeedRecommendEntity;
import com.ss.android.learning.models.index.entities.RecommendGuessYouLikeEntity;

public interface IFeed {
    /**
     * The paging value goes out under the min_behot_time key even though the Java parameter is
     * named last_behot_time.
     */
    @GET("/learning/content/v1/recommend/")
    Call<BaseResponse<FeedRecommendEntity>> getFeedRecommend(@Query("min_behot_time") Integer last_behot_time, @Query("first_launch_time") Long first_launch_time);

    @GET("/learning/content/v1/feed/")
    Call<BaseResponse<FeedInforEntity>> getFeedInfor(@Query("category") Long category, @Query("min_behot_time") Integer last_behot_time,
                                                     @Query("count") Integer count, @Query("is_first_launch_day") Integer is_first_launch_day,
                                                     @Query("first_launch_time") Long first_launch_time);

    /**
     * Same endpoint as getFeedInfor, but with an Integer category, no count or launch fields, and
     * an added gd_ext_json string.
     */
    @GET("/learning/content/v1/feed/")
    Call<BaseResponse<FeedInforEntity>> getFeedViewAllInfor(@Query("category") Integer category, @Query("min_behot_time") Integer last_behot_time,
                                                            @Query("gd_ext_json") String gd_ext_json);

    @GET("/learning/content/v1/feature_category_list/")
    Call<BaseResponse<FeedInforEntity>> getFeatureContentInfor(@Query("feature_type") Integer feature_type, @Query("min_behot_time") Integer last_behot_time, @Query("count") Integer count);

    /**
     * Unlike the feed calls, this endpoint takes the paging value under the last_behot_time key,
     * and count is a required int.
     */
    @GET("/learning/content/v1/feed_content_list/")
    Call<BaseResponse<FeedContentListEntity>> getFeedContentList(@Query("category_type") int cate_id, @Query("count") int count,
                                                                 @Query("last_behot_time") Integer last_behot_time,
                                                                 @Query("gd_ext_json") String gd_ext_json);

    @GET("/learning/content/v1/recommend_guess_you_like/")
    Call<BaseResponse<RecommendGuessYouLikeEntity>> getFeedGuessYouLikeList(@Query("count") int count, @Query("last_behot_time") Integer last_behot_time);

}
