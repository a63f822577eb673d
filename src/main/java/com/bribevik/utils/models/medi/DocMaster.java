/*
 * Holds one doctor's profile: identifiers, hospital and lab-center links, contact details,
 * qualifications, department, address, fee, rating, a verification value and an update stamp.
 * Every field is private with a plain getter and setter. Each field starts from a non-null
 * default, so a new instance reads as blank text and zero numbers rather than null.
 */
package com.bribevik.utils.models.medi;

public class DocMaster {
    /**
     * Two identifiers live side by side, a String id and a numeric docId; nothing in this class
     * derives one from the other.
     */
    private String id = "";
    private long docId = 0;
    private String hospitalId = "";
    /**
     * The lab center is likewise held twice, as the String labCenterIdFS and the numeric
     * labCenterId, and each setter changes only its own field.
     */
    private String labCenterIdFS = "";
    private long labCenterId = 0;
    
    private String localId = "";

    private String docName = "";
    /**
     * searchKey is stored on its own; setDocName does not update it, so callers must set both.
     */
    private String searchKey = "";
    /**
     * A new doctor defaults to gender M and, below, to 1 year of experience and English, so
     * records that never set these still show those values.
     */
    private String gender = "M";

    private String docPhone = "";
    private String docEmail = "";
    private String docImage = "";

    private String about = "";
    private String docQualification = "";
    private String specialisation = "";
    private int experiance = 1;
    private String language = "English";

    private String departmentId = "";
    private String departmentName = "";

    private String docAddress = "";
    private String city = "";
    private String zip = "";

    /**
     * Fees and rating are doubles starting at 0.0; no setter here checks their range or sign.
     */
    private double consultingFees = 0.0;
    private double rating = 0.0;
    /**
     * verified is a long, not a boolean; this class attaches no meaning to its values beyond
     * storing them.
     */
    private long verified = 0;

    /**
     * updateOn is a plain long; its unit and time base are set by whoever writes it.
     */
    private long updateOn = 0;

    public String getId() {
        return id;
    }

    /**
     * Setters store the argument as given, so passing null replaces the empty-string default and
     * later getters return null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public long getDocId() {
        return docId;
    }

    public void setDocId(long docId) {
        this.docId = docId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getLabCenterIdFS() {
        return labCenterIdFS;
    }

    public void setLabCenterIdFS(String labCenterIdFS) {
        this.labCenterIdFS = labCenterIdFS;
    }

    public long getLabCenterId() {
        return labCenterId;
    }

    public void setLabCenterId(long labCenterId) {
        this.labCenterId = labCenterId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDocPhone() {
        return docPhone;
    }

    public void setDocPhone(String docPhone) {
        this.docPhone = docPhone;
    }

    public String getDocEmail() {
        return docEmail;
    }

    public void setDocEmail(String docEmail) {
        this.docEmail = docEmail;
    }

    public String getDocImage() {
        return docImage;
    }

    public void setDocImage(String docImage) {
        this.docImage = docImage;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getDocQualification() {
        return docQualification;
    }

    public void setDocQualification(String docQualification) {
        this.docQualification = docQualification;
    }

    public String getSpecialisation() {
        return specialisation;
    }

    public void setSpecialisation(String specialisation) {
        this.specialisation = specialisation;
    }

    public int getExperiance() {
        return experiance;
    }

    /**
     * No check here stops a zero or negative experience from replacing the default of 1.
     */
    public void setExperiance(int experiance) {
        this.experiance = experiance;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDocAddress() {
        return docAddress;
    }

    public void setDocAddress(String docAddress) {
        this.docAddress = docAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public double getConsultingFees() {
        return consultingFees;
    }

    public void setConsultingFees(double consultingFees) {
        this.consultingFees = consultingFees;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public long getVerified() {
        return verified;
    }

    public void setVerified(long verified) {
        this.verified = verified;
    }

    public long getUpdateOn() {
        return updateOn;
    }

    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }
}
