/*
 * Inserts a Patient into the local app database through AppDb's patient service, requesting the
 * database from AppDb with the stored context on each call.
 */
package com.bribevik.patient.db;

import android.content.Context;

import com.bribevik.utils.db.connect.AppDb;
import com.bribevik.utils.models.medi.Patient;

public class Db_PatientSave {
    Context context;

    public Db_PatientSave(Context context) {
        this.context = context;
    }

    public void savePatient(Patient patient) {
        AppDb.getAppDatabase(context).getPatientService().insert(patient);
    }


}
