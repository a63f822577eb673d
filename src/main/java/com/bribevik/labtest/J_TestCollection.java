/*
 * Maps Firestore snapshots to lab-test collection masters and to their items, setting each
 * object's id from its document ID. The single-object getters return the cached colMaster when
 * nothing is found. The list getters append to separate instance lists for masters and items, so
 * reusing one instance across snapshots grows those lists.
 */
package com.bribevik.labtest;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.bribevik.utils.models.medi.LabTestColItems;
import com.bribevik.utils.models.medi.LabTestColMaster;

import java.util.ArrayList;

public class J_TestCollection {
    LabTestColMaster colMaster = new LabTestColMaster();
    ArrayList<LabTestColMaster> colMasters = new ArrayList<>();
    ArrayList<LabTestColItems> colItems = new ArrayList<>();

    public LabTestColMaster getColMaster(DocumentSnapshot documentSnapshot) {

        if (!documentSnapshot.exists()) {
            return colMaster;
        } else {
            colMaster = documentSnapshot.toObject(LabTestColMaster.class);
            colMaster.setId(documentSnapshot.getId());
            return colMaster;
        }
    }

    /**
     * Takes the first document of the query only; e.g. a three-document result yields the master
     * built from document 0.
     */
    public LabTestColMaster getColMaster(QuerySnapshot snapshots) {

        if (snapshots.isEmpty()) {
            return colMaster;
        } else {
            DocumentSnapshot documentSnapshot = snapshots.getDocuments().get(0);

            colMaster = documentSnapshot.toObject(LabTestColMaster.class);
            colMaster.setId(documentSnapshot.getId());

            return colMaster;
        }
    }

    /**
     * The returned list is the same object as the colMasters field, so a later call on this
     * instance also changes a list already handed out.
     */
    public ArrayList<LabTestColMaster> getColMasters(QuerySnapshot snapshots) {
        if (snapshots.isEmpty()) {
            Log.d("APP_MEDICITY", "getColMasters: Snapshot is empty");
            return colMasters;
        } else {
            Log.d("APP_MEDICITY", "getColMasters: Snapshot size is: " + snapshots.size());
            snapshots.getDocuments();
            for (DocumentSnapshot snapshot : snapshots) {
                LabTestColMaster master = snapshot.toObject(LabTestColMaster.class);
                master.setId(snapshot.getId());
                colMasters.add(master);
            }
            return colMasters;
        }
    }

    /**
     * An empty snapshot returns the existing colItems list, which is empty only if no earlier call
     * on this instance added items.
     */
    public ArrayList<LabTestColItems> getColItems(QuerySnapshot snapshots) {
        if (snapshots.isEmpty()) {
            Log.d("APP_MEDICITY", "getColMasters: Snapshot is empty");
            return colItems;
        } else {
            for (DocumentSnapshot snapshot : snapshots) {
                LabTestColItems labTestColItems = snapshot.toObject(LabTestColItems.class);
                labTestColItems.setId(snapshot.getId());
                colItems.add(labTestColItems);
            }
            return colItems;
        }
    }
}
