/*
 * Reads user documents from the Firestore USER_MASTER collection by phone number, email or
 * document id. Each call starts an asynchronous read and passes the snapshot to the caller's
 * listener; J_Users can turn that snapshot into a Users object.
 */
package com.bribevik.users.db;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.bribevik.utils.fire.FSConnect;

public class FS_UserLoader {
    /**
     * Only a success listener is attached, so the caller hears only of success. An equality query
     * may match zero or several documents.
     */
    public void loadByPhone(String phoneNo, OnSuccessListener<QuerySnapshot> onSuccessListener) {
        FSConnect.get().collection("USER_MASTER")
                .whereEqualTo("phoneNo", phoneNo)
                .get()
                .addOnSuccessListener(onSuccessListener);
    }

    public void loadByEmail(String email, OnSuccessListener<QuerySnapshot> onSuccessListener) {
        FSConnect.get().collection("USER_MASTER")
                .whereEqualTo("email", email)
                .get()
                .addOnSuccessListener(onSuccessListener);
    }

    /**
     * A read by id returns a snapshot even when no document exists, so check exists() before use.
     */
    public void loadById(String id, OnSuccessListener<DocumentSnapshot> onSuccessListener) {
        FSConnect.get().collection("USER_MASTER")
                .document(id)
                .get()
                .addOnSuccessListener(onSuccessListener);
    }
}
