/*
 * Queries the Firestore doctor collection for records with an updateOn later than a given time.
 * getToSync hands back a page of up to 20 through a listener, and hasSync blocks to test whether
 * the user's hospital has any such record.
 */
package com.bribevik.doctor;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.QuerySnapshot;
import com.bribevik.utils.fire.FSConnect;
import com.bribevik.utils.models.xtra.AppStatic;

import java.util.concurrent.ExecutionException;

public class FS_DoctorLoader {

    public void getToSync(long updateOn, OnSuccessListener<QuerySnapshot> listener) {
        FSConnect.get().collection("REF_DOCTOR_MASTER")
                .whereGreaterThan("updateOn", updateOn)
                .limit(20)
                .get()
                .addOnSuccessListener(listener);
    }

    public boolean hasSync(long lastUpdate) {
        Task<QuerySnapshot> task = FSConnect.get().collection("REF_DOCTOR_MASTER")
                .whereEqualTo("hospitalId", AppStatic.getUsers().getHospitalId())
                .whereGreaterThan("updateOn", lastUpdate)
                .limit(1)
                .get();
        try {
            // Tasks.await blocks the calling thread, so hasSync must run off the main thread; a
            // failed or interrupted query is logged and reported as false.
            QuerySnapshot querySnapshot = Tasks.await(task);
            if (!querySnapshot.isEmpty()) return true;
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }
}
