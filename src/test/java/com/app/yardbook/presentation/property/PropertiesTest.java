/*
 * Robolectric tests for the property screens: the list fragment reached from the main drawer, the
 * edit activity, the detail activity, the photo gallery and drawing, and attachments. Each test
 * stores a signed-in user and, through CustomerAreaFixtures, the customers, properties and photos
 * it needs. openProperties, openDetail and pickFromGallery are shared helpers that MeasurementTest
 * also uses. Started activities are only recorded by Robolectric, so tests build the edit activity
 * from the captured intent and feed results back with receiveResult. The outcome is read from the
 * screen text and from the local property and photo repositories.
 */
package com.app.yardbook.presentation.property;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.R;
import com.app.yardbook.framework.property.PropertyInjection;
import com.app.yardbook.presentation.bitmapdrawer.BitmapDrawerFragment;
import com.app.yardbook.presentation.customer.CustomerDetailActivity;
import com.app.yardbook.presentation.main.MainActivity;
import com.app.yardbook.testutil.AppDriver;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.photo.Photo;
import com.bribedor.domain.property.Property;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static com.app.yardbook.testutil.AppDriver.app;
import static com.app.yardbook.testutil.CustomerAreaFixtures.jpeg;
import static com.app.yardbook.testutil.CustomerAreaFixtures.list;
import static com.app.yardbook.testutil.CustomerAreaFixtures.photosOf;
import static com.app.yardbook.testutil.CustomerAreaFixtures.pick;
import static com.app.yardbook.testutil.CustomerAreaFixtures.storeCustomer;
import static com.app.yardbook.testutil.CustomerAreaFixtures.storePhoto;
import static com.app.yardbook.testutil.CustomerAreaFixtures.storeProperty;
import static com.app.yardbook.testutil.AppDriver.idle;
import static com.app.yardbook.testutil.AppDriver.idleUntil;
import static com.app.yardbook.testutil.AppDriver.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The properties' jobs: the list and its search, adding and editing a property, photos from the
 * list, the detail screen with its customer, photos added and deleted there, the gallery, and
 * attachments on a property.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertiesTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        AppDriver.storeSignedInUser();
        new AppPreferences(app()).setLastSyncDate(System.currentTimeMillis());
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.tearDown();
    }

    /**
     * Builds the main screen, opens the properties item in the drawer, and returns the fragment in
     * frameLayout without checking its type.
     */
    public static Fragment openProperties() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        navigationView.getMenu().performIdentifierAction(R.id.nav_properties, 0);
        idle(100);
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Waits until the detail shows the fixture property's city, state and zip line. A property
     * must already be stored under this id; otherwise the wait does not succeed.
     */
    public static PropertyDetailActivity openDetail(long propertyId) {
        PropertyDetailActivity activity = Robolectric.buildActivity(PropertyDetailActivity.class,
                PropertyDetailActivity.buildIntent(app(), propertyId)).setup().get();
        idleUntil(() -> screenText(activity).contains("Austin, TX, 78701"));
        return activity;
    }

    /** Chooses the gallery in the photo chooser and hands back a picked image, as the picker would. */
    static void pickFromGallery(Activity activity) throws Exception {
        // pick(1) chooses the second chooser entry. It must follow the click that opens the
        // chooser, and it then expects an ACTION_PICK intent started for a result.
        pick(1);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // Delivers RESULT_OK with a file URI of a fixture JPEG, the same form of answer a gallery
        // picker returns.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(jpeg("picked"))));
    }

    @Test
    public void theListShowsPropertiesWithTheirCustomerAndARowOpensItsDetail() {
        storeCustomer(1, "Ann", "Lee");
        storeProperty(10, 1, "1 Elm St");

        Fragment fragment = openProperties();
        RecyclerView recyclerView = list(fragment.getView(), R.id.recyclerView, 1);
        // A row shows the address, the city and the customer's full name on separate lines, in
        // that order.
        assertTrue(screenText(recyclerView).contains("1 Elm St\nAustin\nAnn Lee"));

        recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(PropertyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The property id travels in the "extra_property_id" extra. The default of 0 makes a
        // missing extra fail.
        assertEquals(10, detail.getLongExtra("extra_property_id", 0));
    }

    @Test
    public void searchingFindsPropertiesByAddressOrCustomerName() {
        storeCustomer(1, "Ann", "Lee");
        storeCustomer(2, "Bob", "Stone");
        storeProperty(10, 1, "1 Elm St");
        storeProperty(20, 2, "2 Oak Ave");
        Fragment fragment = openProperties();
        list(fragment.getView(), R.id.recyclerView, 2);

        Toolbar toolbar = fragment.getView().findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // "OAK" matches "2 Oak Ave", so address search ignores case. "lee" matches the other
        // property through its customer's last name.
        searchView.setQuery("OAK", false);
        assertTrue(screenText(list(fragment.getView(), R.id.recyclerView, 1)).contains("2 Oak Ave"));
        searchView.setQuery("lee", false);
        idleUntil(() -> screenText(list(fragment.getView(), R.id.recyclerView, 1)).contains("1 Elm St"));
    }

    @Test
    public void aPropertyAddedFromTheListIsStoredForTheChosenCustomer() {
        storeCustomer(1, "Ann", "Lee");
        Fragment fragment = openProperties();
        fragment.getView().findViewById(R.id.btnAdd).performClick();
        // The add button starts PropertyEditActivity. The test builds it from that recorded
        // intent.
        Intent add = shadowOf(fragment.getActivity()).getNextStartedActivity();

        PropertyEditActivity activity = Robolectric.buildActivity(PropertyEditActivity.class, add).setup().get();
        idle(100);
        activity.findViewById(R.id.editCustomer).performClick();
        // pick(0) takes the only stored customer. The type entry at index 1 and the state entry at
        // index 43 are checked below as "Commercial" and "TX".
        pick(0);
        activity.findViewById(R.id.editType).performClick();
        pick(1);
        activity.findViewById(R.id.editState).performClick();
        pick(43);
        ((EditText) activity.findViewById(R.id.editCity)).setText("Dallas");
        ((EditText) activity.findViewById(R.id.editZipCode)).setText("75201");
        ((EditText) activity.findViewById(R.id.editAddressLine1)).setText("3 Main St");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Saving stores the property and finishes the activity, so the test waits for finishing
        // before it reads the repository.
        idleUntil(activity::isFinishing);

        List<Property> properties = PropertyInjection.provideRepository(app())
                .queryLocal(new com.app.yardbook.framework.property.persistence.GetAllPropertiesSqlSpecification())
                .blockingFirst();
        assertEquals(1, properties.size());
        assertEquals(1, properties.get(0).getCustomerId());
        assertEquals("Commercial", properties.get(0).getPropertyType());
        assertEquals("TX", properties.get(0).getState());
        // A property created on the device is stored with state ADDED.
        assertEquals(Dirty.ADDED, properties.get(0).getDirty());
    }

    @Test
    public void editingAPropertyFromItsDetailShowsAndStoresIt() {
        storeCustomer(1, "Ann", "Lee");
        storeProperty(10, 1, "1 Elm St");
        PropertyDetailActivity detail = openDetail(10);
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        // The edit screen is started for a result. Later that result is handed back to the detail
        // so the detail reloads.
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;

        PropertyEditActivity activity = Robolectric.buildActivity(PropertyEditActivity.class, edit).setup().get();
        EditText address = activity.findViewById(R.id.editAddressLine1);
        // Waits until the stored address has filled the form, so the edit replaces loaded text.
        idleUntil(() -> "1 Elm St".equals(address.getText().toString()));
        assertEquals("Ann Lee", ((EditText) activity.findViewById(R.id.editCustomer)).getText().toString());
        address.setText("1 Elm Street");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idleUntil(activity::isFinishing);

        Property property = PropertyInjection.provideRepository(app()).getLocal(10).blockingGet();
        assertEquals("1 Elm Street", property.getAddressLine1());
        // The city was not touched, so it keeps its stored value. The edited record is marked
        // UPDATED.
        assertEquals("Austin", property.getCity());
        assertEquals(Dirty.UPDATED, property.getDirty());

        // A RESULT_OK delivered to the detail makes it show the new address.
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, null);
        idleUntil(() -> screenText(detail).contains("1 Elm Street"));
    }

    @Test
    public void aPhotoPickedFromAListRowImageIsStoredForThatProperty() throws Exception {
        storeCustomer(1, "Ann", "Lee");
        storeProperty(10, 1, "1 Elm St");
        Fragment fragment = openProperties();
        RecyclerView recyclerView = list(fragment.getView(), R.id.recyclerView, 1);

        // Tapping the row's image, not the row itself, opens the photo chooser for that property.
        recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        pickFromGallery(fragment.getActivity());

        idleUntil(() -> photosOf(10).size() == 1);
        Photo photo = photosOf(10).get(0);
        assertEquals(1, photo.getCustomerId());
        assertEquals(Dirty.ADDED, photo.getDirty());
        // The original image is copied to a local file that must exist on disk.
        assertTrue(new File(photo.getAttachmentLinkOriginal()).exists());
    }

    @Test
    public void aPhotoTakenWhileTheListOrTheDetailIsRecreatedIsStoredForItsProperty() throws Exception {
        storeCustomer(1, "Ann", "Lee");
        storeProperty(10, 1, "1 Elm St");
        // The controller is kept so AppDriver.takePhotoWhileRecreated can recreate the activity
        // while the photo is being taken.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        ((NavigationView) main.get().findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_properties, 0);
        idle(100);
        RecyclerView rows = list(main.get().findViewById(R.id.frameLayout), R.id.recyclerView, 1);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        // pick(0) takes the chooser's first entry, which here leads to taking a photo, unlike the
        // gallery at index 1.
        pick(0);
        AppDriver.takePhotoWhileRecreated(main, jpeg("taken"));
        idleUntil(() -> photosOf(10).size() == 1);

        ActivityController<PropertyDetailActivity> detail = Robolectric.buildActivity(PropertyDetailActivity.class,
                PropertyDetailActivity.buildIntent(app(), 10)).setup();
        idleUntil(() -> screenText(detail.get()).contains("Austin, TX, 78701"));
        detail.get().findViewById(R.id.btnAddPhoto).performClick();
        pick(0);
        AppDriver.takePhotoWhileRecreated(detail, jpeg("taken"));
        // A count of 2 shows the detail's photo was added to the one taken from the list.
        idleUntil(() -> photosOf(10).size() == 2);
    }

    @Test
    public void theDetailShowsThePropertyAndOpensOrCallsItsCustomer() {
        storeCustomer(1, "Ann", "Lee");
        storeProperty(10, 1, "1 Elm St");
        PropertyDetailActivity activity = openDetail(10);
        // the customer loads after the property
        idleUntil(() -> screenText(activity).contains("Ann Lee"));
        // Read only after the customer has loaded, so the customer's name is part of the text.
        String text = screenText(activity);
        assertTrue(text.contains("1 Elm St"));
        assertTrue(text.contains("Ann Lee"));
        assertTrue(text.contains("5000 sq ft"));
        assertTrue(text.contains("45"));

        activity.findViewById(R.id.layoutCustomer).performClick();
        Intent customer = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), customer.getComponent().getClassName());
        assertEquals(1, customer.getLongExtra("extra_customer_id", 0));

        activity.findViewById(R.id.btnCall).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dialled number is the scheme-specific part of the tel URI, without the scheme.
        assertEquals("555-0199", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void aPhotoAddedOnTheDetailIsShownAndALongPressDeletesIt() throws Exception {
        storeCustomer(1, "Ann", "Lee");
        storeProperty(10, 1, "1 Elm St");
        PropertyDetailActivity activity = openDetail(10);

        activity.findViewById(R.id.btnAddPhoto).performClick();
        pickFromGallery(activity);
        RecyclerView photos = list(activity.getWindow().getDecorView(), R.id.recyclerViewPhotos, 1);
        assertEquals(1, photosOf(10).size());

        // A long press asks for confirmation. Its positive button deletes the photo, and the list
        // must then drop to zero rows.
        photos.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        list(activity.getWindow().getDecorView(), R.id.recyclerViewPhotos, 0);
        assertEquals(0, photosOf(10).size());
    }

    @Test
    public void theGalleryPagesThroughThePhotosAndShowsADrawingSavedOnAPage() throws Exception {
        storeCustomer(1, "Ann", "Lee");
        storeProperty(10, 1, "1 Elm St");
        // Two synced photos, ids 100 and 101, give the gallery two pages.
        storePhoto(100, 10, Dirty.SYNCED);
        storePhoto(101, 10, Dirty.SYNCED);
        PropertyDetailActivity activity = openDetail(10);
        RecyclerView photos = list(activity.getWindow().getDecorView(), R.id.recyclerViewPhotos, 2);

        // Clicking the row at position 1 must open the gallery on page 1.
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(100);
        Fragment gallery = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertTrue(gallery instanceof PropertyPhotoGalleryFragment);
        ViewPager pager = gallery.getView().findViewById(R.id.viewPager);
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals(1, pager.getCurrentItem());

        shadowOf(activity).clickMenuItem(R.id.draw);
        idle(100);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof BitmapDrawerFragment);
        // Going back from the drawing screen without saving returns to the gallery.
        activity.onBackPressed();
        idle(100);
        assertTrue(gallery.isVisible());

        shadowOf(activity).clickMenuItem(R.id.draw);
        idle(100);
        // After a stroke is drawn, saving returns to the gallery.
        AppDriver.drawStroke(activity.findViewById(R.id.graphicView));
        shadowOf(activity).clickMenuItem(R.id.bitmap_drawer_action_save);
        idleUntil(gallery::isVisible);

        // Drawing again on the same page is handed the saved drawing as a plain path, the form it reads
        shadowOf(activity).clickMenuItem(R.id.draw);
        idle(100);
        // The drawing screen receives the saved image's path in "arg_image_link". The file name
        // must start with "IMG_" and the file must exist.
        File drawn = new File(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getArguments().getString("arg_image_link"));
        assertTrue(drawn.getName().startsWith("IMG_") && drawn.exists());
    }

    @Test
    public void aPictureAttachedToAPropertyIsListedWithItsAttachments() throws Exception {
        storeCustomer(1, "Ann", "Lee");
        storeProperty(10, 1, "1 Elm St");
        PropertyDetailActivity activity = openDetail(10);

        // Attaches a JPEG through chooser entry 2. The attachments list must then show one row.
        AppDriver.attach(activity, 2, jpeg("attached"));

        list(activity.getWindow().getDecorView(), R.id.recyclerViewAttachments, 1);
    }

    @Test
    public void aFileOfAForbiddenTypeIsRefusedWithAMessage() {
        storeCustomer(1, "Ann", "Lee");
        storeProperty(10, 1, "1 Elm St");
        PropertyDetailActivity activity = openDetail(10);
        // Grants storage read permission so that any refusal comes from the file type alone.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        // The file name ends in ".exe". Attaching it must show the "format not allowed" message.
        AppDriver.attach(activity, 0, new File(app().getCacheDir(), "setup.exe"));

        String message = app().getString(R.string.message_attachment_file_format_not_allowed);
        idleUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }
}
