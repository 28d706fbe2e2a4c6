/*
 * Runs the sign-in screen. After a logo fade-in it either resumes a stored session or reveals the
 * email and password fields. A login loads the OAuth authorization page in the layout's WebView,
 * and page HTML comes back through a JavaScript bridge so the activity can fill and submit the
 * form with the typed credentials. The code in the redirect URL is exchanged for an access token,
 * which is kept in Hawk before the user is fetched. A user who passes the timezone check reaches
 * enterApp, where the sync-finished broadcast, the tutorial back stack and the shared
 * isSyncFinished flag decide when to open MainActivity. Each failure path wipes cookies,
 * preferences and database tables.
 */
package com.app.yardbook.presentation.login;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.R;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.databinding.ActivityLoginBinding;
import com.app.yardbook.di.Injector;
import com.app.yardbook.dialogs.CustomProgressDialog;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.app.yardbook.models.TimezoneValidator;
import com.app.yardbook.network.Api;
import com.app.yardbook.presentation.main.MainActivity;
import com.app.yardbook.presentation.shared.base.BaseActivity;
import com.app.yardbook.presentation.tutorial.TutorialFragment;
import com.app.yardbook.services.SyncService;
import com.app.yardbook.utils.CookieUtils;
import com.app.yardbook.utils.PreferenceCleaner;
import com.app.yardbook.utils.Utils;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.bribedor.data.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Login screen whose session test is a saved user on BribedorApp plus a non-empty "access_token"
 * entry in Hawk.
 */
public class LogInActivity extends BaseActivity {
    private ActivityLoginBinding binding;

    /**
     * Last values typed into the form, set by doLogin before the web flow starts; the JavaScript
     * bridge reads them later, when the login page finishes loading.
     */
    private String email, password;
    private CustomProgressDialog progressDialog;
    /**
     * Only the sync broadcast sets this to true; the back-stack listener reads it to choose
     * between leaving the screen and waiting behind the progress dialog.
     */
    private boolean isSyncFinished;
    /**
     * Overwritten with the "code" query parameter of the redirect URL, then passed to the token
     * exchange.
     */
    private String authCode = "";

    @Inject
    AppPreferences appPreferences;
    @Inject
    YardbookApi bribedorApi;
    @Inject
    SchedulerProvider schedulerProvider;
    @Inject
    Gson gson;

    /**
     * Holds the token-and-user subscription; it is cleared in onDestroy so no result callback runs
     * against a destroyed activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before the layout and the listeners, because their callbacks use
        // appPreferences, bribedorApi, schedulerProvider and gson.
        Injector.getInstance().getAppComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        //hide header bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // This registration is paired with the unregister in onDestroy; it lets the activity hear
        // when the sync started by enterApp ends.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.app.yardbook.SYNC_FINISHED");
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter);
        initializeUI();
    }


    private void initializeUI() {
        progressDialog = new CustomProgressDialog(this, getString(R.string.please_wait));

        // A count of zero means the tutorial has been popped. If sync has ended and the session is
        // still valid, the user goes to the main screen. If sync ended but the session is gone,
        // for example after a failed sync cleared it, memory is wiped again and the fields come
        // back. If sync is still running, the progress dialog waits for the broadcast.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                if (isSyncFinished) {
                    if (BribedorApp.getInstance().getSavedUser() != null && !TextUtils.isEmpty(Hawk.get("access_token", ""))) {
                        goToMainActivity();
                    } else {
                        clearApplicationMemory();

                        binding.layoutContent.setVisibility(View.VISIBLE);
                        binding.layoutBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    showProgressDialog();
                }
            }
        });

        // The decision waits for the end of the 1500 ms logo fade; a still-valid session skips the
        // form entirely.
        initAnimation(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (BribedorApp.getInstance().getSavedUser() != null && !TextUtils.isEmpty(Hawk.get("access_token", ""))) {
                    enterApp();
                } else {
                    clearApplicationMemory();

                    showInputFieldsAnimated();
                }
            }
        });

        binding.btnLogin.setOnClickListener(view -> doLogin());

        binding.btnSignup.setOnClickListener(view -> doSignup());
    }

    /**
     * Cookies go first, then preferences and every table, so the next check of saved user and
     * token finds no session.
     */
    private void clearApplicationMemory() {
        CookieUtils.clear(this);
        clearDatabasesAndPreferences();
    }

