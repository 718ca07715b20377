/*
 * Stand-in for the vendor event bus annotation (com.ss.android.messagebus.Subscriber, not served).
 * Marks a one-parameter method that MessageBus calls with each posted event of that parameter's type.
 */
package com.ss.android.messagebus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
}
