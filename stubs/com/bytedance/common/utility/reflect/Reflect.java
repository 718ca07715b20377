/*
 * Stand-in for the vendor reflection helper (com.bytedance.common.utility.reflect.Reflect, not
 * served): on(object) wraps a value; field and call read a field or call a method (searching the
 * class and its superclasses, non-public members included) and wrap the result; get returns it.
 */
package com.bytedance.common.utility.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflect {
    private final Object object;

    private Reflect(Object object) {
        this.object = object;
    }

    public static Reflect on(Object object) {
        return new Reflect(object);
    }

    public Reflect field(String name, Class<?> type) throws Exception {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (type != null && f.getType() != type) {
                    throw new NoSuchFieldException(name + " is not of type " + type);
                }
                f.setAccessible(true);
                return on(f.get(object));
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public Reflect call(String name, Class<?>[] types, Object... args) throws Exception {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, types);
                m.setAccessible(true);
                return on(m.invoke(object, args));
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(name);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }
}
