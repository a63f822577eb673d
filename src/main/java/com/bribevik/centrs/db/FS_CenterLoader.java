/*
 * Fetches from Firestore the lab centers authorised by the signed-in user's hospital and passes
 * the result to the caller's listener.
 */
package com.bribevik.centrs.db;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.bribevik.utils.fire.FSConnect;
import com.bribevik.utils.models.xtra.AppStatic;

public class FS_CenterLoader {
    public void loadCenters(OnSuccessListener<QuerySnapshot> listener) {

        // Only a success listener is attached, so a failed query never reaches the caller.
        FSConnect.get().collection("LAB_CENTER")
                .whereEqualTo("authorisedBy", AppStatic.getUsers().getHospitalId())
                .get()
                .addOnSuccessListener(listener);
    }
}
