/*
 * Robolectric tests that drive launch and sign-in through the AppRun helper. Each test starts from
 * AppRun.reset, seeds Firestore USER_MASTER documents where needed, launches, and reads the shown
 * fragment with AppRun.screen. The next helper types into a field, taps Next, lets pending work
 * finish with AppRun.settle, and hands back the message line. Checks cover which activity and
 * fragment open, the Sign_In and Sign_In_Verify error texts, and the local and server copies of
 * the user.
 */
package com.sytador.appolo.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bribevik.users.db.Db_UserLoader;
import com.bribevik.utils.models.xtra.Users;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sytador.appolo.AppRun;
import com.sytador.appolo.R;
import com.sytador.appolo.users.ui.Sign_In;
import com.sytador.appolo.users.ui.Sign_In_Verify;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


/**
 * Jobs 1 (Launch: AppStart, FullScreen, AppConfig) and 2 (Sign in: Sign_In, Sign_In_Verify,
 * Sign_In_Finalize).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchSignInTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one begins from the state AppRun.reset sets up rather
        // than one left by an earlier test.
        AppRun.reset();
    }

    @Test
    public void launchOpensSignInWithoutUserAndHomeWithOne() {
        // Nobody is signed in yet, so the first launch must stop on FullScreen showing Sign_In; it
        // must also have subscribed to the DATA_CHANGE topic.
        Activity start = AppRun.launch();
        assertTrue(start instanceof FullScreen);
        assertTrue(AppRun.screen(start) instanceof Sign_In);
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("DATA_CHANGE"));

        // Relaunching after signIn must skip sign-in and land on Main with Home, titled with the
        // centre name of AppRun.user().
        AppRun.signIn(AppRun.user());
        Activity main = AppRun.launch();
        assertTrue(main instanceof Main);
        assertTrue(AppRun.screen(main) instanceof Home);
        assertEquals("City Lab", ((AppCompatActivity) main).getSupportActionBar().getTitle());
    }

    @Test
    public void deniedPhonePermissionsAreNotAskedAgain() {
        Activity start = AppRun.launch();
        // Remembers the launch permission request so it can be answered with three denials, one
        // for each requested permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(start).getLastRequestedPermission();
        start.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                        PackageManager.PERMISSION_DENIED});
        AppRun.settle();
        // assertSame works because a fresh request would replace the remembered object, so the
        // same object proves nothing was asked again.
        assertSame(asked, shadowOf(start).getLastRequestedPermission());
    }

    @Test
    public void signInWithPhoneAndPasswordOpensHome() {
        // Stored under id u1 with AppRun.user()'s phone 9876543210, so the phone lookup on the
        // next screen finds it.
        FirebaseFirestore.getInstance().collection("USER_MASTER").document("u1").set(AppRun.user());
        Activity start = AppRun.launch();

        next(start, R.id.phone, "9876543210");
        Fragment verify = AppRun.screen(start);
        assertTrue(verify instanceof Sign_In_Verify);
        // Verify checks an empty password first, then a wrong one, and only "secret" moves on.
        assertEquals("Password cannot be empty", next(start, R.id.tf_password, "").getText().toString());
        assertEquals("Password is incorrect", next(start, R.id.tf_password, "wrong").getText().toString());
        next(start, R.id.tf_password, "secret");

        // follow switches to the activity that the accepted password started.
        Activity main = AppRun.follow(start);
        assertTrue(AppRun.screen(main) instanceof Home);
        // The local DB must now hold u1 with centre c1, while the server document keeps the phone
        // number.
        Users local = new Db_UserLoader(main).loadMyDetail();
        assertEquals("u1", local.getId());
        assertEquals("c1", local.getLabCenterId());
        DocumentSnapshot server = FirebaseFirestore.getInstance().collection("USER_MASTER").document("u1").get().getResult();
        assertEquals("9876543210", server.toObject(Users.class).getPhoneNo());
    }

    @Test
    public void signInRefusesShortUnknownAndCentrelessPhones() {
        // A known phone whose user has an empty lab centre id must still be refused.
        Users noCentre = AppRun.user();
        noCentre.setPhoneNo("9000000000");
        noCentre.setLabCenterId("");
        FirebaseFirestore.getInstance().collection("USER_MASTER").document("u2").set(noCentre);
        Activity start = AppRun.launch();

        // Nine digits is too short, and the message line stays GONE for it rather than showing
        // text.
        TextView message = next(start, R.id.phone, "987654321");
        assertEquals(View.GONE, message.getVisibility());
        assertEquals("No user detail found", next(start, R.id.phone, "9111111111").getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
        // The centreless user's number is found but the screen stays on Sign_In.
        next(start, R.id.phone, "9000000000");
        assertTrue(AppRun.screen(start) instanceof Sign_In);
    }

    /** Types into the shown screen's field, taps its Next button and returns its message line. */
    private static TextView next(Activity activity, int field, String text) {
        // The root is looked up again on each call because Next can swap the shown fragment, for
        // example from Sign_In to Sign_In_Verify.
        View root = AppRun.screen(activity).getView();
        ((TextView) root.findViewById(field)).setText(text);
        root.findViewById(R.id.btn_next).performClick();
        AppRun.settle();
        // Returns the message view of the screen that was tapped, even if another screen is now
        // shown.
        return root.findViewById(R.id.l_message);
    }
}
