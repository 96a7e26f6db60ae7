// Stand-in for the database's snapshot.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(value instanceof Map ? ((Map<?, ?>) value).get(key) : null);
    }

    /**
     * Only casts; the real getValue converts types.
     */
    public <T> T getValue(Class<T> type) {
        return type.cast(value);
    }
}
