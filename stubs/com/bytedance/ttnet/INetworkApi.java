/*
 * Stand-in for the network library's INetworkApi (not served by any registry): the generic streaming
 * download of a URL, as a Retrofit service interface.
 */
package com.bytedance.ttnet;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.List;
import java.util.Map;

public interface INetworkApi {
    @Streaming
    @GET
    Call<TypedInput> downloadFile(@AddCommonParam boolean addCommonParam, @MaxLength int maxLength, @Url String url,
                                  @QueryMap Map<String, String> params, @HeaderList List<Header> headers,
                                  @ExtraInfo Object extraInfo);
}
