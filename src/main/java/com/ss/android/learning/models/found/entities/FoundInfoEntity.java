/*
 * Carries the hot-find payload as untyped JSON elements, leaving each entry's concrete type to the
 * code that reads it.
 */
package com.ss.android.learning.models.found.entities;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FoundInfoEntity {

    @SerializedName("content")
    public List<JsonElement> content;
}
