/*
 * Receives Firebase Cloud Messaging callbacks and only logs them: the body of each message that
 * has a notification payload, and each newly issued registration token.
 */
package com.bribevik.utils.notify;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class NotifyDataChange extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // data-only messages carry no notification payload
        if (notification == null) {
            return;
        }
        String text = notification.getBody();
        Log.d("NOFITICATION: ","onMessageReceived: "+text);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d("NOFITICATION: ","onNewToken: "+s);
    }
}
