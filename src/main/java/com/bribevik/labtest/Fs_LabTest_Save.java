/*
 * Queries the LAB_TEST_MASTER Firestore collection for the signed-in user's hospital and passes
 * the result to a listener the caller supplies. loadList fetches every matching document, and
 * loadUpdatedList fetches a batch changed after a timestamp. The inner OnSuccess listener, when
 * passed to either method, converts the snapshot through J_LabTestMaster and saves the list to the
 * local database with Db_LabTest_Save.
 */
package com.bribevik.labtest;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.bribevik.utils.fire.FSConnect;
import com.bribevik.utils.models.medi.LabTestMaster;
import com.bribevik.utils.models.xtra.AppStatic;

import java.util.ArrayList;

public class Fs_LabTest_Save {
    ArrayList<LabTestMaster> labTestMasterList = new ArrayList<>();
    Context context;
    String LAST_SYNC = "0";
    long lastSync = 0;

    public Fs_LabTest_Save(Context context) {
        this.context = context;
    }

    /**
     * Non-static, so it needs an enclosing Fs_LabTest_Save instance and uses that instance's
     * context when saving.
     */
    class OnSuccess implements OnSuccessListener<QuerySnapshot> {

        @Override
        public void onSuccess(QuerySnapshot queryDocumentSnapshots) {

            // A fresh J_LabTestMaster is built each time, so the field holds only this snapshot's
            // documents and replaces any earlier list.
            labTestMasterList = new J_LabTestMaster().getLabTestMasters(queryDocumentSnapshots);

            new Db_LabTest_Save(context).saveList(labTestMasterList);
        }
    }

    /**
     * The filter is strictly greater than updateOn, so a document stamped exactly at updateOn is
     * skipped; at most 20 documents come back per call.
     */
    public void loadUpdatedList(long updateOn, OnSuccessListener<QuerySnapshot> task) {
        String hospitalId = AppStatic.getUsers().getHospitalId();
        FSConnect.get().collection("LAB_TEST_MASTER")
                .whereEqualTo("hospitalId", hospitalId)
                .whereGreaterThan("updateOn", updateOn)
                .limit(20)
                .get()
                .addOnSuccessListener(task);
    }

    public void loadList(OnSuccessListener<QuerySnapshot> task) {
        String hospitalId = AppStatic.getUsers().getHospitalId();
        Log.d("LAB_TEST", "hospitalId: " + hospitalId);
        FSConnect.get().collection("LAB_TEST_MASTER")
                .whereEqualTo("hospitalId", hospitalId)
                .get()
                .addOnSuccessListener(task);
    }
}
