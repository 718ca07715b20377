/*
 * Runtime-retained class annotation naming a bridge module; BridgeManager prefixes each
 * @BridgeMethod name with this value.
 */
package com.ss.android.learning.components.webview.bridge;

import androidx.annotation.Keep;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Keep
public @interface BridgeModule {
    /**
     * 模块名称
     *
     * @return
     */
    String value();
}
