/*
 * Writes doctor records to the local database one row at a time through the doctor service.
 */
package com.bribevik.doctor;

import android.content.Context;

import com.bribevik.utils.db.connect.AppDb;
import com.bribevik.utils.models.medi.DocMaster;

import java.util.ArrayList;

public class Db_DoctorSave {
    Context context;

    public Db_DoctorSave(Context context) {
        this.context = context;
    }

    public void saveDoctors(ArrayList<DocMaster> list) {
        for (DocMaster doc : list) {
            saveDoctor(doc);
        }
    }

    public void saveDoctor(DocMaster doctor) {
        // Each call gets the database from AppDb, so no database handle is kept between saves.
        AppDb.getAppDatabase(context).getDocService().insert(doctor);
    }
}
