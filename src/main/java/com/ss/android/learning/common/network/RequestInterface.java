/*
 * Declares the basic request API: ajax turns a retrofit Call of an ApiResponse<R> into an
 * Observable of R, and downloadImage yields an Observable of Boolean.
 */
package com.ss.android.learning.common.network;

import android.content.Context;

import com.bytedance.retrofit2.Call;
import com.ss.android.baselibrary.network.ApiResponse;

import io.reactivex.Observable;

/**
 * <h1>定义一些基本的API接口</h1>
 **/
public interface RequestInterface {

	/**
	 * 使用retrofit发送api请求
	 */
	<R, T extends ApiResponse<R>> Observable<R> ajax(Call<T> resCall);

	Observable<Boolean> downloadImage(Context activity
			, String url
			, String imagePath
			, String entity);
}
