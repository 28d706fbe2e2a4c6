/*
 * Drives the app's jobs screens end to end under Robolectric. Each test creates jobs and related
 * records on the stub server through AppDriver.api, pulls them onto the phone with sync(), opens
 * MainActivity and then taps, swipes and answers dialogs as a user would. Helpers read the screens
 * as text in two ways: rows() binds every adapter position into a fresh holder off-screen, while
 * row() and shown() lay a list out and use the views it really holds. Work that finishes later is
 * waited for with idleUntil. Every object made through post() is recorded in made and deleted
 * after the test, and setUp first clears route items, routes and jobs left on the server.
 */
package com.app.yardbook.presentation.job;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.R;
import com.app.yardbook.framework.beforeafter.BeforeAfterInjection;
import com.app.yardbook.framework.beforeafter.persistence.BeforeAfterPhotosByJobIdSqlSpecification;
import com.app.yardbook.presentation.beforeafter.BeforeAfterPhotoActivity;
import com.app.yardbook.presentation.beforeafter.viewmodel.BeforeAfterPhotoViewModel;
import com.app.yardbook.presentation.customer.CustomerDetailActivity;
import com.app.yardbook.presentation.expense.ExpenseDetailActivity;
import com.app.yardbook.presentation.expense.ExpenseEditActivity;
import com.app.yardbook.presentation.main.MainActivity;
import com.app.yardbook.framework.note.NoteInjection;
import com.app.yardbook.framework.note.persistence.NotesForJobSqlSpecification;
import com.app.yardbook.presentation.note.AddNoteDialogFragment;
import com.app.yardbook.presentation.property.PropertyDetailActivity;
import com.app.yardbook.presentation.route.RouteListDialogFragment;
import com.app.yardbook.services.SyncService;
import com.app.yardbook.testutil.AppDriver;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;
import com.bribedor.domain.note.Note;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.app.yardbook.testutil.AppDriver.app;
import static com.app.yardbook.testutil.AppDriver.idle;
import static com.app.yardbook.testutil.AppDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs screens as the user reaches them from the app's start: the day's list, moving between
 * days, the map, the filter, routes, swipes, rescheduling and the job detail screen with its
 * notes, attachments, expenses, before/after photos and clock in/out. Jobs are made on the stub
 * server and reach the phone through the app's sync.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsScreensTest {

    /**
     * Session token of the signed-in user stored in setUp; every server call in these tests passes
     * it.
     */
    private String token;
    /**
     * Eight o'clock this morning, local time. Jobs are placed at hour offsets from it, so
     * today.plusHours(1) shows in the rows as 9:00 AM and today.plusHours(2) as 10:00 AM.
     */
    private DateTime today;
    /**
     * Paths of the objects post() created, such as "customers/5", in creation order; tearDown
     * deletes them from the end.
     */
    private final List<String> made = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The driver is set up before the token is stored and before the server calls below, which
        // all go through it.
        AppDriver.setUp();
        // Minutes, seconds and milliseconds are zeroed so the times the rows show are exact and
        // the same on every run.
        today = DateTime.now().withTime(8, 0, 0, 0);
        token = AppDriver.storeSignedInUser();
        // The stub server lives as long as the test run: each test starts from a company without
        // jobs or routes.
        for (String type : new String[]{"route_items", "routes", "activities"}) {
            // Each type is fetched as a single page of up to 1000 and every listed object is
            // deleted by id, so objects past the first 1000 of a type would stay. Route items go
            // before routes, and routes before jobs, since an item carries a route_id and an
            // activity_id.
            for (com.google.gson.JsonElement object : new JsonParser()
                    .parse(AppDriver.api("GET", type + "?page=1&per_page=1000", null, token)).getAsJsonArray()) {
                AppDriver.api("DELETE", type + "/" + object.getAsJsonObject().get("id").getAsString(), null, token);
            }
        }
    }

    /** What the test made on the server goes again, newest first, so later tests don't see it. */
    @After
    public void tearDown() throws Exception {
        // Going backwards deletes later objects first. For jobAtProperty that removes the job,
        // then the property, then the customer whose id both of them carry.
        for (int i = made.size() - 1; i >= 0; i--) {
            AppDriver.api("DELETE", made.get(i), null, token);
        }
        // The driver is torn down only after the server deletes, which still need it.
        AppDriver.tearDown();
    }

    // --- the server's data, and the sync that brings it to the phone ---

    private JsonObject post(String type, Map<String, String> form) throws IOException {
        // The server answers with the created object as JSON; its id, joined to the type, is the
        // path tearDown deletes later.
        JsonObject object = new JsonParser().parse(AppDriver.api("POST", type, form, token)).getAsJsonObject();
        // Recording happens only after a reply with an id; a failed POST throws before anything is
        // added.
        made.add(type + "/" + object.get("id").getAsString());
        return object;
    }

    /**
     * Reads one object, such as "activities/5" or "me"; a reply that is a JSON array makes
     * getAsJsonObject throw.
     */
    private JsonObject get(String path) throws IOException {
        return new JsonParser().parse(AppDriver.api("GET", path, null, token)).getAsJsonObject();
    }

    private long job(String name, String status, DateTime start, String... more) throws IOException {
        // LinkedHashMap keeps the form's fields in insertion order. A key repeated in more
        // replaces the value set here, so passing "status", "Completed" would override the status
        // argument.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("name", name);
        form.put("status", status);
        form.put("type", "Job");
        form.put("start_date", start.toString());
        // more holds key/value pairs, as in ("parent_id", "9"); an odd count makes more[i + 1]
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < more.length; i += 2) {
            form.put(more[i], more[i + 1]);
        }
        // The job's numeric id is returned so tests can look it up later, as in get("activities/"
        // + id), or compare it with an intent extra.
        return post("activities", form).get("id").getAsLong();
    }

    /** A job at a customer's property, with a mobile number to call. */
    private long jobAtProperty(String name) throws IOException {
        // The customer is posted first because the property and the job both need its id.
        Map<String, String> customer = new LinkedHashMap<>();
        customer.put("contact_first_name", "Pat");
        customer.put("contact_last_name", "Green");
        customer.put("mobile", "5550100");
        customer.put("job_description", "Gate code 1234");
        String customerId = post("customers", customer).get("id").getAsString();
        Map<String, String> property = new LinkedHashMap<>();
        property.put("name", "Green home");
        property.put("address_line1", "12 Main St");
        property.put("city", "Springfield");
        property.put("state", "IL");
        property.put("zip_code", "62701");
        // These coordinates come back in the geo: URI that the swipe and the detail tests assert,
        // as "geo:39.78,-89.65".
        property.put("latitude", "39.78");
        property.put("longitude", "-89.65");
        property.put("customer_id", customerId);
        String propertyId = post("properties", property).get("id").getAsString();
        // The job starts one hour after today, so it shows as 9:00 AM on the list, on the map and
        // in the info window.
        return job(name, "Active", today.plusHours(1), "property_id", propertyId, "customer_id", customerId);
    }

    private static void sync() {
        // The sync is requested and the driver then runs the started sync service, so the server's
        // data is on the phone before a screen opens.
        SyncService.sync(app());
        AppDriver.runStartedSyncService();
    }

    // --- the screens ---

    private static MainActivity start() {
        // setup() runs create, start, resume and visible; the idle lets the first fragments and
        // loads run before a test looks at the screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        return activity;
    }

    private static JobsFragment jobsScreen(MainActivity activity) {
        // The jobs screen is the fragment in frameLayout; the cast throws ClassCastException if
        // another screen is there.
        return (JobsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static Fragment jobView(MainActivity activity) {
        // The child in frameJobView is the list or the map, depending on the selected tab, as the
        // tests check with instanceof.
        return jobsScreen(activity).getChildFragmentManager().findFragmentById(R.id.frameJobView);
    }

    private static RecyclerView jobList(MainActivity activity) {
        return jobView(activity).getView().findViewById(R.id.recyclerView);
    }

    private static String listShowing(MainActivity activity, String text) {
        // The conditions short-circuit in order: jobList is only looked up once the list fragment
        // is showing, and the adapter is checked before rows() reads it, so the poll never reads a
        // map fragment's view or a missing adapter.
        idleUntil(() -> jobView(activity) instanceof JobListFragment && jobList(activity).getAdapter() != null
                && rows(jobList(activity)).contains(text));
        // The rows are read once more after the wait, so the text returned is the list as it
        // stands now.
        return rows(jobList(activity));
    }

    /** The rows of a list as the user scrolls through it: each row's texts, one a line. */
    @SuppressWarnings("unchecked")
    private static String rows(RecyclerView list) {
        // The cast to a holder-typed adapter is unchecked, which the annotation above allows; it
        // lets the generic bind calls below compile for any adapter.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created for every position and never attached, so the text covers
            // rows past the bottom of any screen and does not depend on layout.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            if (binding != null) {
                // Data binding applies values on a later frame; running the pending bindings puts
                // the bound text into the views before they are read.
                binding.executePendingBindings();
            }
            // Each row adds its lines in order; an empty adapter gives the empty string.
            text.append(AppDriver.screenText(holder.itemView));
        }
        return text.toString();
    }

    /** Lays the list out and taps (or long-presses) the row at the position. */
    private static View row(RecyclerView list, int position) {
        // The list is measured and laid out at a fixed 1080 by 1920 pixels. Without layout it
        // holds no children and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only rows that fit in the 1920 pixels get a holder; a position beyond that is null here
        // and throws NullPointerException.
        View view = list.findViewHolderForAdapterPosition(position).itemView;
        View root = view.findViewById(R.id.layoutRoot);
        // A row's layoutRoot child is returned when it has one, so the click or long-press lands
        // on that view rather than on the outer item view.
        return root != null ? root : view;
    }

    private static Dialog dialog() {
        // The idle first lets a dialog opened by the last click get shown.
        idle(50);
        // Robolectric's latest dialog, which is null when none has been shown yet and may be one
        // already dismissed, so tests also check isShowing.
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogText() {
        return AppDriver.screenText(dialog().getWindow().getDecorView());
    }

    private static void press(int which) {
        Dialog dialog = dialog();
        // DatePickerDialog extends android.app.AlertDialog, so the date picker is confirmed
        // through the first branch; any other Dialog type throws ClassCastException in the cast.
        Button button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        // The idle lets the click's listeners and any work they start run before the test goes on.
        idle(100);
    }

    private static void choose(int position) {
        // The first ListView found depth-first in the dialog's window is taken, as in a list
        // dialog of choices.
        ListView list = find(dialog().getWindow().getDecorView(), ListView.class);
        // A row view is made from the adapter for the click, and the position doubles as the item
        // id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle(100);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Pre-order search: the view itself, then each child in order, so the first match at the
        // top of the tree wins; null when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent nextStarted(Activity activity) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call returns
        // the next one and null once none is left.
        idle(50);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static GoogleMap map(MainActivity activity) {
        // A one-element array lets the callback below store the map, since a lambda cannot assign
        // a local variable.
        GoogleMap[] map = new GoogleMap[1];
        SupportMapFragment mapFragment = (SupportMapFragment) jobView(activity).getChildFragmentManager()
                .findFragmentById(R.id.frameMap);
        // The callback may run later; until it does this returns null, which is why callers poll
        // with idleUntil.
        mapFragment.getMapAsync(googleMap -> map[0] = googleMap);
        return map[0];
    }

    /** A maps app and a phone app are installed, so the app's geo: and tel: intents have a target. */
    private static void installMapsApp() {
        // The component is registered with Robolectric's package manager first so an intent filter
        // can be added for it.
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("geo");
        // The default category is added because an implicit intent sent with startActivity needs
        // it to match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            shadowOf(app().getPackageManager()).addIntentFilterForActivity(maps, filter);
        } catch (Exception e) {
            // The checked exception from adding the filter is turned into an AssertionError so the
            // helper declares no throws.
            throw new AssertionError(e);
        }
    }

    /** The detail screen of the list's first job, opened by tapping its row. */
    private static JobDetailActivity openFirstJob(MainActivity activity) {
        // Tapping the row only records the started intent; the test builds the detail activity
        // from that intent itself.
        row(jobList(activity), 0).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(JobDetailActivity.class.getName(), intent.getComponent().getClassName());
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        // A non-empty name shows the job has been loaded into the detail screen.
        idleUntil(() -> text(detail, R.id.name).length() > 0);
        return detail;
    }

    private static File jpeg() throws IOException {
        // nanoTime makes each file name distinct, so two images in one test don't overwrite each
        // other.
        File file = new File(app().getFilesDir(), "lawn" + System.nanoTime() + ".jpg");
        // A small 40 by 30 bitmap is enough for a real JPEG that the image pickers and uploads can
        // read.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    // --- the jobs ---

    @Test
    public void theDaysJobsAreListedActiveFirstWithSectionsForCompletedAndCancelled() throws Exception {
        // Worked order for the list below: active jobs by start time, so Rake leaves at 9:00
        // before Mow front lawn at 10:00; then a Completed header with Trim hedges at 8:00; then a
        // Cancelled header with Plant roses at 9:00.
        job("Mow front lawn", "Active", today.plusHours(2));
        job("Trim hedges", "Completed", today);
        job("Plant roses", "Cancelled", today.plusHours(1));
        job("Rake leaves", "Active", today.plusHours(1));
        // A job on the next day is made so the test can show it stays off today's list.
        job("Tomorrow's job", "Active", today.plusDays(1));
        sync();

        // The wait is for Plant roses because it is the last row, so the whole list has been
        // built.
        String text = listShowing(start(), "Plant roses");

        assertTrue(text, text.startsWith("Rake leaves\n9:00 AM\nMow front lawn\n10:00 AM\n"
                + "Completed\nTrim hedges\n8:00 AM\nCancelled\nPlant roses\n9:00 AM\n"));
        assertFalse(text, text.contains("Tomorrow's job"));
    }

    @Test
    public void theDaysListAsksAnAdminToRateTheApp() throws Exception {
        job("Water plants", "Active", today);
        sync();
        AppPreferences preferences = new AppPreferences(app());
        // The app counts as installed 31 days ago and last prompted for a review 8 days ago; with
        // these values the test expects the rating prompt.
        preferences.setAppInstalledTimestamp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31));
        preferences.setLastPromptedTimeForReviewDialog(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8));

        MainActivity activity = start();
        listShowing(activity, "Water plants");

        // The prompt can appear after the list, so the test polls until a dialog is showing.
        idleUntil(() -> dialog() != null && dialog().isShowing());
        assertTrue(dialogText().contains(app().getString(R.string.enjoying_bribedor)));
    }

    @Test
    public void theArrowsAndTheDatePickerChangeTheDayButNotToMoreThan14DaysAgo() throws Exception {
        job("Tomorrow's job", "Active", today.plusDays(1));
        job("Last week's job", "Completed", today.minusDays(7));
        sync();
        MainActivity activity = start();

        // One step forward shows tomorrow's jobs.
        activity.findViewById(R.id.nextDate).performClick();
        listShowing(activity, "Tomorrow's job");

        activity.findViewById(R.id.layoutDate).performClick();
        // Tapping the date row opens a DatePickerDialog.
        DatePickerDialog picker = (DatePickerDialog) dialog();
        DateTime weekAgo = today.minusDays(7);
        // Joda months run 1 to 12 and DatePicker months 0 to 11, so Joda's month 3 becomes the
        // picker's 2.
        picker.updateDate(weekAgo.getYear(), weekAgo.getMonthOfYear() - 1, weekAgo.getDayOfMonth());
        press(DialogInterface.BUTTON_POSITIVE);
        listShowing(activity, "Last week's job");

        // Seven steps back from the day a week ago end exactly 14 days before today.
        for (int i = 0; i < 7; i++) {
            activity.findViewById(R.id.prevDate).performClick();
            idle(50);
        }
        // The expected label uses the same pattern as the screen's date text.
        String fourteenDaysAgo = org.joda.time.format.DateTimeFormat.forPattern("EEE, MMM d, yyyy").print(today.minusDays(14));
        assertEquals(fourteenDaysAgo, text(activity, R.id.date));
        // An eighth step would go past 14 days, so an error dialog shows instead.
        activity.findViewById(R.id.prevDate).performClick();
        assertTrue(dialogText().contains(app().getString(R.string.error_message_14_days_ago_for_jobs)));
        // The day did not change after the refused step.
        assertEquals(fourteenDaysAgo, text(activity, R.id.date));
    }

    @Test
    public void theMapShowsTheDaysJobsAndItsInfoWindowOpensTheJob() throws Exception {
        long id = jobAtProperty("Mulch beds");
        sync();
        MainActivity activity = start();

        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 is the map. The wait covers the fragment swap, the asynchronous map and the one
        // marker the job at a property gives.
        idleUntil(() -> jobView(activity) instanceof JobMapFragment && map(activity) != null
                && map(activity).getMarkers().size() == 1);
        GoogleMap map = map(activity);
        Marker marker = map.getMarkers().get(0);
        // The info window's contents are built from the marker and read as text.
        String info = AppDriver.screenText(map.getInfoWindowAdapter().getInfoContents(marker));
        assertEquals("9:00 AM\nMulch beds\n12 Main St, Springfield\nACTIVE\n", info);

        // The listener is called directly, as a tap on the info window would.
        map.getOnInfoWindowClickListener().onInfoWindowClick(marker);
        Intent intent = nextStarted(activity);
        assertEquals(JobDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The extra carries the job's id; 0 would come back if the extra were missing.
        assertEquals(id, intent.getLongExtra("extra_job_id", 0));
    }

    @Test
    public void theFilterShowsOnlyTheChosenStatuses() throws Exception {
        job("Open job", "Active", today);
        job("Done job", "Completed", today);
        sync();
        MainActivity activity = start();
        listShowing(activity, "Done job");

        // The filter menu item is clicked through the activity's shadow.
        shadowOf(activity).clickMenuItem(R.id.action_jobs_filter);
        idle(100);
        JobFilterBottomSheetDialogFragment filter = null;
        // The filter sheet is a child fragment of the jobs screen; the last matching fragment is
        // kept.
        for (Fragment fragment : jobsScreen(activity).getChildFragmentManager().getFragments()) {
            if (fragment instanceof JobFilterBottomSheetDialogFragment) {
                filter = (JobFilterBottomSheetDialogFragment) fragment;
            }
        }
        assertNotNull(filter);
        View sheet = filter.getView();
        ((CheckBox) sheet.findViewById(R.id.chbActive)).setChecked(true);
        ((CheckBox) sheet.findViewById(R.id.chbCompleted)).setChecked(false);
        // Only Active stays checked before the filter is applied.
        sheet.findViewById(R.id.btnApply).performClick();

        // The poll waits until the completed job has left the list.
        idleUntil(() -> !rows(jobList(activity)).contains("Done job"));
        // Only the active job at 8:00 remains.
        assertEquals("Open job\n8:00 AM\n", rows(jobList(activity)));
    }

    @Test
    public void aRouteShowsItsJobsInOrderOnTheListAndTheMapUntilItsChipIsRemoved() throws Exception {
        long first = jobAtProperty("First stop");
        long second = jobAtProperty("Second stop");
        job("Not on the route", "Active", today);
        Map<String, String> route = new LinkedHashMap<>();
        route.put("name", "North loop");
        route.put("date", today.toString());
        // The route is posted for today, so it is offered on today's jobs screen.
        String routeId = post("routes", route).get("id").getAsString();
        // Second stop is given position 0 and First stop position 1, so the route's order is the
        // reverse of creation.
        long[] order = {second, first};
        for (int i = 0; i < order.length; i++) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("route_id", routeId);
            item.put("activity_id", String.valueOf(order[i]));
            item.put("position", String.valueOf(i));
            post("route_items", item);
        }
        sync();
        MainActivity activity = start();
        // Waiting for the job not on the route confirms the whole day's list shows before a route
        // is chosen.
        listShowing(activity, "Not on the route");

        shadowOf(activity).clickMenuItem(R.id.action_routes);
        idle(100);
        // The route list dialog is found by its tag among the jobs screen's child fragments.
        RouteListDialogFragment routes = (RouteListDialogFragment) jobsScreen(activity).getChildFragmentManager()
                .findFragmentByTag(RouteListDialogFragment.TAG);
        RecyclerView routeList = routes.getView().findViewById(R.id.recyclerView);
        // The poll waits for the one route to load.
        idleUntil(() -> routeList.getAdapter() != null && routeList.getAdapter().getItemCount() == 1);
        assertEquals("North loop\n", rows(routeList));
        // Tapping the route's row applies it to the jobs screen.
        row(routeList, 0).performClick();

        String text = listShowing(activity, "Second stop");
        // The route list numbers its rows from 1 by position, so Second stop, at position 0, is
        // number 1.
        assertTrue(text, text.startsWith("1\n9:00 AM\nSecond stop\n"));
        assertTrue(text, text.contains("2\n9:00 AM\nFirst stop\n"));
        assertFalse(text, text.contains("Not on the route"));
        // The chosen route is shown as a chip whose text is the route's name.
        ViewGroup chips = activity.findViewById(R.id.chipsContainer);
        assertEquals("North loop\n", AppDriver.screenText(chips));

        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // On the map the route gives two markers and at least one polyline joining them.
        idleUntil(() -> jobView(activity) instanceof JobMapFragment && map(activity) != null
                && map(activity).getMarkers().size() == 2 && !map(activity).getPolylines().isEmpty());
        // a job opened from its marker and changed comes back as a new numbered marker, which can
        // be opened and changed again
        GoogleMap map = map(activity);
        // Two rounds show that a marker replaced after a change can itself be opened again. Index
        // 1 holds First stop, as the assertion in each round shows.
        for (int i = 0; i < 2; i++) {
            Marker opened = map.getMarkers().get(1);
            map.getOnInfoWindowClickListener().onInfoWindowClick(opened);
            // Returning RESULT_OK from the job's detail makes the map replace that job's marker.
            shadowOf(activity).receiveResult(nextStarted(activity), Activity.RESULT_OK, null);
            // The poll waits for two markers again, none of them the one just opened.
            idleUntil(() -> map.getMarkers().size() == 2 && !map.getMarkers().contains(opened));
            assertEquals("9:00 AM\nFirst stop\n12 Main St, Springfield\nACTIVE\n",
                    AppDriver.screenText(map.getInfoWindowAdapter().getInfoContents(map.getMarkers().get(1))));
        }

        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(0).select();
        ((ViewGroup) chips.getChildAt(0)).getChildAt(1).performClick();
        // The chip's second child, clicked just above, removes the route: the full day's list
        // comes back and no chip is left.
        listShowing(activity, "Not on the route");
        assertEquals(0, chips.getChildCount());
    }

    @Test
    public void aRightSwipeCompletesTheJobOnTheServerAndALeftSwipeOpensItsAddressInAMapsApp() throws Exception {
        long id = jobAtProperty("Edge walkways");
        sync();
        installMapsApp();
        MainActivity activity = start();
        listShowing(activity, "Edge walkways");
        // The adapter's swipe handlers are called directly instead of simulating a gesture.
        BaseJobRecyclerViewAdapter adapter = (BaseJobRecyclerViewAdapter) jobList(activity).getAdapter();

        // A right swipe on row 0 marks the job completed.
        adapter.onRightSwipe(0);
        // The poll reads the job from the server until its status is Completed.
        idleUntil(() -> {
            try {
                return "Completed".equals(get("activities/" + id).get("status").getAsString());
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // The list now opens with the Completed header, so the job moved to position 1.
        assertTrue(listShowing(activity, "Completed").startsWith("Completed\nEdge walkways"));

        // The left swipe is therefore made on position 1, the job's row.
        adapter.onLeftSwipe(1);
        Intent maps = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The encoded spaces and commas of the query are turned back before comparing the geo:
        // URI.
        assertEquals("geo:39.78,-89.65?q=12 Main St, Springfield", maps.getData().toString().replace("%20", " ").replace("%2C", ","));
    }

    @Test
    public void aRightSwipeThatOpensTheCompletedSectionRedrawsTheRowsBelowIt() throws Exception {
        job("Rake leaves", "Active", today);
        job("Mow lawn", "Active", today.plusHours(1));
        job("Plant roses", "Cancelled", today.plusHours(2));
        job("Water plants", "Cancelled", today.plusHours(3));
        sync();
        MainActivity activity = start();
        listShowing(activity, "Water plants");
        RecyclerView list = jobList(activity);
        // Laying the list out before the swipe gives it real row views. shown() later reads those
        // same views, so a row left with old contents would show up, which rows() with its fresh
        // holders could not catch.
        row(list, 0);

        ((BaseJobRecyclerViewAdapter) list.getAdapter()).onRightSwipe(0);

        // The wait is for the Completed header that the swipe opens above the cancelled section.
        listShowing(activity, "Completed");
        // Worked result: Mow lawn, still active at 9:00, comes first, then the new Completed
        // header with Rake leaves at 8:00, then the Cancelled section with its two jobs at 10:00
        // and 11:00.
        assertEquals("Mow lawn\n9:00 AM\nCompleted\nRake leaves\n8:00 AM\nCancelled\n"
                + "Plant roses\n10:00 AM\nWater plants\n11:00 AM\n", shown(list));
    }

    /** The rows the list itself shows once laid out, one after the other. */
    private static String shown(RecyclerView list) {
        // The list is laid out again; every row must fit in the 1920 pixels, or its holder is null
        // and the loop throws NullPointerException.
        row(list, 0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The text comes from the views the list itself holds, in adapter order.
            text.append(AppDriver.screenText(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return text.toString();
    }

    @Test
    public void aJobGoneFromTheServerIsRemovedWithAWarningWhenSwipedToCompleted() throws Exception {
        long id = job("Clean gutters", "Active", today);
        sync();
        MainActivity activity = start();
        listShowing(activity, "Clean gutters");
        // The job is deleted on the server only, so the phone still lists it when it is swiped.
        AppDriver.api("DELETE", "activities/" + id, null, token);

        ((BaseJobRecyclerViewAdapter) jobList(activity).getAdapter()).onRightSwipe(0);

        // The swipe's update fails and the job-update error message is shown.
        idleUntil(() -> dialog() != null && dialog().isShowing()
                && dialogText().contains(app().getString(R.string.dialog_message_job_update_422_error)));
        // The row then leaves the list.
        idleUntil(() -> !rows(jobList(activity)).contains("Clean gutters"));
        // The job's row is also gone from the local jobs table.
        assertEquals(0, DatabaseUtils.queryNumEntries(BribedorApp.getInstance().getDatabase(), "jobs", "id = ?",
                new String[]{String.valueOf(id)}));
    }

    @Test
    public void selectedJobsAreRescheduledFromTheLongPressMenu() throws Exception {
        job("Aerate lawn", "Active", today);
        job("Stays today", "Active", today.plusHours(1));
        sync();
        MainActivity activity = start();
        listShowing(activity, "Stays today");

        // A long-press on the first row, Aerate lawn, starts selection and its action mode.
        row(jobList(activity), 0).performLongClick();
        idle(100);
        JobListFragment list = (JobListFragment) jobView(activity);
        // The action mode is read from the fragment's private field by reflection, so renaming
        // that field breaks this test.
        Field field = JobListFragment.class.getDeclaredField("actionMode");
        field.setAccessible(true);
        ActionMode mode = (ActionMode) field.get(list);
        // The subtitle counts one selected job.
        assertEquals(app().getString(R.string.selected_count, "1"), mode.getSubtitle().toString());
        ((MenuBuilder) mode.getMenu()).performItemAction(mode.getMenu().getItem(0), 0);
        // The first choice in the dialog that opens is taken; the test then expects the job on the
        // next day.
        choose(0);

        idleUntil(() -> !rows(jobList(activity)).contains("Aerate lawn"));
        // One step forward shows the job on the next day.
        activity.findViewById(R.id.nextDate).performClick();
        listShowing(activity, "Aerate lawn");
    }

    @Test
    public void theDetailShowsTheJobAndOpensItsPropertyCustomerMapAndCall() throws Exception {
        jobAtProperty("Spring cleanup");
        sync();
        installMapsApp();
        MainActivity activity = start();
        listShowing(activity, "Spring cleanup");
        JobDetailActivity detail = openFirstJob(activity);
        // the property and the customer load after the job
        idleUntil(() -> AppDriver.screenText(detail).contains("Pat Green\n") && AppDriver.screenText(detail).contains("12 Main St\n"));

        // The property's address, the customer's name with the mobile number and the customer's
        // job description all show on the detail.
        String screen = AppDriver.screenText(detail);
        assertTrue(screen, screen.contains("Spring cleanup\n"));
        assertTrue(screen, screen.contains("12 Main St\nSpringfield, IL 62701\n"));
        assertTrue(screen, screen.contains("Pat Green\n5550100\n"));
        assertTrue(screen, screen.contains("Gate code 1234\n"));

        // The address opens the property's detail.
        detail.findViewById(R.id.layoutAddress).performClick();
        assertEquals(PropertyDetailActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        // The customer row opens the customer's detail.
        detail.findViewById(R.id.layoutCustomer).performClick();
        assertEquals(CustomerDetailActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        // The map button sends a geo: intent with the property's coordinates.
        detail.findViewById(R.id.btnShowOnMap).performClick();
        assertTrue(nextStarted(detail).getData().toString().startsWith("geo:39.78,-89.65?q="));
        // The call button opens the dialer on the customer's mobile number.
        detail.findViewById(R.id.btnCall).performClick();
        Intent call = nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:5550100", call.getData().toString());
    }

    @Test
    public void theStatusButtonsCompleteAndCancelTheJobOnTheServer() throws Exception {
        long id = job("Fertilize", "Active", today);
        sync();
        MainActivity activity = start();
        listShowing(activity, "Fertilize");
        JobDetailActivity detail = openFirstJob(activity);
        // An active job's left button offers to mark it completed.
        assertEquals(app().getString(R.string.jobs_mark_completed), text(detail, R.id.btnLeft));

        detail.findViewById(R.id.btnLeft).performClick();
        // Once completed, the left button offers to mark the job active again.
        idleUntil(() -> text(detail, R.id.btnLeft).equals(app().getString(R.string.jobs_mark_active)));
        assertEquals("Completed", get("activities/" + id).get("status").getAsString());
        // The detail sets RESULT_OK after the change.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // The right button asks to confirm cancelling the job.
        detail.findViewById(R.id.btnRight).performClick();
        assertTrue(dialogText().contains(app().getString(R.string.jobs_dialog_message_cancel_job)));
        press(DialogInterface.BUTTON_POSITIVE);
        // After the cancel, the right button's label becomes the one that marks the job completed.
        idleUntil(() -> text(detail, R.id.btnRight).equals(app().getString(R.string.jobs_mark_completed)));
        assertEquals("Cancelled", get("activities/" + id).get("status").getAsString());
    }

    @Test
    public void theJobIsRescheduledFromTheDetailButNotOntoADayWithItsRecurringSibling() throws Exception {
        // Both jobs carry the same parent_id, which links them as one recurring series; the
        // sibling is two days later.
        long id = job("Overseed", "Active", today, "parent_id", "9");
        job("Overseed again", "Active", today.plusDays(2), "parent_id", "9");
        sync();
        MainActivity activity = start();
        listShowing(activity, "Overseed");
        JobDetailActivity detail = openFirstJob(activity);

        // Two days ahead is the sibling's day, so this reschedule is refused.
        reschedule(detail, today.plusDays(2));
        // the sibling is looked up in the database before the refusal shows
        idleUntil(() -> dialog() != null && dialogText().contains(app().getString(R.string.message_cant_reschedule_recurring_jobs)));

        // Three days ahead is free, so this reschedule goes through.
        DateTime newDate = today.plusDays(3);
        reschedule(detail, newDate);
        idleUntil(() -> {
            try {
                // The server's start date is parsed with its own offset and moved into the test's
                // zone before the day of the month is compared, so the local day is the one
                // checked.
                return DateTime.parse(get("activities/" + id).get("start_date").getAsString())
                        .withZone(today.getZone()).getDayOfMonth() == newDate.getDayOfMonth();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // A successful reschedule leaves RESULT_OK on the detail.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    /** Picks the day in the detail's reschedule dialog and confirms it. */
    private static void reschedule(JobDetailActivity detail, DateTime day) {
        // The detail's menu item with id 1 opens its reschedule dialog.
        shadowOf(detail).clickMenuItem(1);
        idle(100);
        AlertDialog reschedule = (AlertDialog) dialog();
        // The date row inside the reschedule dialog opens a date picker over it.
        reschedule.findViewById(R.id.layoutDate).performClick();
        ((DatePickerDialog) dialog()).updateDate(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        // press acts on the latest dialog, which is now the date picker, not the reschedule dialog
        // under it.
        press(DialogInterface.BUTTON_POSITIVE);
        // The reschedule dialog shows the picked day in a long pattern, such as a two-digit day,
        // the full month name and the year.
        assertEquals(org.joda.time.format.DateTimeFormat.forPattern("dd MMMM yyyy").print(day),
                ((TextView) reschedule.findViewById(R.id.tvDate)).getText().toString());
        // The reschedule dialog's own positive button is clicked directly, since dialog() may
        // still return the date picker.
        reschedule.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    @Test
    public void clockingOutOfTheJobOffersToCompleteIt() throws Exception {
        long id = job("Prune trees", "Active", today);
        sync();
        MainActivity activity = start();
        listShowing(activity, "Prune trees");
        JobDetailActivity detail = openFirstJob(activity);

        // The poll waits until the clock-in button is on the screen.
        idleUntil(() -> detail.findViewById(R.id.btnClockIn) != null);
        detail.findViewById(R.id.btnClockIn).performClick();
        idleUntil(() -> detail.findViewById(R.id.btnClockOut) != null);
        // Clocking out right after clocking in leads to the dialog that offers to mark the job
        // completed.
        detail.findViewById(R.id.btnClockOut).performClick();

        idleUntil(() -> dialog() != null && dialog().isShowing()
                && dialogText().contains(app().getString(R.string.dialog_message_mark_as_completed)));
        press(DialogInterface.BUTTON_POSITIVE);
        // After the answer the screen goes back to the clock-in button.
        idleUntil(() -> detail.findViewById(R.id.btnClockIn) != null);
        // Then the poll waits for the server to show the job completed.
        idleUntil(() -> {
            try {
                return "Completed".equals(get("activities/" + id).get("status").getAsString());
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void notesAreAddedEditedAndDeleted() throws Exception {
        job("Weed beds", "Active", today);
        sync();
        MainActivity activity = start();
        listShowing(activity, "Weed beds");
        JobDetailActivity detail = openFirstJob(activity);
        // The notes list of the job's detail.
        RecyclerView notes = detail.findViewById(R.id.recyclerViewNotes);

        // Adding a note opens the note dialog that editNote fills in.
        detail.findViewById(R.id.btnAddNote).performClick();
        idle(100);
        editNote(detail, "Back gate sticks");
        // The new note is the first row.
        idleUntil(() -> rows(notes).startsWith("Back gate sticks\n"));

        // Tapping a note opens it in the same dialog for editing.
        row(notes, 0).performClick();
        idle(100);
        editNote(detail, "Back gate fixed");
        idleUntil(() -> rows(notes).startsWith("Back gate fixed\n"));

        // A long-press on a note asks to delete it.
        row(notes, 0).performLongClick();
        assertTrue(dialogText().contains(app().getString(R.string.delete_the_note)));
        press(DialogInterface.BUTTON_POSITIVE);
        // The list is empty once the note is deleted.
        idleUntil(() -> notes.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aNoteAddedOnTheDetailShowsTheUsersNameAsItsAuthorAfterTheSync() throws Exception {
        job("Edge beds", "Active", today);
        sync();
        MainActivity activity = start();
        listShowing(activity, "Edge beds");
        JobDetailActivity detail = openFirstJob(activity);
        detail.findViewById(R.id.btnAddNote).performClick();
        idle(100);
        editNote(detail, "Mind the sprinklers");
        idleUntil(() -> rows(detail.findViewById(R.id.recyclerViewNotes)).startsWith("Mind the sprinklers\n"));

        // Two syncs run before the job is opened again.
        sync();
        sync();

        // A new detail is opened from the main screen's list, so the notes are read again.
        RecyclerView notes = openFirstJob(activity).findViewById(R.id.recyclerViewNotes);
        // The expected author is the signed-in user's employee name from the server.
        String author = get("me").get("employee_name").getAsString();
        // a row shows the note's text, its date and its author
        idleUntil(() -> rows(notes).startsWith("Mind the sprinklers\n") && rows(notes).endsWith("\n" + author + "\n"));
    }

    private static void editNote(FragmentActivity activity, String text) {
        // The note dialog is found among the activity's fragments rather than by tag.
        AddNoteDialogFragment dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only added fragments count, so one already dismissed is skipped; the last match
            // wins, and with none the next line throws NullPointerException.
            if (fragment instanceof AddNoteDialogFragment && fragment.isAdded()) {
                dialog = (AddNoteDialogFragment) fragment;
            }
        }
        EditText editText = dialog.getView().findViewById(R.id.text);
        editText.setText(text);
        // Saving closes the dialog and stores the note's text.
        dialog.getView().findViewById(R.id.btnSave).performClick();
        idle(100);
    }

    @Test
    public void aGalleryImageIsAttachedWithAPreview() throws Exception {
        job("Sod install", "Active", today);
        sync();
        MainActivity activity = start();
        listShowing(activity, "Sod install");
        JobDetailActivity detail = openFirstJob(activity);
        RecyclerView attachments = detail.findViewById(R.id.recyclerViewAttachments);

        // The attachment button opens a dialog of ways to add one.
        detail.findViewById(R.id.btnAddAttachment).performClick();
        // The third choice is taken; the test then answers the started intent with an image.
        choose(2);
        Intent gallery = nextStarted(detail);
        // The started intent gets RESULT_OK with a file Uri of a fresh JPEG, as a picker would
        // return.
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg())));

        idleUntil(() -> attachments.getAdapter().getItemCount() == 1);
        // The attachment's row starts with the file's type, JPG.
        assertTrue(rows(attachments).startsWith("JPG\n"));
    }

    @Test
    public void aPhotoTakenWhileTheDetailIsRecreatedIsStillAttached() throws Exception {
        job("Hedge trim", "Active", today);
        sync();
        MainActivity activity = start();
        listShowing(activity, "Hedge trim");
        // The row is tapped and the detail is built through a controller, which the driver needs
        // to recreate it.
        row(jobList(activity), 0).performClick();
        ActivityController<JobDetailActivity> controller =
                Robolectric.buildActivity(JobDetailActivity.class, nextStarted(activity)).setup();
        idleUntil(() -> text(controller.get(), R.id.name).length() > 0);

        controller.get().findViewById(R.id.btnAddAttachment).performClick();
        // The second choice is taken before the photo is taken.
        choose(1);
        // The driver returns the recreated detail, whose list must still hold the photo.
        JobDetailActivity detail = AppDriver.takePhotoWhileRecreated(controller, jpeg());

        RecyclerView attachments = detail.findViewById(R.id.recyclerViewAttachments);
        idleUntil(() -> attachments.getAdapter().getItemCount() == 1);
        assertTrue(rows(attachments).startsWith("JPG\n"));
    }

    @Test
    public void anExpiredAttachmentLinkIsFetchedAgain() throws Exception {
        long id = job("Aerate lawn", "Active", today);
        Map<String, String> form = new LinkedHashMap<>();
        form.put("activity_id", String.valueOf(id));
        form.put("text", "Soil sample");
        // The image goes to the server as Base64 without line breaks.
        form.put("attachment", android.util.Base64.encodeToString(java.nio.file.Files.readAllBytes(jpeg().toPath()), android.util.Base64.NO_WRAP));
        form.put("attachment_file_name", "soil.jpg");
        form.put("attachment_content_type", "image/jpeg");
        // The link the server gave the new note's attachment.
        String freshLink = post("notes", form).get("attachment_link").getAsString();
        sync();
        NoteRepository notes = NoteInjection.getNoteRepository(app());
        // The job's first note as stored on the phone after the sync.
        Note note = notes.queryLocal(new NotesForJobSqlSpecification(id)).blockingFirst().get(0);
        // The stored link is altered so it no longer matches the server's, and the note gets a new
        // update time before it is written back.
        note.setAttachmentLink(freshLink.replace("uploads/", "uploads/expired-"));
        note.setUpdatedAt(DateTime.now());
        // blockingAwait returns only after the write has finished.
        notes.insertOrUpdate(note).blockingAwait();

        MainActivity activity = start();
        listShowing(activity, "Aerate lawn");
        // Opening the detail shows the note and its attachment.
        openFirstJob(activity);

        // The poll waits until the stored link equals the server's link again.
        idleUntil(() -> freshLink.equals(notes.queryLocal(new NotesForJobSqlSpecification(id)).blockingFirst().get(0).getAttachmentLink()));
    }

    @Test
    public void theJobsExpensesAreListedAddedAndDeleted() throws Exception {
        long id = job("Install edging", "Active", today);
        Map<String, String> expense = new LinkedHashMap<>();
        expense.put("activity_id", String.valueOf(id));
        expense.put("paid_to", "Garden Supply");
        expense.put("category", "Materials");
        expense.put("amount", "42.5");
        expense.put("date", today.toString());
        post("expenses", expense);
        // The same form is reused: activity_id and category stay, and paid_to, amount and date are
        // replaced for the second expense, dated the day before.
        expense.put("paid_to", "Stone Yard");
        expense.put("amount", "19");
        expense.put("date", today.minusDays(1).toString());
        post("expenses", expense);
        sync();
        MainActivity activity = start();
        listShowing(activity, "Install edging");
        JobDetailActivity detail = openFirstJob(activity);
        RecyclerView expenses = detail.findViewById(R.id.recyclerViewExpenses);
        // Both expenses must load before the rows are read.
        idleUntil(() -> expenses.getAdapter().getItemCount() == 2);
        assertTrue(rows(expenses), rows(expenses).contains("Garden Supply"));

        // Row 1 is the Stone Yard expense, as the detail opened from it shows.
        row(expenses, 1).performClick();
        Intent opened = nextStarted(detail);
        assertEquals(ExpenseDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The expense detail is built from the started intent and read as text.
        View shown = Robolectric.buildActivity(ExpenseDetailActivity.class, opened).setup().get().getWindow().getDecorView();
        idleUntil(() -> AppDriver.screenText(shown).contains("Stone Yard"));
        // The amount posted as "19" is shown as money with two decimals.
        assertTrue(AppDriver.screenText(shown), AppDriver.screenText(shown).contains("$19.00"));

        detail.findViewById(R.id.btnAddExpense).performClick();
        Intent intent = nextStarted(detail);
        assertEquals(ExpenseEditActivity.class.getName(), intent.getComponent().getClassName());
        // The add button passes the job's id to the expense editor.
        assertEquals(id, intent.getLongExtra("extra_job_id", 0));

        // A long-press on the first expense and the positive answer delete it.
        row(expenses, 0).performLongClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // One expense remains.
        idleUntil(() -> expenses.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aBeforeAfterSetIsMadeWithADrawingAndListedOnTheJob() throws Exception {
        long id = job("Patio wash", "Active", today);
        sync();
        MainActivity activity = start();
        listShowing(activity, "Patio wash");
        JobDetailActivity detail = openFirstJob(activity);

        detail.findViewById(R.id.btnAddBeforeAfter).performClick();
        // The intent is kept so its result can be handed back to the detail later.
        Intent intent = nextStarted(detail);
        BeforeAfterPhotoActivity photos = Robolectric.buildActivity(BeforeAfterPhotoActivity.class, intent).setup().get();
        idle(100);
        ((EditText) photos.findViewById(R.id.etName)).setText("Patio");
        ((android.widget.CheckBox) photos.findViewById(R.id.chbIsPublic)).setChecked(false);
        // Tapping the before image opens a choice of image sources.
        photos.findViewById(R.id.imageViewBefore).performClick();
        choose(1);
        // The second choice's started intent is answered with a fresh JPEG.
        shadowOf(photos).receiveResult(nextStarted(photos), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg())));
        // The draw button is enabled once the before photo is in place.
        idleUntil(() -> photos.findViewById(R.id.btnDrawBefore).isEnabled());

        // The description button opens a dialog with a text field.
        photos.findViewById(R.id.btnBeforeDescription).performClick();
        ((EditText) dialog().findViewById(R.id.editText)).setText("Moss on the stones");
        press(DialogInterface.BUTTON_POSITIVE);
        // The confirmed description shows on the screen.
        assertEquals("Moss on the stones", text(photos, R.id.tvBeforeDescription));

        // Drawing opens a drawing fragment; the longer idle lets it come up.
        photos.findViewById(R.id.btnDrawBefore).performClick();
        idle(500);
        // The driver draws one stroke on the graphic view.
        AppDriver.drawStroke(photos.findViewById(R.id.graphicView));
        shadowOf(photos).clickMenuItem(R.id.bitmap_drawer_action_save);
        // Saving the drawing closes the fragment.
        idleUntil(() -> photos.getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null);

        // After the menu item with id 1 is clicked, the screen finishes with RESULT_OK.
        shadowOf(photos).clickMenuItem(1);
        idleUntil(photos::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());

        // The set is read from the phone's repository by the job's id.
        List<BeforeAfterPhoto> stored = BeforeAfterInjection.provideBeforeAfterPhotoRepository(app())
                .queryLocal(new BeforeAfterPhotosByJobIdSqlSpecification(id)).blockingFirst();
        assertEquals(1, stored.size());
        assertEquals("Patio", stored.get(0).getName());
        assertFalse(stored.get(0).isPublic());
        assertEquals("Moss on the stones", stored.get(0).getBeforePhotoDescription());

        // Handing the result back makes the detail reload its before/after list.
        shadowOf(detail).receiveResult(intent, Activity.RESULT_OK, null);
        RecyclerView sets = detail.findViewById(R.id.recyclerViewBeforeAfter);
        idleUntil(() -> sets.getAdapter().getItemCount() == 1);
        assertEquals("Patio\n", rows(sets));

        // The sync uploads the set; the first set the server lists has its name and public flag.
        sync();
        JsonObject uploaded = new JsonParser().parse(AppDriver.api("GET", "before_after_photos?page=1&per_page=10",
                null, token)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Patio", uploaded.get("name").getAsString());
        assertFalse(uploaded.get("is_public").getAsBoolean());
    }

    @Test
    public void aBeforePhotoTakenWhileTheSetsScreenIsRecreatedIsKept() throws Exception {
        // The screen is opened straight from its intent builder, without a job.
        ActivityController<BeforeAfterPhotoActivity> controller = Robolectric.buildActivity(BeforeAfterPhotoActivity.class,
                BeforeAfterPhotoActivity.buildIntent(app(), 0, 1, 2, 3)).setup();
        idle(100);
        controller.get().findViewById(R.id.imageViewBefore).performClick();
        // The first choice is taken before the photo is taken while the screen is recreated.
        choose(0);
        BeforeAfterPhotoActivity photos = AppDriver.takePhotoWhileRecreated(controller, jpeg());
        // The view model comes from the recreated activity.
        BeforeAfterPhotoViewModel viewModel = androidx.lifecycle.ViewModelProviders.of(photos).get(BeforeAfterPhotoViewModel.class);
        // The poll waits until that view model holds a before photo link.
        idleUntil(() -> viewModel.getBeforeAfterLiveData().getValue().getBeforePhotoLink() != null);
    }
}
