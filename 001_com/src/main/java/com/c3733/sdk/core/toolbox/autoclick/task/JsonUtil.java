package com.c3733.sdk.core.toolbox.autoclick.task;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Field-based JSON for plain beans (the recorded gestures): every non-static, non-transient field
 * is written under its own name; numbers, booleans, strings, nested beans and lists of them.
 */
public final class JsonUtil {
    private static final JsonUtil INSTANCE = new JsonUtil();

    public static JsonUtil getInstance() {
        return INSTANCE;
    }

    public String toJsonString(Object object) {
        Object json = toJson(object);
        return json == null ? "null" : json.toString();
    }

    public String toJsonArray(List<?> list) {
        Object json = toJson(list == null ? new ArrayList<>() : list);
        return json.toString();
    }

    /**
     * An empty or unreadable string gives an empty list.
     */
    public <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        if (json == null || json.length() == 0) {
            return result;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                result.add(clazz.cast(fromJson(array.opt(i), clazz, clazz)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private Object toJson(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof String) {
            return value;
        }
        if (value instanceof Character) {
            return String.valueOf(value);
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                Object json = toJson(item);
                array.put(json == null ? JSONObject.NULL : json);
            }
            return array;
        }
        JSONObject object = new JSONObject();
        for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object json = toJson(field.get(value));
                    if (json != null && !object.has(field.getName())) {
                        object.put(field.getName(), json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return object;
    }

    private Object fromJson(Object json, Class<?> type, Type genericType) throws Exception {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return ((Number) json).intValue();
        }
        if (type == long.class || type == Long.class) {
            return ((Number) json).longValue();
        }
        if (type == float.class || type == Float.class) {
            return ((Number) json).floatValue();
        }
        if (type == double.class || type == Double.class) {
            return ((Number) json).doubleValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            return json;
        }
        if (type == String.class) {
            return json.toString();
        }
        if (List.class.isAssignableFrom(type)) {
            Class<?> itemType = Object.class;
            if (genericType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) genericType).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    itemType = (Class<?>) arg;
                }
            }
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.opt(i), itemType, itemType));
            }
            return list;
        }
        if (!(json instanceof JSONObject)) {
            return json;
        }
        JSONObject object = (JSONObject) json;
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object bean = constructor.newInstance();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || !object.has(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                Object fieldValue = fromJson(object.get(field.getName()), field.getType(), field.getGenericType());
                if (fieldValue != null || !field.getType().isPrimitive()) {
                    field.set(bean, fieldValue);
                }
            }
        }
        return bean;
    }
}
