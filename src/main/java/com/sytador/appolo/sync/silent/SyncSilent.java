/*
 * Copies changed lab test masters and then changed doctors from the loaders into the local
 * database, then stops itself. Each stage reads its stored last-update time, asks for newer
 * records, saves them and repeats, so paging continues until a request comes back empty. An empty
 * test result hands over to the doctor stage, and an empty doctor result calls stopSelf.
 */
package com.sytador.appolo.sync.silent;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bribevik.doctor.Db_DoctorLoader;
import com.bribevik.doctor.Db_DoctorSave;
import com.bribevik.doctor.FS_DoctorLoader;
import com.bribevik.doctor.J_DoctorMaster;
import com.bribevik.labtest.Db_LabTest_Loader;
import com.bribevik.labtest.Db_LabTest_Save;
import com.bribevik.labtest.Fs_LabTest_Save;
import com.bribevik.labtest.J_LabTestMaster;
import com.bribevik.utils.models.medi.DocMaster;
import com.bribevik.utils.models.medi.LabTestMaster;

import java.util.ArrayList;

/**
 * Background service with no binding. onStartCommand starts the sync and returns the default result.
 */
public class SyncSilent extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        startSync();
        return super.onStartCommand(intent, flags, startId);

    }

    private void startSync() {
        long lastUpdate=new Db_LabTest_Loader(this).getLastUpdate();
        new Fs_LabTest_Save(this).loadUpdatedList(lastUpdate, task -> {
            if (task.isEmpty()){
                syncDoctors();
                return;
            }

            ArrayList<LabTestMaster> dataList=new J_LabTestMaster().getLabTestMasters(task);
            if (!dataList.isEmpty()) {
                new Db_LabTest_Save(this).saveList(dataList);
                // Starts a new pass, which reads the stored last-update time again before the next
                // request.
                startSync();
            }
        });
    }

    private void syncDoctors() {
        long lastUpdate=new Db_DoctorLoader(this).getLastUpdate();
        new FS_DoctorLoader().getToSync(lastUpdate, task -> {
            if (task.isEmpty()){
                this.stopSelf();
                return;
            }
            ArrayList<DocMaster> dataList = new J_DoctorMaster().getDocMasters(task);
            // Unlike the test stage, the doctor list is saved without checking whether it is empty
            // before the next pass.
            new Db_DoctorSave(this).saveDoctors(dataList);
            syncDoctors();
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
