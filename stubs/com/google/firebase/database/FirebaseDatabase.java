// Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase): one
// in-process tree of values with value listeners, no server and no persistence. Listeners are called
// on the main thread: at once when the change (or the registration) happens on it, else posted to
// the main Looper's Handler. Each call gets a copy of its node as it was at the change.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    // Inner nodes are TreeMaps (children sorted by key, as Firebase orders them); leaves are values.
    private final TreeMap<String, Object> root = new TreeMap<>();
    private final Map<String, List<ValueEventListener>> listeners = new HashMap<>();
    private long lastPushTime;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    // Fixed-width millisecond keys, bumped past the last one: unique and sorted by time of push.
    synchronized String pushKey() {
        lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        return String.format(Locale.US, "-%015d", lastPushTime);
    }

    @SuppressWarnings("unchecked")
    void set(String path, Object value) {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            String[] parts = path.split("/");
            TreeMap<String, Object> node = root;
            for (int i = 0; i < parts.length - 1; i++) {
                Object next = node.get(parts[i]);
                if (!(next instanceof TreeMap)) {
                    next = new TreeMap<String, Object>();
                    node.put(parts[i], next);
                }
                node = (TreeMap<String, Object>) next;
            }
            node.put(parts[parts.length - 1], value);
            // Every listener on this path or above it gets its node's whole snapshot.
            for (Map.Entry<String, List<ValueEventListener>> e : listeners.entrySet()) {
                if (path.equals(e.getKey()) || path.startsWith(e.getKey() + "/")) {
                    for (ValueEventListener l : e.getValue()) {
                        calls.add(call(e.getKey(), l));
                    }
                }
            }
        }
        for (Runnable r : calls) {
            onMain(r);
        }
    }

    void listen(String path, ValueEventListener listener) {
        Runnable r;
        synchronized (this) {
            List<ValueEventListener> list = listeners.get(path);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(path, list);
            }
            list.add(listener);
            r = call(path, listener);
        }
        onMain(r);
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        List<ValueEventListener> list = listeners.get(path);
        if (list != null) {
            list.remove(listener);
        }
    }

    private Runnable call(String path, final ValueEventListener listener) {
        Object value = root;
        for (String part : path.split("/")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), copy(value));
        return new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> c = new TreeMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
            c.put(e.getKey(), copy(e.getValue()));
        }
        return c;
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
