/*
 * Retrofit-style declaration of the alert GET; every argument becomes a query parameter, and HOST
 * is the base URL AppAlertDataManager builds its client from.
 */
package com.ss.android.learning.models.appAlert.apis;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

public interface IAppAlertApi {

    String HOST = "https://alert.example";

    @GET("/TeaAgent#activeUser")
    Call<Object> appAlert(@Query("lang") String lang, @Query("access") String access,
                          @Query("carrier") String carrier, @Query("mcc_mnc") String mccMnc,
                          @Query("device_id") String deviceId, @Query("has_market") String hasMarket);
}
