package org.aurora.library.util;

import org.aurora.library.json.JsonField;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the outside framework's JSON mapper. Objects are read and written by the public
 * fields' JsonField names (unannotated fields under their own names); a String field keeps any
 * JSON value as its text.
 */
public class JsonParser {

    /** Parses json into cls; null when the text is not valid JSON for it. */
    public <T> T parse(String json, Class<T> cls) {
        try {
            return cls.cast(fromJson(new JSONTokener(json).nextValue(), cls));
        } catch (Exception e) {
            return null;
        }
    }

    public Object fromJson(Object value, Type type) throws Exception {
        if (value == null || value == JSONObject.NULL || type == Void.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            Type item = GenericUtil.getTypeArgument(type);
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i), item));
            }
            return list;
        }
        Class<?> cls = (Class<?>) type;
        if (cls == String.class) {
            return value.toString();
        } else if (cls == Integer.class || cls == int.class) {
            return ((Number) value).intValue();
        } else if (cls == Long.class || cls == long.class) {
            return ((Number) value).longValue();
        } else if (cls == Double.class || cls == double.class) {
            return ((Number) value).doubleValue();
        } else if (cls == Float.class || cls == float.class) {
            return ((Number) value).floatValue();
        } else if (cls == Boolean.class || cls == boolean.class) {
            return value;
        }
        JSONObject json = (JSONObject) value;
        Object object = cls.newInstance();
        for (Field field : cls.getFields()) {
            String name = nameOf(field);
            if (!Modifier.isStatic(field.getModifiers()) && json.has(name)) {
                field.set(object, fromJson(json.get(name), field.getGenericType()));
            }
        }
        return object;
    }

    public Object toJson(Object value) throws Exception {
        if (value == null) {
            return JSONObject.NULL;
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        } else if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        JSONObject json = new JSONObject();
        for (Field field : value.getClass().getFields()) {
            Object fieldValue = field.get(value);
            if (!Modifier.isStatic(field.getModifiers()) && fieldValue != null
                    && !(fieldValue instanceof android.graphics.Bitmap)) {
                json.put(nameOf(field), toJson(fieldValue));
            }
        }
        return json;
    }

    private static String nameOf(Field field) {
        JsonField key = field.getAnnotation(JsonField.class);
        return key == null ? field.getName() : key.name();
    }
}
