package com.ss.android.learning.models.index;

import android.content.Context;

/**
 * Category data of the home page, registered for the whole app.
 */
public class CategoryDataManager {
    private final Context context;

    public CategoryDataManager(Context context) {
        this.context = context;
    }
}
