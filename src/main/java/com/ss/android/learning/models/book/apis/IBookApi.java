/*
 * Declares the HTTP endpoints for the book feed as a Retrofit-style interface. Each method returns
 * a Call that the caller must enqueue or execute, and the Call wraps a BaseResponse around the
 * parsed body.
 */
package com.ss.android.learning.models.book.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.containers.readingitem.model.SubjectListResponse;
import com.ss.android.learning.models.book.entities.BookInfoEntity;

public interface IBookApi {

    @GET("/learning/content/v1/get_book_feed/")
    Call<BaseResponse<BookInfoEntity>> getBookFeed();

    @GET("/learning/content/v1/get_subject_list/")
    Call<BaseResponse<SubjectListResponse>> getSubjectListInfo(@Query("count") int count,
                                                               @Query("subject_content_type") int subjectContentType,
                                                               @Query("last_behot_time") int lastBehotTime);

    /**
     * Uses the same path as getBookFeed and differs only by the last_behot_time query parameter.
     * Its int type matches the lastBeHotTime field of BookInfoEntity.
     */
    @GET("/learning/content/v1/get_book_feed/")
    Call<BaseResponse<BookInfoEntity>> getGuessLikeBookFeed(@Query("last_behot_time") int lastBehotTime);

}
