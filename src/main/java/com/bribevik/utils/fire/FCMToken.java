/*
 * Requests the device's Firebase Cloud Messaging token and, when the request succeeds, stores it
 * in the shared Users object from AppStatic and saves that object locally.
 */
package com.bribevik.utils.fire;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.bribevik.users.db.Db_UserSave;
import com.bribevik.utils.models.xtra.AppStatic;
import com.bribevik.utils.models.xtra.Users;

// Get Firebase Cloud Messaging Token & save to Users Object
public class FCMToken {
    Context context;

    public FCMToken(Context context) {
        this.context = context;
    }

    public void getToken(){
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(this::saveToken);
    }

    private void saveToken(String token){
        // An empty token returns early, so the stored fcmNo keeps its earlier value.
        if(token.isEmpty()) return;
        Users users = AppStatic.getUsers();
        users.setFcmNo(token);
        new Db_UserSave(context).setUsers(users).saveToLocal();
    }
}
