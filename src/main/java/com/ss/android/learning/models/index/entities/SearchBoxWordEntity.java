/*
 * Gson-mapped model holding the single search_box_word string that ISearch fetches.
 */
package com.ss.android.learning.models.index.entities;

import com.google.gson.annotations.SerializedName;

public class SearchBoxWordEntity {
    @SerializedName("search_box_word")
    public String searchBoxWord;

    public String getSearchBoxWord() {
        return searchBoxWord;
    }
}
