package com.sohu.focus.live.base.util;

import java.lang.reflect.Method;

/**
 * Calls a method, hidden or not, of an object by its name; the arguments carry their declared
 * types. A failure (no such method, an exception in it) is ignored and gives null.
 */
public class ReflectionUtils {

    public static class ReflectionArg {
        final Object value;
        final Class<?> type;

        public ReflectionArg(Object value, Class<?> type) {
            this.value = value;
            this.type = type;
        }
    }

    public static Object invokeMethod(Object target, String methodName, ReflectionArg... args) {
        Class<?>[] types = new Class<?>[args.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i].type;
            values[i] = args[i].value;
        }
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(methodName, types);
                method.setAccessible(true);
                return method.invoke(target, values);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
