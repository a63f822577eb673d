/*
 * Hosts AppConfig inside the global container layout, so the startup user routing runs as a
 * fragment of this activity.
 */
package com.sytador.appolo.home.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sytador.appolo.R;
import com.peasx.app.droidglobal.ui.util.FragmentOpener;

public class FullScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.global_container);
        new FragmentOpener(this).Replace(new AppConfig());
    }
}
