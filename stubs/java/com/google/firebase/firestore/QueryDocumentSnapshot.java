/*
 * Stand-in for Firestore's QueryDocumentSnapshot, because the Firestore SDK can't be had here.
 * toObject maps the document onto a model class by property name, as Firestore does: the class's
 * no-argument constructor, then for each field of the document the public setter setXxx of that
 * property, else a public field of that name. Numbers become the setter's int, long, double or
 * float (int and long only from whole numbers); booleans and strings go as they are. A field the
 * class doesn't have is skipped; a value of the wrong type throws.
 */
package com.google.firebase.firestore;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;

public class QueryDocumentSnapshot {

    private final JSONObject data;

    QueryDocumentSnapshot(JSONObject data) {
        this.data = data;
    }

    public <T> T toObject(Class<T> valueType) {
        T object;
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. " + valueType.getName()
                    + " has no usable no-argument constructor", e);
        }
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String property = keys.next();
            Object value = data.isNull(property) ? null : data.opt(property);
            try {
                Method setter = setter(valueType, property);
                if (setter != null) {
                    setter.invoke(object, convert(value, setter.getParameterTypes()[0], property));
                } else {
                    // A property with neither a setter nor a field is skipped silently; Firestore
                    // logs a warning for it.
                    Field field = field(valueType, property);
                    if (field != null) {
                        field.set(object, convert(value, field.getType(), property));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not set " + property + " on " + valueType.getName(), e);
            }
        }
        return object;
    }

    private static Method setter(Class<?> type, String property) {
        for (Method method : type.getMethods()) {
            String name = method.getName();
            if (name.length() > 3 && name.startsWith("set") && method.getParameterCount() == 1
                    && !Modifier.isStatic(method.getModifiers())
                    && (Character.toLowerCase(name.charAt(3)) + name.substring(4)).equals(property)) {
                return method;
            }
        }
        return null;
    }

    private static Field field(Class<?> type, String property) {
        try {
            Field field = type.getField(property);
            int modifiers = field.getModifiers();
            return Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) ? null : field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static Object convert(Object value, Class<?> type, String property) {
        if (value == null) {
            if (type.isPrimitive()) {
                throw new RuntimeException("Null value for primitive property " + property);
            }
            return null;
        }
        if (type == String.class && value instanceof String
                || (type == boolean.class || type == Boolean.class) && value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            boolean whole = number.doubleValue() == Math.rint(number.doubleValue());
            if ((type == int.class || type == Integer.class) && whole
                    && number.longValue() >= Integer.MIN_VALUE && number.longValue() <= Integer.MAX_VALUE) {
                return number.intValue();
            }
            if ((type == long.class || type == Long.class) && whole) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
            if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
        }
        // Nested JSON objects and arrays end here and throw; Firestore maps maps, lists and nested
        // classes.
        throw new RuntimeException("Can't convert " + value.getClass().getSimpleName() + " value of "
                + property + " to " + type.getSimpleName());
    }
}
