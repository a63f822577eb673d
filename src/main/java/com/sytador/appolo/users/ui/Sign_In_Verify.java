/*
 * Password step of sign-in: it receives the phone number and the expected password as arguments
 * and checks what the user types against that password on the device. On a match it opens
 * Sign_In_Finalize, passing on only the phone number.
 */
package com.sytador.appolo.users.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sytador.appolo.R;
import com.peasx.app.droidglobal.ui.util.FragmentOpener;

public class Sign_In_Verify extends Fragment {

    View root;
    Button btnSend;
    TextView l_message;
    EditText tf_password;
    String phoneNo="";
    String password="";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.sign_in_pass, container, false);
            init();
        }

        return root;
    }

    private void init() {
        // Both "phoneNo" and "password" come from Sign_In; when there are no arguments,
        // getArguments() returns null and the next line throws.
        Bundle bundle  =getArguments();

        phoneNo = bundle.getString("phoneNo");
        password = bundle.getString("password");

        l_message = root.findViewById(R.id.l_message);
        tf_password = root.findViewById(R.id.tf_password);
        btnSend = root.findViewById(R.id.btn_next);

        setUIActions();
    }

    public void setUIActions() {
        btnSend.setOnClickListener(view -> {
            // The empty check comes first so an empty entry gets its own message; after that,
            // equals needs an exact, case-sensitive match.
            if(tf_password.getText().toString().isEmpty()){
                l_message.setText("Password cannot be empty");
            }else if(!tf_password.getText().toString().equals(password)){
                l_message.setText("Password is incorrect");
            }else {
                // The password is deliberately left out of the bundle; Sign_In_Finalize reloads
                // the user by phone number.
                Bundle bundle  = new Bundle();
                bundle.putString("phoneNo",phoneNo);
                new FragmentOpener(getActivity()).Open(new Sign_In_Finalize(),bundle);
            }
        });
    }

}
