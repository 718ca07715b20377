package com.ss.android.learning.splash;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedInput;

public interface ISplashAdApi {

    /**
     * 获取开屏广告
     *
     * @param urlPath 后缀地址
     * @return 返回接口数据
     */
    @GET
    Call<String> getSplashAd(@Url String urlPath);

    /**
     * 发送开屏广告打点回调
     *
     * @param urlPath        后缀地址
     * @param addCommonParam 是否添加公共参数
     * @return 返回接口数据
     */
    @GET
    Call<String> sendSplashTrackUrl(@Url String urlPath, @AddCommonParam boolean addCommonParam);

    /**
     * 预加载开屏广告素材文件
     * @param urlPath 素材地址
     * @param addCommonParam 是否添加公共参数
     * @return 素材数据
     */
    @GET
    @Streaming
    Call<TypedInput> preloadSplashFile(@Url String urlPath, @AddCommonParam boolean addCommonParam);
}
