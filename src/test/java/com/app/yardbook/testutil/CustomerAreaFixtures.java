/*
 * Each store method builds a domain object with fixed contact, address and lawn values, sets its
 * Dirty state and blocks on the repository's insertOrUpdate, so the row is written before the
 * method returns. storePhoto first writes a real JPEG through jpeg and records that file's
 * absolute path as the photo's original attachment. photosOf reads a property's photos back
 * through the same photo repository. list and pick rely on AppDriver's idling so that adapter
 * loading and dialog clicks have run before a test checks the screen.
 */
package com.app.yardbook.testutil;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.framework.customer.CustomerInjection;
import com.app.yardbook.framework.photo.PhotoInjection;
import com.app.yardbook.framework.photo.persistence.GetPhotosByPropertyIdSqlSpecification;
import com.app.yardbook.framework.property.PropertyInjection;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.photo.Photo;
import com.bribedor.domain.property.Property;

import org.joda.time.DateTime;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static com.app.yardbook.testutil.AppDriver.app;
import static com.app.yardbook.testutil.AppDriver.idle;
import static com.app.yardbook.testutil.AppDriver.idleUntil;

/**
 * Customers, properties and photos stored through the app's own repositories, as a sync would
 * leave them, and the list and dialog steps the customers' and properties' screens share.
 */
public final class CustomerAreaFixtures {

    private CustomerAreaFixtures() {
    }

    public static Customer storeCustomer(long id, String firstName, String lastName) {
        Customer customer = new Customer(id);
        customer.setContactFirstName(firstName);
        customer.setContactLastName(lastName);
        customer.setEmail(firstName.toLowerCase() + "@lawn.example");
        customer.setPhone("555-0100");
        customer.setMobile("555-0199");
        customer.setAddressLine1("12 Birch Ln");
        customer.setCity("Austin");
        customer.setState("TX");
        customer.setZipCode("78701");
        customer.setUpdatedAt(DateTime.now());
        // SYNCED is the state a sync leaves rows in, so the stored customer looks as if it came
        // from the server.
        customer.setDirty(Dirty.SYNCED);
        // blockingAwait waits for the write and rethrows any error from the repository, so a
        // failed insert fails the test here.
        CustomerInjection.getCustomerRepository(app()).insertOrUpdate(customer).blockingAwait();
        return customer;
    }

    public static Property storeProperty(long id, long customerId, String addressLine1) {
        Property property = new Property(id);
        // The customer id is only recorded; nothing here checks that such a customer was stored.
        property.setCustomerId(customerId);
        property.setAddressLine1(addressLine1);
        property.setCity("Austin");
        property.setState("TX");
        property.setZipCode("78701");
        property.setLawnSize("5000 sq ft");
        property.setPricePerCut("45");
        property.setLatitude(30.27);
        property.setLongitude(-97.74);
        property.setUpdatedAt(DateTime.now());
        property.setDirty(Dirty.SYNCED);
        PropertyInjection.provideRepository(app()).insertOrUpdate(property).blockingAwait();
        return property;
    }

    /**
     * The caller chooses the Dirty state, so photos can be seeded in any sync state, not only
     * SYNCED.
     */
    public static Photo storePhoto(long id, long propertyId, Dirty dirty) throws IOException {
        Photo photo = new Photo(id);
        photo.setPropertyId(propertyId);
        // The file name comes from the id, e.g. id 7 gives "stored7.jpg" in the cache directory;
        // storing the same id twice overwrites the file.
        photo.setAttachmentLinkOriginal(jpeg("stored" + id).getAbsolutePath());
        photo.setUpdatedAt(DateTime.now());
        photo.setDirty(dirty);
        PhotoInjection.providePhotoRepository(app()).insertOrUpdate(photo).blockingAwait();
        return photo;
    }

    public static List<Photo> photosOf(long propertyId) {
        // blockingFirst takes the query's first emission, i.e. the local rows as they stand at
        // this call.
        return PhotoInjection.providePhotoRepository(app())
                .queryLocal(new GetPhotosByPropertyIdSqlSpecification(propertyId)).blockingFirst();
    }

    /** A small JPEG image file, as a camera or the gallery would hand over. */
    public static File jpeg(String name) throws IOException {
        File file = new File(app().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 pixel bitmap compressed at quality 90; closing the stream when the try
            // block ends leaves the file complete before its path is used.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Waits until the list holds the given number of rows, then lays them out. */
    public static RecyclerView list(View screen, int id, int rows) {
        RecyclerView recyclerView = screen.findViewById(id);
        // The count must equal rows exactly, so a list that holds more rows than expected never
        // satisfies the wait.
        idleUntil(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == rows);
        recyclerView.measure(0, 0);
        // Measuring and then laying out at a phone-sized frame makes the RecyclerView create and
        // bind its visible rows, so tests can find child views in it.
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    /** Taps an item of the list dialog shown last. */
    public static void pick(int position) {
        // The latest dialog must be an AlertDialog showing a list; any other dialog makes this
        // cast or the list lookup fail.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view comes from the adapter, and the position doubles as the item id passed to
        // the click.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        // Idles through AppDriver after the click so that its handlers run before the caller
        // checks the outcome.
        idle(100);
    }
}
