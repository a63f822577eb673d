// Stand-in for the app maker's UI helper library (droidglobal): sets the screen title.
package com.peasx.app.droidglobal.ui.util;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the title of the activity's support action bar; does nothing when it has none.
 */
public class FragmentTitle {

    public static void change(Activity activity, String title) {
        if (!(activity instanceof AppCompatActivity)) return;
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar != null) actionBar.setTitle(title);
    }

    /** Title of the home screen; set the same way as change. */
    public static void changeToHome(Activity activity, String title) {
        change(activity, title);
    }
}
