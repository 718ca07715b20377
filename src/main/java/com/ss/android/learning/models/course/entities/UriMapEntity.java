/*
 * Gson-mapped set of three thumbnail URIs under vertical, horizontal and square, each null when
 * its key is absent.
 */
package com.ss.android.learning.models.course.entities;

import com.google.gson.annotations.SerializedName;

public class UriMapEntity {
    @SerializedName(value = "vertical")
    public String vertical;

    @SerializedName(value = "horizontal")
    public String horizontal;

    @SerializedName(value = "square")
    public String square;
}
