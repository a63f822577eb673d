/*
 * Blocks on Firestore to check whether any lab test master of the user's hospital has an updateOn
 * later than the given time.
 */
package com.bribevik.labtest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.QuerySnapshot;
import com.bribevik.utils.fire.FSConnect;
import com.bribevik.utils.models.xtra.AppStatic;

import java.util.concurrent.ExecutionException;

public class FS_LabTest_Loader {

    public boolean hasSync(long lastUpdate) {
        String hospitalId = AppStatic.getUsers().getHospitalId();
        Task<QuerySnapshot> task = FSConnect.get().collection("LAB_TEST_MASTER")
                .whereEqualTo("hospitalId", hospitalId)
                .whereGreaterThan("updateOn", lastUpdate)
                .limit(1)
                .get();
        try {
            // Tasks.await blocks the calling thread, so this must run off the main thread; errors
            // are logged and give false.
            QuerySnapshot querySnapshot = Tasks.await(task);
            if (!querySnapshot.isEmpty())
                return true;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }
}
