/*
 * Holds one lab test offered by a hospital: identifiers, name, description, search key, price and
 * an update stamp, each with a plain getter and setter.
 */
package com.bribevik.utils.models.medi;

import com.google.firebase.firestore.DocumentId;

public class LabTestMaster {
    /**
     * Firestore fills id from the ID of the document being read, not from a field inside it.
     */
    @DocumentId
    private String id = "";
    /**
     * Three identifiers are kept independently, the document id, a numeric testId and a String
     * localId; nothing here keeps them in step.
     */
    private int testId = 0;
    private String localId = "";
    private String hospitalId = "";
    private String testName = "";
    private String testDescription = "";
    private String searchKey = "";

    private double price = 0.0;
    private long updateOn = 0;

    public String getId() {
        return id;
    }

    public int getTestId() {
        return testId;
    }

    public String getLocalId() {
        return localId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getTestName() {
        return testName;
    }

    public String getTestDescription() {
        return testDescription;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public double getPrice() {
        return price;
    }

    public long getUpdateOn() {
        return updateOn;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setTestDescription(String testDescription) {
        this.testDescription = testDescription;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * The setter accepts any value, zero or negative included.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }
}
