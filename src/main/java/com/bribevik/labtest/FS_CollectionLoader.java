/*
 * Runs Firestore reads for sample collections. These cover collections the signed-in user
 * collected since a given updateOn, those of the user's lab center on one day, the items of one
 * collection, and one collection by id. Each result goes only to the caller's success listener.
 */
package com.bribevik.labtest;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.bribevik.utils.fire.FSConnect;
import com.bribevik.utils.models.xtra.AppStatic;
import com.bribevik.utils.models.xtra.Users;

public class FS_CollectionLoader {

    public void getList(long lastUpdate, OnSuccessListener<QuerySnapshot> listener) {
        Users users = AppStatic.getUsers();
        Log.d("APP_MEDICITY", "getList: " + users.getId());
        // The range is inclusive, so the record whose updateOn equals lastUpdate comes back again.
        // Ascending order with a limit of 10 lets a caller continue from the last updateOn it
        // received.
        FSConnect.get().collection("LAB_TEST_COL_MASTER")
                .whereEqualTo("collectedBy", users.getId())
                .whereGreaterThanOrEqualTo("updateOn", lastUpdate)
                .orderBy("updateOn", Query.Direction.ASCENDING)
                .limit(10)
                .get().addOnSuccessListener(listener);
    }

    public void getList(String search, OnSuccessListener<QuerySnapshot> listener) {
        Users users = AppStatic.getUsers();
        Log.d("APP_MEDICITY", "getList: " + users.getLabCenterId() + search);
        FSConnect.get().collection("LAB_TEST_COL_MASTER")
                .whereEqualTo("searchByCenter", users.getLabCenterId() + search)
                .get().addOnSuccessListener(listener);
    }

    public void getItemList(String masterId, OnSuccessListener<QuerySnapshot> listener) {
        Log.d("APP_MEDICITY", "getList: " + masterId);
        FSConnect.get().collection("LAB_TEST_COL_ITEMS")
                .whereEqualTo("masterId", masterId)
                .get().addOnSuccessListener(listener);
    }

    public void getColMaster(String id, OnSuccessListener<DocumentSnapshot> listener) {
        Log.d("APP_MEDICITY", "getList: " + id);
        FSConnect.get().collection("LAB_TEST_COL_MASTER")
                .document(id)
                .get().addOnSuccessListener(listener);
    }
}
