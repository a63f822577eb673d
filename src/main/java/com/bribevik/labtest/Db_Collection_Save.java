/*
 * Writes collection masters and items to the local database and deletes items by id.
 * FS_Collection_Save calls it after each upload, so the local copy follows Firestore.
 */
package com.bribevik.labtest;

import android.content.Context;

import com.bribevik.utils.db.connect.AppDb;
import com.bribevik.utils.models.medi.LabTestColItems;
import com.bribevik.utils.models.medi.LabTestColMaster;

public class Db_Collection_Save {
    Context context;

    public Db_Collection_Save(Context context) {
        this.context = context;
    }

    public void saveMaster(LabTestColMaster master){
        AppDb.getAppDatabase(context).getTestColMasterService().insert(master);
    }
    public void saveItem(LabTestColItems item){
        AppDb.getAppDatabase(context).getTestColItemService().insert(item);
    }
    public void deleteItem(LabTestColItems item){
        // Only the id is read, so the item passed needs nothing else filled in.
        AppDb.getAppDatabase(context).getTestColItemService().delete(item.getId());
    }
}
