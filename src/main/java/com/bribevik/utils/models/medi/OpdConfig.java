/*
 * Holds a host's OPD charge, doctor charge and discount as package-private fields without
 * accessors.
 */
package com.bribevik.utils.models.medi;

public class OpdConfig {

        String id = "";
        String hostId = "";
        String hostName = "";

        double opdCharge = 0.0;
        double doctorCharge = 0.0;
        double discount = 0.0;
}
