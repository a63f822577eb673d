/*
 * Turns Firestore snapshots from FS_UserLoader into Users objects and copies the document id into
 * each model.
 */
package com.bribevik.users.db;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.bribevik.utils.models.xtra.Users;

public class J_Users {
    /**
     * Returned as is when no document is found, so callers get an empty Users rather than null.
     * The field keeps the last parsed user, so a reused instance can return an earlier result.
     */
    Users user = new Users();
    String json;

    public Users getUser(DocumentSnapshot documentSnapshot) {
        if (documentSnapshot.exists()) {
            user = documentSnapshot.toObject(Users.class);
            user.setId(documentSnapshot.getId());
        }
        return user;
    }

    public Users getUser(QuerySnapshot querySnapshot) {
        // With several matches, only the first document is used.
        if (querySnapshot.isEmpty()) return user;
        DocumentSnapshot doc = querySnapshot.getDocuments().get(0);
        user = doc.toObject(Users.class);
        user.setId(doc.getId());
        return user;
    }

    public void setSnapshotListner() {

    }
}
