/*
 * Gson wrapper whose only field carries the server's list of menu categories.
 */
package com.ss.android.learning.containers.readingitem.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分类菜单模型
 */
public class CategoryListResponse {
    @SerializedName("category_list")
    public List<CategoryItem> categoryList;
}
