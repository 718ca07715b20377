/*
 * Extends NetworkConfig with shouldSign, which decides for each request whether it is signed.
 */
package com.ss.android.learning.common.network;

import com.bytedance.retrofit2.client.Request;
import com.ss.android.baselibrary.network.NetworkConfig;

public interface IRequestDepend extends NetworkConfig {
  public boolean shouldSign(Request request);
}
