/*
 * Stand-in for the vendor service-injection annotation (not served). It marks fields that hold a
 * service; the fields in this app are filled by their own initialisers (ServiceLocator.locateService).
 */
package com.bytedance.learning.serviceInjector.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ServiceInject {
}
