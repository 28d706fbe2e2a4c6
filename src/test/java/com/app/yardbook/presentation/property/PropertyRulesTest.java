/*
 * Robolectric tests that drive the property list, detail and edit screens and check what they show
 * and store. Every test starts from AppDriver.setUp with a stored signed-in user and a last sync
 * date of now. It stores customers, properties and photos through the fixture helpers, then opens
 * screens and asserts on views, toasts, the repository or the raw database. setPermissions
 * rewrites the stored user's permission list. Screens opened after that call see the new list, so
 * the order of opening and calling matters within a test.
 */
package com.app.yardbook.presentation.property;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.R;
import com.app.yardbook.framework.property.PropertyInjection;
import com.app.yardbook.framework.property.persistence.GetAllPropertiesSqlSpecification;
import com.app.yardbook.testutil.AppDriver;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.property.Property;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.app.yardbook.presentation.property.PropertiesTest.openDetail;
import static com.app.yardbook.presentation.property.PropertiesTest.openProperties;
import static com.app.yardbook.testutil.AppDriver.app;
import static com.app.yardbook.testutil.AppDriver.idle;
import static com.app.yardbook.testutil.AppDriver.idleUntil;
import static com.app.yardbook.testutil.AppDriver.screenText;
import static com.app.yardbook.testutil.CustomerAreaFixtures.list;
import static com.app.yardbook.testutil.CustomerAreaFixtures.photosOf;
import static com.app.yardbook.testutil.CustomerAreaFixtures.pick;
import static com.app.yardbook.testutil.CustomerAreaFixtures.storeCustomer;
import static com.app.yardbook.testutil.CustomerAreaFixtures.storePhoto;
import static com.app.yardbook.testutil.CustomerAreaFixtures.storeProperty;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the property screens rest on: which properties the list shows and finds, what the
 * user's permissions show, what a property needs before it is saved, and how a photo is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyRulesTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts from AppDriver's fresh state, and the signed-in user must be stored
        // before setPermissions can read its JSON.
        AppDriver.setUp();
        AppDriver.storeSignedInUser();
        new AppPreferences(app()).setLastSyncDate(System.currentTimeMillis());
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.tearDown();
    }

    /**
     * Replaces the "permissions" array in the stored user JSON with exactly the given strings.
     * Called with no arguments it stores an empty array, so the user is left with no permissions
     * at all. It depends on setUp having stored the user JSON first.
     */
    private static void setPermissions(String... permissions) {
        AppPreferences preferences = new AppPreferences(app());
        JsonObject profile = new JsonParser().parse(preferences.getUserJson()).getAsJsonObject();
        JsonArray granted = new JsonArray();
        for (String permission : permissions) {
            granted.add(permission);
        }
        // JsonObject.add replaces any existing "permissions" member rather than appending to it.
        profile.add("permissions", granted);
        preferences.setUserJson(profile.toString());
    }

    @Test
    public void theListLeavesOutPropertiesWithoutAnActiveCustomerButSearchFindsThoseWithNone() {
        storeCustomer(1, "Ann", "Lee");
        // Bob's first name carries an "[Inactive]" prefix, and property 30 is stored with customer
        // id 0, which means no customer.
        storeCustomer(2, "[Inactive] Bob", "Stone");
        storeProperty(10, 1, "1 Elm St");
        storeProperty(20, 2, "2 Elm St");
        storeProperty(30, 0, "3 Elm St");

        Fragment fragment = openProperties();
        // Only property 10, whose customer Ann is active, makes a row in the unfiltered list. The
        // first line of that row's text is the address.
        assertEquals("1 Elm St", screenText(list(fragment.getView(), R.id.recyclerView, 1)).split("\n")[0]);

        Toolbar toolbar = fragment.getView().findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("elm", false);
        // The search shows all three properties, including 20 (inactive customer) and 30 (no
        // customer), which the plain list left out.
        String found = screenText(list(fragment.getView(), R.id.recyclerView, 3));
        assertTrue(found.contains("2 Elm St") && found.contains("3 Elm St"));
    }

    @Test
    public void priceAndMeasurementsShowOnlyWithTheirPermissions() {
        storeCustomer(1, "Ann", "Lee");
        storeProperty(10, 1, "1 Elm St");
        Property noPrice = storeProperty(20, 1, "2 Elm St");
        // Property 20 is written again with an empty price and an updatedAt one second later.
        noPrice.setPricePerCut("");
        noPrice.setUpdatedAt(noPrice.getUpdatedAt().plusSeconds(1));
        PropertyInjection.provideRepository(app()).insertOrUpdate(noPrice).blockingAwait();

        // With the default permissions, both the price and the add-measurement button show once
        // the detail has loaded.
        PropertyDetailActivity granted = openDetail(10);
        idleUntil(() -> granted.findViewById(R.id.priceCut).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, granted.findViewById(R.id.btnAddMeasurement).getVisibility());
        // Even with the permission, a property with an empty price hides its price view.
        assertEquals(View.GONE, openDetail(20).findViewById(R.id.priceCut).getVisibility());

        // From here on the user has no permissions, so the detail screens opened below hide price,
        // its label and everything about measurements.
        setPermissions();
        PropertyDetailActivity denied = openDetail(10);
        assertEquals(View.GONE, denied.findViewById(R.id.priceCut).getVisibility());
        assertEquals(View.GONE, denied.findViewById(R.id.labelPriceCut).getVisibility());
        assertEquals(View.GONE, denied.findViewById(R.id.btnAddMeasurement).getVisibility());
        assertEquals(View.GONE, denied.findViewById(R.id.recyclerViewMeasurements).getVisibility());

        // Id 0 opens the form for a new property, as the save test below also shows. Without
        // permissions the price field is hidden there too.
        PropertyEditActivity form = Robolectric.buildActivity(PropertyEditActivity.class,
                PropertyEditActivity.buildIntent(app(), 0)).setup().get();
        idle(100);
        assertEquals(View.GONE, form.findViewById(R.id.editPricePerCut).getVisibility());
    }

    @Test
    public void aPropertyIsSavedOnlyWithCustomerStateCityZipAndAddress() {
        storeCustomer(1, "Ann", "Lee");
        PropertyEditActivity activity = Robolectric.buildActivity(PropertyEditActivity.class,
                PropertyEditActivity.buildIntent(app(), 0)).setup().get();
        idle(100);

        // The messages are in the order the save checks them: customer, state, city, zip, address.
        // For example, i = 0 saves an empty form, gets the choose-customer toast, and then picks
        // the first customer.
        int[] messages = {R.string.valid_msg_choose_customer, R.string.valid_msg_input_state,
                R.string.valid_msg_input_city, R.string.valid_msg_input_zip_code, R.string.valid_msg_input_address};
        Runnable[] fixes = {
                () -> { activity.findViewById(R.id.editCustomer).performClick(); pick(0); },
                () -> { activity.findViewById(R.id.editState).performClick(); pick(0); },
                () -> ((EditText) activity.findViewById(R.id.editCity)).setText("Austin"),
                () -> ((EditText) activity.findViewById(R.id.editZipCode)).setText("78701"),
                () -> ((EditText) activity.findViewById(R.id.editAddressLine1)).setText("5 Ash Ct")};
        // Each pass must hit exactly the next failing check and must store nothing. Only after
        // that does it fill in that one field.
        for (int i = 0; i < messages.length; i++) {
            shadowOf(activity).clickMenuItem(R.id.action_save);
            idle(100);
            assertEquals(app().getString(messages[i]), ShadowToast.getTextOfLatestToast());
            assertTrue(PropertyInjection.provideRepository(app())
                    .queryLocal(new GetAllPropertiesSqlSpecification()).blockingFirst().isEmpty());
            fixes[i].run();
        }
        // With all five fields filled, save finishes the activity and exactly one property is
        // stored.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idleUntil(activity::isFinishing);
        assertEquals(1, PropertyInjection.provideRepository(app())
                .queryLocal(new GetAllPropertiesSqlSpecification()).blockingFirst().size());
    }

    @Test
    public void aSyncedPhotoIsOnlyMarkedDeletedSoTheServerLearnsOfIt() throws Exception {
        storeCustomer(1, "Ann", "Lee");
        storeProperty(10, 1, "1 Elm St");
        // The photo is stored already SYNCED, which makes deleting it a soft delete.
        storePhoto(100, 10, Dirty.SYNCED);
        PropertyDetailActivity activity = openDetail(10);
        RecyclerView photos = list(activity.getWindow().getDecorView(), R.id.recyclerViewPhotos, 1);

        // A long click asks for confirmation, and the positive button confirms the delete.
        photos.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        list(activity.getWindow().getDecorView(), R.id.recyclerViewPhotos, 0);

        // photosOf no longer returns the photo, yet the row stays in the photos table with dirty
        // set to DELETED. The dirty column holds the enum ordinal, which is why it is compared to
        // DELETED.ordinal().
        assertTrue(photosOf(10).isEmpty());
        try (Cursor cursor = BribedorApp.getInstance().getDatabase()
                .rawQuery("SELECT dirty FROM photos WHERE id = 100", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(Dirty.DELETED.ordinal(), cursor.getInt(0));
        }
    }
}
