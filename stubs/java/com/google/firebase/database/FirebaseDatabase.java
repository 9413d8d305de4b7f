/*
 * Stand-in for Firebase Realtime Database, which no registry here serves: a small in-memory
 * database of nested maps. As with the real client, a listener gets the current value at once and
 * every change after, on the main thread. DatabaseReference.setValue stands for the server's side:
 * only tests and runs call it.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps values in nested maps under slash-separated paths; write stores or deletes one node, then
 * re-reads for each listener whose path equals, contains or lies under it, and deliver posts that
 * snapshot to the main looper, skipping it if the listener was removed first.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final Map<String, Object> root = new HashMap<>();
    private final List<DatabaseReference> listenedPaths = new ArrayList<>();
    private final List<ValueEventListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The library's getInstance needs a default FirebaseApp and throws without one; this one needs
     * nothing.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : path.split("/")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        String[] keys = path.split("/");
        Map<String, Object> node = root;
        for (int n = 0; n < keys.length - 1; n++) {
            Object child = node.get(keys[n]);
            if (!(child instanceof Map)) {
                child = new HashMap<String, Object>();
                node.put(keys[n], child);
            }
            node = (Map<String, Object>) child;
        }
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], value);
        }
        for (int n = 0; n < listeners.size(); n++) {
            String listened = listenedPaths.get(n).path;
            if (listened.equals(path) || listened.startsWith(path + "/") || path.startsWith(listened + "/")) {
                deliver(listenedPaths.get(n), listeners.get(n));
            }
        }
    }

    synchronized void addListener(DatabaseReference reference, ValueEventListener listener) {
        listenedPaths.add(reference);
        listeners.add(listener);
        deliver(reference, listener);
    }

    synchronized void removeListener(DatabaseReference reference, ValueEventListener listener) {
        for (int n = listeners.size() - 1; n >= 0; n--) {
            if (listeners.get(n) == listener && listenedPaths.get(n).path.equals(reference.path)) {
                listeners.remove(n);
                listenedPaths.remove(n);
            }
        }
    }

    private void deliver(final DatabaseReference reference, final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(read(reference.path));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (!listeners.contains(listener)) {
                        return;
                    }
                }
                listener.onDataChange(snapshot);
            }
        });
    }
}
