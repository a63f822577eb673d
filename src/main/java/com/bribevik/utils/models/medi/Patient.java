/*
 * Holds one patient as plain fields with getters and setters, used both as a Firestore document
 * and as a row of the local Patient table, whose columns match these fields one for one. Firestore
 * and Room map each property through its getter and setter names, so renaming a field or accessor
 * changes the stored key or column. Primitive fields become NOT NULL columns, and String fields
 * nullable ones.
 */
package com.bribevik.utils.models.medi;

import com.google.firebase.firestore.DocumentId;

/**
 * A patient record, stored in the PATIENTS collection and in the local Patient table. Every
 * String starts empty rather than null, though the setters accept null.
 */
public class Patient {
    /**
     * Firestore fills id from the document path on read and does not store it as a field.
     */
    @DocumentId
    private String id = "";
    /**
     * An int, stored in the local table as a NOT NULL INTEGER; 0 until set.
     */
    private int patientId = 0;
    private String hospitalId = "";
    private String localId = "";
    /**
     * Strings start empty, so a getter returns null only after its setter was given null.
     */
    private String patName = "";
    private String phoneNo = "";
    private String phoneNo2 = "";
    private String sex = "";
    /**
     * dob is the birth date as text (dd-MM-yyyy); birthTime holds the same day in millis. Nothing
     * here keeps them in step.
     */
    private String dob = "";
    private long birthTime = 0;
    /**
     * Age is "<value> <unit>", for example "5 Year".
     */
    private String age = "";
    private String address = "";
    private String city = "";
    private String fatherName = "";
    private String motherName = "";
    /**
     * Spelled as written in the local column names; a renamed field would no longer match the
     * stored key or column.
     */
    private String gurdianName = "";
    private String fatherPhone = "";
    private String motherPhone = "";
    private String gurdianPhone = "";
    private String createBy = "";
    private String modifyBy = "";
    /**
     * createdOn and updateOn are longs that stay 0 until set, and 0 is what gets stored when they
     * are never set.
     */
    private long createdOn = 0;
    private long updateOn = 0;
    /**
     * A String rather than a boolean, so it holds whatever text callers write; the default is
     * empty.
     */
    private String isActive = "";

    /**
     * Holds the document id Firestore set on read; a Patient built in code has an empty id until
     * setId is called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneNo2() {
        return phoneNo2;
    }

    public void setPhoneNo2(String phoneNo2) {
        this.phoneNo2 = phoneNo2;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public long getBirthTime() {
        return birthTime;
    }

    public void setBirthTime(long birthTime) {
        this.birthTime = birthTime;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getGurdianName() {
        return gurdianName;
    }

    public void setGurdianName(String gurdianName) {
        this.gurdianName = gurdianName;
    }

    public String getFatherPhone() {
        return fatherPhone;
    }

    public void setFatherPhone(String fatherPhone) {
        this.fatherPhone = fatherPhone;
    }

    public String getMotherPhone() {
        return motherPhone;
    }

    public void setMotherPhone(String motherPhone) {
        this.motherPhone = motherPhone;
    }

    public String getGurdianPhone() {
        return gurdianPhone;
    }

    public void setGurdianPhone(String gurdianPhone) {
        this.gurdianPhone = gurdianPhone;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    public long getUpdateOn() {
        return updateOn;
    }

    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    /**
     * Firestore maps this getter to a property named isActive, the same as the local column.
     */
    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
