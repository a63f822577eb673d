/*
 * Handles taps in the navigation drawer. Most items open a screen through FragmentOpener. The
 * sign-out item signs the user out and then restarts at AppStart. After any tap the drawer is
 * closed. setAction must be called with the NavigationView before any taps arrive here.
 */
package com.sytador.appolo.home.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.sytador.appolo.R;
import com.sytador.appolo.home.ui.AppStart;
import com.sytador.appolo.home.update.AppInstall;
import com.sytador.appolo.reports.lists.TestReports_All;
import com.sytador.appolo.sync.ui.SyncTestCenter;
import com.sytador.appolo.users.ui.SignOut;
import com.sytador.appolo.users.ui.TestCenterChange;
import com.sytador.appolo.users.ui.UserProfiles;
import com.google.android.material.navigation.NavigationView;
import com.peasx.app.droidglobal.ui.util.FragmentOpener;

public class TestCentr_SideBar implements NavigationView.OnNavigationItemSelectedListener {

    Activity activity;
    DrawerLayout mDrawerLayout;
    Context context;
    NavigationView navView;

    public TestCentr_SideBar(Activity activity, DrawerLayout mDrawerLayout) {
        this.activity = activity;
        // The activity also serves as the Context passed to FragmentOpener and SignOut.
        this.context = activity;
        this.mDrawerLayout = mDrawerLayout;
    }

    public void setAction(NavigationView navView)
    {
        navView.setNavigationItemSelectedListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // An item id that matches no case opens nothing but still closes the drawer below.
        switch (item.getItemId()) {

            case R.id.nav_sync:
                new FragmentOpener(context).Open(new SyncTestCenter());
                break;
            case R.id.nav_reports:
                new FragmentOpener(context).Open(new TestReports_All());
                break;
            case R.id.nav_center_change:
                new FragmentOpener(context).Open(new TestCenterChange());
                break;

            case R.id.nav_app_update:
                new FragmentOpener(context).Open(new AppInstall());
                break;
            case R.id.nav_profile:
                new FragmentOpener(context).Open(new UserProfiles());
                break;
            case R.id.nav_sign_out:
                signOut();
                break;

        }
        mDrawerLayout.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView to show the tapped item as selected.
        return true;
    }

    private void signOut() {
        // The callback runs once SignOut reports completion; finishing the activity after starting
        // AppStart removes it from the back stack, so Back does not return to it.
        new SignOut(context).out(() -> {
            activity.startActivity(new Intent(activity, AppStart.class));
            activity.finish();
        });
    }
}
