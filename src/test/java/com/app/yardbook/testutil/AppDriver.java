package com.app.yardbook.testutil;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.R;
import com.app.yardbook.di.Injector;
import com.app.yardbook.models.managers.ReviewDialogHandler;
import com.app.yardbook.network.Api;
import com.app.yardbook.services.SyncService;
import com.app.yardbook.sync.Synchronization;
import com.app.yardbook.views.GraphicView;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric the way the system and the user would: waits on the main
 * looper while the app's background work runs, starts the services the app asked for, signs in
 * on the stub server, and reads what a screen shows.
 */
public final class AppDriver {

    private static TimeZone timeZone;
    private static Locale locale;

    private AppDriver() {
    }

    /**
     * Starts the stub server (settings pointed at it) and gives the device the company's time zone
     * (UTC in stubs/server/seed.json), as a phone of that company would have.
     */
    public static void setUp() throws IOException {
        TestServer.start();
        timeZone = TimeZone.getDefault();
        locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    /**
     * The Injector and the review dialog handler are process-wide; under Robolectric one process
     * hosts many tests, each with a new Application, so they are emptied after each test, as are
     * the event bus and the local broadcast manager, which still hold the last test's screens, and
     * the file provider's roots, which lie in the last test's folders.
     */
    public static void tearDown() throws Exception {
        clearStatic(Injector.getInstance(), Injector.class, "appComponent");
        clearStatic(Injector.getInstance(), Injector.class, "jobComponent");
        clearStatic(null, ReviewDialogHandler.class, "ourInstance");
        clearStatic(null, EventBus.class, "defaultInstance");
        clearStatic(null, LocalBroadcastManager.class, "mInstance");
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // the device's time zone and language, as they were before the test changed them
        TimeZone.setDefault(timeZone);
        Locale.setDefault(locale);
    }

    private static void clearStatic(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, null);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (and its clock) for the given time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, while background threads do their work. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs each service the app started, as the system would, and waits until a sync it started
     * has finished. Returns the last service, or null when the app started none.
     */
    public static SyncService runStartedSyncService() {
        SyncService service = null;
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            ServiceController<SyncService> controller = Robolectric.buildService(SyncService.class, intent);
            service = controller.create().startCommand(0, 1).get();
        }
        idleUntil(() -> Synchronization.getLastSyncHistory() == null
                || Synchronization.getLastSyncHistory().getSyncStatus() != 1);
        return service;
    }

    /** The state a finished login leaves: the token in Hawk and the profile in the preferences. */
    public static String storeSignedInUser() throws IOException {
        String token = TestServer.accessToken();
        Hawk.put("access_token", token);
        new AppPreferences(app()).setUserJson(api("GET", "me", null, token));
        return token;
    }

    /** A call to the stub server's REST API, as the test's own client. */
    public static String api(String method, String path, Map<String, String> form, String token) throws IOException {
        String base = Api.OAUTH_URL.replace("oauth/authorize", "api/v1/");
        return http(method, base + path + (path.contains("?") ? "&" : "?") + "access_token=" + URLEncoder.encode(token, "UTF-8"), form);
    }

    /** A page as the browser would fetch it. */
    public static String get(String url) throws IOException {
        return http("GET", url, null);
    }

    private static String http(String method, String url, Map<String, String> form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (form != null) {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> field : form.entrySet()) {
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(field.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Taps the screen's attach button, picks the chooser's item and hands the file back, as the picker would. */
    public static void attach(Activity activity, int item, File file) {
        activity.findViewById(R.id.btnAddAttachment).performClick();
        ListView items = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Lets the camera the screen just started write its photo, recreates the screen meanwhile (as a
     * rotation does while the camera app is in front), then hands the result to the new screen.
     */
    public static <T extends Activity> T takePhotoWhileRecreated(ActivityController<T> screen, File photo) throws IOException {
        Intent camera = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes where the app's file provider maps the uri (res/xml/file_paths.xml)
        java.nio.file.Files.copy(photo.toPath(), new File(app().getExternalFilesDir(null), output.getPath()).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        T recreated = screen.recreate().get();
        shadowOf(recreated).receiveResult(camera, Activity.RESULT_OK, null);
        return recreated;
    }

    /** Draws one short stroke across the middle of the drawing screen's canvas, as a finger would. */
    public static void drawStroke(GraphicView canvas) {
        idleUntil(() -> canvas.getWidth() > 0);
        canvas.draw(new Canvas(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = canvas.getWidth() / 2f;
        float y = canvas.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x + 3, y + 3, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x + 3, y + 3, 0));
    }

    /** The texts of the shown views of a screen, one a line (hints of empty fields in brackets). */
    public static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    public static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            text.append(edit.getText().length() > 0 ? edit.getText() : "[" + edit.getHint() + "]").append('\n');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
