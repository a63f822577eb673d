package com.bribevik.utils.models.medi;

import com.google.firebase.firestore.DocumentId;

/**
 * One test of a collection, stored in LAB_TEST_COL_ITEMS and in the local LabTestColItems table.
 * Every String starts empty rather than null, though the setters accept null.
 */
public class LabTestColItems {
    /**
     * Firestore fills id from the document path on read and does not store it as a field. An
     * empty id means the item is not saved yet.
     */
    @DocumentId
    private String id = "";
    /**
     * Id of the LabTestColMaster this item belongs to.
     */
    private String masterId = "";
    /**
     * The LabTestMaster testId; a collection holds each test at most once.
     */
    private int testId = 0;
    private String testName = "";
    private double price = 0.0;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
