/*
 * Reads patients from the PATIENTS Firestore collection in three ways: one by document ID, a list
 * ordered by update time, or a list matched by phone number. getPatient uses a completion
 * listener, so the caller is called on failure too and must check the task. The other two use
 * success listeners only.
 */
package com.bribevik.patient.db;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.bribevik.utils.fire.FSConnect;

public class FS_PatientLoader {
    public void getPatient(String id, OnCompleteListener<DocumentSnapshot> task) {
        DocumentReference docRef = FSConnect.get().collection("PATIENTS").document(id);
        docRef.get().addOnCompleteListener(task);
    }

    /**
     * The whereLessThan filter and startAfter on the descending order both limit results to
     * updateOn below duration, newest first. No limit is applied, so every older patient is
     * returned.
     */
    public void getPatientList(long duration, OnSuccessListener<QuerySnapshot> task) {
        FSConnect.get().collection("PATIENTS")
                .whereLessThan("updateOn", duration)
                .orderBy("updateOn", Query.Direction.DESCENDING)
                .startAfter(duration)
                .get()
                .addOnSuccessListener(task);
    }

    /**
     * The phone match is exact and may return several documents;
     * J_Patient.getPatient(QuerySnapshot) keeps only the first.
     */
    public void getPatientDetail(String phoneNo, OnSuccessListener<QuerySnapshot> task){
        FSConnect.get().collection("PATIENTS")
                .whereEqualTo("phoneNo",phoneNo)
                .get()
                .addOnSuccessListener(task);
    }
}
