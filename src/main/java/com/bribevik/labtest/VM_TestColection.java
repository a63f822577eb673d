/*
 * Holds screen state for a lab-test collection flow as lazily created LiveData: the collection
 * master, its item list, a saved-status code, a duration array, and the selected patient and
 * referring doctor. Each getter creates its LiveData on the first call and seeds it with a
 * default, so observers never start from null. Every later call returns that same instance.
 * Getters call setValue, so their first call must run on the main thread.
 */
package com.bribevik.labtest;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bribevik.utils.models.medi.DocMaster;
import com.bribevik.utils.models.medi.LabTestColItems;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.models.medi.Patient;
import com.bribevik.utils.xtra.Duration;

import java.util.ArrayList;

public class VM_TestColection extends ViewModel {
    MutableLiveData<LabTestColMaster> colMaster;
    MutableLiveData<ArrayList<LabTestColItems>> colItems;
    /**
     * Seeded with 0 on first access.
     */
    MutableLiveData<Integer> savedStatus;
    MutableLiveData<long[]> duration;

    MutableLiveData<Patient> onPatSelect;
    MutableLiveData<DocMaster> onRefSelect;

    /**
     * The seeded empty LabTestColMaster keeps getValue non-null for writers such as
     * FS_PatientSave.insert, which set fields on it directly.
     */
    public MutableLiveData<LabTestColMaster> getColMaster() {
        if (colMaster == null) {
            colMaster = new MutableLiveData<>();
            colMaster.setValue(new LabTestColMaster());
        }
        return colMaster;
    }

    public MutableLiveData<ArrayList<LabTestColItems>> getColItems() {
        if (colItems == null) {
            colItems = new MutableLiveData<>();
            colItems.setValue(new ArrayList<>());
        }
        return colItems;
    }

    public MutableLiveData<Integer> getSavedStatus() {
        if (savedStatus == null) {
            savedStatus = new MutableLiveData<>();
            savedStatus.setValue(0);
        }
        return savedStatus;
    }

    /**
     * The default comes from Duration.getToday() at first access and is not refreshed, so a
     * ViewModel kept past that day still holds the earlier value until it is set.
     */
    public MutableLiveData<long[]> getDuration() {
        if (duration == null) {
            long[] today = Duration.getToday();
            duration = new MutableLiveData<>();
            duration.setValue(today);
        }
        return duration;
    }

    public MutableLiveData<Patient> getOnPatSelect() {
        if (onPatSelect == null) {
            onPatSelect = new MutableLiveData<>();
            onPatSelect.setValue(new Patient());
        }
        return onPatSelect;
    }

    public MutableLiveData<DocMaster> getOnRefSelect() {
        if (onRefSelect == null) {
            onRefSelect = new MutableLiveData<>();
            onRefSelect.setValue(new DocMaster());
        }
        return onRefSelect;
    }
}
