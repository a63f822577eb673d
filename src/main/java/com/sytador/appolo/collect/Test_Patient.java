/*
 * Fits the shared patient-entry form to a lab-test collection. preInit seeds the form from the
 * patient fields stored on the collection master in VM_TestColection, and save copies the edited
 * patient back onto that master. Saving runs from both the menu's done item and the form's save
 * button. It checks savable, inserts a patient that has no id or updates one that has an id,
 * stores the patient and the master in the two view models, and closes the screen. checkExisting
 * looks up the typed phone number; when it finds matches, it puts them in VM_Patients and offers
 * Pat_Selector to pick one.
 */
package com.sytador.appolo.collect;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.sytador.appolo.R;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.patient.db.FS_PatientLoader;
import com.bribevik.patient.db.FS_PatientSave;
import com.bribevik.patient.db.J_Patient;
import com.bribevik.patient.entr.Entr_Patients;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.models.medi.Patient;
import com.bribevik.utils.models.medi.VM_Patients;
import com.bribevik.utils.models.xtra.AppStatic;
import com.peasx.app.droidglobal.ui.dialogs.ConfirmDialog;
import com.peasx.app.droidglobal.ui.dialogs.MessageDialog;
import com.peasx.app.droidglobal.ui.util.FragmentOpener;

import java.util.ArrayList;

public class Test_Patient extends Entr_Patients {
    MessageDialog dialog;
    LabTestColMaster colMaster = new LabTestColMaster();
    VM_TestColection observer;
    VM_Patients patObserver;
    Patient patient = new Patient();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_done_ok)
            save();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void preInit() {
        patObserver = ViewModelProviders.of(getActivity()).get(VM_Patients.class);
        observer = ViewModelProviders.of(getActivity()).get(VM_TestColection.class);
        colMaster = observer.getColMaster().getValue();
        // An empty patient id means the collection has no patient yet, so the form starts from a
        // blank Patient and VM_Patients is not touched; otherwise the stored fields are copied in
        // and published there.
        if (!colMaster.getPatientId().isEmpty()) {
            patient.setId(colMaster.getPatientId());
            patient.setPatName(colMaster.getPatName());
            patient.setPhoneNo(colMaster.getPatPhone());
            patient.setSex(colMaster.getPatSex());
            patient.setAge(colMaster.getPatAge());
            patient.setDob(colMaster.getPatDob());
            patient.setAddress(colMaster.getPatAddress());
            patObserver.getPatient().setValue(patient);
        }
        // Runs in both cases, so the base form has a patient object to edit even for a new
        // collection.
        setPatient(patient);
    }

    @Override
    public void postInit() {
        setPatientData(patient);
        // Only the title is set here; savable adds the body and the OK button for each message
        // before showing it.
        dialog = new MessageDialog(getActivity()).setTitle("Error");
    }

    @Override
    public void checkExisting(String phoneNo) {
        getL_patient_check().setVisibility(View.VISIBLE);
        getL_patient_check().setText("Checking Phone No.");
        // The lookup returns through a callback, which hides the label when no patient has this
        // number and otherwise shows the duplicate warning.
        new FS_PatientLoader().getPatientDetail(phoneNo, task -> {
            getL_patient_check().setVisibility(View.INVISIBLE);
            ArrayList<Patient> plist = new J_Patient().getPatients(task);
            getL_patient_check().setVisibility(plist.size() > 0 ? View.VISIBLE : View.GONE);
            if (plist.size() > 0) {
                getL_patient_check().setText("Phone No. already exists");
                patObserver.getPatients().setValue(plist);
                notifyExisting();
            }
        });
    }

    @Override
    public void setAction() {
        getBtn_save().setOnClickListener(view ->
        {
            save();
        });
    }

    private void notifyExisting() {
        new ConfirmDialog(getActivity()).setTitle("Note")
                .setBody("Patient with same phone number already exists. You may want to use one of them.")
                .build("USE ONE", () -> {
                    // Pat_Selector opens as a dialog and lists the matches just stored in
                    // VM_Patients.
                    new FragmentOpener(getActivity()).OpenDialog(new Pat_Selector());
                }).show();
    }

    private void save() {
        // Reads the patient as edited in the form and stamps it with the logged-in user's hospital
        // from AppStatic before validating, so a failed check still leaves the field filled on
        // this object.
        patient = getPatient();
        patient.setHospitalId(AppStatic.getUsers().getHospitalId());
        if (!savable())
            return;

        // The master gets the patient fields before the insert-or-update branch, so both branches
        // publish the same updated master; the patient id itself is not copied here.
        colMaster.setPatName(patient.getPatName());
        colMaster.setPatPhone(patient.getPhoneNo());
        colMaster.setPatSex(patient.getSex());
        colMaster.setPatDob(patient.getDob());
        colMaster.setPatAge(patient.getAge());
        colMaster.setPatAddress(patient.getAddress());

        // An empty id marks a new patient. insert also gets the master's LiveData, while update
        // gets only the patient.
        if (patient.getId().isEmpty()) {
            new FS_PatientSave().insert(patient, observer.getColMaster());
            patObserver.getPatient().setValue(patient);
            observer.getColMaster().setValue(colMaster);
            getFragmentManager().popBackStack();
        } else {
            new FS_PatientSave().update(patient);
            patObserver.getPatient().setValue(patient);
            observer.getColMaster().setValue(colMaster);
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Checks run in order and only the first failing rule is shown. The phone must be exactly 10
     * characters; only its length is checked. Only the age number (before " <unit>") is tested,
     * though the message also names date of birth.
     */
    private boolean savable() {
        if (patient.getPatName().isEmpty()) {
            dialog.setBody("Patient name cannot be empty").build("OK").show();
            return false;
        } else if (patient.getPhoneNo().length() != 10) {
            dialog.setBody("Invalid phone number").build("OK").show();
            return false;
        } else if (patient.getSex().isEmpty()) {
            dialog.setBody("Please select sex").build("OK").show();
            return false;
        } else if (patient.getAge().startsWith(" ")) {
            dialog.setBody("Date of birth or age cannot be empty").build("OK").show();
            return false;
        }
        return true;
    }
}
