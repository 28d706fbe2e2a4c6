/*
 * Drives the customer screens through the real activities and fragments. It stores customers with
 * fixtures, opens the list from the main drawer, and checks its rows and search. It opens a
 * customer's detail and checks the contact intents, saves new and edited customers, adds a
 * property and a note, and attaches a refused file type. Results are checked on screen, in the
 * local repository, in the Dirty state of the stored record, and on the test server. Each test
 * starts with a signed-in user and a last-sync time of now, set before any activity is built.
 */
package com.app.yardbook.presentation.customer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.R;
import com.app.yardbook.framework.customer.CustomerInjection;
import com.app.yardbook.framework.customer.persistence.AllCustomersSqlSpecification;
import com.app.yardbook.presentation.main.MainActivity;
import com.app.yardbook.presentation.property.PropertyEditActivity;
import com.app.yardbook.testutil.AppDriver;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static com.app.yardbook.testutil.AppDriver.app;
import static com.app.yardbook.testutil.CustomerAreaFixtures.pick;
import static com.app.yardbook.testutil.CustomerAreaFixtures.storeCustomer;
import static com.app.yardbook.testutil.CustomerAreaFixtures.storeProperty;
import static com.app.yardbook.testutil.AppDriver.idle;
import static com.app.yardbook.testutil.AppDriver.idleUntil;
import static com.app.yardbook.testutil.AppDriver.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customers' jobs: the list and its search, the detail screen with its contact buttons,
 * adding and editing a customer, a property for the customer shown, and the customer's notes.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    /**
     * This is the signed-in user's token, used to query the test server directly when checking
     * what was posted.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        token = AppDriver.storeSignedInUser();
        // Records a sync as having just happened before MainActivity or any other screen is
        // created.
        new AppPreferences(app()).setLastSyncDate(System.currentTimeMillis());
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.tearDown();
    }

    /**
     * Opens MainActivity, chooses the customers entry from the navigation drawer's menu, and
     * returns whatever fragment then fills the content frame. The idle calls let the activity
     * setup and the fragment transaction run on the main looper.
     */
    private static Fragment openCustomers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        navigationView.getMenu().performIdentifierAction(R.id.nav_customers, 0);
        idle(100);
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Waits until the adapter holds the expected number of rows, then measures and lays out the
     * RecyclerView. Without the layout no item views would be created, so screenText would find no
     * rows and findViewHolderForAdapterPosition would return null.
     */
    private static RecyclerView list(Fragment fragment, int rows) {
        RecyclerView recyclerView = fragment.getView().findViewById(R.id.recyclerView);
        idleUntil(() -> recyclerView.getAdapter().getItemCount() == rows);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    /**
     * Starts the detail screen with the intent CustomerDetailActivity builds for the id. It
     * returns once the screen shows "12 Birch Ln", the text the tests use as the sign that the
     * stored customer has loaded.
     */
    private static CustomerDetailActivity openDetail(long customerId) {
        CustomerDetailActivity activity = Robolectric.buildActivity(CustomerDetailActivity.class,
                CustomerDetailActivity.buildIntent(app(), customerId)).setup().get();
        idleUntil(() -> screenText(activity).contains("12 Birch Ln"));
        return activity;
    }

    /**
     * Reads all customers from the local store and returns the first one whose contact first name
     * equals the argument, or null if none does.
     */
    private static Customer stored(String firstName) {
        List<Customer> customers = CustomerInjection.getCustomerRepository(app())
                .queryLocal(new AllCustomersSqlSpecification()).blockingFirst();
        for (Customer customer : customers) {
            if (firstName.equals(customer.getContactFirstName())) {
                return customer;
            }
        }
        return null;
    }

    @Test
    public void theCustomerListShowsTheStoredCustomersAndARowOpensItsDetail() {
        storeCustomer(1, "Ann", "Lee");
        storeCustomer(2, "Bob", "Stone");

        Fragment fragment = openCustomers();
        RecyclerView recyclerView = list(fragment, 2);
        assertTrue(screenText(recyclerView).contains("Ann Lee"));
        assertTrue(screenText(recyclerView).contains("Bob Stone"));

        // Position 1 is the second row. The assertion on the extra shows it belongs to customer 2.
        recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click only records the started intent on the shadow activity. The detail screen
        // itself is not launched, so the test reads its class and its "extra_customer_id" extra.
        Intent detail = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getLongExtra("extra_customer_id", 0));
    }

    @Test
    public void searchingNarrowsTheCustomerList() {
        storeCustomer(1, "Ann", "Lee");
        storeCustomer(2, "Bob", "Stone");
        Fragment fragment = openCustomers();
        list(fragment, 2);

        Toolbar toolbar = fragment.getView().findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // setQuery with submit set to false still reaches the query-text listener. The lowercase
        // "ston" leaves only Bob Stone, so the search ignores case and matches part of a name.
        searchView.setQuery("ston", false);
        assertTrue(screenText(list(fragment, 1)).contains("Bob Stone"));

        // Clearing the query brings back both rows.
        searchView.setQuery("", false);
        list(fragment, 2);
    }

    @Test
    public void theDetailShowsContactDataAndPropertiesAndItsButtonsEmailCallAndText() {
        Customer customer = storeCustomer(3, "Cara", "Diaz");
        storeProperty(30, customer.getId(), "9 Oak Ave");

        CustomerDetailActivity activity = openDetail(3);
        // The properties load separately from the customer, so the test waits for the property
        // address before reading the whole screen.
        idleUntil(() -> screenText(activity).contains("9 Oak Ave"));
        String text = screenText(activity);
        assertTrue(text.contains("Cara Diaz"));
        assertTrue(text.contains("cara@lawn.example"));
        assertTrue(text.contains("555-0199"));

        activity.findViewById(R.id.btnSendEmail).performClick();
        // Each button starts exactly one intent, which startedAction takes in order. The office
        // phone dials 555-0100, while the mobile number is used for both calling and texting.
        assertEquals("mailto:cara@lawn.example", startedAction(activity, Intent.ACTION_SENDTO));
        activity.findViewById(R.id.btnPhoneCall).performClick();
        assertEquals("tel:555-0100", startedAction(activity, Intent.ACTION_DIAL));
        activity.findViewById(R.id.btnMobileCall).performClick();
        assertEquals("tel:555-0199", startedAction(activity, Intent.ACTION_DIAL));
        activity.findViewById(R.id.btnMobileText).performClick();
        assertEquals("smsto:555-0199", startedAction(activity, Intent.ACTION_SENDTO));
    }

    /**
     * Takes the next intent the activity started, checks its action, and returns the scheme joined
     * to the data's scheme-specific part, for example "tel:555-0199".
     */
    private static String startedAction(Activity activity, String action) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent.getScheme() + ":" + intent.getData().getSchemeSpecificPart();
    }

    @Test
    public void aNewCustomerIsPostedToTheServerAndStored() throws Exception {
        Fragment fragment = openCustomers();
        // The add button's intent is captured and then used to build CustomerEditActivity, so the
        // editor starts the same way the app would start it.
        fragment.getView().findViewById(R.id.btnAdd).performClick();
        Intent add = shadowOf(fragment.getActivity()).getNextStartedActivity();

        CustomerEditActivity activity = Robolectric.buildActivity(CustomerEditActivity.class, add).setup().get();
        idle(100);
        ((EditText) activity.findViewById(R.id.editFirstName)).setText("Dana");
        ((EditText) activity.findViewById(R.id.editLastName)).setText("Ruiz");
        activity.findViewById(R.id.editState).performClick();
        // pick chooses the entry at index 1 of the state list that the click opened. The assertion
        // below shows that this entry stores "AK".
        pick(1);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Saving runs in the background, and the test waits until the editor finishes itself
        // before checking the result.
        idleUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Customer customer = stored("Dana");
        assertEquals("AK", customer.getState());
        // A new customer ends up SYNCED, not ADDED, so the save posts it to the server. The GET
        // below confirms the server now holds the customer.
        assertEquals(Dirty.SYNCED, customer.getDirty());
        assertTrue(AppDriver.api("GET", "customers", null, token).contains("\"Dana\""));
    }

    @Test
    public void editingACustomerFromItsDetailStoresTheChange() {
        storeCustomer(4, "Eve", "Moss");
        CustomerDetailActivity detail = openDetail(4);
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        // The edit screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult.
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;

        CustomerEditActivity activity = Robolectric.buildActivity(CustomerEditActivity.class, edit).setup().get();
        // Waits for the form to be filled with the stored customer before changing only the last
        // name.
        idleUntil(() -> "Eve".equals(((EditText) activity.findViewById(R.id.editFirstName)).getText().toString()));
        ((EditText) activity.findViewById(R.id.editLastName)).setText("Moss-Hart");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idleUntil(activity::isFinishing);

        Customer customer = stored("Eve");
        assertEquals("Moss-Hart", customer.getContactLastName());
        // An edited customer stays UPDATED locally, unlike a new one, so the change is kept for
        // the sync to send.
        assertEquals(Dirty.UPDATED, customer.getDirty());

        // Delivers the editor's result to the detail screen by hand, which makes it reload and
        // show the new name.
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, null);
        idleUntil(() -> screenText(detail).contains("Eve Moss-Hart"));
    }

    @Test
    public void aPropertyAddedForTheCustomerShownJoinsItsList() {
        storeCustomer(5, "Finn", "Gray");
        CustomerDetailActivity detail = openDetail(5);
        detail.findViewById(R.id.btnAddProperty).performClick();
        Intent add = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(PropertyEditActivity.class.getName(), add.getComponent().getClassName());

        PropertyEditActivity activity = Robolectric.buildActivity(PropertyEditActivity.class, add).setup().get();
        EditText customerField = activity.findViewById(R.id.editCustomer);
        idleUntil(() -> "Finn Gray".equals(customerField.getText().toString()));
        // When a property is added from a customer's detail, the customer field comes filled in
        // with that customer and cannot be changed.
        assertFalse(customerField.isEnabled());
        activity.findViewById(R.id.editState).performClick();
        // The index picks an entry from the state list that the click opened.
        pick(43);
        ((EditText) activity.findViewById(R.id.editCity)).setText("Austin");
        ((EditText) activity.findViewById(R.id.editZipCode)).setText("78702");
        ((EditText) activity.findViewById(R.id.editAddressLine1)).setText("7 Pine Rd");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idleUntil(activity::isFinishing);

        // The detail's property list only refreshes once it receives the editor's result.
        shadowOf(detail).receiveResult(add, Activity.RESULT_OK, null);
        idleUntil(() -> screenText(detail).contains("7 Pine Rd"));
    }

    @Test
    public void aNoteWrittenOnACustomerIsListedThere() {
        storeCustomer(6, "Gus", "Hill");
        CustomerDetailActivity activity = openDetail(6);

        activity.findViewById(R.id.btnAddNote).performClick();
        idle(100);
        // The note dialog is taken as the first fragment in the activity's fragment manager.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ((EditText) dialog.getDialog().findViewById(R.id.text)).setText("Gate code 1234");
        dialog.getDialog().findViewById(R.id.btnSave).performClick();

        idleUntil(() -> screenText(activity).contains("Gate code 1234"));
    }

    @Test
    public void aFileOfAForbiddenTypeIsRefusedWithAMessage() {
        storeCustomer(7, "Hal", "Ives");
        CustomerDetailActivity activity = openDetail(7);
        // The storage permission is granted first, so the attach flow goes on to the file instead
        // of stopping at a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        // The ".exe" name is enough to trigger the refusal. The test waits for the toast carrying
        // the app's "format not allowed" message.
        AppDriver.attach(activity, 0, new File(app().getCacheDir(), "setup.exe"));

        String message = app().getString(R.string.message_attachment_file_format_not_allowed);
        idleUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }
}
