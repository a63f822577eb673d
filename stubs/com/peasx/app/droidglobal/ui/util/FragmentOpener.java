// Stand-in for the app maker's UI helper library (droidglobal): opens fragments in the activity's container.
package com.peasx.app.droidglobal.ui.util;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.peasx.app.droidglobal.R;

/**
 * The context must be a FragmentActivity whose layout holds the FrameLayout R.id.container.
 */
public class FragmentOpener {
    FragmentActivity activity;

    public FragmentOpener(Context context) {
        this.activity = (FragmentActivity) context;
    }

    /** Replaces the container's fragment and adds the change to the back stack. */
    public void Open(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void Open(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        Open(fragment);
    }

    /** Replaces the container's fragment without a back stack entry. */
    public void Replace(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    /** Shows the dialog through a transaction on the back stack, so popBackStack closes it. */
    public void OpenDialog(DialogFragment dialog) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(null);
        dialog.show(ft, dialog.getClass().getSimpleName());
    }
}
