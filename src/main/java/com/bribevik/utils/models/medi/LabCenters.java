/*
 * Plain Firestore model for one lab center. Gson fills centerName from the stored field, and id is
 * filled from the document id.
 */
package com.bribevik.utils.models.medi;

import com.google.firebase.firestore.DocumentId;

/**
 * A lab center from the LAB_CENTER collection.
 */
public class LabCenters {
    /**
     * Left out of writes and set on each read, so an empty id means the object was never read from
     * the store.
     */
    @DocumentId
    private String id = "";
    private String centerName = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }
}
