/*
 * Converts an object graph into org.json values recursively and prints the result. toValue tests
 * null, scalars, collections, arrays, maps and finally public fields, in that order. That order
 * means a Map that is also a Collection is written as an array.
 */
package json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes an object as JSON text: collections and arrays as arrays, maps as objects, other objects
 * by their public instance fields, strings, numbers and booleans as themselves.
 */
public final class JsonMapper {

    public final String toJson(Object value) {
        return String.valueOf(toValue(value));
    }

    private Object toValue(Object value) {
        if (value == null) {
            // JSONObject.NULL makes null print as null, both at the top level and inside arrays
            // and objects.
            return JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toValue(item));
            }
            return array;
        }
        // Reflection covers primitive arrays as well, e.g. int[]{1, 2} becomes [1,2] with each
        // element boxed.
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            int length = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < length; i++) {
                array.put(toValue(java.lang.reflect.Array.get(value, i)));
            }
            return array;
        }
        try {
            JSONObject object = new JSONObject();
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    // Keys become text through String.valueOf, so two keys with the same string
                    // form keep only the later value.
                    object.put(String.valueOf(entry.getKey()), toValue(entry.getValue()));
                }
                return object;
            }
            // getFields includes public fields inherited from superclasses; static fields are
            // skipped.
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    object.put(field.getName(), toValue(field.get(value)));
                }
            }
            return object;
        } catch (JSONException | IllegalAccessException e) {
            // When a value can't be written, e.g. a NaN double rejected by put, the whole object
            // falls back to its toString text.
            return String.valueOf(value);
        }
    }
}
