/*
 * Converts Firestore snapshots into Patient objects and sets each id from its document ID. A
 * missing document or an empty result returns the value already cached in the instance fields.
 * Repeated list calls on one instance add to the same list.
 */
package com.bribevik.patient.db;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.bribevik.utils.models.medi.Patient;

import java.util.ArrayList;

public class J_Patient {
    Patient patient = new Patient();
    ArrayList<Patient> patients = new ArrayList<>();

    /**
     * A missing document returns the field's current Patient, which is a blank Patient unless an
     * earlier call on this instance replaced it.
     */
    public Patient getPatient(DocumentSnapshot documentSnapshot) {

        if (!documentSnapshot.exists()) {
            return patient;
        } else {
            patient = documentSnapshot.toObject(Patient.class);
            patient.setId(documentSnapshot.getId());
            return patient;
        }
    }

    /**
     * Uses only the first document, e.g. the first patient from a phone-number query that matched
     * several.
     */
    public Patient getPatient(QuerySnapshot snapshots) {

        if (snapshots.isEmpty()) {
            return patient;
        } else {
            DocumentSnapshot documentSnapshot = snapshots.getDocuments().get(0);

            patient = documentSnapshot.toObject(Patient.class);
            patient.setId(documentSnapshot.getId());

            return patient;
        }
    }

    /**
     * Appends to the shared patients list, so reading two snapshots through one instance returns
     * both sets together.
     */
    public ArrayList<Patient> getPatients(QuerySnapshot snapshots) {
        if (snapshots.isEmpty()) {
            return patients;
        } else {
            snapshots.getDocuments();
            for (DocumentSnapshot snapshot : snapshots) {
                Patient patient = snapshot.toObject(Patient.class);
                patient.setId(snapshot.getId());
                patients.add(patient);
            }
            return patients;
        }
    }

}
