package com.bytedance.article.common.impression;

/**
 * The list that impressions are grouped under when they are packed.
 */
public interface ImpressionGroup {
    /**
     * List type.
     */
    int getListType();

    /**
     * Key name of the list.
     */
    String getKeyName();
}
