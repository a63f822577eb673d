/*
 * Decides where the app goes after startup by reading the locally stored user. With no stored user
 * id it replaces itself with the sign-in screen; otherwise it starts Main and finishes the hosting
 * activity. Because root is kept, the view is inflated and the check runs only once per fragment
 * instance.
 */
package com.sytador.appolo.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sytador.appolo.R;
import com.sytador.appolo.users.ui.Sign_In;
import com.bribevik.users.db.Db_UserLoader;
import com.bribevik.utils.models.xtra.Users;
import com.peasx.app.droidglobal.ui.util.FragmentOpener;

public class AppConfig extends Fragment {

    TextView l_message;
    ProgressBar progress;
    View root;
    Users users = new Users();

    String userId = "";
    String storeId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing root keeps checkUser from running again when the view is recreated.
        if (root == null) {
            root = inflater.inflate(R.layout.sign_in_finalize, container, false);
            init();
        }
        return root;
    }

    private void init() {

        this.l_message = root.findViewById(R.id.l_message);
        this.progress = root.findViewById(R.id.progress);

        checkUser();
    }

    private void checkUser() {

        this.users = new Db_UserLoader(getActivity()).loadMyDetail();
        userId = users.getId();

        // An empty id means no user is stored locally, so sign-in is required.
        if (this.userId.isEmpty()) {
            new FragmentOpener(getActivity()).Replace(new Sign_In());
        } else {
            startActivity(new Intent(getActivity(), Main.class));
            getActivity().finish();
        }
    }

}
