/*
 * Turns one annotated argument into one event parameter, keyed by the name its @Param annotation
 * gives.
 */
package com.bytedance.learning.retroapplog.handler;

import com.bytedance.learning.retroapplog.ParamHandler;
import com.bytedance.learning.retroapplog.annotations.Param;

import java.util.Map;

/**
 * Puts the argument under the name its @Param gives.
 */
public class NamedParamHandler extends ParamHandler<Param> {
    public NamedParamHandler(Param annotation) {
        super(annotation);
    }

    @Override
    public void handle(Map params, Object paramValue) {
        // There is no null check, so a null argument is passed to put as well, and a later put
        // under the same name replaces this entry.
        params.put(annotation.name(), paramValue);
    }
}
