/*
 * Writes a user to USER_MASTER under its own id and replaces the whole document, so getId must be
 * set first.
 */
package com.bribevik.users.db;

import com.bribevik.utils.fire.FSConnect;
import com.bribevik.utils.models.xtra.Users;

public class FS_UserSave {
    public void updateUser(Users users) {
        FSConnect.get().collection("USER_MASTER")
                .document(users.getId())
                .set(users);
    }
}
