/*
 * Service contract that CronetPluginAdapter.doSetAdapter looks up through ServiceManager and hands
 * its shared adapter to.
 */
package com.ss.android.learning.plugin.cronet;

import androidx.annotation.Keep;

import com.bytedance.frameworks.baselib.network.http.cronet.ICronetDepend;
import com.bytedance.news.common.service.manager.IService;

@Keep
public interface ICronetPluginDepend extends IService {
    /**
     * 注入Cronet的实现
     */
    void setAdapter(ICronetDepend iCronetDepend);
}
