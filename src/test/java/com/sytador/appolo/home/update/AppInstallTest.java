/*
 * Robolectric tests of App update opened from the drawer. setUp signs in, launches Main, writes
 * the bytes of APK to a cache file and points the static AppStatic.APK_URL at it as a file URL, so
 * the download reads a local file. The tests cover three paths: the installer intent after a good
 * download, the screen state after a failed one, and the permission request that happens when
 * storage access is missing. proceed is the shared step that opens the screen and taps the button.
 */
package com.sytador.appolo.home.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bribevik.utils.models.xtra.AppStatic;
import com.sytador.appolo.AppRun;
import com.sytador.appolo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 10, App update (AppInstall from the drawer): the APK downloaded from AppStatic.APK_URL into
 * the app's own files folder tcenter/ and handed to the installer through the FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInstallTest {

    /**
     * The bytes served as the download; the saved file must match them byte for byte.
     */
    static final byte[] APK = "apk-bytes".getBytes();

    Activity main;
    File apk;

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        AppRun.signIn(AppRun.user());
        main = AppRun.launch();
        // The source is written in the cache dir so it cannot collide with the tcenter/ target in
        // the files dir.
        File source = new File(AppRun.app().getCacheDir(), "served.apk");
        Files.write(source.toPath(), APK);
        AppStatic.APK_URL = source.toURI().toURL().toString();
        // The path the download is expected to write to, under filesDir/tcenter/ with the name
        // AppStatic.APK_NAME.
        apk = new File(AppRun.app().getFilesDir(), "tcenter/" + AppStatic.APK_NAME);
    }

    @Test
    public void downloadedApkIsOpenedInTheInstaller() throws Exception {
        // Granting the permission first lets proceed go straight to the download rather than
        // asking.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        proceed();
        // the download runs on its own thread
        AppRun.settleUntil(() -> shadowOf(AppRun.app()).peekNextStartedActivity() != null);
        // getNextStartedActivity also consumes the intent, so it is read once here and then
        // checked field by field.
        Intent install = shadowOf(AppRun.app()).getNextStartedActivity();

        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content URI under the com.sytador.appolo.provider authority shows the file reached the
        // installer through the FileProvider rather than as a file path.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.sytador.appolo.provider", install.getData().getAuthority());
    }

    @Test
    public void failedDownloadBringsTheButtonBackAndSaysSo() throws Exception {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This points at a cache file that is never written, so opening the URL fails.
        AppStatic.APK_URL = new File(AppRun.app().getCacheDir(), "none.apk").toURI().toURL().toString();
        proceed();
        View screen = AppRun.screen(main).getView();
        // Waits for the re-enabled button, because the failure is handled after the download
        // thread gives up.
        AppRun.settleUntil(() -> screen.findViewById(R.id.btn_proceed).isEnabled());

        assertTrue(screen.findViewById(R.id.btn_proceed).isEnabled());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.progress).getVisibility());
        assertEquals("Download failed. Please try again.", AppRun.text(screen, R.id.l_message));
    }

    @Test
    public void withoutStoragePermissionItIsAskedForAndNothingIsWritten() {
        // No permission is granted here, so tapping proceed must only ask for it.
        proceed();

        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertFalse(apk.exists());
        // Robolectric records the permission request as a started activity with this action; the
        // following null proves no installer was started after it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(AppRun.app()).getNextStartedActivity().getAction());
        assertNull(shadowOf(AppRun.app()).getNextStartedActivity());
    }

    /** Opens App update from the drawer and taps proceed. */
    private void proceed() {
        // Opens App update from the drawer, then taps proceed and settles so the tests start from
        // what the tap triggered.
        AppRun.drawer(main, R.id.nav_app_update);
        AppRun.screen(main).getView().findViewById(R.id.btn_proceed).performClick();
        AppRun.settle();
    }
}
