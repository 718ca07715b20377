/*
 * Keeps the Application given at construction for subclasses; getContext asks it for the
 * application context on each call, so a null Application fails there.
 */
package com.ss.android.learning.common.application;

import android.app.Application;
import android.content.Context;

public abstract class ApplicationHolder {
    private Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application.getApplicationContext();
    }

    public Application getApplication() {
        return application;
    }
}
