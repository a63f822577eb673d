/*
 * Pulls collection records from FS_CollectionLoader and inserts each one into the local database.
 * It fetches either from the last stored update time or by today's date. start picks the starting
 * time and then calls pull; results arrive in a callback and are saved one at a time.
 */
package com.sytador.appolo.sync.silent;

import android.content.Context;
import android.util.Log;

import com.bribevik.labtest.FS_CollectionLoader;
import com.bribevik.labtest.J_TestCollection;
import com.bribevik.utils.db.connect.AppDb;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.xtra.DateTimes;

public class SyncOrders {
    Context context;

    long lastUpdate=0;

    public SyncOrders(Context context) {
        this.context = context;
    }

    public void start() {
        lastUpdate=AppDb.getAppDatabase(context).getTestColMasterService().getLastUpdate();
        if (lastUpdate==0){
            // nothing stored yet: pull the last 60 days
            lastUpdate=System.currentTimeMillis()- (1000L * 60 * 60 * 24 * 60);
            Log.d("APP_MEDICITY", "start: "+lastUpdate);
        }
        pull();
    }

    public void pullToday(){
        // Asks by a calendar date string in yyyy-MM-dd form instead of by a timestamp.
        String stringDate=new DateTimes().getStringDate(System.currentTimeMillis(),"yyyy-MM-dd");
        new FS_CollectionLoader().getList(stringDate, value -> {
            for (LabTestColMaster master:new J_TestCollection().getColMasters(value)){
                saveToLocal(master);
            }

        });
    }

    private void pull() {
        new FS_CollectionLoader().getList(lastUpdate, value -> {
            for (LabTestColMaster master:new J_TestCollection().getColMasters(value)){
                saveToLocal(master);
            }

        });
    }

    private void saveToLocal(LabTestColMaster master) {
        Log.d("APP_MEDICITY", "saveToLocal: "+master.getId());
        AppDb.getAppDatabase(context).getTestColMasterService().insert(master);
    }
}
