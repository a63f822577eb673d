/*
 * Pages patient records from a remote loader into the list inherited from PatLists. It passes the
 * timestamp taken at construction to every request.
 */
package com.sytador.appolo.patient.lists;

import com.bribevik.patient.db.FS_PatientLoader;
import com.bribevik.patient.db.J_Patient;
import com.bribevik.patient.lists.PatLists;
import com.bribevik.utils.models.medi.Patient;

import java.util.ArrayList;

public class PatientList extends PatLists {

    long time;
    ArrayList<Patient> list, tlist;
    int page = 1;

    public PatientList() {
        this.time = System.currentTimeMillis();
        this.tlist = new ArrayList<>();
        this.list = new ArrayList<>();
    }

    @Override
    public void loadData() {
        FS_PatientLoader loader = new FS_PatientLoader();
        // Each response is parsed, kept in list and handed to addData as just the new batch in
        // tlist.
        loader.getPatientList(time, reponse -> {
            tlist = new J_Patient().getPatients(reponse);
            list.addAll(tlist);
            addData(tlist);
        });
    }
}
