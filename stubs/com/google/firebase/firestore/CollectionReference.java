// Stand-in for Firebase Firestore: one collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

public class CollectionReference extends Query {
    private static final String ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(String collection) {
        super(collection);
    }

    /**
     * Unlike Firestore, which rejects a null, empty or wrongly nested path, this stub accepts any
     * string as the document id without a check.
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(collection, documentPath);
    }

    /** Stores data as a new document under a random 20-character id. */
    public Task<DocumentReference> add(Object data) {
        return FirebaseFirestore.run(() -> {
            JsonObject json = FirebaseFirestore.toJson(data);
            String id;
            synchronized (FirebaseFirestore.LOCK) {
                Map<String, JsonObject> docs = FirebaseFirestore.docs(collection);
                do {
                    id = newId();
                } while (docs.containsKey(id));
                docs.put(id, json);
            }
            return new DocumentReference(collection, id);
        });
    }

    private static String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }
}
