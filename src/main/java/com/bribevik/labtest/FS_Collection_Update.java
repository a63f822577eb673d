/*
 * Writes collection changes straight to Firestore without waiting for or reporting the result.
 */
package com.bribevik.labtest;

import com.bribevik.utils.fire.FSConnect;
import com.bribevik.utils.models.medi.LabTestColMaster;

public class FS_Collection_Update {

    public void deleteItem(String itemId) {
        FSConnect.get().collection("LAB_TEST_COL_ITEMS")
                .document(itemId)
                .delete();
    }

    public void updateMaster(LabTestColMaster master) {
        // A fresh updateOn lets FS_CollectionLoader's updateOn query return this master again; set
        // replaces the whole document.
        master.setUpdateOn(System.currentTimeMillis());
        FSConnect.get().collection("LAB_TEST_COL_MASTER")
                .document(master.getId())
                .set(master);
    }
}
