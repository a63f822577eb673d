/*
 * Exposes the user kept in AppStatic as observable LiveData. Reading refreshes the LiveData from
 * the static field, and writing updates both the field and the LiveData.
 */
package com.bribevik.utils.models.xtra;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AppObserver extends ViewModel {
    MutableLiveData<Users> users = new MutableLiveData<>();
    /**
     * Call on the main thread, since LiveData.setValue requires it.
     */
    public MutableLiveData<Users> getUsers() {
        if (users == null) {
            users = new MutableLiveData<>();
        }
        users.setValue(AppStatic.getUsers());
        return users;
    }
    public void setUsers(Users usr){
        AppStatic.setUsers(usr);
        users.setValue(usr);
    }
}
