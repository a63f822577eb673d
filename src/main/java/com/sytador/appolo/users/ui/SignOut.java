/*
 * Handles signing out: each path wipes the local database tables, resets the shared in-memory user
 * to an empty Users and saves that empty user locally. autoSignOut does this at once, while both
 * out methods first ask through a confirm dialog and wipe only when the user presses SIGN OUT.
 */
package com.sytador.appolo.users.ui;

import android.content.Context;

import com.bribevik.users.db.Db_UserSave;
import com.bribevik.utils.db.connect.AppDb;
import com.bribevik.utils.models.xtra.AppStatic;
import com.bribevik.utils.models.xtra.Users;
import com.peasx.app.droidglobal.ui.dialogs.ConfirmDialog;
import com.peasx.app.droidglobal.ui.dialogs.OnPressOK;

public class SignOut {
    Context context;

    public SignOut(Context context) {
        this.context= context;
    }

    /**
     * The steps run in this order: drop every table of the app database, swap the static user for
     * a blank one, then persist that blank user locally.
     */
    private void removeData(){
        AppDb.getAppDatabase(context).clearAllTables();
        AppStatic.setUsers(new Users());
        new Db_UserSave(context).setUsers(new Users()).saveToLocal();
    }
    /**
     * Skips the dialog; onFinish runs only after removeData returns.
     */
    public void autoSignOut(Runnable onFinish){
        removeData();
        onFinish.run();
    }

    /**
     * The callback runs only on confirmation, after the data is removed; cancelling leaves
     * everything as it was.
     */
    public void out(Runnable runnable){
        new ConfirmDialog(context)
                .setTitle("Sign out")
                .setBody("Do you really want to sign out.")
                .build("SIGN OUT", new OnPressOK() {
                    @Override
                    public void run() {
                        removeData();
                        runnable.run();
                    }
                }).show();
    }

    public void out(){
        new ConfirmDialog(context)
                .setTitle("Sign out")
                .setBody("Do you really want to sign out.")
                .build("SIGN OUT", new OnPressOK() {
                    @Override
                    public void run() {
                        removeData();
                    }
                }).show();
    }

}
