package org.aurora.library.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in of the outside framework's generics helper.
 */
public class GenericUtil {

    /** The generic superclass of the nearest class up from cls that declares a type argument. */
    public static Type getGenericSuperclass(Class<?> cls) {
        Type type = cls.getGenericSuperclass();
        while (!(type instanceof ParameterizedType) && cls.getSuperclass() != null) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        return type;
    }

    /** The first type argument of a parameterized type, or Object when there is none. */
    public static Type getTypeArgument(Type type) {
        return type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
    }
}
