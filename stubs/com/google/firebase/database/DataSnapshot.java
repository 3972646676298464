// Replacement for the Firebase Realtime Database snapshot: the node read at a path.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {

    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    public <T> T getValue(Class<T> type) {
        return node == null ? null : new Gson().fromJson(node, type);
    }
}
