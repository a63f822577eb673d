// Stand-in for Firebase Storage: files are kept in a local folder of this machine.
package com.google.firebase.storage;

import java.io.File;

/**
 * The folder is named by the system property "firebase.storage.dir", read on each upload; by
 * default it is firebase-storage under java.io.tmpdir.
 */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference(String location) {
        return new StorageReference(location);
    }

    static File root() {
        return new File(System.getProperty("firebase.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath()));
    }
}
