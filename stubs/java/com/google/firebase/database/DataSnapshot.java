/*
 * Stand-in for Firebase Realtime Database's snapshot: see FirebaseDatabase. getValue turns a stored
 * number into Integer or Long and a stored map into a bean through its @PropertyName setters; keys
 * with no setter are ignored and @Exclude methods skipped.
 */
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        try {
            return valueType.cast(convert(value, valueType));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't convert " + value + " to " + valueType.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) throws ReflectiveOperationException {
        if (value == null) {
            return null;
        }
        if (value instanceof Number && (type == Integer.class || type == int.class)) {
            return ((Number) value).intValue();
        }
        if (value instanceof Number && (type == Long.class || type == long.class)) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean && type == boolean.class) {
            return value;
        }
        if (value instanceof Map && !Map.class.isAssignableFrom(type)) {
            Object bean = type.getDeclaredConstructor().newInstance();
            for (Method method : type.getMethods()) {
                PropertyName name = method.getAnnotation(PropertyName.class);
                if (name == null || method.getParameterTypes().length != 1
                        || method.isAnnotationPresent(Exclude.class)
                        || !((Map<?, ?>) value).containsKey(name.value())) {
                    continue;
                }
                method.invoke(bean, convert(((Map<?, ?>) value).get(name.value()), method.getParameterTypes()[0]));
            }
            return bean;
        }
        return type.cast(value);
    }
}
