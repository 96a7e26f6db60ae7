// Stand-in for a database path; holds the tree and its listeners.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {
    private static Object root;
    private static final Map<ValueEventListener, DatabaseReference> listeners = new HashMap<>();
    private final DatabaseReference parent;
    private final String key;

    DatabaseReference(DatabaseReference parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(this, key);
    }

    public void addValueEventListener(ValueEventListener listener) {
        listeners.put(listener, this);
        addListenerForSingleValueEvent(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(snapshot());
    }

    public void setValue(Object value) {
        write(value);
        // Re-fires every listener at once, whatever path changed; real Firebase notifies only
        // listeners whose data changed, and asynchronously on the main thread.
        listeners.forEach((listener, reference) -> reference.addListenerForSingleValueEvent(listener));
    }

    private void write(Object value) {
        if (parent == null) {
            root = value;
            return;
        }
        Object node = parent.snapshot().value;
        Map<String, Object> map = node instanceof Map ? new HashMap<>((Map<String, Object>) node) : new HashMap<>();
        map.put(key, value);
        parent.write(map);
    }

    private DataSnapshot snapshot() {
        return parent == null ? new DataSnapshot(root) : parent.snapshot().child(key);
    }
}
