package com.bribevik.utils.fire;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Single access point to the app's Firestore instance.
 */
public class FSConnect {
    public static FirebaseFirestore get() {
        return FirebaseFirestore.getInstance();
    }
}
