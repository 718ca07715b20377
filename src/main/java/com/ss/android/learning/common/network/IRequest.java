/*
 * Adds request signing to NetworkService. sign takes a request and returns the signature as a
 * String.
 */
package com.ss.android.learning.common.network;

import com.bytedance.retrofit2.client.Request;
import com.ss.android.baselibrary.network.NetworkService;

/**
 * 基本请求类的接口
 */
public interface IRequest extends NetworkService {
  String sign(Request request);
}
