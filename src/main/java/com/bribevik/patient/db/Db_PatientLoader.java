/*
 * Looks up one Patient by id in the local app database through AppDb's patient service, requesting
 * the database from AppDb with the stored context on each call.
 */
package com.bribevik.patient.db;

import android.content.Context;

import com.bribevik.utils.db.connect.AppDb;
import com.bribevik.utils.models.medi.Patient;

public class Db_PatientLoader {
    Context context;

    public Db_PatientLoader(Context context) {
        this.context = context;
    }

    public Patient getPatient(String id) {

        return AppDb.getAppDatabase(context).getPatientService().getPatient(id);
    }
}
