/*
 * Tests the local database through its save and loader classes: each record type written is read
 * back, SignOut.autoSignOut clears every table, and collection masters page by the user's centre.
 * Day ranges and explicit ranges include both ends. setUp starts clean, stores AppRun's user
 * locally and loads it, and that user's centre c1 decides which masters are listed.
 */
package com.bribevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bribevik.doctor.Db_DoctorLoader;
import com.bribevik.doctor.Db_DoctorSave;
import com.bribevik.labtest.Db_CollectionLoader;
import com.bribevik.labtest.Db_Collection_Save;
import com.bribevik.labtest.Db_LabTest_Loader;
import com.bribevik.labtest.Db_LabTest_Save;
import com.bribevik.patient.db.Db_PatientLoader;
import com.bribevik.patient.db.Db_PatientSave;
import com.bribevik.users.db.Db_UserLoader;
import com.bribevik.users.db.Db_UserSave;
import com.bribevik.utils.models.medi.DocMaster;
import com.bribevik.utils.models.medi.LabTestColItems;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.models.medi.LabTestMaster;
import com.bribevik.utils.models.medi.Patient;
import com.bribevik.utils.xtra.Duration;
import com.sytador.appolo.AppRun;
import com.sytador.appolo.users.ui.SignOut;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The local database through its callers (issue 4, job 16): every table round-trips, sign-out
 * empties them, and the collection paging and date ranges hold.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDbTest {

    /**
     * The application context, set in setUp before each test.
     */
    Context context;

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        context = AppRun.app();
        // The user is saved locally before each test; the phone number is read back later to show
        // the user table was filled and then emptied.
        new Db_UserSave(context).setUsers(AppRun.user()).saveToLocal();
        new Db_UserLoader(context).loadMyDetail();
    }

    @Test
    public void tablesRoundTripAndSignOutEmptiesThem() {
        new Db_Collection_Save(context).saveMaster(master("m1", "c1", System.currentTimeMillis()));
        new Db_Collection_Save(context).saveItem(item("i1"));
        new Db_Collection_Save(context).saveItem(item("i2"));
        // Deleting i1 leaves only i2 under master m1, which the item list assertions check.
        new Db_Collection_Save(context).deleteItem(item("i1"));
        LabTestMaster test = new LabTestMaster();
        test.setId("t1");
        test.setTestName("CBC");
        new Db_LabTest_Save(context).save(test);
        test.setTestName("Blood count");
        // Saving the same id twice replaces the row, so one test remains and it has the second
        // name.
        new Db_LabTest_Save(context).save(test);
        DocMaster doctor = new DocMaster();
        doctor.setId("d1");
        doctor.setDocName("Dr Rao");
        new Db_DoctorSave(context).saveDoctor(doctor);
        Patient patient = new Patient();
        patient.setId("p1");
        patient.setPatName("Ravi");
        patient.setBirthTime(123456789L);
        new Db_PatientSave(context).savePatient(patient);

        assertEquals("9876543210", new Db_UserLoader(context).loadMyDetail().getPhoneNo());
        assertEquals("m1", new Db_CollectionLoader(context).getList(1).get(0).getId());
        List<LabTestColItems> items = new Db_CollectionLoader(context).getItemList("m1");
        assertEquals(1, items.size());
        assertEquals("i2", items.get(0).getId());
        // The price is a double, so it is compared with a small tolerance.
        assertEquals(250.5, items.get(0).getPrice(), 0.001);
        List<LabTestMaster> tests = new Db_LabTest_Loader(context).getList(1);
        assertEquals(1, tests.size());
        assertEquals("Blood count", tests.get(0).getTestName());
        assertEquals("Dr Rao", new Db_DoctorLoader(context).getDoctors(1).get(0).getDocName());
        assertEquals(123456789L, new Db_PatientLoader(context).getPatient("p1").getBirthTime());
        assertEquals("Ravi", new Db_PatientLoader(context).getPatient("p1").getPatName());

        // Uses an empty callback; afterwards every table reads empty, and the patient lookup
        // returns null instead of an empty patient.
        new SignOut(context).autoSignOut(() -> { });
        assertTrue(new Db_UserLoader(context).loadMyDetail().getPhoneNo().isEmpty());
        assertTrue(new Db_CollectionLoader(context).getList(1).isEmpty());
        assertTrue(new Db_CollectionLoader(context).getItemList("m1").isEmpty());
        assertTrue(new Db_LabTest_Loader(context).getList(1).isEmpty());
        assertTrue(new Db_DoctorLoader(context).getDoctors(1).isEmpty());
        assertNull(new Db_PatientLoader(context).getPatient("p1"));
    }

    /** Pages of 20 by centre; today's range and a given range include both ends and nothing past them. */
    @Test
    public void collectionPagesAndDateRanges() {
        long[] today = Duration.getToday();
        Db_Collection_Save save = new Db_Collection_Save(context);
        // Twenty-one masters a0 to a20, one millisecond apart, from the first millisecond of
        // today.
        for (int i = 0; i < 21; i++) {
            save.saveMaster(master("a" + i, "c1", today[0] + i));
        }
        // end sits on the last millisecond of today, while before and after fall one millisecond
        // outside the day; other belongs to centre c2.
        save.saveMaster(master("end", "c1", today[1]));
        save.saveMaster(master("before", "c1", today[0] - 1));
        save.saveMaster(master("after", "c1", today[1] + 1));
        save.saveMaster(master("other", "c2", today[0] + 5));

        Db_CollectionLoader loader = new Db_CollectionLoader(context);
        // Centre c1 has 24 masters (a0 to a20, end, before, after), so page 1 holds 20 and page 2
        // holds the remaining 4; other is left out by centre.
        assertEquals(20, loader.getList(1).size());
        // after has the latest test date, so pages list masters newest first.
        assertEquals("after", loader.getList(1).get(0).getId());
        assertEquals(4, loader.getList(2).size());
        List<String> todays = ids(loader.getTodayList());
        // 22 is a0 to a20 plus end; before and after fall outside the day, and other is a
        // different centre.
        assertEquals(22, todays.size());
        assertTrue(todays.contains("a0") && todays.contains("end"));
        // The range runs from one millisecond before today to today's first millisecond, so it
        // holds before and a0 and stops short of a1 at today[0] + 1.
        List<String> range = ids(loader.getList(new long[]{today[0] - 1, today[0]}));
        assertEquals(2, range.size());
        assertTrue(range.contains("before") && range.contains("a0"));
    }

    /**
     * Builds a master with only the fields the paging and range checks use: id, centre and test
     * date.
     */
    private LabTestColMaster master(String id, String centerId, long testDate) {
        LabTestColMaster master = new LabTestColMaster();
        master.setId(id);
        master.setColCenterId(centerId);
        master.setTestDate(testDate);
        return master;
    }

    /**
     * Every item belongs to master m1 and costs 250.5, the value the round-trip check expects.
     */
    private LabTestColItems item(String id) {
        LabTestColItems item = new LabTestColItems();
        item.setId(id);
        item.setMasterId("m1");
        item.setTestName("CBC");
        item.setPrice(250.5);
        return item;
    }

    /**
     * Keeps the loader's order, though the assertions only test size and membership.
     */
    private List<String> ids(List<LabTestColMaster> masters) {
        List<String> ids = new ArrayList<>();
        for (LabTestColMaster master : masters) {
            ids.add(master.getId());
        }
        return ids;
    }
}
