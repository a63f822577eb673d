/*
 * Describes one lab-test collection record: patient and collection-center details, who referred
 * the patient, billing and payment figures, audit stamps and search keys. Values are plain fields
 * with getters and setters. The only derived value is the balance, computed on each call from the
 * total, the amount discount and the paid amount. Line items are kept as one String rather than a
 * list, and dates appear both as Strings and as long numbers.
 */
package com.bribevik.utils.models.medi;

import com.google.firebase.firestore.DocumentId;

public class LabTestColMaster {

    /**
     * Firestore fills id from the ID of the document being read, not from a field inside it.
     */
    @DocumentId
    String id = "";
    /**
     * All String fields start as empty text and numbers as zero, so a fresh record never returns
     * null unless a setter is given null.
     */
    String hospitalId = "";
    String patientId = "";
    String colCenterId = "";
    String colCenterCode = "";
    String colCenterName = "";
    String patName = "";
    String patPhone = "";
    String patSex = "";
    String patAge = "";
    String patDob = "";
    String patAddress = "";
    /**
     * A new record is self-referred by default: both referrerType and refBy start as SELF until
     * set.
     */
    String referrerType = "SELF";
    String refBy = "SELF";
    String refDoctorId = ""; // Id of the referring doctor
    String refOn = "";
    String refNo = "";

    /**
     * Bill date, referral date and birth date are Strings, while test, creation, update and
     * collection times are longs; this class converts none of them.
     */
    String billNo = "";
    String billDate = "";
    String billUrl = "";
    long testDate = 0;
    /**
     * discA and discP sit side by side. Nothing here derives one from the other; the balance
     * subtracts discA.
     */
    double totalValue = 0.0;   // Total Value of Items
    double discA = 0.0;        // Discount Given as Amount
    double discP = 0.0;        // Discount Given as Percentage
    /**
     * paidAmount is stored as given; the balance getter reads it together with totalValue and
     * discA on every call.
     */
    double paidAmount = 0.0;
    double balanceAmount = 0.0;
    String discNote = "";       // Reason for discount
    /**
     * Payment mode starts as CASH, so a record saved without choosing one reads as a cash payment.
     */
    String paymentMode = "CASH";
    String items = "";   // List of items in String form

    /**
     * Audit fields record who created and collected the record and when; no setter fills the
     * timestamps automatically.
     */
    String createBy = "";
    long createOn = 0;
    long updateOn = 0;
    String collectedBy = "";
    long collectedOn = 0;

    /**
     * Search keys are plain values set by callers; changing billNo, patName or colCenterId does
     * not refresh them.
     */
    String searchByAuthKey = "";
    String searchByCenter = "";
    String searchByPatient = "";
    String searchByBillNo = "";

    /**
     * Setters assign without checks, so null or mismatched values are stored as given.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setTestDate(long testDate) {
        this.testDate = testDate;
    }

    /**
     * Changing the total changes the next getBalanceAmount result at once, since the balance is
     * never cached.
     */
    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public void setCollectedBy(String collectedBy) {
        this.collectedBy = collectedBy;
    }

    public void setCollectedOn(long collectedOn) {
        this.collectedOn = collectedOn;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setColCenterId(String colCenterId) {
        this.colCenterId = colCenterId;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatPhone(String patPhone) {
        this.patPhone = patPhone;
    }

    public void setPatSex(String patSex) {
        this.patSex = patSex;
    }

    public void setPatAge(String patAge) {
        this.patAge = patAge;
    }

    public void setUpdateOn(long updateOn) {
        this.updateOn = updateOn;
    }

    public String getId() {
        return id;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public long getTestDate() {
        return testDate;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public String getCreateBy() {
        return createBy;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getCollectedBy() {
        return collectedBy;
    }

    public long getCollectedOn() {
        return collectedOn;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getColCenterId() {
        return colCenterId;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatPhone() {
        return patPhone;
    }

    public String getPatSex() {
        return patSex;
    }

    public String getPatAge() {
        return patAge;
    }

    public long getUpdateOn() {
        return updateOn;
    }

    public String getBillUrl() {
        return billUrl;
    }

    public void setBillUrl(String billUrl) {
        this.billUrl = billUrl;
    }

    public String getSearchByAuthKey() {
        return searchByAuthKey;
    }

    public void setSearchByAuthKey(String searchByAuthKey) {
        this.searchByAuthKey = searchByAuthKey;
    }

    public String getSearchByCenter() {
        return searchByCenter;
    }

    public void setSearchByCenter(String searchByCenter) {
        this.searchByCenter = searchByCenter;
    }

    public String getSearchByPatient() {
        return searchByPatient;
    }

    public void setSearchByPatient(String searchByPatient) {
        this.searchByPatient = searchByPatient;
    }

    public String getSearchByBillNo() {
        return searchByBillNo;
    }

    public void setSearchByBillNo(String searchByBillNo) {
        this.searchByBillNo = searchByBillNo;
    }

    /**
     * Center id, code and name are separate fields; setting one leaves the others unchanged.
     */
    public void setColCenterCode(String colCenterCode) {
        this.colCenterCode = colCenterCode;
    }

    public String getColCenterCode() {
        return colCenterCode;
    }

    public String getPatDob() {
        return patDob;
    }

    public void setPatDob(String patDob) {
        this.patDob = patDob;
    }

    public void setPatAddress(String patAddress) {
        this.patAddress = patAddress;
    }

    public String getPatAddress() {
        return patAddress;
    }

    public String getReferrerType() {
        return referrerType;
    }

    public void setReferrerType(String referrerType) {
        this.referrerType = referrerType;
    }

    public String getRefBy() {
        return refBy;
    }

    public void setRefBy(String refBy) {
        this.refBy = refBy;
    }

    public String getRefDoctorId() {
        return refDoctorId;
    }

    public void setRefDoctorId(String refDoctorId) {
        this.refDoctorId = refDoctorId;
    }

    public String getRefOn() {
        return refOn;
    }

    public void setRefOn(String refOn) {
        this.refOn = refOn;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    /**
     * Paying more than totalValue minus discA drives the computed balance below zero: total 300,
     * discA 0 and paid 350 gives -50.
     */
    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    /**
     * Mappers that read properties through getters, as Firestore's does when writing, see the
     * computed balance rather than the value stored by this setter.
     */
    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    // Computed from total, discount and paid amounts, not from the stored field
    public double getBalanceAmount() {
        // The discount given as an amount is subtracted: total 500, discA 50 and paid 200 gives
        // 250. Overpayment gives a negative balance.
        return totalValue - discA - paidAmount;
    }

    /**
     * Items are one String; this class stores and returns it without parsing.
     */
    public void setItems(String items){
        this.items = items;
    }

    public String getItems(){
        return items;
    }

    public void setColCenterName(String colCenterName) {
        this.colCenterName = colCenterName;
    }

    public String getColCenterName() {
        return colCenterName;
    }

    public double getDiscA() {
        return discA;
    }

    /**
     * discA feeds straight into getBalanceAmount, and the order of setting discA and paidAmount
     * does not matter, since both are read at call time.
     */
    public void setDiscA(double discA) {
        this.discA = discA;
    }

    public double getDiscP() {
        return discP;
    }

    public void setDiscP(double discP) {
        this.discP = discP;
    }

    public String getDiscNote() {
        return discNote;
    }

    public void setDiscNote(String discNote) {
        this.discNote = discNote;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }
}
