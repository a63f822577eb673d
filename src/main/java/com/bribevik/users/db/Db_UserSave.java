/*
 * Stores one user locally. setUsers stages the object and can be chained from a constructor;
 * saveToLocal clears the stored user and then inserts the staged one.
 */
package com.bribevik.users.db;

import android.content.Context;

import com.bribevik.utils.db.connect.AppDb;
import com.bribevik.utils.models.xtra.Users;
import com.bribevik.utils.tbls.T__User;

public class Db_UserSave implements T__User {
    Users users;
    Context context;

    public Db_UserSave() {
    }

    public Db_UserSave(Context context) {
        this.context = context;
    }

    public Db_UserSave setUsers(Users user) {
        this.users = user;
        return this;
    }

    /**
     * Build with the Context constructor and call setUsers first, because both values are passed
     * straight to the database here.
     */
    public void saveToLocal() {
        AppDb.getAppDatabase(context).getUserService().deleteUser();
        AppDb.getAppDatabase(context).getUserService().insert(users);
    }
}
