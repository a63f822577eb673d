// Stand-in for Firebase Firestore: a read copy of one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.gson.JsonObject;

public class DocumentSnapshot {
    private final String id;
    final JsonObject data;

    /** data is null when the document does not exist. */
    DocumentSnapshot(String id, JsonObject data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return id;
    }

    /** The document as a valueType object, or null when it does not exist. */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) return null;
        return FirebaseFirestore.fromJson(data, id, valueType);
    }
}
