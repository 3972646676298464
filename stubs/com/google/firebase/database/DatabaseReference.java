// Replacement for the Firebase Realtime Database reference: a path into FirebaseDatabase's tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /**
     * Keys are not checked here, while Firebase throws on '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Writes the object's fields at this path, creating the nodes above it. */
    public void setValue(Object value) {
        // Applied at once in memory, while Firebase writes asynchronously.
        String[] names = names();
        JsonObject node = database.root;
        for (int i = 0; i < names.length - 1; i++) {
            JsonElement next = node.get(names[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                node.add(names[i], next);
            }
            node = next.getAsJsonObject();
        }
        node.add(names[names.length - 1], new Gson().toJsonTree(value));
    }

    /** Delivers the node at this path once, on the main thread; a missing node reads as null. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement node = database.root;
        for (String name : names()) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(name) : null;
        }
        final DataSnapshot snapshot = new DataSnapshot(node == null || node.isJsonNull() ? null : node.deepCopy());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private String[] names() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}
