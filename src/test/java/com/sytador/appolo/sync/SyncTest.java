/*
 * Robolectric tests of the three ways lab tests and doctors reach the local DB: the Sync screen
 * from the drawer, the SyncSilent service, and the one-shot SyncTestItems and SyncOrders.
 * serverMasters seeds Firestore with tests of two hospitals and with doctors. assertSynced then
 * checks that only h1 tests were stored, split into a first list of at most 20 and a second of the
 * rest, along with the doctor count. The one-shot test also seeds orders to check the user and
 * 60-day filters.
 */
package com.sytador.appolo.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bribevik.doctor.Db_DoctorLoader;
import com.bribevik.labtest.Db_CollectionLoader;
import com.bribevik.labtest.Db_LabTest_Loader;
import com.bribevik.users.db.Db_UserLoader;
import com.bribevik.utils.models.medi.DocMaster;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.models.medi.LabTestMaster;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sytador.appolo.AppRun;
import com.sytador.appolo.R;
import com.sytador.appolo.sync.silent.SyncOrders;
import com.sytador.appolo.sync.silent.SyncSilent;
import com.sytador.appolo.sync.silent.SyncTestItems;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * Jobs 5 (Sync screen from the drawer), 14 (background sync service) and the one-shot syncs of
 * job 16 (SyncTestItems.start, SyncOrders.start).
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    /** 25 tests of hospital h1, 3 of h2 between them, 22 doctors, all with distinct updateOn. */
    private void serverMasters() {
        FirebaseFirestore fs = FirebaseFirestore.getInstance();
        // t1 to t25 get updateOn 10 to 250, and x1 to x3 get 75, 145 and 215, so the h2 tests sit
        // between h1 values in any updateOn order.
        for (int i = 1; i <= 25; i++) {
            fs.collection("LAB_TEST_MASTER").document("t" + i).set(test("h1", i * 10));
        }
        for (int i = 1; i <= 3; i++) {
            fs.collection("LAB_TEST_MASTER").document("x" + i).set(test("h2", i * 70 + 5));
        }
        // The 22 doctors get updateOn 1 to 22, all of hospital h1.
        for (int i = 1; i <= 22; i++) {
            DocMaster doc = new DocMaster();
            doc.setDocName("Dr " + i);
            doc.setHospitalId("h1");
            doc.setUpdateOn(i);
            fs.collection("REF_DOCTOR_MASTER").document("d" + i).set(doc);
        }
    }

    private LabTestMaster test(String hospitalId, long updateOn) {
        LabTestMaster test = new LabTestMaster();
        test.setHospitalId(hospitalId);
        test.setTestName("Test " + updateOn);
        test.setUpdateOn(updateOn);
        return test;
    }

    /**
     * Every stored test must belong to h1. List 1 holds min(tests, 20) and list 2 the rest, so 25
     * gives 20 and 5 while 20 gives 20 and 0.
     */
    private void assertSynced(int tests, int doctors) {
        Db_LabTest_Loader loader = new Db_LabTest_Loader(AppRun.app());
        List<LabTestMaster> all = loader.getList("");
        assertEquals(tests, all.size());
        for (LabTestMaster test : all) {
            assertEquals("h1", test.getHospitalId());
        }
        assertEquals(Math.min(tests, 20), loader.getList(1).size());
        assertEquals(tests - Math.min(tests, 20), loader.getList(2).size());
        assertEquals(doctors, new Db_DoctorLoader(AppRun.app()).getDoctors(1).size());
    }

    @Test
    public void syncFromDrawerBringsHospitalTestsThenDoctors() {
        AppRun.signIn(AppRun.user());
        serverMasters();
        Activity main = AppRun.launch();
        AppRun.drawer(main, R.id.nav_sync);
        View screen = AppRun.screen(main).getView();
        TextView message = screen.findViewById(R.id.l_massage);
        String before = message.getText().toString();

        screen.findViewById(R.id.btn_sync).performClick();
        // After 999 ms of idling the message is unchanged and nothing is stored, so the sync has
        // not yet run; settle then lets it finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(before, message.getText().toString());
        assertEquals(0, new Db_LabTest_Loader(main).getList("").size());

        AppRun.settle();
        assertEquals("Synchronize complete", message.getText().toString());
        assertTrue(screen.findViewById(R.id.btn_sync).isEnabled());
        assertSynced(25, 22);
    }

    @Test
    public void backgroundServiceSyncsThenStopsItself() {
        AppRun.signIn(AppRun.user());
        // The signed-in user's details are loaded from the local DB before the service starts, as
        // in the one-shot test below.
        new Db_UserLoader(AppRun.app()).loadMyDetail();
        serverMasters();
        // create runs onCreate, then startCommand delivers a start with flags 0 and start id 1.
        SyncSilent service = Robolectric.buildService(SyncSilent.class).create().startCommand(0, 1).get();
        AppRun.settle();
        assertSynced(25, 22);
        // The service must have stopped itself once the sync was done.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** SyncTestItems takes one batch of 20; SyncOrders takes the user's last 60 days of orders. */
    @Test
    public void oneShotSyncsTakeOneBatchAndSixtyDays() {
        AppRun.signIn(AppRun.user());
        new Db_UserLoader(AppRun.app()).loadMyDetail();
        serverMasters();
        // o1, 30 days old and by u1, is kept; o2 at 61 days is too old; o3 is by u2, not the
        // signed-in u1.
        long now = System.currentTimeMillis();
        order("o1", "u1", now - 30 * AppRun.DAY);
        order("o2", "u1", now - 61 * AppRun.DAY);
        order("o3", "u2", now);

        new SyncTestItems(AppRun.app()).start();
        new SyncOrders(AppRun.app()).start();
        AppRun.settle();
        // One batch brings 20 of the 25 h1 tests, and no doctors since neither one-shot sync
        // fetches them.
        assertSynced(20, 0);
        List<LabTestColMaster> orders = new Db_CollectionLoader(AppRun.app()).getList(1);
        assertEquals(1, orders.size());
        assertEquals("o1", orders.get(0).getId());
    }

    private void order(String id, String collectedBy, long updateOn) {
        LabTestColMaster master = new LabTestColMaster();
        master.setColCenterId("c1");
        master.setCollectedBy(collectedBy);
        // Test date and updateOn are set to the same time so the 60-day cut applies the same way
        // whichever field is used.
        master.setTestDate(updateOn);
        master.setUpdateOn(updateOn);
        FirebaseFirestore.getInstance().collection("LAB_TEST_COL_MASTER").document(id).set(master);
    }
}
