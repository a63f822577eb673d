/*
 * Keeps patient data in a ViewModel so it outlives configuration changes: a patient list, a
 * current patient and a patient chosen for a lab test.
 */
package com.bribevik.utils.models.medi;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class VM_Patients extends ViewModel {

    MutableLiveData<ArrayList<Patient>> patients;
    MutableLiveData<Patient> patient;
    MutableLiveData<Patient> pat4LabTest;

    public MutableLiveData<ArrayList<Patient>> getPatients(){
        // Each getter creates its LiveData on first request, seeded with an empty list or a new
        // Patient, and later calls return that same instance to every observer. setValue must run
        // on the main thread, so the first call must too.
        if(patients == null) {
            patients = new MutableLiveData<>();
            ArrayList<Patient> list = new ArrayList<Patient>();
            patients.setValue(list);
        }
        return patients;
    }

    public MutableLiveData<Patient> getPatient(){
        if(patient == null) {
            patient = new MutableLiveData<>();
            patient.setValue(new Patient());
        }
        return patient;
    }

    public MutableLiveData<Patient> getPatLabTest(){
        if(pat4LabTest == null) {
            pat4LabTest = new MutableLiveData<>();
            pat4LabTest.setValue(new Patient());

        }
        return pat4LabTest;
    }
}
