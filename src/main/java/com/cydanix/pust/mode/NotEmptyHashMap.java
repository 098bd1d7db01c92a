package com.cydanix.pust.mode;

import java.util.HashMap;

/**
 * Request-parameter map that leaves out empty values: put() with a null value or an empty
 * string (any empty CharSequence) stores nothing, so such a key is not sent at all.
 */
public class NotEmptyHashMap<K, V> extends HashMap<K, V> {

    /**
     * Stores the pair unless value is null or empty; returns the key's previous value either way.
     */
    @Override
    public V put(K key, V value) {
        if (value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0)) {
            return get(key);
        }
        return super.put(key, value);
    }
}
