/*
 * Plain Gson-mapped category record whose boxed id may be null.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;

public class CategoryEntity {
    @SerializedName("id")
    public Long id;

    @SerializedName("name")
    public String name;

    @SerializedName("category_name")
    public String categoryName;
}
