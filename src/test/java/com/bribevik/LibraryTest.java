/*
 * Robolectric tests that drive library-backed features through the app's own classes: push message
 * handling, token saving and topic subscription, file upload into a storage folder, the progress
 * dialog and two simple list adapters, the existing-patient phone check, and the conversion from
 * age to birth time and back. Each test starts from AppRun.reset. Asynchronous work is finished
 * with AppRun.settle before any assertion reads its result.
 */
package com.bribevik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bribevik.patient.entr.Utils__Entr_Patients;
import com.bribevik.patient.entr.Utils__ExstingPat;
import com.bribevik.users.db.Db_UserLoader;
import com.bribevik.utils.fire.FCMHandler;
import com.bribevik.utils.fire.FCMToken;
import com.bribevik.utils.fire.FCMTopics;
import com.bribevik.utils.fire.FStorage;
import com.bribevik.utils.models.medi.Patient;
import com.bribevik.utils.models.medi.VM_Patients;
import com.bribevik.utils.notify.NotifyDataChange;
import com.bribevik.utils.uiutils.ArrList_SimpleAdptor;
import com.bribevik.utils.uiutils.Arr_SimpleAdptor;
import com.bribevik.utils.uiutils.ProgressDailog;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.sytador.appolo.AppRun;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Jobs 15 (push messaging) and 16 (library calls: storage upload, progress dialog, list
 * adapters, patient phone check, age and birth time).
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Clears the local database instance, the in-memory user, server data and subscribed
        // topics, so no test sees what an earlier one left behind.
        AppRun.reset();
    }

    @Test
    public void pushMessagesAreLoggedAndTokenSavedOnUser() {
        // The user is stored on the server and locally before the token is fetched, so there is a
        // stored user whose fcmNo the token can be saved onto.
        AppRun.signIn(AppRun.user());
        new Db_UserLoader(AppRun.app()).loadMyDetail();
        Robolectric.buildService(FCMHandler.class).create().get()
                .onMessageReceived(new RemoteMessage("m1", "Tests changed"));
        NotifyDataChange notify = Robolectric.buildService(NotifyDataChange.class).create().get();
        notify.onMessageReceived(new RemoteMessage("m2", "Tests changed"));
        notify.onMessageReceived(new RemoteMessage("m3", null));
        // The FCMHandler service is expected to log the message id, not the body, as the first
        // entry under this tag.
        assertEquals("m1", ShadowLog.getLogsForTag("FCM_REG").get(0).msg);
        // The count covers both NotifyDataChange messages, the one with a body and the one with a
        // null body, so any extra log under this tag on those paths breaks the test.
        assertEquals(1, ShadowLog.getLogsForTag("NOFITICATION: ").size());

        new FCMToken(AppRun.app()).getToken();
        // The token arrives asynchronously; without settling, the stored user would still hold its
        // old fcmNo.
        AppRun.settle();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, new Db_UserLoader(AppRun.app()).loadMyDetail().getFcmNo());
        // The phone number is checked after the token save to show that saving the token kept the
        // user's other fields.
        assertEquals("9876543210", new Db_UserLoader(AppRun.app()).loadMyDetail().getPhoneNo());
        FCMTopics.subscribe("ORDERS");
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("ORDERS"));
    }

    @Test
    public void uploadCopiesFileUnderItsFolderAndMissingFileFails() throws Exception {
        File storage = tmp.newFolder("storage");
        File pic = tmp.newFile("pic.jpg");
        byte[] bytes = {1, 2, 3};
        Files.write(pic.toPath(), bytes);
        // A two-slot array, because the lambdas below can only write into an effectively final
        // local; slot 0 is the item upload, slot 1 the profile upload.
        String[] outcome = new String[2];
        // Points the storage root at the temporary folder; the finally clears it even if an upload
        // throws, so later tests do not write there.
        System.setProperty("firebase.storage.dir", storage.getPath());
        try {
            new FStorage().uploadItemImage(pic.getPath(), s -> outcome[0] = "ok", e -> outcome[0] = "failed");
            new FStorage().uploadProfileImage(new File(tmp.getRoot(), "none.jpg").getPath(),
                    s -> outcome[1] = "ok", e -> outcome[1] = "failed");
            // Settled inside the try because the uploads may finish after the calls return and
            // must still see the property.
            AppRun.settle();
        } finally {
            System.clearProperty("firebase.storage.dir");
        }
        assertEquals("ok", outcome[0]);
        // An item image is copied byte for byte under images/products/ with its own file name;
        // profile images go under images/users/, as the check below shows.
        assertArrayEquals(bytes, Files.readAllBytes(new File(storage, "images/products/pic.jpg").toPath()));
        assertEquals("failed", outcome[1]);
        assertFalse(new File(storage, "images/users/none.jpg").exists());
    }

    @Test
    public void progressDialogAndListAdaptersShowTheirViews() {
        Activity activity = AppRun.launch();
        // show(true) and then show(false) act on the same latest dialog, so the second call hides
        // it rather than opening another.
        ProgressDailog.getInstance(activity).show(true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ProgressDailog.getInstance(activity).show(false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the next activity gets a dialog of its own, not the one bound to the first
        Dialog first = ShadowDialog.getLatestDialog();
        activity.finish();
        ProgressDailog.getInstance(AppRun.launch()).show(true);
        assertNotSame(first, ShadowDialog.getLatestDialog());

        FrameLayout parent = new FrameLayout(activity);
        // A null convertView makes the adapter inflate a fresh row, and position 1 picks the
        // second string.
        View row = new Arr_SimpleAdptor(activity, new String[]{"Profile", "Sign out"}).getView(1, null, parent);
        assertEquals("Sign out", AppRun.text(row, R.id.list_item_key));
        assertNotNull(((ImageView) row.findViewById(R.id.list_image)).getDrawable());
        row = new ArrList_SimpleAdptor(activity, Arrays.asList("Reports")).getView(0, null, parent);
        assertEquals("Reports", AppRun.text(row, R.id.list_item_key));
        assertNotNull(((ImageView) row.findViewById(R.id.list_image)).getDrawable());
    }

    /** Two patients share the phone: both are published; an unknown phone publishes nothing. */
    @Test
    public void phoneCheckPublishesMatchesToThePatientModel() {
        // Both patients carry the same phone number, so a single check of that number must publish
        // two matches.
        for (String id : new String[]{"p1", "p2"}) {
            Patient patient = new Patient();
            patient.setPatName(id);
            patient.setPhoneNo("9000000001");
            FirebaseFirestore.getInstance().collection("PATIENTS").document(id).set(patient);
        }
        FragmentActivity activity = (FragmentActivity) AppRun.launch();
        TextView label = new TextView(activity);
        Utils__ExstingPat check = new Utils__ExstingPat(activity);
        check.setupUI(label, new ProgressBar(activity));
        // The view model is scoped to the activity, and the assertions read the list that the
        // phone check publishes there.
        VM_Patients patients = ViewModelProviders.of(activity).get(VM_Patients.class);

        // The unknown number is checked first: it must hide the label and publish an empty list
        // rather than null.
        check.check("9000000002");
        AppRun.settle();
        assertEquals(View.GONE, label.getVisibility());
        assertTrue(patients.getPatients().getValue().isEmpty());

        check.check("9000000001");
        AppRun.settle();
        assertEquals("Phone No. already exists", label.getText().toString());
        assertEquals(2, patients.getPatients().getValue().size());
        // A match also opens a dialog, as well as filling the label and the list.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Age to birth time and back: 5 years stays 5 years; 400 days reads back as 13 months. */
    @Test
    public void ageTurnsIntoBirthTimeAndBack() {
        EditText age = new EditText(AppRun.app());
        EditText unit = new EditText(AppRun.app());
        Utils__Entr_Patients utils = new Utils__Entr_Patients();
        utils.setTextViews(age, unit);
        // Each row holds the age entered, its unit, and the age and unit expected after converting
        // to a birth time and back.
        String[][] cases = {{"5", "Year", "5", "Year"}, {"400", "Day", "13", "Month"}};
        for (String[] c : cases) {
            age.setText(c[0]);
            unit.setText(c[1]);
            utils.calculateBirthTime();
            assertTrue(utils.getBirthTime() < System.currentTimeMillis());
            // Clearing the age box makes the assertion read what calculateActualAge wrote, not the
            // value left from the input.
            age.setText("");
            utils.calculateActualAge();
            assertEquals(c[2], age.getText().toString());
            assertEquals(c[3], unit.getText().toString());
        }
    }
}
