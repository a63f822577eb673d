/*
 * Decides whether local data needs syncing by checking lab tests and then doctors against their
 * stored last-update times.
 */
package com.sytador.appolo.sync.silent;

import android.content.Context;

import com.bribevik.doctor.FS_DoctorLoader;
import com.bribevik.labtest.FS_LabTest_Loader;
import com.bribevik.utils.db.connect.AppDb;

public class SyncCheck {

    Context context;
    public SyncCheck(Context context) {
        this.context=context;
    }

    /**
     * Short-circuits: the doctor check runs only when the test check finds nothing.
     */
    public boolean hasSync(){
        if (checkTest()){
            return true;
        }
        if (checkDoctor()){
            return true;
        }
        return false;
    }

    private boolean checkTest(){
        long lastUpdate=AppDb.getAppDatabase(context).getLabTestMaster().getLastUpdate();
        // Zero means no update time is stored, so this counts as needing sync without asking the
        // loader.
        if (lastUpdate==0){
            return true;
        }
        return new FS_LabTest_Loader().hasSync(lastUpdate);
    }

    private boolean checkDoctor(){
        long lastUpdate=AppDb.getAppDatabase(context).getDocService().getLastUpdate();
        if (lastUpdate==0){
            return true;
        }
        return new FS_DoctorLoader().hasSync(lastUpdate);
    }

    private boolean checkOrder(){
        return false;
    }
}
