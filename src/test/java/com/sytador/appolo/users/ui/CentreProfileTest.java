/*
 * Robolectric tests of changing the test centre and of the user profile, both opened from the
 * drawer. setUp seeds four LAB_CENTER documents as raw maps: three authorised by h1 and one by h2.
 * Changing the centre is allowed only when labCenterChange is 1. Saving a centre restarts through
 * AppStart into Main and updates both the local and server user. The profile test pushes a changed
 * user through the activity-scoped AppObserver and checks it is saved and shown, and that the
 * profile stops observing once popped.
 */
package com.sytador.appolo.users.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevik.users.db.Db_UserLoader;
import com.bribevik.utils.models.xtra.AppObserver;
import com.bribevik.utils.models.xtra.Users;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sytador.appolo.AppRun;
import com.sytador.appolo.R;
import com.sytador.appolo.home.ui.AppStart;
import com.sytador.appolo.home.ui.Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs 9, Change test centre (TestCenterChange from the drawer), and 13, User profile
 * (UserProfiles).
 */
@RunWith(RobolectricTestRunner.class)
public class CentreProfileTest {

    @Before
    public void setUp() throws Exception {
        // The user from AppRun.user() sits at c1, City Lab, so its row starts checked.
        AppRun.reset();
        centre("c1", "City Lab", "h1");
        centre("c2", "Apex Lab", "h1");
        centre("c3", "Zen Lab", "h1");
        centre("c9", "Bay Lab", "h2");
    }

    @Test
    public void chosenCentreIsSavedAndTheAppRestarts() {
        Users user = AppRun.user();
        // Setting labCenterChange to 1 allows the change; the second test leaves it at its default
        // and gets no list.
        user.setLabCenterChange(1);
        AppRun.signIn(user);
        Activity main = AppRun.launch();
        View screen = openCentreChange(main);
        RecyclerView list = screen.findViewById(R.id.rlist);
        // Rows come sorted by name with the current centre starred, and Bay Lab, authorised by h2,
        // is absent.
        assertEquals(Arrays.asList("Apex Lab", "City Lab *", "Zen Lab"), rows(list));

        // The first row is Apex Lab; tapping it moves the check there, off City Lab.
        list.getChildAt(0).performClick();
        AppRun.settle();
        assertEquals(Arrays.asList("Apex Lab *", "City Lab", "Zen Lab"), rows(list));
        // Pressing OK must start AppStart, and following it must come back to Main titled with the
        // new centre.
        screen.findViewById(R.id.btn_ok).performClick();
        assertEquals(AppStart.class.getName(),
                shadowOf(AppRun.app()).peekNextStartedActivity().getComponent().getClassName());
        Activity next = AppRun.follow(main);

        assertEquals(Main.class, next.getClass());
        assertEquals("Apex Lab", ((AppCompatActivity) next).getSupportActionBar().getTitle());
        // Both the local user and the USER_MASTER document must now carry c2 and its name.
        assertEquals("c2", new Db_UserLoader(AppRun.app()).loadMyDetail().getLabCenterId());
        Users server = FirebaseFirestore.getInstance().collection("USER_MASTER").document("u1")
                .get().getResult().toObject(Users.class);
        assertEquals("c2", server.getLabCenterId());
        assertEquals("Apex Lab", server.getLabCenterName());
    }

    @Test
    public void centresAreNotListedWhenTheUserMayNotChange() {
        AppRun.signIn(AppRun.user());
        Activity main = AppRun.launch();
        View screen = openCentreChange(main);

        // With no permission the list stays empty, and OK neither restarts the app nor changes
        // centre c1.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rlist)).getChildCount());
        screen.findViewById(R.id.btn_ok).performClick();
        AppRun.settle();
        assertNull(shadowOf(AppRun.app()).peekNextStartedActivity());
        assertEquals("c1", new Db_UserLoader(AppRun.app()).loadMyDetail().getLabCenterId());
    }

    @Test
    public void profileShowsTheUserAndSavesAPushedUser() {
        AppRun.signIn(AppRun.user());
        Activity main = AppRun.launch();
        AppRun.drawer(main, R.id.nav_profile);
        View profile = AppRun.screen(main).getView();
        // The drawer item must show the UserProfiles fragment itself.
        assertEquals(UserProfiles.class, AppRun.screen(main).getClass());
        assertEquals("Asha", AppRun.text(profile, R.id.profile_name));
        assertEquals("9876543210", AppRun.text(profile, R.id.phone_no));
        ImageView picture = profile.findViewById(R.id.img_profile_image);
        // With no picture set, the default user image resource is shown.
        assertEquals(R.drawable.img_default_user, shadowOf(picture.getDrawable()).getCreatedFromResId());

        Users pushed = AppRun.user();
        pushed.setUserName("Asha Rao");
        // Pushing a user into the activity-scoped AppObserver must both save it locally and
        // refresh the shown name.
        ViewModelProviders.of((FragmentActivity) main).get(AppObserver.class).setUsers(pushed);
        AppRun.settle();
        assertEquals("Asha Rao", new Db_UserLoader(AppRun.app()).loadMyDetail().getUserName());
        assertEquals("Asha Rao", AppRun.text(profile, R.id.profile_name));

        ((FragmentActivity) main).getSupportFragmentManager().popBackStackImmediate();
        AppRun.settle();
        assertFalse(ViewModelProviders.of((FragmentActivity) main).get(AppObserver.class)
                .getUsers().hasObservers());
    }

    /** A LAB_CENTER document as the server holds it. */
    private static void centre(String id, String name, String hospital) {
        // The centre is written as a plain map with only centerName and authorisedBy.
        Map<String, Object> doc = new HashMap<>();
        doc.put("centerName", name);
        doc.put("authorisedBy", hospital);
        FirebaseFirestore.getInstance().collection("LAB_CENTER").document(id).set(doc);
    }

    private static View openCentreChange(Activity main) {
        AppRun.drawer(main, R.id.nav_center_change);
        return AppRun.screen(main).getView();
    }

    /** Each row's name, with " *" when its box is checked. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean checked = ((CheckBox) row.findViewById(R.id.list_item_check_box)).isChecked();
            // A checked row reads, for example, "Apex Lab *".
            rows.add(AppRun.text(row, R.id.list_item_1) + (checked ? " *" : ""));
        }
        return rows;
    }

}
