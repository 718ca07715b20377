/*
 * Turns one annotated interface method into an analytics event. The constructor reads the method's
 * annotations once. @Event gives the event name, @ConstantParam and @ConstantParamArray give fixed
 * key/value pairs, and each parameter's first @Param, @ParamMap or @JsonString picks a
 * ParamHandler stored at that parameter's index. invoke copies the constant pairs into a fresh
 * map, lets each handler add its argument, and sends the map as a JSONObject through
 * AppLogger.onEvent. RetroAppLogProxy builds and caches instances, so this parsing runs once per
 * method.
 */
package com.bytedance.learning.retroapplog;

import android.text.TextUtils;

import com.bytedance.learning.retroapplog.annotations.ConstantParam;
import com.bytedance.learning.retroapplog.annotations.ConstantParamArray;
import com.bytedance.learning.retroapplog.annotations.Event;
import com.bytedance.learning.retroapplog.annotations.JsonString;
import com.bytedance.learning.retroapplog.annotations.Param;
import com.bytedance.learning.retroapplog.annotations.ParamMap;
import com.bytedance.learning.retroapplog.handler.JsonStringHandler;
import com.bytedance.learning.retroapplog.handler.NamedParamHandler;
import com.bytedance.learning.retroapplog.handler.ParamMapHandler;
import com.bytedance.learning.retroapplog.log.RetroAppLogger;
import com.ss.android.common.applog.AppLogger;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LogMethod {
    private String eventName;
    /**
     * Filled at construction and only read afterwards; invoke copies it, so values added in one
     * call never carry into later calls.
     */
    private Map<String, Object> constantParams = new HashMap<>();

    private final Annotation[] methodAnnotations;

    private final Annotation[][] parameterAnnotations;
    /**
     * Has one slot per declared parameter; a null slot means that argument is skipped.
     */
    private final ParamHandler[] parameterHandlers;

    LogMethod(Method method) {
        methodAnnotations = method.getAnnotations();
        parameterAnnotations = method.getParameterAnnotations();
        parameterHandlers = new ParamHandler[parameterAnnotations.length];
        parseMethodAnnotations();
        parseParameterAnnotations();
    }

    void invoke(Object[] args) {
        if (TextUtils.isEmpty(eventName)) {
            RetroAppLogger.warn("LogMethod", "call() event is null!");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // Constants go in first, so a handler that writes the same key replaces the constant for
        // this call only.
        params.putAll(constantParams);

        // A dynamic proxy passes null args for a method with no parameters, and in that case only
        // the constants are sent.
        if (args != null) {
            // A count mismatch drops the whole event instead of sending a partial one.
            if (args.length != parameterHandlers.length) {
                RetroAppLogger.error("LogMethod", "call(): parameters length not match args length");
                return;
            }
            for (int i = 0; i < args.length; i++) {
                if (parameterHandlers[i] == null) {
                    RetroAppLogger.warn("LogMethod", String.format("call(): no parameter handler for parameter at index %d", i));
                } else {
                    parameterHandlers[i].handle(params, args[i]);
                }
            }
        }

        // Example: @Event(name = "click") with @ConstantParam(key = "page", value = "home") and no
        // parameters sends "click" with {"page":"home"}.
        AppLogger.onEvent(eventName, new JSONObject(params));
    }

    private void parseMethodAnnotations() {
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof Event) {
                parseEvent((Event) annotation);
            } else if (annotation instanceof ConstantParam) {
                parseConstantParam((ConstantParam) annotation);
            } else if (annotation instanceof ConstantParamArray) {
                parseConstantParamArray((ConstantParamArray) annotation);
            }
        }
    }

    private void parseEvent(Event event) {
        eventName = event.name();
    }

    private void parseConstantParam(ConstantParam constantParam) {
        // A repeated key keeps whichever value is put last.
        constantParams.put(constantParam.key(), constantParam.value());
    }

    private void parseConstantParamArray(ConstantParamArray constantParamArray) {
        ConstantParam[] annotation = constantParamArray.value();
        for (ConstantParam constantParam : annotation) {
            parseConstantParam(constantParam);
        }
    }

    private void parseParameterAnnotations() {
        for (int i = 0; i < parameterAnnotations.length; i++) {
            Annotation[] parameterAnnotation = parameterAnnotations[i];
            // An unannotated parameter keeps a null handler, so invoke skips that argument and
            // logs a warning.
            if (parameterAnnotation == null || parameterAnnotation.length == 0) {
                RetroAppLogger.warn("LogMethod", String.format("no annotation fond at index %d", i));
                parameterHandlers[i] = null;
                continue;
            }
            ParamHandler handler = parseParameterHandler(parameterAnnotation);
            parameterHandlers[i] = handler;
        }
    }

    // The first recognised annotation of a parameter decides its handler.
    private ParamHandler parseParameterHandler(Annotation[] parameterAnnotation) {
        for (Annotation annotation : parameterAnnotation) {
            if (annotation instanceof Param) {
                return new NamedParamHandler((Param) annotation);
            }
            if (annotation instanceof ParamMap) {
                return new ParamMapHandler((ParamMap) annotation);
            }
            if (annotation instanceof JsonString) {
                return new JsonStringHandler((JsonString) annotation);
            }
        }
        // Reached when the parameter has only other annotations; the null result has the same
        // effect as having no annotation.
        RetroAppLogger.warn("LogMethod", "parseParameterHandler(): no RetroAppLog annotation");
        return null;
    }
}
