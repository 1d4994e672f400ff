// Stand-in for a Firestore document snapshot: a fixed copy of one document's fields, see FirebaseFirestore.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The fields of one document as they were when the snapshot was taken. */
public class DocumentSnapshot {

    private final String id;
    /** The fields, or null when the document does not exist. */
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    /** The document's id (its last path segment). */
    public String getId() {
        return id;
    }

    /** Whether the document exists. */
    public boolean exists() {
        return data != null;
    }

    /** The value of a field, or null when the field or the document is absent. */
    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    /**
     * Builds an object of the given class through its public no-arg constructor, calling setX for
     * each stored field "x" (fields with no setter are skipped). Null when the document is absent.
     */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        try {
            Constructor<T> constructor = valueType.getConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<String, Object> field : data.entrySet()) {
                Method setter = findSetter(valueType, field.getKey());
                Object value = field.getValue();
                if (setter != null && !(value == null && setter.getParameterTypes()[0].isPrimitive())) {
                    setter.setAccessible(true);
                    setter.invoke(object, value);
                }
            }
            return object;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new RuntimeException("Could not convert document " + id + " to " + valueType.getName(), e);
        }
    }

    private static Method findSetter(Class<?> type, String field) {
        if (field.isEmpty()) {
            return null;
        }
        String name = "set" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1) {
                return method;
            }
        }
        return null;
    }
}
