/*
 * Last sign-in step: it loads the user again by the phone number passed from Sign_In_Verify and,
 * when a record with an id comes back, saves it to Firestore and local storage, then starts
 * FullScreen and finishes the current activity. checkDevice holds a device-matching path that
 * assigns a random UUID to a user without one before going through the same reloadApp.
 */
package com.sytador.appolo.users.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sytador.appolo.R;
import com.sytador.appolo.home.ui.FullScreen;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.bribevik.users.db.FS_UserLoader;
import com.bribevik.users.db.FS_UserSave;
import com.bribevik.users.db.J_Users;
import com.bribevik.users.db.UserSave;
import com.bribevik.utils.models.xtra.Users;

import java.util.UUID;

public class Sign_In_Finalize extends Fragment implements OnSuccessListener<QuerySnapshot> {
    View root;
    TextView l_message;
    ProgressBar progress;
    String phoneNo="",deviceId = "";
    Users users = new Users();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.sign_in_finalize, container, false);
            init();
        }

        return root;
    }

    private void init() {
        // Arguments must hold "phoneNo"; when there are no arguments, getArguments() returns null
        // and this line throws.
        phoneNo = getArguments().getString("phoneNo");

        l_message = root.findViewById(R.id.l_message);
        progress = root.findViewById(R.id.progress);

        checkUser();
    }

    private void checkUser() {
        new FS_UserLoader().loadByPhone(phoneNo,this);
    }

    @Override
    public void onSuccess(QuerySnapshot snapshots) {
        users = new J_Users().getUser(snapshots);
        // With no matching user, nothing changes on screen and the progress indicator keeps
        // showing.
        if(users.getId().isEmpty())
            return;

        reloadApp();
    }


    // Runtime device check

    private void checkDevice(){

        // A user with no stored device id gets a fresh random UUID, which is kept in deviceId and
        // saved through reloadApp.
        if(users.getDeviceId().isEmpty()){
            deviceId  = UUID.randomUUID().toString();
            users.setDeviceId(deviceId);
            reloadApp();
            return;
        }

        // The comparison uses this fragment's deviceId field, which is empty unless the branch
        // above set it.
        if(users.getDeviceId().equals(deviceId)){
            reloadApp();
        }else{
            progress.setVisibility(View.INVISIBLE);
            l_message.setVisibility(View.VISIBLE);
            l_message.setText("Unknown device detected");
        }
    }

    /**
     * Order matters: Firestore and local saves are started first, then FullScreen opens and the
     * host activity finishes so back navigation cannot return to sign-in.
     */
    public void reloadApp(){
        new FS_UserSave().updateUser(users);
        new UserSave(getActivity()).setUser(users).saveToLocal();
        startActivity(new Intent(getActivity(), FullScreen.class));
        getActivity().finish();
       }

}
