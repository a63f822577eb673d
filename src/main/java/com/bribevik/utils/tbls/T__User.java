/*
 * Declares the USERS table name and its column keys as string constants. Interface fields are
 * implicitly public, static and final, so other code can share them as fixed names.
 */
package com.bribevik.utils.tbls;

public interface T__User {
   String TABLE_NAME = "USERS";
   String id = "id";
   String userName = "userName";
   String password = "password";
   String image = "image";
   String city = "city";
   String emailId = "emailId";
   String registerOn = "registerOn";
   String isActive = "isActive";
   String appVersion = "appVersion";
   String lastActive = "lastActive";
   String locality = "locality";
   String phoneNo = "phoneNo";
   String zip = "zip";
   String fcmNo = "fcmNo";
}