    private void initAnimation(Animation.AnimationListener animationListener) {
        // The content stays INVISIBLE rather than GONE, so the layout still measures it;
        // showInputFieldsAnimated later reads its height.
        binding.layoutContent.setVisibility(View.INVISIBLE);
        binding.layoutBottom.setVisibility(View.INVISIBLE);

        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(1500);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setAnimationListener(animationListener);
        binding.txtLogo.startAnimation(anim);
    }

    /**
     * Truncating uses the app-wide helper and database, which removes all locally stored data, not
     * only login data.
     */
    private void clearDatabasesAndPreferences() {
        PreferenceCleaner.clear(this);
        BribedorApp.getInstance().getDbHelper().truncateAllTables(BribedorApp.getInstance().getDatabase());
    }

    private void showInputFieldsAnimated() {
        // The logo moves up by its own height plus half of the remaining content height. With a
        // 100 px logo in a 500 px content area that is 100 + (500 - 100) / 2 = 300 px, passed as
        // an ABSOLUTE Y delta of -300 so the motion is upward.
        int height = binding.txtLogo.getHeight() + (binding.layoutContent.getHeight() - binding.txtLogo.getHeight()) / 2;
        TranslateAnimation trans = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.ABSOLUTE, height * -1);
        trans.setInterpolator(new AccelerateDecelerateInterpolator());
        trans.setDuration(500);
        // A TranslateAnimation does not move the view's real layout position, so fillAfter is what
        // keeps the logo at the raised spot.
        trans.setFillAfter(true);
        trans.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);

                AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(500);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());

                // Both views share one AlphaAnimation instance, so they fade in together over 500
                // ms.
                binding.layoutContent.startAnimation(anim);
                binding.layoutBottom.startAnimation(anim);

                // The views were INVISIBLE, so without setting visibility they would vanish again
                // once the fade ends.
                binding.layoutContent.setVisibility(View.VISIBLE);
                binding.layoutBottom.setVisibility(View.VISIBLE);
            }
        });
        binding.txtLogo.startAnimation(trans);
    }

    /**
     * A last sync date of zero or less means this device has never finished a sync, so the first
     * sync and the tutorial run before the main screen.
     */
    private void enterApp() {
        long lastSync = appPreferences.getLastSyncDate();

        if (lastSync <= 0) {
            if (Utils.isConnected(this)) {
                // The sync runs outside this activity and reports back through broadcastReceiver;
                // meanwhile the tutorial covers the screen instead of the progress dialog.
                SyncService.sync(this);
                dismissProgressDialog();

                if (!isFinishing()) {
                    try {
                        // addToBackStack is what makes popping the tutorial fire the back-stack
                        // listener. commitAllowingStateLoss lets this run from an async callback
                        // after state was saved, and any IllegalStateException that still occurs
                        // is ignored.
                        getSupportFragmentManager()
                                .beginTransaction()
                                .addToBackStack(null)
                                .add(R.id.frameLayout, new TutorialFragment(), TutorialFragment.TAG)
                                .commitAllowingStateLoss();
                    } catch (IllegalStateException e) {
                    }
                }
            } else {
                // Offline on first entry, the user stays on the login screen with the token
                // already stored.
                showToast(getString(R.string.err_msg_no_internet), Toast.LENGTH_SHORT);
            }
        } else {
            // Last sync date exists at shared preferences
            goToMainActivity();
        }
    }

    private void showProgressDialog() {
        // The isFinishing guard avoids showing a dialog over a closing window, and the isShowing
        // guard stops repeated calls from stacking.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (!isFinishing() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void goToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen, so pressing back in MainActivity does not return
        // here.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void handleAuthWebview() {
        showProgressDialog();

        // JavaScript is needed both for the HtmlViewer bridge and for the scripts that fill and
        // submit forms.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setSaveFormData(false);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            binding.webView.getSettings().setSavePassword(false);
        }

        // The name "HtmlViewer" must match the name used by the scripts injected in
        // onPageFinished.
        binding.webView.addJavascriptInterface(new MyJavaScriptInterface(), "HtmlViewer");

        // This is an authorization-code request: the server redirects to REDIRECT_URI with a code
        // parameter, or with an error.
        binding.webView.loadUrl(Api.OAUTH_URL + "?redirect_uri=" + Api.REDIRECT_URI + "&response_type=code&client_id="
                + Api.CLIENT_ID + "&scope=" + Api.OAUTH_SCOPE);

        binding.webView.setWebViewClient(new WebViewClient() {
            // Set once a code or a denial has been seen, so later page loads are ignored and the
            // token exchange starts only once.
            boolean authComplete = false;

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (authComplete) {
                    return;
                }

                // query is left out, it may carry the authorization code
                Log.e(getClass().getName(), "url : " + url.split("\\?")[0]);

                // This test matches only when code is the first query parameter. For example, a
                // redirect ending in "?code=abc" sets authCode to "abc".
                if (url.contains("?code=")) {
                    Uri uri = Uri.parse(url);
                    authCode = uri.getQueryParameter("code");
                    Log.i(getClass().getName(), "CODE received");
                    authComplete = true;
                    getAccessToken(authCode);
                } else if (url.contains("error=access_denied")) {
                    Log.i(getClass().getName(), "ACCESS_DENIED_HERE");
                    authComplete = true;
                    dismissProgressDialog();

                    showToast(getString(R.string.err_msg_auth_failed), Toast.LENGTH_SHORT);
                } else if (url.contains("client_id") || url.contains("sign_in")) {
                    // get HTML string from html body
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // The script sends the page's whole HTML to
                        // MyJavaScriptInterface.showHTML, which decides what to do next; the login
                        // and consent pages are recognised by client_id or sign_in in the URL.
                        runJavascriptOnWebView("javascript:HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                    } else {
                        runJavascriptOnWebView("javascript:window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                    }
                }

            }
        });
    }

    /**
     * Bridge object that the page's script calls. Those calls do not arrive on the UI thread, so
     * all work is posted with runOnUiThread before it touches the WebView or dialogs.
     */
    class MyJavaScriptInterface {
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void showHTML(String html) {
            runOnUiThread(() -> {
                // The consent page is submitted automatically, so the user never has to press an
                // authorize button.
                if (html.contains("Authorize required")) {
                    // do submit in web view to appear authorization
                    runJavascriptOnWebView("javascript:document.forms[0].submit();");
                }

                if (html.contains("Log in to Bribedor")) {
                    // The error text means the last automatic submit was rejected; stopping here
                    // keeps the same credentials from being submitted again on every reload.
                    if (html.contains("Invalid email or password.")) {
                        dismissProgressDialog();
                        showToast(getString(R.string.err_msg_invalid_login_info), Toast.LENGTH_SHORT);
                    } else {
                        // post email and password to form, quoted as JavaScript string literals
                        runJavascriptOnWebView("javascript:document.getElementById('user_email').value = " + JSONObject.quote(email)
                                + ";document.getElementById('user_password').value=" + JSONObject.quote(password)
                                + ";document.getElementById('new_user').submit();");
                    }
                }
            });
        }
    }

    /**
     * evaluateJavascript is used from KitKat on; older versions run the same "javascript:" string
     * as a URL instead.
     */
    private void runJavascriptOnWebView(String javascriptStr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.webView.evaluateJavascript(javascriptStr, null);
        } else {
            binding.webView.loadUrl(javascriptStr);
        }
    }

    /**
     * The code is exchanged for a token, and flatMap chains the user request after it, so the
     * token is already in Hawk when getUser is subscribed.
     */
    private void getAccessToken(String authCode) {
        Map<String, String> map = new HashMap<>();
        map.put("code", authCode);
        map.put("client_id", Api.CLIENT_ID);
        map.put("client_secret", Api.CLIENT_SECRET);
        map.put("redirect_uri", Api.REDIRECT_URI);
        map.put("grant_type", Api.GRANT_TYPE);

        // Both requests run on the io scheduler and their results arrive on the ui scheduler. The
        // progress dialog opens on subscribe and closes after either success or error.
        disposables.add(
                bribedorApi.getAccessToken(map)
                        .flatMap(accessToken -> {
                            Hawk.put("access_token", accessToken.getToken());

                            return bribedorApi.getUser();
                        })
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe(disposable -> showProgressDialog())
                        .doAfterTerminate(this::dismissProgressDialog)
                        .subscribe(user -> {
                            Log.d("My", "Server User: " + String.valueOf(user));
                            // The fetched user is kept as JSON in appPreferences, next to the
                            // token stored in Hawk.
                            appPreferences.setUserJson(gson.toJson(user));

                            Crashlytics.setUserIdentifier("id: " + user.getUserId() + ", email: " + user.getEmail());
                            // Even with a valid token, a user whose timezone fails the check is
                            // signed out: memory is cleared and the validator's message is shown.
                            TimezoneValidator.Result timezoneValidationResult = new TimezoneValidator(this, user).validate();
                            if (timezoneValidationResult.isValid()) {
                                //log login event
                                FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.LOGIN, null);
                                enterApp();
                            } else {
                                clearApplicationMemory();

                                new AlertDialog.Builder(this)
                                        .setTitle(R.string.warning)
                                        .setMessage(timezoneValidationResult.getMessage())
                                        .setPositiveButton(R.string.btn_label_ok, (dialog1, which) -> dialog1.dismiss())
                                        .show();
                            }

                        }, e -> {
                            // A failure in either request clears memory, which also discards any
                            // token already stored in Hawk.
                            e.printStackTrace();
                            clearApplicationMemory();
                            showToast(getString(R.string.err_msg_server), Toast.LENGTH_SHORT);
                        }));
    }

    /**
     * Empty email or password and a missing connection each stop the login before any page loads;
     * the keyboard is hidden so the progress dialog is not covered.
     */
    private void doLogin() {
        email = binding.edtEmail.getText().toString();
        if (email.equals("")) {
            Toast.makeText(this, R.string.valid_msg_input_email, Toast.LENGTH_SHORT).show();
            return;
        }

        password = binding.edtPassword.getText().toString();
        if (password.equals("")) {
            Toast.makeText(this, R.string.valid_msg_input_password, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!Utils.isConnected(this)) {
            showToast(getString(R.string.err_msg_no_internet), Toast.LENGTH_SHORT);
            return;
        }

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(binding.edtPassword.getWindowToken(), 0);
        }

        handleAuthWebview();
    }

    /**
     * Shows the bundled intro page in a dialog; OK opens the sign-up page in a browser, and Cancel
     * just closes the dialog.
     */
    private void doSignup() {
        WebView webIntro = new WebView(this);
        webIntro.loadUrl("file:///android_asset/html/intro.htm");

        new AlertDialog.Builder(this)
                .setView(webIntro)
                .setPositiveButton(R.string.btn_label_ok, (dialog, which) -> {
                    Utils.goToBrowser(this, "https://www.signup.example/users/sign_up");
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.btn_label_cancel, (dialog, id) -> dialog.cancel())
                .create()
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing disposes any pending token or user request, so its callbacks never reach the
        // dead activity.
        disposables.clear();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Receives the local sync-finished broadcast registered in onCreate; other actions and null
     * intents are ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if ("com.app.yardbook.SYNC_FINISHED".equals(action)) {
                    // The flag is set before the status is examined, so a later pop of the
                    // tutorial knows the sync has ended, whether it succeeded or failed.
                    isSyncFinished = true;

                    dismissProgressDialog();

                    // An intent with no status extra reads as 0 and takes the success branch.
                    int status = intent.getIntExtra("sync_status", 0);
                    // status 5 means the sync failed
                    if (status == 5) {
                        Crashlytics.log("Initial sync failed: " + intent.getSerializableExtra("sync_error"));

                        clearApplicationMemory();
                        showToast(getString(R.string.sync_failed_with_errors), Toast.LENGTH_SHORT);
                    } else {
                        // Close tutorial fragment if it's visible, otherwise open the app
                        TutorialFragment fragment = (TutorialFragment) getSupportFragmentManager().findFragmentByTag(TutorialFragment.TAG);
                        // With no tutorial on screen the user goes straight to the main screen;
                        // otherwise the fragment is told to open the app when its done button is
                        // pressed.
                        if (fragment == null) {
                            goToMainActivity();
                        } else {
                            fragment.openAppOnDoneClicked();
                        }
                    }
                }
            }
        }
    };

    /**
     * Listener with empty bodies, so callers override only onAnimationEnd.
     */
    private static class SimpleAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
