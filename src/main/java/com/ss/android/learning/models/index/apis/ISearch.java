/*
 * Declares a GET request that fetches the search box word, wrapped in the app's shared
 * BaseResponse envelope.
 */
package com.ss.android.learning.models.index.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.ss.android.learning.common.network.BaseResponse;
import com.ss.android.learning.models.index.entities.SearchBoxWordEntity;

public interface ISearch {
    @GET("/learning/content/v1/search_box_word/")
    Call<BaseResponse<SearchBoxWordEntity>> getSearchBoxWord();
}
