// Stand-in for Firebase Firestore: an in-memory document store for this process.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Entry point of the store. Documents live in a static map collection -> (id -> JSON object),
 * guarded by one lock, so every thread of the process sees the same data. Objects are turned
 * into JSON trees and back with Gson.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    static final Object LOCK = new Object();
    static final Map<String, Map<String, JsonObject>> DATA = new HashMap<>();
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /** Documents of a collection, created on first use. Call while holding LOCK. */
    static Map<String, JsonObject> docs(String collection) {
        return DATA.computeIfAbsent(collection, name -> new HashMap<>());
    }

    /** Runs the work now and gives its result or its failure through a completed Task. */
    static <T> Task<T> run(Callable<T> work) {
        try {
            return Tasks.forResult(work.call());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** JSON object of a model, without its @DocumentId fields. */
    static JsonObject toJson(Object data) {
        JsonObject json = GSON.toJsonTree(data).getAsJsonObject();
        for (Field field : idFields(data.getClass())) json.remove(field.getName());
        return json;
    }

    static JsonElement toJsonValue(Object value) {
        return GSON.toJsonTree(value);
    }

    /** Model from a stored JSON object, with its @DocumentId fields set to the document id. */
    static <T> T fromJson(JsonObject json, String id, Class<T> type) {
        T object = GSON.fromJson(json, type);
        for (Field field : idFields(type)) {
            try {
                field.setAccessible(true);
                field.set(object, id);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return object;
    }

    /** The @DocumentId fields of type and its superclasses. */
    private static List<Field> idFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(DocumentId.class)) fields.add(field);
            }
        }
        return fields;
    }
}
