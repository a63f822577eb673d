/*
 * Tests Home on the Main activity and its navigation drawer. Each test resets state, seeds the
 * local database and Firestore's LAB_TEST_COL_MASTER and USER_MASTER, launches the app and then
 * inspects the layouts, the list count and the screen shown. Swipe refresh is driven through the
 * layout's private listener. Sign-out paths are checked by confirming that the local user and test
 * data are empty on the Sign_In screen that follows.
 */
package com.sytador.appolo.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bribevik.doctor.Db_DoctorSave;
import com.bribevik.labtest.Db_CollectionLoader;
import com.bribevik.labtest.Db_Collection_Save;
import com.bribevik.labtest.Db_LabTest_Loader;
import com.bribevik.labtest.Db_LabTest_Save;
import com.bribevik.users.db.Db_UserLoader;
import com.bribevik.utils.models.medi.DocMaster;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.models.medi.LabTestMaster;
import com.bribevik.utils.models.xtra.Users;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sytador.appolo.AppRun;
import com.sytador.appolo.R;
import com.sytador.appolo.home.update.AppInstall;
import com.sytador.appolo.patient.lists.PatientList;
import com.sytador.appolo.reports.lists.TestReports_All;
import com.sytador.appolo.sync.ui.SyncTestCenter;
import com.sytador.appolo.users.ui.Sign_In;
import com.sytador.appolo.users.ui.TestCenterChange;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Jobs 3 (Home on Main: today's list, swipe refresh, sync banner, remote centre check, patient
 * button) and 4 (navigation drawer, Sign out).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void homeListsTodaysCollectionsAndPullsMoreOnSwipe() throws Exception {
        // m1 is local for c1 today and m2 local for c2. s1 is on the server for c1 today and s2 on
        // the server for c1 yesterday. Only m1 is listed at launch, so the list shows local
        // collections of the user's own centre for today.
        AppRun.signIn(AppRun.user());
        long now = System.currentTimeMillis();
        new Db_Collection_Save(AppRun.app()).saveMaster(collection("m1", "c1", now));
        new Db_Collection_Save(AppRun.app()).saveMaster(collection("m2", "c2", now));
        FirebaseFirestore.getInstance().collection("LAB_TEST_COL_MASTER").document("s1").set(collection("s1", "c1", now));
        FirebaseFirestore.getInstance().collection("LAB_TEST_COL_MASTER").document("s2").set(collection("s2", "c1", now - AppRun.DAY));

        Activity main = AppRun.launch();
        View home = AppRun.screen(main).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_has_data).getVisibility());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rlist)).getAdapter().getItemCount());
        // Without the locally stored test and doctor that storeMasters provides, the sync banner
        // is shown. The next test shows it hidden once they are present.
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_sync).getVisibility());

        // The refresh pulls s1 from the server. s2 is from yesterday and m2 belongs to another
        // centre, so the local list becomes m1 and s1.
        pullDown(home.findViewById(R.id.layout_swipe));
        AppRun.settle();
        List<String> ids = new ArrayList<>();
        for (LabTestColMaster master : new Db_CollectionLoader(main).getList(1)) ids.add(master.getId());
        Collections.sort(ids);
        assertEquals(Arrays.asList("m1", "s1"), ids);

        home.findViewById(R.id.btn_patient).performClick();
        AppRun.settle();
        assertTrue(AppRun.screen(main) instanceof PatientList);
    }

    @Test
    public void homeShowsNoDataAndNoBannerWhenNothingIsPending() {
        AppRun.signIn(AppRun.user());
        storeMasters();

        View home = AppRun.screen(AppRun.launch()).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_no_data).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_has_data).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_sync).getVisibility());
    }

    @Test
    public void homeSignsOutOnceWhenTheCentreIsChangedOrRemoved() {
        // Counts AppStart creations. An array is used so the anonymous callback can change the
        // count.
        int[] starts = {0};
        AppRun.app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                if (a instanceof AppStart) starts[0]++;
            }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        // Covers the server moving the user to another centre ("c2") and clearing the centre ("").
        for (String centre : new String[]{"c2", ""}) {
            AppRun.signIn(AppRun.user());
            Users server = AppRun.user();
            server.setLabCenterId(centre);
            // The server record for u1 now disagrees with the centre the local user was signed in
            // with, which is what Home checks on launch.
            FirebaseFirestore.getInstance().collection("USER_MASTER").document("u1").set(server);
            starts[0] = 0;

            Activity shown = AppRun.launch();
            assertTrue(AppRun.screen(shown) instanceof Sign_In);
            assertEquals("", new Db_UserLoader(shown).loadMyDetail().getId());
            // Exactly two AppStart creations per round, so the mismatch signs the user out once
            // rather than repeatedly.
            assertEquals(2, starts[0]);
        }
    }

    @Test
    public void drawerOpensEachScreenAndSignOutClearsLocalData() {
        AppRun.signIn(AppRun.user());
        storeMasters();
        Activity main = AppRun.launch();

        // Parallel arrays: drawer item i must open the screen in screens[i].
        int[] items = {R.id.nav_sync, R.id.nav_reports, R.id.nav_center_change, R.id.nav_app_update};
        Class<?>[] screens = {SyncTestCenter.class, TestReports_All.class, TestCenterChange.class, AppInstall.class};
        for (int i = 0; i < items.length; i++) {
            AppRun.drawer(main, items[i]);
            assertEquals(screens[i], AppRun.screen(main).getClass());
        }

        AppRun.drawer(main, R.id.nav_sign_out);
        // Choosing Sign out only asks first. The local user is still present until the dialog is
        // confirmed.
        assertEquals("u1", new Db_UserLoader(main).loadMyDetail().getId());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming starts a new activity, which follow returns so its screen and local data can
        // be checked.
        Activity shown = AppRun.follow(main);
        assertTrue(AppRun.screen(shown) instanceof Sign_In);
        assertEquals("", new Db_UserLoader(shown).loadMyDetail().getId());
        // Sign-out also empties the locally stored lab tests, not just the user.
        assertTrue(new Db_LabTest_Loader(shown).getList(1).isEmpty());
    }

    /** A test master and a doctor stored locally, as after a sync; the server has none newer. */
    private static void storeMasters() {
        LabTestMaster test = new LabTestMaster();
        test.setId("t1");
        test.setUpdateOn(1000);
        new Db_LabTest_Save(AppRun.app()).save(test);
        DocMaster doctor = new DocMaster();
        doctor.setId("d1");
        doctor.setUpdateOn(1000);
        new Db_DoctorSave(AppRun.app()).saveDoctor(doctor);
    }

    /** A collection of the centre on the given day, with the search key the server keeps. */
    private static LabTestColMaster collection(String id, String centre, long time) {
        LabTestColMaster master = new LabTestColMaster();
        master.setId(id);
        master.setColCenterId(centre);
        master.setTestDate(time);
        // The key is the centre id followed directly by the date in yyyy-MM-dd form, the same form
        // CollectionTest expects from the server.
        master.setSearchByCenter(centre + new SimpleDateFormat("yyyy-MM-dd").format(new Date(time)));
        return master;
    }

    /**
     * A pull-down refresh. Robolectric does not run the spinner animation at whose end the layout
     * calls its listener, so the listener the screen set is called as the layout would.
     */
    private static void pullDown(SwipeRefreshLayout swipe) throws Exception {
        // The listener is a private field, so it is read by reflection. A rename of that field in
        // the library would make this fail.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
