/*
 * Holds the current user, the lab centers and download details in static fields shared by the
 * whole process. The getters create an empty object when a field is null, so they never return
 * null.
 */
package com.bribevik.utils.models.xtra;

import com.bribevik.utils.models.medi.LabCenters;

public class AppStatic {
    public static Users users;
    public static LabCenters centers;
    public static final String APP_LOG = "APP_MEDICITY";
    public static final int APP_VERSION = 220422;
    public static String APK_URL = "";
    public static String APK_NAME = "";
    public static Users getUsers() {
        if (users == null) {
            users = new Users();
        }
        return users;
    }
    public static LabCenters getCenters() {
        if (centers == null) {
            centers = new LabCenters();
        }
        return centers;
    }

    /**
     * Null is accepted here, and the next getUsers call then replaces it with a new empty Users.
     */
    public static void setUsers(Users users) {
        AppStatic.users = users;
    }

    public static void setCenters(LabCenters centers) {
        AppStatic.centers = centers;
    }
}
