package com.bytedance.article.common.impression;

/**
 * The list that impressions are grouped under when they are packed.
 */
public interface b {
    /**
     * List type.
     */
    int a();

    /**
     * Key name of the list.
     */
    String b();
}
