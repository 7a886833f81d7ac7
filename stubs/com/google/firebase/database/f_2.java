package com.google.firebase.database;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandIn;

/**
 * A small replacement for the Firebase Realtime Database, whose server cannot be had here: an
 * in-memory tree of values by path. Maps are kept as HashMap, whole numbers as Long, other numbers
 * as Double. A value listener hears the value at its path when added, and again after each write
 * at, above or below it, later on the main looper.
 */
public class f_2 {
    private static f_2 instance = null;

    private final HashMap<String, Object> root = new HashMap<>();
    private final Map<l, String> listeners = new LinkedHashMap<>();

    public static f_2 a() {
        if (instance == null) instance = new f_2();
        return instance;
    }

    public j a(String path) {
        return new j(this, path);
    }

    void listen(String path, l listener) {
        listeners.put(listener, path);
        deliver(path, listener);
    }

    void stopListening(String path, l listener) {
        listeners.remove(listener, path);
    }

    void write(String path, Object value) {
        String[] keys = path.split("/");
        HashMap<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof HashMap)) {
                child = new HashMap<String, Object>();
                node.put(keys[i], child);
            }
            node = (HashMap<String, Object>) child;
        }
        Object stored = copy(value);
        if (stored == null) node.remove(keys[keys.length - 1]);
        else node.put(keys[keys.length - 1], stored);

        for (Map.Entry<l, String> entry : listeners.entrySet()) {
            String listened = entry.getValue();
            // Fires even when the value is unchanged; the Realtime Database fires only on a
            // change.
            if (listened.equals(path) || listened.startsWith(path + "/") || path.startsWith(listened + "/")) {
                deliver(listened, entry.getKey());
            }
        }
    }

    private void deliver(final String path, final l listener) {
        StandIn.later(() -> {
            if (path.equals(listeners.get(listener))) listener.a(new a_2(copy(read(path))));
        });
    }

    private Object read(String path) {
        Object node = root;
        for (String key : path.split("/")) {
            if (!(node instanceof HashMap)) return null;
            node = ((HashMap<?, ?>) node).get(key);
        }
        return node;
    }

    /** A copy in the database's own types; an empty map is no value. */
    private static Object copy(Object value) {
        // Maps with whole-number keys stay maps; the Realtime Database returns such values as
        // lists.
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = copy(entry.getValue());
                if (child != null) map.put(String.valueOf(entry.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (number.doubleValue() == number.longValue()) return number.longValue();
            return number.doubleValue();
        }
        return value;
    }
}
