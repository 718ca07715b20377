/*
 * Base for strategies that write one argument into the event's parameter map; it keeps the
 * annotation that selected it for subclasses to read.
 */
package com.bytedance.learning.retroapplog;

import java.lang.annotation.Annotation;
import java.util.Map;

public abstract class ParamHandler<T extends Annotation> {
    protected T annotation;

    public ParamHandler(T annotation) {
        this.annotation = annotation;
    }

    public abstract void handle(Map params, Object paramValue);
}
