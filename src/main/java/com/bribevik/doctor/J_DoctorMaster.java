/*
 * Maps Firestore doctor documents to DocMaster objects, setting each one's id from its document
 * id.
 */
package com.bribevik.doctor;

import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.bribevik.utils.models.medi.DocMaster;

import java.util.ArrayList;

public class J_DoctorMaster {
    /**
     * Returned unchanged when there is nothing to map, so callers get a blank DocMaster, or, after
     * an earlier call on this instance, the last one mapped.
     */
    DocMaster docMaster = new DocMaster();
    /**
     * Shared by calls, so a second getDocMasters on the same instance appends to the first result.
     */
    ArrayList<DocMaster> docMasters = new ArrayList<>();

    public DocMaster getDocMaster(DocumentSnapshot doc) {
        if (doc.exists()){
            docMaster = doc.toObject(DocMaster.class);
            docMaster.setId(doc.getId());
        }
        return docMaster;
    }
    public DocMaster getDocMaster(QuerySnapshot snapshot) {
        if (snapshot.isEmpty()) return docMaster;

        for (DocumentSnapshot doc : snapshot.getDocuments()) {
            docMaster = doc.toObject(DocMaster.class);
            docMaster.setId(doc.getId());
            // Only the first document is wanted; break stops the loop after it.
            break;
        }
        return docMaster;
    }

    public ArrayList<DocMaster> getDocMasters(QuerySnapshot snapshot) {
        Log.d("APP_MEDICITY", "getDocMasters: "+snapshot.size());
        if (snapshot.isEmpty()) return docMasters;

        for (DocumentSnapshot doc : snapshot.getDocuments()) {
            DocMaster docMaster = doc.toObject(DocMaster.class);
            docMaster.setId(doc.getId());
            docMasters.add(docMaster);
        }
        return docMasters;
    }
}
