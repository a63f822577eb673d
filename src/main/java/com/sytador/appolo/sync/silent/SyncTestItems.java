/*
 * Fetches lab test masters changed since the stored last-update time and saves them locally in a
 * single request. It does not repeat for further pages or move on to doctors.
 */
package com.sytador.appolo.sync.silent;

import android.content.Context;
import android.util.Log;

import com.bribevik.labtest.Db_LabTest_Save;
import com.bribevik.labtest.Fs_LabTest_Save;
import com.bribevik.labtest.J_LabTestMaster;
import com.bribevik.utils.db.connect.AppDb;
import com.bribevik.utils.models.medi.LabTestMaster;

import java.util.ArrayList;

public class SyncTestItems {

    Context context;
    long lastUpdate = 0;

    public SyncTestItems(Context context) {
        this.context = context;
    }

    public void start() {
        // Read fresh on each call to start, so the field only reflects the latest call.
        lastUpdate = AppDb.getAppDatabase(context).getLabTestMaster().getLastUpdate();
        Log.d("APP_MEDICITY", "start: Test Items last updated on."+ lastUpdate);
        new Fs_LabTest_Save(context).loadUpdatedList(lastUpdate, task -> {
            ArrayList<LabTestMaster> dataList = new J_LabTestMaster().getLabTestMasters(task);
            // An empty parsed list skips the database write entirely.
            if (!dataList.isEmpty()) {
                new Db_LabTest_Save(context).saveList(dataList);
            }
        });
    }
}
