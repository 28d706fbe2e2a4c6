/*
 * Drives the expense screens end to end: the list from the drawer, the editor with its date picker
 * and receipt photo, the detail screen with a photo link that has to be fetched again, editing
 * from the detail, the paid-to suggestions, and deleting a job's expenses. Expenses are written
 * straight into the local repository and read back from it to check their fields and Dirty state.
 * Dialogs are found with ShadowDialog, and results are returned between activities by hand with
 * receiveResult. The looper is run with idle or idleUntil after each step, because loading and
 * saving finish asynchronously.
 */
package com.app.yardbook.presentation.expense;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.Injection;
import com.app.yardbook.R;
import com.app.yardbook.framework.expense.ExpenseInjection;
import com.app.yardbook.presentation.expense.viewmodel.AllExpensesSqlSpecification;
import com.app.yardbook.presentation.expense.viewmodel.ExpenseEditViewModel;
import com.app.yardbook.presentation.job.JobDetailActivity;
import com.app.yardbook.presentation.main.MainActivity;
import com.app.yardbook.testutil.AppDriver;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.expense.Expense;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.google.android.material.navigation.NavigationView;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.app.yardbook.testutil.AppDriver.app;
import static com.app.yardbook.testutil.AppDriver.idle;
import static com.app.yardbook.testutil.AppDriver.idleUntil;
import static com.app.yardbook.testutil.AppDriver.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Expenses screen from the drawer, adding an expense with its date and receipt photo, an
 * expense's detail with a photo link that has to be fetched again, and editing from the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {

    /**
     * This is the signed-in user's token, used for direct calls to the test server.
     */
    private String token;
    /**
     * openExpenses sets this field, and the add test later reads the started-for-result intent
     * from this activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        token = AppDriver.storeSignedInUser();
        // Records a sync as having just happened before any screen is built.
        new AppPreferences(app()).setLastSyncDate(System.currentTimeMillis());
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.tearDown();
    }

    /**
     * Builds MainActivity, picks the expenses entry in the drawer, and gives the fragment time to
     * load. It then casts whatever fills the content frame to ExpensesFragment.
     */
    private ExpensesFragment openExpenses() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        NavigationView drawer = activity.findViewById(R.id.navigationView);
        drawer.getMenu().performIdentifierAction(R.id.nav_expenses, 0);
        idle(500);
        return (ExpensesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Lays out the list before reading its text, because a RecyclerView creates no row views until
     * it is laid out.
     */
    private static String rows(ExpensesFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return screenText(list);
    }

    /**
     * Builds an expense that is already SYNCED, with its date and both timestamps set to the same
     * instant, so list order follows that instant.
     */
    private static Expense expense(long id, String paidTo, String category, double amount, DateTime createdAt) {
        Expense expense = new Expense(id);
        expense.setPaidTo(paidTo);
        expense.setCategory(category);
        expense.setAmount(amount);
        expense.setDate(createdAt);
        expense.setCreatedAt(createdAt);
        expense.setUpdatedAt(createdAt);
        expense.setDirty(Dirty.SYNCED);
        return expense;
    }

    private static void store(Expense expense) {
        ExpenseInjection.getExpenseRepository(app()).insertOrUpdate(expense).blockingAwait();
    }

    private static Expense stored(long id) {
        return ExpenseInjection.getExpenseRepository(app()).getLocal(id).blockingGet();
    }

    /**
     * Takes the intent the caller started for a result, checks that it targets the expected
     * activity, then builds that activity from it and lets it settle.
     */
    private static <T extends Activity> T startFrom(Activity caller, Class<T> type) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), request.getComponent().getClassName());
        T started = Robolectric.buildActivity(type, request).setup().get();
        idle(300);
        return started;
    }

    @Test
    public void theExpensesScreenListsEveryExpense() {
        store(expense(801, "Garden Center", "Plants", 120.5, DateTime.now().minusDays(2)));
        store(expense(802, "Fuel Stop", "Fuel", 45, DateTime.now().minusDays(1)));

        ExpensesFragment fragment = openExpenses();
        idleUntil(() -> rows(fragment).contains("Garden Center"));

        String rows = rows(fragment);
        assertTrue(rows, rows.contains("Fuel Stop") && rows.contains("Plants") && rows.contains("Fuel"));
        // Fuel Stop is one day old and Garden Center two days old, so the newest expense is listed
        // first.
        assertTrue(rows.indexOf("Fuel Stop") < rows.indexOf("Garden Center"));
        assertTrue(!fragment.getView().findViewById(R.id.tvNoExpenses).isShown());
    }

    @Test
    public void aGeneralExpenseIsAddedWithItsDateAndReceiptPhoto() throws Exception {
        ExpensesFragment fragment = openExpenses();
        // the list loads on the io scheduler; "no expenses" shows once it comes back empty
        idleUntil(() -> fragment.getView().findViewById(R.id.tvNoExpenses).isShown());
        fragment.getView().findViewById(R.id.btnAdd).performClick();
        idle(100);
        // The editor is started for a result. Its intent is kept so the same request can be
        // answered back to MainActivity later.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        ExpenseEditActivity edit = Robolectric.buildActivity(ExpenseEditActivity.class, request).setup().get();
        idle(300);

        ((TextView) edit.findViewById(R.id.editAmount)).setText("64.20");
        ((TextView) edit.findViewById(R.id.editPaidTo)).setText("Hardware Store");
        ((TextView) edit.findViewById(R.id.editCategory)).setText("Tools");

        edit.findViewById(R.id.layoutDate).performClick();
        idle(100);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so month 2 is the third month. It is stored as "03"
        // in the check below.
        picker.updateDate(2026, 2, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);

        edit.findViewById(R.id.btnAddPhoto).performClick();
        idle(100);
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the photo-source dialog is the one that starts the picker whose result is
        // answered here with the receipt file.
        shadowOf(sources).performItemClick(1);
        idle(100);
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt())));
        ExpenseEditViewModel viewModel = ViewModelProviders.of(edit).get(ExpenseEditViewModel.class);
        // Copying the picked image is asynchronous, so the test waits for the view model's expense
        // to get an attachment link before saving.
        idleUntil(() -> viewModel.getExpenseLiveData().getValue().getAttachmentLink() != null);

        shadowOf(edit).clickMenuItem(R.id.action_save);
        idleUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // The fragment's list only reloads once MainActivity receives the editor's result.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        idleUntil(() -> rows(fragment).contains("Hardware Store"));
        assertTrue(rows(fragment).contains("Tools"));
        // This is the only expense in the store, so it is the first one returned.
        Expense added = allExpenses().get(0);
        assertEquals("Hardware Store", added.getPaidTo());
        assertEquals(64.2, added.getAmount(), 1e-9);
        // A new expense stays ADDED locally, and the job id 0 shows it is not tied to a job.
        assertEquals(Dirty.ADDED, added.getDirty());
        assertEquals(0, added.getJobId());
        assertEquals("2026-03-14", added.getDate().toString("yyyy-MM-dd"));
        assertEquals("image/jpeg", added.getAttachmentContentType());
        // The attachment link is a local file path that has to exist after the save.
        assertTrue(new File(added.getAttachmentLink()).exists());
    }

    @Test
    public void aReceiptPhotoTakenWhileTheFormIsRecreatedIsKept() throws Exception {
        ActivityController<ExpenseEditActivity> controller = Robolectric.buildActivity(ExpenseEditActivity.class,
                ExpenseEditActivity.buildIntent(app(), 0, 0)).setup();
        idle(300);
        controller.get().findViewById(R.id.btnAddPhoto).performClick();
        idle(100);
        // Item 0 of the photo-source dialog is the entry whose result takePhotoWhileRecreated
        // delivers. It recreates the activity before the photo comes back, and the new instance's
        // view model must still receive the attachment.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        idle(100);
        ExpenseEditActivity edit = AppDriver.takePhotoWhileRecreated(controller, receipt());
        ExpenseEditViewModel viewModel = ViewModelProviders.of(edit).get(ExpenseEditViewModel.class);
        idleUntil(() -> viewModel.getExpenseLiveData().getValue().getAttachmentLink() != null);
    }

    private static List<Expense> allExpenses() {
        return ExpenseInjection.getExpenseRepository(app()).queryLocal(new AllExpensesSqlSpecification()).blockingFirst();
    }

    @Test
    public void theDetailShowsTheExpenseAndFetchesAnExpiredPhotoLinkAgain() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("paid_to", "Nursery");
        form.put("amount", "30.0");
        // The receipt is sent as Base64 without line breaks, together with its file name and
        // content type, the same way the app posts an attachment.
        form.put("attachment", android.util.Base64.encodeToString(java.nio.file.Files.readAllBytes(receipt().toPath()), android.util.Base64.NO_WRAP));
        form.put("attachment_file_name", "receipt.jpg");
        form.put("attachment_content_type", "image/jpeg");
        JsonObject onServer = new JsonParser().parse(AppDriver.api("POST", "expenses", form, token)).getAsJsonObject();
        long id = onServer.get("id").getAsLong();
        String freshLink = onServer.get("attachment_link").getAsString();
        Expense expense = expense(id, "Nursery", "Plants", 30, DateTime.now());
        // The local copy is given a link the server no longer serves by inserting "expired-" after
        // "uploads/". The detail screen then has to fetch the expense again to get a working link.
        expense.setAttachmentLink(freshLink.replace("uploads/", "uploads/expired-"));
        store(expense);

        ExpenseDetailActivity detail = Robolectric.buildActivity(ExpenseDetailActivity.class,
                ExpenseDetailActivity.buildIntent(app(), id)).setup().get();
        idleUntil(() -> screenText(detail).contains("Nursery"));
        // An amount of 30 is shown with a dollar sign and two decimals.
        assertTrue(screenText(detail).contains("$30.00"));

        // The fresh link is first written back to the local record, and only then does the photo
        // view get an image.
        idleUntil(() -> freshLink.equals(stored(id).getAttachmentLink()));
        idleUntil(() -> ((android.widget.ImageView) detail.findViewById(R.id.photo)).getDrawable() != null);
    }

    @Test
    public void anExpenseIsEditedFromItsDetail() {
        store(expense(803, "Feed Store", "Seed", 18, DateTime.now()));
        ExpenseDetailActivity detail = Robolectric.buildActivity(ExpenseDetailActivity.class,
                ExpenseDetailActivity.buildIntent(app(), 803)).setup().get();
        idleUntil(() -> screenText(detail).contains("Feed Store"));

        shadowOf(detail).clickMenuItem(R.id.action_edit);
        idle(100);
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        ExpenseEditActivity edit = Robolectric.buildActivity(ExpenseEditActivity.class, request).setup().get();
        TextView amount = edit.findViewById(R.id.editAmount);
        // The amount field shows the stored double as "18.0". Waiting for that text means the form
        // has loaded before it is changed.
        idleUntil(() -> amount.getText().toString().equals("18.0"));
        amount.setText("21.5");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        idleUntil(edit::isFinishing);

        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, null);
        idleUntil(() -> screenText(detail).contains("$21.50"));
        // The edit leaves the expense UPDATED locally and keeps the fields that were not changed.
        assertEquals(Dirty.UPDATED, stored(803).getDirty());
        assertEquals("Feed Store", stored(803).getPaidTo());
        // After receiving the editor's OK, the detail screen sets OK as its own result too.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void paidToSuggestionsAreTheTenLatestOnFocusAndAllAfterOneLetter() {
        for (int i = 1; i <= 12; i++) {
            // Vendor i is dated 20 − i days ago, so Vendor 12 is the newest (8 days) and Vendor 1
            // the oldest (19 days).
            store(expense(900 + i, "Vendor " + i, "Supplies", i, DateTime.now().minusDays(20 - i)));
        }
        // This is a second, older Vendor 3. The name must appear only once among the suggestions.
        store(expense(950, "Vendor 3", "Supplies", 1, DateTime.now().minusDays(30)));
        ExpenseEditActivity edit = Robolectric.buildActivity(ExpenseEditActivity.class,
                ExpenseEditActivity.buildIntent(app(), 0, 0)).setup().get();
        idle(300);
        AutoCompleteTextView paidTo = edit.findViewById(R.id.editPaidTo);

        paidTo.requestFocus();
        idleUntil(() -> paidTo.getAdapter() != null);
        // On focus the ten newest distinct names are offered, from Vendor 12 down to Vendor 3 at
        // index 9. Vendor 1 and Vendor 2 are left out.
        assertEquals(10, paidTo.getAdapter().getCount());
        assertEquals("Vendor 12", paidTo.getAdapter().getItem(0));
        assertEquals("Vendor 3", paidTo.getAdapter().getItem(9));

        paidTo.setText("V");
        // After one letter all distinct names are offered: 12, with Vendor 3 counted once.
        idleUntil(() -> paidTo.getAdapter().getCount() == 12);
        ListAdapter all = paidTo.getAdapter();
        paidTo.setText("Ve");
        idle(500);
        // A second letter only filters the existing adapter. The same adapter object must stay in
        // place, with no new load replacing it.
        assertTrue(all == paidTo.getAdapter());
    }

    @Test
    public void aJobsExpensesAreShownOnItsDetailAndDeleted() {
        Job job = new Job(720);
        job.setName("Patio");
        job.setStartDate(DateTime.now());
        job.setStatus(JobStatus.ACTIVE);
        // The job is stored first so its detail screen can find it, and the expenses below point
        // to it by id 720.
        Injection.getJobRepository(app()).insertOrUpdate(job).blockingAwait();
        Expense synced = expense(821, "Stone Yard", "Pavers", 310, DateTime.now());
        synced.setJobId(720);
        store(synced);
        Expense added = expense(822, "Sand Pit", "Sand", 40, DateTime.now());
        added.setJobId(720);
        added.setDirty(Dirty.ADDED);
        store(added);
        // This expense belongs to no job and must not show in the job's list, which is why two
        // rows are expected.
        store(expense(823, "Elsewhere", "Other", 5, DateTime.now()));

        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class,
                JobDetailActivity.buildIntent(app(), 720, JobStatus.ACTIVE)).setup().get();
        RecyclerView expenses = detail.findViewById(R.id.recyclerViewExpenses);
        idleUntil(() -> expenses.getAdapter().getItemCount() == 2);

        // Each pass lays out the list again, long-clicks the first remaining row, and confirms the
        // dialog. It then waits until one row fewer is left.
        for (int i = 0; i < 2; i++) {
            expenses.measure(0, 0);
            expenses.layout(0, 0, 1000, 1000);
            expenses.getChildAt(0).performLongClick();
            idle(100);
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // This copies the count into a fixed local so the lambda can use it: one row is left
            // after the first pass and none after the second.
            int left = 1 - i;
            idleUntil(() -> expenses.getAdapter().getItemCount() == left);
        }

        // The SYNCED expense is kept and marked DELETED, so the delete can still be sent to the
        // server. Neither deleted expense is returned by the all-expenses query.
        assertEquals(Dirty.DELETED, stored(821).getDirty());
        assertTrue(ExpenseInjection.getExpenseRepository(app()).queryLocal(new AllExpensesSqlSpecification())
                .blockingFirst().stream().noneMatch(e -> e.getId() == 822 || e.getId() == 821));
    }

    /** A small JPEG as a gallery app would hand it over. */
    private static File receipt() throws Exception {
        // Writes a 40 by 30 one-colour bitmap as a quality-90 JPEG into the cache dir under a
        // fixed name. Each call overwrites the same file.
        File file = new File(app().getCacheDir(), "receipt.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
