package com.ss.android.learning.components.webview.bridge;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * bridge方法
 */

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
@Keep
public @interface BridgeMethod {
    /**
     * 方法名称
     * @return
     */
    String value();
}
