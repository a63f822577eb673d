/*
 * Subscribes the app to Firebase Cloud Messaging topics, DATA_CHANGE being the one named topic;
 * each request is sent without awaiting its result.
 */
package com.bribevik.utils.fire;

import com.google.firebase.messaging.FirebaseMessaging;

public class FCMTopics {

    public static final String DATA_CHANGE = "DATA_CHANGE";

    // Call to register for Data-Change
    public static void subscribeToDataChange(){
        subscribe(DATA_CHANGE);
    }

    public static void subscribe(String topic){
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

}
