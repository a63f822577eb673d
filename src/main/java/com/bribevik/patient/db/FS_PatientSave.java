/*
 * Writes patients to the PATIENTS Firestore collection. They can be added under a generated ID,
 * stored whole under their own id, or changed field by field. One insert variant writes the
 * generated ID into a LabTestColMaster held in LiveData instead of calling a listener.
 */
package com.bribevik.patient.db;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.bribevik.utils.fire.FSConnect;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.models.medi.Patient;

import java.util.HashMap;
import java.util.Map;

public class FS_PatientSave {

    public void insert(Patient patient, MutableLiveData<LabTestColMaster> patId) {

        FSConnect.get()
                .collection("PATIENTS")
                .add(patient)
                .addOnSuccessListener((documentReference) -> {
                            String pid = documentReference.getId();
                            LabTestColMaster colMaster = patId.getValue();
                            colMaster.setPatientId(pid);
                            patId.setValue(colMaster);
                        }
                );
    }

    public void insert(Patient patient, OnSuccessListener<DocumentReference> task) {

        FSConnect.get()
                .collection("PATIENTS")
                .add(patient)
                .addOnSuccessListener(task);
    }

    /**
     * Writes the whole patient over the document keyed by patient.getId(), so the id must be set
     * beforehand.
     */
    public void update(Patient patient, OnSuccessListener<DocumentReference> task) {
        FSConnect.get()
                .collection("PATIENTS")
                .document(patient.getId())
                .set(patient);
    }

    /**
     * Only the listed fields change and other stored fields are kept. Firestore's update fails if
     * the document does not exist.
     */
    public void update(Patient patient) {

        FirebaseFirestore db = FSConnect.get();
        Map<String, Object> map = new HashMap<>();

        map.put("patName", patient.getPatName());
        map.put("phoneNo", patient.getPhoneNo());
        map.put("age", patient.getAge());
        map.put("dob", patient.getDob());
        map.put("sex", patient.getSex());
        map.put("birthTime", patient.getBirthTime());
        map.put("address", patient.getAddress());
        map.put("city", patient.getCity());
        // Stamped from the device clock; getPatientList filters and orders on this field.
        map.put("updateOn", System.currentTimeMillis());
        db.collection("PATIENTS").document(patient.getId()).update(map);
    }
}
