package com.app.yardbook;

import com.app.yardbook.presentation.login.LogInActivity;
import com.app.yardbook.testutil.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): starts the stub server on a free port, points the app's settings at
 * it, starts the launcher activity under Robolectric and prints what the screen shows. Run it with
 * mvn -B -q test -Dtest=AppStart (it is not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver.setUp();
        System.out.println("Stub server: " + System.getProperty("yardbook.server.url"));

        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        // the logo fades in, then the form appears
        AppDriver.idle(2500);
        System.out.println("--- LogInActivity ---");
        System.out.print(AppDriver.screenText(activity));
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.tearDown();
    }
}
