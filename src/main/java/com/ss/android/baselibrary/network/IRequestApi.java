/*
 * Retrofit-style service interface whose methods all return the response body as a String. It
 * covers GET, raw-body POST, form POST and multipart POST. Each method takes the full URL at call
 * time, and a boolean marked AddCommonParam chooses whether common parameters are added. Some
 * variants also take a maximum response length, a header list, or extra load information.
 */
package com.ss.android.baselibrary.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.util.List;
import java.util.Map;

/**
 * The get and post overloads differ only in their parameter lists, so the argument types a caller
 * passes pick the variant.
 */
public interface IRequestApi {
    //获取
    @GET
    Call<String> get(@Url String url,@AddCommonParam boolean addCommonParam, @QueryMap Map<String, String> params, @ExtraInfo Object loadExtra);

    //获取，并且做长度限制
    @GET
    Call<String> get(@MaxLength int maxLength,@Url String url, @HeaderList List<Header> headers,@AddCommonParam boolean addCommonParam);

    //post请求
    @POST
    Call<String> postData(@MaxLength int maxLength,@Url String url, @Body TypedOutput output, @HeaderList List<Header> headers,@AddCommonParam boolean addCommonParam);

    //普通的form表单 post请求
    @FormUrlEncoded
    @POST
    Call<String> postForm(@MaxLength int maxLength, @Url String url, @FieldMap(encode = true) Map<String, String> formData, @HeaderList List<Header> headers, @AddCommonParam boolean addCommonParam);

    /**
     * Form post that also sends query parameters; unlike postForm, the field values may be any
     * type and use the default encoding, with no header list or length limit.
     */
    @FormUrlEncoded
    @POST
    Call<String> post(@Url String url,@AddCommonParam boolean addCommonParam,@QueryMap Map<String,String> queryMap,@FieldMap Map<String,?> fieldMap,@ExtraInfo Object loadExtra);


    /**
     * Multipart post where each partMaps entry is sent as one part named by its key, alongside
     * query parameters and a header list.
     */
    @Multipart
    @POST
    Call<String> post(@Url String url, @AddCommonParam boolean addCommonParam, @QueryMap Map<String, String> params, @PartMap Map<String, TypedOutput> partMaps,  @HeaderList List<Header> headers);

}
