/*
 * Holds one page of a purchase list read from JSON by Gson, with its items, a has-more paging flag
 * and the total purchased count.
 */
package com.ss.android.learning.models.course.entities

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the snake_case keys through SerializedName; maxTime and minTime have no annotation, so
 * their JSON keys are the property names as written.
 */
data class PurchaseListEntity(@SerializedName("purchase_list")val items: ArrayList<PurchaseItemInfoEntity> = ArrayList(),
                              @SerializedName("gd_ext_json")val gdExtJson: String = "",
                              @SerializedName("has_more")val hasMore: Boolean = false,
                              @SerializedName("total_purchased_content_count")val totalPurchasedContentCount: Int,
                              @SerializedName("data_version")val dataVersion: Int = 0,
                              val maxTime: Int = 0,
                              val minTime: Int = 0,
)
