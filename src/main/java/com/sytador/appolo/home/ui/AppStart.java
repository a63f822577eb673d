/*
 * Launch activity that stores the APK name and download location in static fields, subscribes to
 * data-change topic messages and checks for a network connection. It shows a progress state when
 * online and a red message with a retry button when offline, then starts FullScreen and finishes
 * itself. The retry button runs the same check again.
 */
package com.sytador.appolo.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sytador.appolo.R;
import com.bribevik.utils.fire.FCMTopics;
import com.bribevik.utils.models.xtra.AppStatic;
import com.peasx.app.droidglobal.http.connect.Internet;

public class AppStart extends Activity {

    TextView L_Message;
    Button btnRetry;
    ProgressBar progress;

    boolean canProceed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        init();
    }

    private void init() {

        // These are set here so that later code reading AppStatic finds them once this activity
        // has started.
        AppStatic.APK_NAME = "testcenter-release.apk";
        AppStatic.APK_URL = "https://downloads.example/softfiles/apks/testcenter-release.apk";

        progress = findViewById(R.id.progress);
        btnRetry = findViewById(R.id.btn_retry);
        L_Message = findViewById(R.id.L_message);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canProceed = true;
                toogleView();
            }
        });

        FCMTopics.subscribeToDataChange();

        toogleView();
    }

    private void toogleView() {

        // The network check overwrites canProceed, so the true set by the retry button lasts only
        // until this line.
        canProceed = Internet.hasNetwork(this);
        changeView(canProceed);
        moveToMain();

    }

    /**
     * The parameter shadows the field; when called from toogleView, both hold the same value.
     */
    private void changeView(boolean canProceed) {

        if (!canProceed) {

            btnRetry.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            L_Message.setText("No internet connection");
            L_Message.setTextColor(Color.RED);
            // The toast is shown only in the offline case, in addition to the red message.
            Toast.makeText(this, "Please check internert connection", Toast.LENGTH_LONG).show();

        } else {

            btnRetry.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            L_Message.setText("www.appsite.example");
            L_Message.setTextColor(Color.BLACK);
        }
    }

    private void moveToMain() {

        if (canProceed || !canProceed) {
            startActivity(new Intent(this, FullScreen.class));
            finish();
        }

    }
}
