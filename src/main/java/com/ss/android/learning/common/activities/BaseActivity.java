/*
 * Adds three steps to the lifecycle base. onCreate reports the activity to the ApplicationRegistry
 * callback before any superclass setup. getIntent converts and caches the intent when h.b rejects
 * it. onDestroy clears pending main-thread Handler messages held in the subclass's own fields.
 * Permission results are passed to the PermissionManager singleton after the platform handling.
 */
package com.ss.android.learning.common.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.router.h;
import com.kymjs.themvp.view.IDelegate;
import com.ss.android.learning.common.application.ApplicationRegistry;
import com.ss.android.learning.common.permissions.PermissionManager;

import java.lang.reflect.Field;

/**
 * 页面基类
 */
public abstract class BaseActivity<T extends IDelegate> extends AbsActivity<T> {

    /**
     * destroy 时是否清理主线程 Handler 中的消息
     */
    private boolean releaseHandlers = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the callback sees the activity before its lifecycle
        // component exists; when no callback is registered, this step is skipped.
        ApplicationRegistry.ContextCallback contextCallback = ApplicationRegistry.getCallback();
        if (contextCallback != null) {
            contextCallback.onAppAttach(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public Intent getIntent() {
        Intent result = super.getIntent();
        if (result != null && !h.b(result)) {
            result = h.a(result);
            // Storing the converted intent means later calls get one that passes h.b, and they
            // return it without converting again.
            setIntent(result);
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (releaseHandlers) {
            clearMainHandlers();
        }
    }

    private void clearMainHandlers() {
        try {
            // getDeclaredFields covers only the fields declared on the runtime subclass, not
            // inherited ones; handlers bound to any looper other than the main one are left
            // untouched.
            Field[] fields = getClass().getDeclaredFields();
            if (fields != null && fields.length > 0) {
                for (Field field : fields) {
                    field.setAccessible(true);
                    Class<?> fieldClass = field.getType();
                    if (Handler.class.isAssignableFrom(fieldClass)) {
                        Handler handler = (Handler) field.get(BaseActivity.this);
                        if (handler != null && handler.getLooper() == Looper.getMainLooper()) {
                            // A null token removes every pending callback and message posted to
                            // that handler.
                            handler.removeCallbacksAndMessages(null);
                        }

                        field.setAccessible(false);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(this, permissions, grantResults);
    }

}
