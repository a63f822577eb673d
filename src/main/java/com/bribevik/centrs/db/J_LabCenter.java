/*
 * Turns a Firestore query result into LabCenters objects, each carrying its document id.
 */
package com.bribevik.centrs.db;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.bribevik.utils.models.medi.LabCenters;

import java.util.ArrayList;

public class J_LabCenter {
    /**
     * Kept as a field, so every call on the same instance appends to this one list.
     */
    ArrayList<LabCenters> centers = new ArrayList<>();

    public ArrayList<LabCenters> getCenters(QuerySnapshot snapshot) {
        if(snapshot.isEmpty()){
            Log.d("APP_MEDICITY", "getCenters: No item in snapshot");
            return centers;
        }

        for(DocumentSnapshot doc : snapshot){
            LabCenters center = doc.toObject(LabCenters.class);
            // setId stores the Firestore document id alongside the fields that toObject mapped.
            center.setId(doc.getId());
            centers.add(center);
        }
        Log.d("APP_MEDICITY", "getCenters: item count: "+centers.size());
        return centers;
    }

}
