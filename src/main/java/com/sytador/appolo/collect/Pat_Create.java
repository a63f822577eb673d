/*
 * Patient-entry screen for a lab test collection. It reuses the Entr_Patients form and saves the
 * entered patient together with the shared collection master. When a phone number is checked, it
 * looks up patients with that number. Any matches go into the shared patient list, and a confirm
 * dialog offers Pat_Selector, which reads that list.
 */
package com.sytador.appolo.collect;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.bribevik.labtest.VM_TestColection;
import com.bribevik.patient.db.FS_PatientLoader;
import com.bribevik.patient.db.FS_PatientSave;
import com.bribevik.patient.db.J_Patient;
import com.bribevik.patient.entr.Entr_Patients;
import com.bribevik.utils.models.medi.Patient;
import com.bribevik.utils.models.medi.VM_Patients;
import com.peasx.app.droidglobal.ui.dialogs.ConfirmDialog;
import com.peasx.app.droidglobal.ui.util.FragmentOpener;

import java.util.ArrayList;

public class Pat_Create extends Entr_Patients {

    VM_TestColection observer;
    VM_Patients vmPatients;

    Patient patient = new Patient();

    @Override
    public void preInit() {

        // Both view models are scoped to the activity, so Pat_Selector and the collection screens
        // read these same instances.
        observer = ViewModelProviders.of(getActivity()).get(VM_TestColection.class);
        vmPatients = ViewModelProviders.of(getActivity()).get(VM_Patients.class);

        // The form starts from this empty Patient, and getPatient later returns what the form
        // holds.
        setPatient(patient);

    }

    @Override
    public void setAction() {

        getBtn_save().setOnClickListener(v -> {

            insert();

        });

    }

    public void insert() {

        patient = getPatient();
        // The master LiveData itself is handed to the saver, not just its current value.
        new FS_PatientSave().insert(patient, observer.getColMaster());

    }

    @Override
    public void postInit() {

    }

    @Override
    public void checkExisting(String phone) {

        getL_patient_check().setVisibility(View.VISIBLE);
        getL_patient_check().setText("Checking Phone No.");

        FS_PatientLoader fs_patientLoader = new FS_PatientLoader();
        // The callback runs when the lookup completes, so the label reads "Checking Phone No."
        // until then.
        fs_patientLoader.getPatientDetail(phone, documentSnapshots -> {

            getL_patient_check().setVisibility(View.INVISIBLE);
            ArrayList<Patient> patients = new J_Patient().getPatients(documentSnapshots);

            // The label stays shown only when there is at least one match; with none it is removed
            // from the layout (GONE), not just hidden.
            getL_patient_check().setVisibility(patients.size() > 0 ? View.VISIBLE : View.GONE);
            if (patients.size() > 0) {

                getL_patient_check().setText("Phone No. already exists");
                // Pat_Selector copies this list when it builds, so it has to be set before the
                // dialog below can open it.
                vmPatients.getPatients().setValue(patients);
                showDialog();

            }


        });

    }


    private void showDialog() {

        new ConfirmDialog(getActivity())
                .setTitle("Note")
                .setBody("Patient with same phone number already exists. You may want to use one of them.")
                .build("USE ONE", () -> {
                    // Opens the selector as a dialog over this screen.
                    new FragmentOpener(getActivity()).OpenDialog(new Pat_Selector());
                })
                .show();

    }

}
