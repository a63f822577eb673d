/*
 * Converts Firestore snapshots into LabTestMaster objects and sets each object's id from its
 * document ID. Results are kept in instance fields. A missing or empty snapshot returns whatever
 * the field already holds, and repeated list calls on one instance keep adding to the same list.
 */
package com.bribevik.labtest;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.bribevik.utils.models.medi.LabTestMaster;

import java.util.ArrayList;

public class J_LabTestMaster {
    LabTestMaster labTestMaster = new LabTestMaster();
    ArrayList<LabTestMaster> labTestMasters = new ArrayList<>();

    /**
     * A missing document returns the field's current value, which is the default LabTestMaster
     * unless an earlier call on this instance replaced it.
     */
    public LabTestMaster getLabTestMaster(DocumentSnapshot documentSnapshot) {

        if (!documentSnapshot.exists()) {
            return labTestMaster;
        } else {
            labTestMaster = documentSnapshot.toObject(LabTestMaster.class);
            labTestMaster.setId(documentSnapshot.getId());
            return labTestMaster;
        }
    }

    /**
     * Only the first document of the query is used and any others are ignored.
     */
    public LabTestMaster getLabTestMaster(QuerySnapshot snapshots) {

        if (snapshots.isEmpty()) {
            return labTestMaster;
        } else {
            DocumentSnapshot documentSnapshot = snapshots.getDocuments().get(0);

            labTestMaster = documentSnapshot.toObject(LabTestMaster.class);
            labTestMaster.setId(documentSnapshot.getId());

            return labTestMaster;
        }
    }

    /**
     * Documents are appended in snapshot order to the shared labTestMasters list, so two snapshots
     * read through one instance give one combined list.
     */
    public ArrayList<LabTestMaster> getLabTestMasters(QuerySnapshot snapshots) {
        Log.d("APP_MEDICITY", "getLabTestMasters: " + snapshots.size());
        if (snapshots.isEmpty()) {
            return labTestMasters;
        } else {
            snapshots.getDocuments();
            for (DocumentSnapshot snapshot : snapshots) {
                LabTestMaster master = snapshot.toObject(LabTestMaster.class);
                master.setId(snapshot.getId());
                labTestMasters.add(master);
            }
            return labTestMasters;
        }
    }


}
