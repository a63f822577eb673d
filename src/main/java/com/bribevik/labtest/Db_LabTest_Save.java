/*
 * Stores lab test masters in the local database one at a time, logging each test name, and can
 * empty the table through delete.
 */
package com.bribevik.labtest;

import android.content.Context;
import android.util.Log;

import com.bribevik.utils.db.connect.AppDb;
import com.bribevik.utils.models.medi.LabTestMaster;

import java.util.ArrayList;

public class Db_LabTest_Save {
    Context context;

    public Db_LabTest_Save(Context context) {
        this.context = context;
    }

    public void saveList(ArrayList<LabTestMaster> list) {
        for (LabTestMaster test : list) {
            save(test);
        }
    }

    public void save(LabTestMaster test) {
        Log.d("APP_MEDICITY", "Syncing: "+test.getTestName());
        AppDb.getAppDatabase(context).getLabTestMaster().insert(test);
    }

    public void delete() {
        // Removes every lab test master row, whatever hospital it belongs to.
        AppDb.getAppDatabase(context).getLabTestMaster().deleteAll();
    }
}
