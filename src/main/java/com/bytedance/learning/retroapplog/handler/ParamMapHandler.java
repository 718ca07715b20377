package com.bytedance.learning.retroapplog.handler;

import com.bytedance.learning.retroapplog.ParamHandler;
import com.bytedance.learning.retroapplog.annotations.ParamMap;

import java.util.Map;

/**
 * Puts every entry of a Map argument; a null argument adds nothing.
 */
public class ParamMapHandler extends ParamHandler<ParamMap> {
    public ParamMapHandler(ParamMap annotation) {
        super(annotation);
    }

    @Override
    public void handle(Map params, Object paramValue) {
        if (paramValue instanceof Map) {
            params.putAll((Map) paramValue);
        }
    }
}
