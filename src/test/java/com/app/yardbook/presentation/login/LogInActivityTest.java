/*
 * Drives LogInActivity under Robolectric from launch through login, sign-up, the time-zone check
 * and the first sync. AppDriver sets up and tears down the shared state around each test. start
 * builds the activity and advances the clock past the opening animation, while logIn fills the
 * form, presses login and lets LoginBrowser work through the server's pages in the web view.
 * Results are read from Hawk storage, AppPreferences, toasts, dialogs and the intents and services
 * the shadow application records.
 */
package com.app.yardbook.presentation.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.R;
import com.app.yardbook.presentation.main.MainActivity;
import com.app.yardbook.presentation.tutorial.TutorialFragment;
import com.app.yardbook.services.SyncService;
import com.app.yardbook.testutil.AppDriver;
import com.app.yardbook.testutil.LoginBrowser;
import com.app.yardbook.testutil.TestServer;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import static com.app.yardbook.testutil.AppDriver.app;
import static com.app.yardbook.testutil.AppDriver.idle;
import static com.app.yardbook.testutil.AppDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, login, sign-up and first-sync jobs, through LogInActivity as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from AppDriver's prepared state, and the matching @After call runs even
        // when a test fails, so the next test does not inherit stored tokens or preferences.
        AppDriver.setUp();
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.tearDown();
    }

    private LogInActivity start() {
        // Robolectric's setup drives the activity through create, start and resume before it is
        // returned.
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        // the logo fades in, then the form moves up and fades in
        idle(2500);
        return activity;
    }

    private void logIn(LogInActivity activity, String email, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.edtPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        // Login is completed by pages loaded in the web view, which LoginBrowser fills in and
        // submits.
        LoginBrowser.run(activity.findViewById(R.id.webView));
    }

    @Test
    public void startShowsTheLogoThenTheLoginForm() {
        LogInActivity activity = start();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtLogo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutContent).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnLogin).getVisibility());
        // With no stored user, the launcher stays on the form and starts nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void startWithAStoredUserAndTokenGoesStraightIn() throws Exception {
        // A signed-in user and a last sync date are both stored before the launch that goes
        // straight to MainActivity.
        AppDriver.storeSignedInUser();
        new AppPreferences(app()).setLastSyncDate(System.currentTimeMillis());

        start();

        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logInThroughTheServersPagesStoresTokenAndProfileAndStartsTheFirstSync() throws Exception {
        LogInActivity activity = start();

        logIn(activity, TestServer.EMAIL, TestServer.PASSWORD);
        // The tutorial fragment appearing marks the end of login; idleUntil advances the clock
        // until it is present.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(TutorialFragment.TAG) != null);

        // The token lives in Hawk under access_token; the empty default means it is absent.
        assertFalse(Hawk.get("access_token", "").isEmpty());
        assertTrue(new AppPreferences(app()).getUserJson().contains(TestServer.EMAIL));
        // peek leaves the intent queued, and it must name SyncService, the first sync.
        Intent sync = shadowOf(app()).peekNextStartedService();
        assertEquals(SyncService.class.getName(), sync.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordAndEmptyFieldsGiveTheirMessages() throws Exception {
        LogInActivity activity = start();

        // The empty email is checked before the password, so each click shows only the toast of
        // the first failed check.
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals(app().getString(R.string.valid_msg_input_email), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edtEmail)).setText(TestServer.EMAIL);
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals(app().getString(R.string.valid_msg_input_password), ShadowToast.getTextOfLatestToast());

        logIn(activity, TestServer.EMAIL, "not-the-password");
        assertEquals(app().getString(R.string.err_msg_invalid_login_info), ShadowToast.getTextOfLatestToast());
        assertTrue(Hawk.get("access_token", "").isEmpty());
    }

    @Test
    public void aDeviceInAnotherTimeZoneIsWarnedAndNotLoggedIn() throws Exception {
        LogInActivity activity = start();
        // The default time zone changes after launch but before login, so only the login step sees
        // the mismatch.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));

        logIn(activity, TestServer.EMAIL, TestServer.PASSWORD);
        // Waits until the progress dialog has been replaced by the warning dialog.
        idleUntil(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

        String message = ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message))
                .getText().toString();
        assertEquals("The company's time zone differs from this device's time zone by 9 hours."
                + " Please check the device time settings.", message);
        // A zone mismatch leaves no token stored and starts no sync.
        assertTrue(Hawk.get("access_token", "").isEmpty());
        assertNull(shadowOf(app()).peekNextStartedService());
    }

    @Test
    public void signUpShowsTheIntroThenOpensTheSignUpPage() {
        LogInActivity activity = start();

        activity.findViewById(R.id.btnSignup).performClick();
        AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
        // The intro dialog's content is a WebView that loads a page from the app's assets.
        WebView page = (WebView) shadowOf(intro).getView();
        assertEquals("file:///android_asset/html/intro.htm", shadowOf(page).getLastLoadedUrl());
        intro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Advances the clock so the work following the click runs before the started activity is
        // read.
        idle(100);

        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.signup.example/users/sign_up", browser.getDataString());
    }

    @Test
    public void theFirstSyncRunsBehindTheTutorialThenDoneOpensTheMainScreen() throws Exception {
        LogInActivity activity = start();
        logIn(activity, TestServer.EMAIL, TestServer.PASSWORD);
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(TutorialFragment.TAG) != null);
        TutorialFragment tutorial = (TutorialFragment) activity.getSupportFragmentManager().findFragmentByTag(TutorialFragment.TAG);

        // Runs the sync the login queued; afterwards the last sync date is set and the tutorial's
        // progress bar is hidden.
        AppDriver.runStartedSyncService();

        assertTrue(new AppPreferences(app()).getLastSyncDate() > 0);
        assertEquals(View.INVISIBLE, tutorial.getView().findViewById(R.id.progressBar).getVisibility());
        ((ViewPager) tutorial.getView().findViewById(R.id.viewPager)).setCurrentItem(3);
        tutorial.getView().findViewById(R.id.btnDone).performClick();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login activity finishes once it has started the main screen.
        assertTrue(activity.isFinishing());
    }
}
