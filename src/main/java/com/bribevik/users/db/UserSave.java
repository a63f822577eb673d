/*
 * Replaces the locally stored user. setUser stages a Users object, and saveToLocal deletes the
 * stored user and then inserts the staged one, using the Context given to the constructor.
 */
package com.bribevik.users.db;

import android.content.Context;

import com.bribevik.utils.db.connect.AppDb;
import com.bribevik.utils.models.xtra.Users;

import java.util.Map;

public class UserSave {
    Map params;
    Map columns;
    Users userData;

    Context context;

    public UserSave(Context context) {
        this.context = context;
    }

    public UserSave setUser(Users userData) {
        this.userData = userData;
        return this;
    }

    /**
     * The delete runs first so the old stored user is cleared before the new one goes in.
     */
    public void saveToLocal() {
        AppDb.getAppDatabase(context).getUserService().deleteUser();
        AppDb.getAppDatabase(context).getUserService().insert(userData);
    }
}
