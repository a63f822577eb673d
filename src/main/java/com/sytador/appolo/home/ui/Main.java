/*
 * Shows the signed-in start screen: it lays out the drawer, hands the navigation view to
 * TestCentr_SideBar, makes the action bar's home button open the drawer, and places Home in the
 * container.
 */
package com.sytador.appolo.home.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.sytador.appolo.R;
import com.sytador.appolo.home.utils.TestCentr_SideBar;
import com.peasx.app.droidglobal.ui.util.FragmentOpener;

/**
 * Signed-in start: hosts Home in the container, with the navigation drawer opened from the action
 * bar's home button.
 */
public class Main extends AppCompatActivity {

    /**
     * Set in onCreate and read in onOptionsItemSelected, so the menu handler relies on onCreate
     * having run first.
     */
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = findViewById(R.id.drawer_layout);
        new TestCentr_SideBar(this, drawer).setAction(findViewById(R.id.nav_view));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // already shown, and replacing it again would throw that state away.
        if (savedInstanceState == null) {
            new FragmentOpener(this).Replace(new Home());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            drawer.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
