/*
 * Context with a swappable base that always fetches system services from the application context
 * of its current base, rather than from the base itself.
 */
package com.ss.android.ttwebview.view;

import android.content.Context;
import android.content.MutableContextWrapper;

public class ApplicationContextWrapper extends MutableContextWrapper {
    public ApplicationContextWrapper(Context base) {
        super(base);
    }

    @Override
    public Object getSystemService(String name) {
        return getBaseContext().getApplicationContext().getSystemService(name);
    }
}
