/*
 * Reads the signed-in user's lab-center sample collections from the local database as a page of
 * 20, as the rows within a time range, or as today's rows. It also reads the items of one
 * collection.
 */
package com.bribevik.labtest;

import android.content.Context;

import com.bribevik.utils.db.connect.AppDb;
import com.bribevik.utils.models.medi.LabTestColItems;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.models.xtra.AppStatic;
import com.bribevik.utils.models.xtra.Users;
import com.bribevik.utils.xtra.Duration;

import java.util.List;

public class Db_CollectionLoader {
    Context context;

    public Db_CollectionLoader(Context context) {
        this.context = context;
    }

    public List<LabTestColMaster> getList(int page) {
        Users users = AppStatic.getUsers();
        return AppDb.getAppDatabase(context).getTestColMasterService()
                .getList(users.getLabCenterId(), page * 20 - 20);
    }

    public List<LabTestColMaster> getTodayList() {
        long[] duration = Duration.getToday();
        return getList(duration);
    }

    public List<LabTestColMaster> getList(long[] duration) {
        Users users = AppStatic.getUsers();
        return AppDb.getAppDatabase(context).getTestColMasterService()
                .getList(users.getLabCenterId(), duration[0], duration[1]);
    }

    public List<LabTestColItems> getItemList(String masterId) {
        return AppDb.getAppDatabase(context).getTestColItemService().getList(masterId);
    }
}
