package com.ss.android.ttwebview.cache;

/**
 * 本地缓存设置
 *
 */
public class CacheFlags {

    /**
     * 该设置为true, 本地缓存生效
     */
    public boolean cacheEnabled;

    /**
     * 是否遵守过期属性
     */
    public boolean honorExpiry;

    /**
     * 是否校验缓存数据Hash值
     */
    public boolean honorEtag;

    /**
     * 是否在拦截后在获取一次新的请求
     */
    public boolean backgroundUpdate;

    /**
     * bypassValidation为true时, 跳过过期和Hash值校验
     */
    public boolean bypassValidation;
}
