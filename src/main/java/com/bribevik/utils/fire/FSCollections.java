/*
 * Holds the names of the data collections the app uses as String constants; interface fields are
 * implicitly public, static and final, so callers write FSCollections.USERS and the like.
 */
package com.bribevik.utils.fire;

public interface FSCollections {
    public static final String OPD_REGISTRATION = "OPD_REGISTRATION";
    public static final String LAB_TEST_COL_MASTER = "LAB_TEST_COL_MASTER";
    public static final String LAB_TEST_COL_ITEMS = "LAB_TEST_COL_ITEMS";

    public static final String LAB_TEST_MASTER = "LAB_TEST_MASTER";

    /**
     * Name and value differ here: USERS points at USER_MASTER, just as REF_DOCTORS points at
     * REF_DOCTOR_MASTER.
     */
    public static final String USERS = "USER_MASTER";
    public static final String PATIENTS = "PATIENTS";
    public static final String USERS_ADDRESS = "USERS_ADDRESS";
    public static final String HOSPITALS = "HOSPITALS";
    public static final String DEPARTMENTS = "DEPARTMENTS";
    public static final String LAB_CENTER = "LAB_CENTER";

    public static final String REF_DOCTORS = "REF_DOCTOR_MASTER"; // Referral doctors
    public static final String DOCTORS = "DOCTORS";
    public static final String OPD_CONFIG = "OPD_CONFIG";
}
