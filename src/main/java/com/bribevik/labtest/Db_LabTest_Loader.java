/*
 * Reads lab test masters from the local database by page or by search text, and finds the newest
 * updateOn stored there, or 0 when nothing is stored.
 */
package com.bribevik.labtest;

import android.content.Context;

import com.bribevik.utils.db.connect.AppDb;
import com.bribevik.utils.models.medi.LabTestMaster;

import java.util.ArrayList;
import java.util.List;

public class Db_LabTest_Loader {
    List<LabTestMaster> list = new ArrayList<>();
    Context context;

    public Db_LabTest_Loader(Context context) {
        this.context = context;
    }

    public List<LabTestMaster> getList(int page) {
        // Each read also replaces the list field. Page 1 reads from offset 0 and page 4 from
        // offset 60.
        list = AppDb.getAppDatabase(context).getLabTestMaster().getList(page * 20 - 20);
        return list;
    }

    public List<LabTestMaster> getList(String search) {
        list = AppDb.getAppDatabase(context).getLabTestMaster().getSearch(search);
        return list;
    }

    public long getLastUpdate() {
        list = getList(0);
        if (list.isEmpty()) {
            return 0;
        } else {
            return AppDb.getAppDatabase(context).getLabTestMaster().getLastUpdate();
        }
    }
}
