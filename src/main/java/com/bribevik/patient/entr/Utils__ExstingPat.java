/*
 * Looks up existing patients by phone number. When any match is found, it shows a notice,
 * publishes the matches to the activity-scoped VM_Patients, and shows a confirmation dialog.
 * setupUI must be called before check, because check writes to the label it stores.
 */
package com.bribevik.patient.entr;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bribevik.patient.db.FS_PatientLoader;
import com.bribevik.patient.db.J_Patient;
import com.bribevik.utils.models.medi.Patient;
import com.bribevik.utils.models.medi.VM_Patients;
import com.peasx.app.droidglobal.ui.dialogs.ConfirmDialog;

import java.util.ArrayList;

public class Utils__ExstingPat {

    int checked = -1;
    /**
     * Replaced on each lookup with that lookup's matches.
     */
    ArrayList<Patient> patList = new ArrayList<>();
    Activity context;
    VM_Patients patObserver;
    ProgressBar progressBar;
    TextView l_patient_check;


    public Utils__ExstingPat(FragmentActivity activity) {
        context = activity;
        // Scoped to the activity, so other fragments in the same activity that use VM_Patients see
        // the same LiveData.
        patObserver = ViewModelProviders.of(activity).get(VM_Patients.class);
    }

    public void setupUI(TextView l_patient_check, ProgressBar prog_patient_check) {
        this.l_patient_check = l_patient_check;
        this.progressBar = prog_patient_check;
    }


    /**
     * The label reads "Checking Phone No." until the loader's callback runs. It then stays visible
     * only when a match exists, and otherwise becomes GONE and takes no space.
     */
    public void check(String phoneNo) {
        l_patient_check.setVisibility(View.VISIBLE);
        l_patient_check.setText("Checking Phone No.");
        new FS_PatientLoader().getPatientDetail(phoneNo, snapshot -> {
            l_patient_check.setVisibility(View.INVISIBLE);
            patList = new J_Patient().getPatients(snapshot);
            l_patient_check.setVisibility(patList.size() > 0 ? View.VISIBLE : View.GONE);
            if (patList.size() > 0) {
                l_patient_check.setText("Phone No. already exists");
                // Replaces whatever patient list the observers held with these matches.
                patObserver.getPatients().setValue(patList);
                showDialog();
            }
        });
    }

    private void showDialog() {
        new ConfirmDialog(context)
                .setTitle("Note")
                .setBody("Patient with same phone number already exists. You may want to use one of them.")
                .build("USE ONE", () -> {

                }).show();
    }
}
