package com.sytador.appolo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bribevik.users.db.Db_UserSave;
import com.bribevik.utils.db.connect.AppDb;
import com.bribevik.utils.models.xtra.AppStatic;
import com.bribevik.utils.models.xtra.Users;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Runs the app in Robolectric as Android would: the launcher activity first, then every activity
 * the app starts, with the main looper (and the app's background threads) given time to finish.
 */
public final class AppRun {

    /** One day in millis, for dating records relative to now. */
    public static final long DAY = 24 * 60 * 60 * 1000L;

    private AppRun() {
    }

    /** A new process: no open local database, no user in memory, an empty server. */
    public static void reset() throws Exception {
        Field db = AppDb.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        AppStatic.setUsers(null);
        Field data = FirebaseFirestore.class.getDeclaredField("DATA");
        data.setAccessible(true);
        ((Map<?, ?>) data.get(null)).clear();
        Field topics = FirebaseMessaging.class.getDeclaredField("topics");
        topics.setAccessible(true);
        ((Set<?>) topics.get(FirebaseMessaging.getInstance())).clear();
    }

    /**
     * A staff user as the server holds it in USER_MASTER (hospital h1, centre c1 "City Lab"), also
     * stored locally as after a sign-in. Tests change its fields before calling this.
     */
    public static Users user() {
        Users user = new Users();
        user.setId("u1");
        user.setUserName("Asha");
        user.setPassword("secret");
        user.setPhoneNo("9876543210");
        user.setHospitalId("h1");
        user.setLabCenterId("c1");
        user.setLabCenterName("City Lab");
        return user;
    }

    public static Users signIn(Users user) {
        FirebaseFirestore.getInstance().collection("USER_MASTER").document(user.getId()).set(user);
        new Db_UserSave(app()).setUsers(user).saveToLocal();
        return user;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's LAUNCHER activity and follows the activities it starts. */
    public static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return follow(start(intent));
    }

    /** Runs posted and delayed work, lets background threads finish, and follows new activities. */
    public static Activity follow(Activity activity) {
        settle();
        Intent next;
        while ((next = shadowOf(app()).peekNextStartedActivity()) != null
                && next.getComponent() != null
                && next.getComponent().getPackageName().equals(app().getPackageName())) {
            shadowOf(app()).getNextStartedActivity();
            activity = start(next);
            settle();
        }
        return activity;
    }

    public static void settle() {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settles until done holds: the app's own threads (downloads, saves) may take a while. */
    public static void settleUntil(BooleanSupplier done) {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            settle();
        }
    }

    /** Picks an item of Main's navigation drawer. */
    public static void drawer(Activity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        settle();
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen shown in the app's fragment container (dialogs aside). */
    public static Fragment screen(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
