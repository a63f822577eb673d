/*
 * Runs the same two-stage sync as the background service, but inside a SyncData screen that
 * reports each step through setMsg and inProgress. Lab test masters are fetched and saved pass by
 * pass until a request returns empty, then doctors the same way. The empty doctor result reports
 * completion and clears the progress state.
 */
package com.sytador.appolo.sync.ui;

import android.os.Handler;

import com.bribevik.doctor.Db_DoctorLoader;
import com.bribevik.doctor.Db_DoctorSave;
import com.bribevik.doctor.FS_DoctorLoader;
import com.bribevik.doctor.J_DoctorMaster;
import com.bribevik.labtest.Db_LabTest_Loader;
import com.bribevik.labtest.Db_LabTest_Save;
import com.bribevik.labtest.Fs_LabTest_Save;
import com.bribevik.labtest.J_LabTestMaster;
import com.bribevik.uis.SyncData;
import com.bribevik.utils.models.medi.DocMaster;
import com.bribevik.utils.models.medi.LabTestMaster;

import java.util.ArrayList;

public class SyncTestCenter extends SyncData {

    @Override
    public void syncData() {
       // The Handler is built without a Looper, so it posts to the calling thread's looper; the
       // work starts one second after syncData is called.
       new Handler().postDelayed(()->{
           inProgress(true);
           setMsg("Please wait...");
           startSync();
       }, 1000);
    }

    private void startSync() {
       syncTestItems();
    }

    private void syncTestItems() {
        setMsg("Checking test masters...");
        long lastUpdate=new Db_LabTest_Loader(getActivity()).getLastUpdate();
        new Fs_LabTest_Save(getActivity()).loadUpdatedList(lastUpdate, task -> {
            // An empty result ends this stage and starts the doctor stage.
            if (task.isEmpty()){
                setMsg("No test item to sync");
                syncDoctors();
                return;
            }

            ArrayList<LabTestMaster> dataList=new J_LabTestMaster().getLabTestMasters(task);
            if (!dataList.isEmpty()) {
                new Db_LabTest_Save(getActivity()).saveList(dataList);
                syncTestItems();
            }
        });
    }

    private void syncDoctors() {
        setMsg("Checking doctors..");
        long lastUpdate=new Db_DoctorLoader(getActivity()).getLastUpdate();
        new FS_DoctorLoader().getToSync(lastUpdate, task -> {
            if (task.isEmpty()){
                setMsg("Synchronize complete");
                inProgress(false);
                return;
            }
            ArrayList<DocMaster> dataList = new J_DoctorMaster().getDocMasters(task);
            // The next pass reads the stored last-update time again before asking for more
            // doctors.
            new Db_DoctorSave(getActivity()).saveDoctors(dataList);
            syncDoctors();
        });
    }
}
