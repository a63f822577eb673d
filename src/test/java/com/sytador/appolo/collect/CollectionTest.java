/*
 * Drives the lab-test collection screens end to end in Robolectric. Before every test, setUp
 * resets app state with AppRun.reset. Each test signs in, seeds local tables or the Firestore
 * instance, launches the app, taps views and calls AppRun.settle after each step so queued UI work
 * runs before anything is read. The helpers newEntry, addTest, pickDoctor, pick, confirm and leave
 * script the recurring UI flows, and PatientFormsTest reuses the package-visible ones. Results are
 * checked in three places: the activity's VM_TestColection, the local loaders, and the
 * LAB_TEST_COL_MASTER, LAB_TEST_COL_ITEMS and PATIENTS collections.
 */
package com.sytador.appolo.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevik.doctor.Db_DoctorSave;
import com.bribevik.labtest.Db_CollectionLoader;
import com.bribevik.labtest.Db_Collection_Save;
import com.bribevik.labtest.Db_LabTest_Save;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.utils.models.medi.DocMaster;
import com.bribevik.utils.models.medi.LabTestColItems;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.models.medi.LabTestMaster;
import com.bribevik.utils.models.medi.Patient;
import com.bribevik.utils.xtra.DateTimes;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.sytador.appolo.AppRun;
import com.sytador.appolo.R;
import com.sytador.appolo.sync.ui.SyncTestCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Job 6 (new test collection from Home's add button) with the patient lookup by phone on that
 * screen (issue 6, item 1), and job 8 (a collection opened from Home's list).
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Before
    public void setUp() throws Exception {
        // Assertions such as "one collection today" or "one patient" only hold if nothing saved by
        // an earlier test survives, so the reset must come before anything else.
        AppRun.reset();
    }

    @Test
    public void newCollection() {
        AppRun.signIn(AppRun.user());
        // The three prices are 150.0, 250.50 and 99.0, so adding all three gives the 499.50 total
        // asserted further down.
        new Db_LabTest_Save(AppRun.app()).save(test("t1", 1, "CBC", 150.0));
        new Db_LabTest_Save(AppRun.app()).save(test("t2", 2, "Sugar", 250.50));
        new Db_LabTest_Save(AppRun.app()).save(test("t3", 3, "Lipid", 99.0));
        storeDoctor();
        FragmentActivity main = (FragmentActivity) AppRun.launch();

        View form = newEntry(main);
        ((EditText) form.findViewById(R.id.tf_pat_name)).setText("Ravi Kumar");
        ((EditText) form.findViewById(R.id.tf_pat_phone_no)).setText("9000000001");
        ((EditText) form.findViewById(R.id.tf_pat_age)).setText("30");
        // The server copy later reads "Male" for sex and "30 Month" for age, so position 0 of the
        // sex dialog is Male and position 1 of the age-unit dialog is Month.
        pick(form.findViewById(R.id.tf_pat_sex), 0);
        pick(form.findViewById(R.id.tf_pat_ageunit), 1);

        pickDoctor(main, form);

        // Counted before the adds so the later check shows that no executor thread started by an
        // add is still alive afterwards.
        long workers = workerThreads();
        // Lipid is added first, so it is row 0 of the list that the delete below targets.
        addTest(main, form, "Lipid");
        addTest(main, form, "CBC");
        addTest(main, form, "Sugar");
        // each add's upload thread ends with it
        assertEquals(workers, workerThreads());
        // the same test again is refused: the list stays open and the total unchanged
        addTest(main, form, "CBC").findViewById(R.id.btn_cancel).performClick();
        // The repeated CBC is refused, so the total is still 150.0 + 250.50 + 99.0 = 499.50.
        AppRun.settle();
        assertEquals("499.50", AppRun.text(form, R.id.l_total_value));

        ListView list = form.findViewById(R.id.list_view);
        // Row 0 is Lipid (99.0), so once the delete is confirmed the total becomes 499.50 − 99.0 =
        // 400.50.
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        AppRun.settle();
        // Deleting asks first. The row goes only after the dialog's positive button is pressed.
        confirm();
        assertEquals("400.50", AppRun.text(form, R.id.l_total_value));

        form.findViewById(R.id.btn_rcpt).performClick();
        AppRun.settle();
        View rcpt = AppRun.screen(main).getView();
        ((EditText) rcpt.findViewById(R.id.tf_rcpt)).setText("500");
        rcpt.findViewById(R.id.btn_save).performClick();
        // 500 is more than the 400.50 total, so save is refused with this toast. The amount of 300
        // entered next is accepted and shown with two decimals.
        assertEquals("Cannot receive the amount ", ShadowToast.getTextOfLatestToast());
        ((EditText) rcpt.findViewById(R.id.tf_rcpt)).setText("300");
        rcpt.findViewById(R.id.btn_save).performClick();
        AppRun.settle();
        assertEquals("300.00", AppRun.text(form, R.id.l_rcpt_value));

        // The done menu item is what writes the collection to both the local database and the
        // server, so every check below depends on it.
        shadowOf(main).clickMenuItem(R.id.menu_done_ok);
        AppRun.settle();

        // Exactly one local collection today, holding two items because Lipid was deleted.
        List<LabTestColMaster> local = new Db_CollectionLoader(main).getTodayList();
        assertEquals(1, local.size());
        String id = local.get(0).getId();
        assertEquals(400.50, local.get(0).getTotalValue(), 0.001);
        assertEquals(2, new Db_CollectionLoader(main).getItemList(id).size());
        LabTestColMaster server = master(id);
        assertEquals(400.50, server.getTotalValue(), 0.001);
        assertEquals(300.0, server.getPaidAmount(), 0.001);
        // The server copy stores the name in upper case and the age as number and unit joined by a
        // space.
        assertEquals("RAVI KUMAR", server.getPatName());
        assertEquals("Male", server.getPatSex());
        assertEquals("30 Month", server.getPatAge());
        assertEquals("Dr Rao", server.getRefBy());
        // The search key is the centre id "c1" followed directly by today's date in yyyy-MM-dd
        // form, with no separator.
        assertEquals("c1" + new DateTimes().getStringDate(System.currentTimeMillis(), "yyyy-MM-dd"),
                server.getSearchByCenter());
        // The items are also embedded in the master as a JSON string, so a test name can be found
        // as a substring.
        assertTrue(server.getItems().contains("\"testName\":\"Sugar\""));
        assertEquals(2, items(id).size());
    }

    /**
     * An entry left for Home leaves no observer behind, and the next entry gets neither its
     * doctor nor a crash when the age unit is cleared.
     */
    @Test
    public void nextEntryStartsClean() {
        AppRun.signIn(AppRun.user());
        new Db_LabTest_Save(AppRun.app()).save(test("t1", 1, "CBC", 150.0));
        storeDoctor();
        FragmentActivity main = (FragmentActivity) AppRun.launch();
        // The same ViewModel instance that the entry screens use is taken from the activity, so it
        // outlives the entry fragment and can be inspected after it is gone.
        VM_TestColection observer = ViewModelProviders.of(main).get(VM_TestColection.class);
        pickDoctor(main, newEntry(main));
        // Popping the back stack returns to Home. The entry fragment must then have removed its
        // observer from colMaster.
        main.getSupportFragmentManager().popBackStackImmediate();
        AppRun.settle();
        assertFalse(observer.getColMaster().hasObservers());

        View form = newEntry(main);
        // The second entry shows no doctor, even though one was picked on the first.
        assertEquals("", AppRun.text(form, R.id.tf_ref_by));
        ((EditText) form.findViewById(R.id.tf_pat_ageunit)).setText("");
        addTest(main, form, "CBC");
        assertEquals("0", AppRun.text(form, R.id.tf_pat_age));
        assertEquals("", AppRun.text(form, R.id.tf_pat_ageunit));
        assertEquals("SELF", observer.getColMaster().getValue().getRefBy());
    }

    /** A search lists all its matches; scrolling them loads no page of other tests. */
    @Test
    public void searchResultsStayFilteredWhenScrolled() {
        AppRun.signIn(AppRun.user());
        for (int i = 10; i < 60; i++) {
            // Tests 10 to 34 are named "Sugar i" and tests 35 to 59 "Lipid i", giving 25 of each.
            // The lower-cased search key is what the "sugar" search matches.
            new Db_LabTest_Save(AppRun.app()).save(test("t" + i, i, (i < 35 ? "Sugar " : "Lipid ") + i, 10.0));
        }
        FragmentActivity main = (FragmentActivity) AppRun.launch();
        newEntry(main).findViewById(R.id.tf_item_search).performClick();
        AppRun.settle();
        View tests = main.getSupportFragmentManager().findFragmentByTag("Test_Selector").getView();
        ((EditText) tests.findViewById(R.id.tf_search)).setText("sugar");
        AppRun.settle();
        RecyclerView list = tests.findViewById(R.id.rlist);
        // A large scroll reaches the end of the list, which is where further pages would be
        // loaded. The count must still be the 25 Sugar tests.
        list.scrollBy(0, 100000);
        AppRun.settle();
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void noLocalTestsOpensSync() {
        AppRun.signIn(AppRun.user());
        FragmentActivity main = (FragmentActivity) AppRun.launch();
        // No tests were stored locally, so tapping the test search opens the sync screen instead
        // of the test list.
        newEntry(main).findViewById(R.id.tf_item_search).performClick();
        AppRun.settle();
        assertTrue(AppRun.screen(main) instanceof SyncTestCenter);
    }

    @Test
    public void phoneOfKnownPatientFillsThePatient() {
        AppRun.signIn(AppRun.user());
        // The patient exists only in Firestore's PATIENTS, with phone 9123456780.
        String id = storePatient();
        FragmentActivity main = (FragmentActivity) AppRun.launch();
        View form = newEntry(main);
        EditText phone = form.findViewById(R.id.tf_pat_phone_no);

        ((EditText) form.findViewById(R.id.tf_pat_name)).setText("Ravi");
        phone.setText("9000000001");
        // Leaving the field triggers the lookup. This phone matches no patient, so the typed name
        // is kept.
        leave(phone);
        assertEquals("Ravi", AppRun.text(form, R.id.tf_pat_name));

        phone.setText("9123456780");
        leave(phone);
        // A matching phone fills the form from the server patient, splitting its stored age "42
        // Year" into "42" and "Year".
        assertEquals("SITA DEVI", AppRun.text(form, R.id.tf_pat_name));
        assertEquals("Female", AppRun.text(form, R.id.tf_pat_sex));
        assertEquals("42", AppRun.text(form, R.id.tf_pat_age));
        assertEquals("Year", AppRun.text(form, R.id.tf_pat_ageunit));
        VM_TestColection observer = ViewModelProviders.of(main).get(VM_TestColection.class);
        // The patient id is also written into the collection master held by the ViewModel.
        assertEquals(id, observer.getColMaster().getValue().getPatientId());
    }

    @Test
    public void openCollectionWithBill() throws Exception {
        File bill = File.createTempFile("bill", ".pdf");
        bill.deleteOnExit();
        // The local file stands as the bill, and its file: URI is the billUrl, so the download
        // reads these bytes.
        Files.write(bill.toPath(), "%PDF-1.4 bill".getBytes());
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A non-empty bill number opens the read-only detail view rather than the edit form.
        FragmentActivity main = open("B-17", bill.toURI().toString());
        View detail = AppRun.screen(main).getView();
        assertTrue(AppRun.screen(main) instanceof TestDetailView);
        assertEquals("RAVI KUMAR", AppRun.text(detail, R.id.l_patient_name));
        // Balance is the total of 150.0 less the 20.0 discount, with nothing paid.
        assertEquals("130.00", AppRun.text(detail, R.id.l_bal_value));

        detail.findViewById(R.id.btn_download).performClick();
        // The download is written to tcenter/<master id>.pdf under external storage; the master id
        // is "m1".
        File pdf = new File(Environment.getExternalStorageDirectory(), "tcenter/m1.pdf");
        // The copy and the viewer launch happen after the click returns, so the test waits until
        // an activity has been started.
        AppRun.settleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals("%PDF-1.4 bill", new String(Files.readAllBytes(pdf.toPath())));
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertEquals(Uri.fromFile(pdf), viewer.getData());
    }

    /** Without permission, or when the bill cannot be fetched, the button comes back. */
    @Test
    public void failedDownloadBringsTheButtonBack() throws Exception {
        // The URL points at a file that is never created, so a fetch with permission granted fails
        // too.
        FragmentActivity main = open("B-17", new File(AppRun.app().getCacheDir(), "none.pdf").toURI().toString());
        View button = AppRun.screen(main).getView().findViewById(R.id.btn_download);
        // The first click is made without the storage permission.
        button.performClick();
        AppRun.settle();
        assertEquals(View.VISIBLE, button.getVisibility());

        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button.performClick();
        // With permission granted, the fetch of the missing file fails and an error dialog
        // appears. The button must be visible again either way.
        AppRun.settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void openCollectionWithoutBill() {
        // An empty bill number opens the editable collection form with the stored item listed.
        FragmentActivity main = open("", "");
        assertTrue(AppRun.screen(main) instanceof TestCollectionUpd);
        View form = AppRun.screen(main).getView();
        assertEquals("RAVI KUMAR", AppRun.text(form, R.id.tf_pat_name));
        assertEquals("150.00", AppRun.text(form, R.id.l_total_value));
        ListView list = form.findViewById(R.id.list_view);
        assertEquals("CBC", AppRun.text(list.getChildAt(0), R.id.list_item_1));
    }

    /**
     * A collection of today held on the server and locally (as a former entry left it), opened
     * from Home's list.
     */
    private static FragmentActivity open(String billNo, String billUrl) {
        AppRun.signIn(AppRun.user());
        LabTestColMaster master = new LabTestColMaster();
        // The same master, id "m1", is written both to the server and locally. The single item is
        // only added to the server, so the opened screen must fetch items from there.
        master.setId("m1");
        master.setColCenterId("c1");
        // Today's date puts the master in Home's list of today's collections.
        master.setTestDate(System.currentTimeMillis());
        master.setPatName("RAVI KUMAR");
        master.setTotalValue(150.0);
        master.setDiscA(20.0);
        master.setBillNo(billNo);
        master.setBillUrl(billUrl);
        FirebaseFirestore.getInstance().collection("LAB_TEST_COL_MASTER").document("m1")
                .set(master);
        new Db_Collection_Save(AppRun.app()).saveMaster(master);
        LabTestColItems item = new LabTestColItems();
        item.setMasterId("m1");
        item.setTestId(1);
        item.setTestName("CBC");
        item.setPrice(150.0);
        FirebaseFirestore.getInstance().collection("LAB_TEST_COL_ITEMS").add(item);

        FragmentActivity main = (FragmentActivity) AppRun.launch();
        RecyclerView rows = AppRun.screen(main).getView().findViewById(R.id.rlist);
        // Row 0 is the only collection, so tapping it opens "m1" in whichever screen its bill
        // number selects.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.settle();
        return main;
    }

    private static void storeDoctor() {
        DocMaster doctor = new DocMaster();
        doctor.setId("d1");
        doctor.setDocId(7);
        doctor.setDocName("Dr Rao");
        // This is the only doctor stored, so it becomes row 0 of the doctor picker that pickDoctor
        // taps.
        doctor.setSearchKey("drrao");
        new Db_DoctorSave(AppRun.app()).saveDoctor(doctor);
    }

    /** Opens a new collection from Home's add button. */
    private static View newEntry(FragmentActivity main) {
        AppRun.screen(main).getView().findViewById(R.id.btn_add).performClick();
        AppRun.settle();
        // The add button replaces Home, so the returned view is that of the new entry form.
        return AppRun.screen(main).getView();
    }

    private static void pickDoctor(FragmentActivity main, View form) {
        form.findViewById(R.id.tf_ref_by).performClick();
        AppRun.settle();
        // The picker is looked up by its fragment tag. Row 0 is selected and then the picker's add
        // button confirms it.
        View refs = main.getSupportFragmentManager().findFragmentByTag("Ref_Selector").getView();
        row(refs, 0).performClick();
        refs.findViewById(R.id.btn_add).performClick();
        AppRun.settle();
    }

    /** Live threads of java.util.concurrent executors. */
    private static long workerThreads() {
        // Executors' default thread factory names its threads "pool-N-thread-M", so this counts
        // threads from those pools.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t.getName().startsWith("pool-")).count();
    }

    /** A patient as the server holds it in PATIENTS; returns its id. */
    static String storePatient() {
        Patient patient = new Patient();
        patient.setPatName("SITA DEVI");
        patient.setPhoneNo("9123456780");
        patient.setSex("Female");
        patient.setAge("42 Year");
        // The returned id is the one Firestore generated for the added document, and the tests
        // compare it with the patient id in the master.
        return FirebaseFirestore.getInstance().collection("PATIENTS").add(patient).getResult()
                .getId();
    }

    static void confirm() {
        // Takes the most recent dialog. Callers must ensure the one shown last is the confirmation
        // they mean.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
    }

    static void leave(View field) {
        // Gaining and then losing focus fires the field's focus-change listener, which is what
        // runs the phone lookup.
        field.requestFocus();
        field.clearFocus();
        AppRun.settle();
    }

    private static LabTestMaster test(String id, int testId, String name, double price) {
        LabTestMaster test = new LabTestMaster();
        test.setId(id);
        test.setTestId(testId);
        test.setHospitalId("h1");
        test.setTestName(name);
        // The search key is the lower-cased name, so a search for "sugar" matches tests named
        // "Sugar …".
        test.setSearchKey(name.toLowerCase());
        test.setPrice(price);
        return test;
    }

    /** Opens the test list, searches the name, taps the row found and the add button. */
    private static View addTest(FragmentActivity main, View form, String name) {
        form.findViewById(R.id.tf_item_search).performClick();
        AppRun.settle();
        View tests = main.getSupportFragmentManager().findFragmentByTag("Test_Selector").getView();
        ((EditText) tests.findViewById(R.id.tf_search)).setText(name);
        AppRun.settle();
        row(tests, 0).performClick();
        tests.findViewById(R.id.btn_add).performClick();
        // the item is saved on a background thread, which gives it its id
        VM_TestColection observer = ViewModelProviders.of(main).get(VM_TestColection.class);
        // The list is taken before settling, and the wait is for its last item to get an id from
        // the background save. For a refused duplicate the last item already has one, so the wait
        // ends at once.
        List<LabTestColItems> items = observer.getColItems().getValue();
        AppRun.settle();
        AppRun.settleUntil(() -> !items.get(items.size() - 1).getId().isEmpty());
        return tests;
    }

    private static View row(View dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.rlist);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must be a row already on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a picker field and chooses the item at position in its single-choice dialog. */
    static void pick(View field, int position) {
        field.performClick();
        AppRun.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The view argument is null, and the position doubles as the item id. This fires the
        // dialog's single-choice click listener just as a tap would.
        dialog.getListView().performItemClick(null, position, position);
        AppRun.settle();
    }


    private static LabTestColMaster master(String id) {
        DocumentSnapshot doc = FirebaseFirestore.getInstance().collection("LAB_TEST_COL_MASTER")
                .document(id).get().getResult();
        return doc.toObject(LabTestColMaster.class);
    }

    private static List<DocumentSnapshot> items(String masterId) {
        QuerySnapshot snap = FirebaseFirestore.getInstance().collection("LAB_TEST_COL_ITEMS")
                .whereEqualTo("masterId", masterId).get().getResult();
        return snap.getDocuments();
    }
}
