/*
 * Pulls changed doctor records from Firestore into the local database in pages and serves search
 * and paged reads from that database. sync starts a chain: each page is saved, then the next query
 * is built from the newest updateOn now stored locally, until Firestore returns nothing.
 */
package com.bribevik.doctor;

import android.content.Context;

import com.bribevik.utils.db.connect.AppDb;
import com.bribevik.utils.models.medi.DocMaster;

import java.util.ArrayList;
import java.util.List;

public class Db_DoctorLoader {
    Context context;

    public Db_DoctorLoader(Context context) {
        this.context = context;
    }

    public void sync() {
        pullDoctors();
    }

    private void pullDoctors() {
        long lastUpdate = getLastUpdate();
        new FS_DoctorLoader().getToSync(lastUpdate, snap -> {
            if (snap.isEmpty()) return;
            ArrayList<DocMaster> docMasters = new J_DoctorMaster().getDocMasters(snap);
            new Db_DoctorSave(context).saveDoctors(docMasters);
            // Recursing only after the save lets the next getLastUpdate see this page, so each
            // query moves forward; an empty page ends the chain.
            pullDoctors();
        });
    }

    public long getLastUpdate() {
        List<DocMaster> doctors = AppDb.getAppDatabase(context).getDocService().getList(0);
        if (doctors.isEmpty()) {
            return 0;
        } else {
            return AppDb.getAppDatabase(context).getDocService().getLastUpdate();
        }
    }

    public List<DocMaster> getSearch(String search) {
        // Spaces are removed before the lookup, so "ab c" is searched as "abc".
        search = search.replace(" ", "");
        return AppDb.getAppDatabase(context).getDocService().getSearch(search);
    }

    public List<DocMaster> getDoctors(int page) {
        // Pages are 1-based with 50 rows each: page 1 reads from offset 0, page 3 from offset 100.
        return AppDb.getAppDatabase(context).getDocService().getList(page * 50 - 50);
    }
}
