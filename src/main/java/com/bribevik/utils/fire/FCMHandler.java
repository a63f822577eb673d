/*
 * Service receiving Firebase Cloud Messaging callbacks: an incoming message goes to the base class
 * and then has its id logged under the FCM_REG tag, while sent notices only reach the base class.
 */
package com.bribevik.utils.fire;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMHandler extends FirebaseMessagingService {

    Context context;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        super.onMessageReceived(message);
        Log.d("FCM_REG", message.getMessageId());
    }

    @Override
    public void onMessageSent(@NonNull String s) {
        super.onMessageSent(s);
    }
}
