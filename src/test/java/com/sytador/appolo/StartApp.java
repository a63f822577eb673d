package com.sytador.appolo;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the app in Robolectric and says where it settled.
 * Not a test of its own (its name matches no test pattern); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun.reset();
        Activity activity = AppRun.launch();
        System.out.println("App settled on " + activity.getClass().getSimpleName()
                + " showing " + AppRun.screen(activity).getClass().getSimpleName());
    }
}
