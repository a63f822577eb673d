/*
 * Reads the stored user from the local Room database and publishes it through AppStatic. If none
 * is stored, it returns an empty Users object.
 */
package com.bribevik.users.db;

import android.content.Context;

import com.bribevik.utils.db.connect.AppDb;
import com.bribevik.utils.models.xtra.AppStatic;
import com.bribevik.utils.models.xtra.Users;
import com.bribevik.utils.tbls.T__User;

public class Db_UserLoader implements T__User {
    Context context;

    public Db_UserLoader(Context context) {
        this.context = context;
    }

    public Users loadMyDetail() {
        Users users = AppDb.getAppDatabase(context).getUserService().getUser();
        // Only a found user is cached. The empty fallback leaves AppStatic as it was.
        if (users != null) {
            AppStatic.setUsers(users);
            return users;
        } else return new Users();
    }
}
