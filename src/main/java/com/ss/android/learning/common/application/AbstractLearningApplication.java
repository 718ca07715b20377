/*
 * Base Application that also implements AppContext and declares the static instance field for
 * subclasses to assign. Its onCreate only runs the platform onCreate, unless PatchProxy redirects
 * the call.
 */
package com.ss.android.learning.common.application;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.common.AppContext;

/**
 * 抽象Application层，对Android Application的简单实现
 */
public abstract class AbstractLearningApplication extends Application implements AppContext {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 全局Application实例
     */
    protected static AbstractLearningApplication instance;

    @Override
    public void onCreate() {
        // When a patch is installed, the redirected body replaces the whole method, including the
        // super.onCreate call below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 80, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 80, new Class[0], Void.TYPE);
            return;
        }

        super.onCreate();

    }
}
