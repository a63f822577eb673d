/*
 * Holds a hospital's name, type, contact, location, rating and images as package-private fields
 * with defaults and no accessors.
 */
package com.bribevik.utils.models.medi;

public class Hospitals {

    String id = "";
    String name = "";
    String type = "Hospital";
    String phoneNo = "";
    String address = "";
    String city = "";
    String pinCode = "";
    double latitude = 0.0;
    double longitude = 0.0;
    double rating = 0.0;
    String logo = "";
    String bannerImage = "";
    String[] images = new String[]{};

    short isActive = 0;
}
