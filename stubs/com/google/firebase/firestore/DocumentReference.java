// Stand-in for Firebase Firestore: a reference to one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

import java.util.Map;

public class DocumentReference {
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** A missing document gives a snapshot with exists() == false. */
    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.run(() -> {
            synchronized (FirebaseFirestore.LOCK) {
                JsonObject json = FirebaseFirestore.docs(collection).get(id);
                return new DocumentSnapshot(id, json == null ? null : json.deepCopy());
            }
        });
    }

    /** Replaces the whole document with the fields of data. */
    public Task<Void> set(Object data) {
        return FirebaseFirestore.run(() -> {
            JsonObject json = FirebaseFirestore.toJson(data);
            synchronized (FirebaseFirestore.LOCK) {
                FirebaseFirestore.docs(collection).put(id, json);
            }
            return null;
        });
    }

    /** Changes only the given fields; fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        return FirebaseFirestore.run(() -> {
            synchronized (FirebaseFirestore.LOCK) {
                JsonObject json = FirebaseFirestore.docs(collection).get(id);
                if (json == null)
                    throw new IllegalStateException("No document to update: " + collection + "/" + id);
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    json.add(entry.getKey(), FirebaseFirestore.toJsonValue(entry.getValue()));
                }
            }
            return null;
        });
    }

    public Task<Void> delete() {
        return FirebaseFirestore.run(() -> {
            synchronized (FirebaseFirestore.LOCK) {
                FirebaseFirestore.docs(collection).remove(id);
            }
            return null;
        });
    }
}
