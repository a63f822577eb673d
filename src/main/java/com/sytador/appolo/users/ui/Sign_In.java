/*
 * First sign-in step: the user types a phone number, the fragment looks that number up through
 * FS_UserLoader, and this fragment itself receives the Firestore result in onSuccess. A found user
 * with both an id and a lab center id moves on to Sign_In_Verify, carrying the phone number and
 * the stored password in a Bundle. On start it also requests phone and SMS permissions, enabling
 * the phone field only once at least one of them is held.
 */
package com.sytador.appolo.users.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.sytador.appolo.R;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QuerySnapshot;
import com.bribevik.users.db.FS_UserLoader;
import com.bribevik.users.db.J_Users;
import com.bribevik.utils.models.xtra.Users;
import com.peasx.app.droidglobal.ui.util.FragmentOpener;

import java.util.stream.IntStream;

public class Sign_In extends Fragment implements OnSuccessListener<QuerySnapshot> {
    View root;
    Button btnSend;
    TextView l_message;
    EditText tf_PhoneNo;
    ProgressBar progress;
    Users users = new Users();
    String phoneNo = "";
    String password = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in root, so init runs once and a recreated view reuses the
        // same widgets and listeners.
        if (root == null) {
            root = inflater.inflate(R.layout.sign_in, container, false);
            init();
        }

        return root;
    }

    private void init() {
        l_message = root.findViewById(R.id.l_message);
        tf_PhoneNo = root.findViewById(R.id.phone);
        progress = root.findViewById(R.id.progress);
        btnSend = root.findViewById(R.id.btn_next);

        detectDeviceId();

        btnSend.setOnClickListener(view -> {
            phoneNo = tf_PhoneNo.getText().toString();
            // Only exactly 10 characters start a lookup; for example "98765" or an 11-digit entry
            // is ignored with no message.
            if(phoneNo.length()!=10)
                return;

            checkUser();
        });

    }

    private void detectDeviceId() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            // The request fires only when none of the three permissions is granted; holding any
            // one of them skips the request and enables the phone field.
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1000 is not checked in onRequestPermissionsResult; any grant there
                // simply repeats this detection.
                requestPermissions(new String[]{
                        Manifest.permission.READ_SMS,
                        Manifest.permission.READ_PHONE_NUMBERS,
                        Manifest.permission.READ_PHONE_STATE
                }, 1000);
                return;
            }

            tf_PhoneNo.setEnabled(true);

        }catch (Exception e){
            // A failure, such as getActivity() returning null, is only logged, so the phone field
            // keeps its layout default state.
            Log.d("APP_MEDICITY","detectPhoneNo: "+ e.toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Detects again only when a permission was granted; after a denial it is not asked again.
        if (IntStream.of(grantResults).anyMatch(result -> result == PackageManager.PERMISSION_GRANTED)){
            Log.d("APP_MEDICITY", "onRequestPermissionsResult: detecting device..");
            detectDeviceId();
        }
    }


    /**
     * Packs the phone number and the fetched password into the arguments Sign_In_Verify reads,
     * then opens that fragment.
     */
    private void verify() {
        Bundle bundle = new Bundle();
        bundle.putString("phoneNo",phoneNo);
        bundle.putString("password",password);

        new FragmentOpener(getActivity()).Open(new Sign_In_Verify(),bundle);
    }

    private void checkUser(){
        // The button stays disabled and the progress bar visible until onSuccess turns them back.
        btnSend.setEnabled(false);
        progress.setVisibility(View.VISIBLE);
        new FS_UserLoader().loadByPhone(phoneNo,this);
    }

    @Override
    public void onSuccess(QuerySnapshot snapshots) {
        btnSend.setEnabled(true);
        progress.setVisibility(View.INVISIBLE);

        users = new J_Users().getUser(snapshots);
        // A record missing either its id or its lab center id counts as not found; the message
        // shows and the user stays here to retry.
        if(users.getId().isEmpty() || users.getLabCenterId().isEmpty()){
            l_message.setVisibility(View.VISIBLE);
            l_message.setText("No user detail found");
            return;
        }

        Log.d("SignIn",users.getUserName());
        // The stored password is handed to the next screen, where the typed password is compared
        // against it.
        password = users.getPassword();
        moveToVerify();
    }

    private void moveToVerify() {
        Bundle bundle = new Bundle();
        bundle.putString("phoneNo",phoneNo);
        bundle.putString("password",password);

        new FragmentOpener(getActivity()).Open(new Sign_In_Verify(),bundle);
    }

}
