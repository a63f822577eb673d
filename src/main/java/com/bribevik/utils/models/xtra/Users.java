/*
 * Plain model copied field by field through Gson to and from a USER_MASTER document, and kept as
 * one local row by DO_Users. Callers clear the table with deleteUser, insert the new user, and
 * read it back with getUser. The accessors do no checks or conversions.
 */
package com.bribevik.utils.models.xtra;

import com.google.firebase.firestore.DocumentId;

/**
 * The signed-in user, stored in USER_MASTER and as the single row of the local USERS table.
 * Every String starts empty rather than null, though the setters accept null.
 */
public class Users {
    /**
     * Removed from the JSON on write and set to the document key on read, so a read user's id
     * always matches its document.
     */
    @DocumentId
    private String id = "";
    private String userName = "";
    private String password = "";
    private String phoneNo = "";
    private String image = "";
    private String fcmNo = "";
    private String hospitalId = "";
    /**
     * The test user from AppRun.user() has labCenterId "c1" and labCenterName "City Lab", while
     * labCenterCode stays empty.
     */
    private String labCenterId = "";
    private String labCenterCode = "";
    private String labCenterName = "";
    /**
     * 1 allows the user to change the lab center; any other value does not.
     */
    private int labCenterChange = 0;
    private String deviceId = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * A null is stored as given, and the store's Gson writes it as a JSON null rather than
     * dropping the field.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFcmNo() {
        return fcmNo;
    }

    public void setFcmNo(String fcmNo) {
        this.fcmNo = fcmNo;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getLabCenterId() {
        return labCenterId;
    }

    public void setLabCenterId(String labCenterId) {
        this.labCenterId = labCenterId;
    }

    public String getLabCenterCode() {
        return labCenterCode;
    }

    public void setLabCenterCode(String labCenterCode) {
        this.labCenterCode = labCenterCode;
    }

    public String getLabCenterName() {
        return labCenterName;
    }

    public void setLabCenterName(String labCenterName) {
        this.labCenterName = labCenterName;
    }

    public int getLabCenterChange() {
        return labCenterChange;
    }

    /**
     * No range check: a value such as 2 is kept and counts as not allowed.
     */
    public void setLabCenterChange(int labCenterChange) {
        this.labCenterChange = labCenterChange;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
