/*
 * Robolectric tests for the measurement screen. It is opened from property 10's detail screen and
 * replaces the content of frameLayout. setUp stores a signed-in user, customer 1 and property 10
 * owned by that customer. Each test opens the detail through PropertiesTest.openDetail, then adds
 * a measurement or opens a stored one. Taps on the Google Map are simulated by calling its click
 * listener directly with coordinates. Results are read back from the local measurement repository,
 * filtered by property id 10.
 */
package com.app.yardbook.presentation.measurement;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.R;
import com.app.yardbook.framework.measurement.MeasurementInjection;
import com.app.yardbook.framework.measurement.persistence.GetMeasurementsByPropertyIdSqlSpecification;
import com.app.yardbook.presentation.property.PropertyDetailActivity;
import com.app.yardbook.testutil.AppDriver;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.measurement.GeoCode;
import com.bribedor.domain.measurement.Measurement;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.app.yardbook.presentation.property.PropertiesTest.openDetail;
import static com.app.yardbook.testutil.CustomerAreaFixtures.list;
import static com.app.yardbook.testutil.CustomerAreaFixtures.storeCustomer;
import static com.app.yardbook.testutil.CustomerAreaFixtures.storeProperty;
import static com.app.yardbook.testutil.AppDriver.app;
import static com.app.yardbook.testutil.AppDriver.idle;
import static com.app.yardbook.testutil.AppDriver.idleUntil;
import static com.app.yardbook.testutil.AppDriver.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Measuring an area on the property's map and opening a saved measurement again, and the area
 * and point rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
        AppDriver.storeSignedInUser();
        new AppPreferences(app()).setLastSyncDate(System.currentTimeMillis());
        storeCustomer(1, "Ann", "Lee");
        // Property 10 belongs to customer 1. Saved measurements are expected to pick up that
        // customer id.
        storeProperty(10, 1, "1 Elm St");
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.tearDown();
    }

    private static MeasurementFragment shownMeasurement(PropertyDetailActivity activity) {
        // Idles first so the pending fragment transaction commits before the lookup. The cast
        // fails if frameLayout holds any other fragment.
        idle(100);
        return (MeasurementFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static GoogleMap map(MeasurementFragment fragment) {
        SupportMapFragment mapFragment = (SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.frameMap);
        GoogleMap[] map = new GoogleMap[1];
        // The callback's map is captured in a one-element array because a lambda cannot assign a
        // local variable. The helper returns map[0] at once, so it relies on the callback running
        // inside getMapAsync.
        mapFragment.getMapAsync(googleMap -> map[0] = googleMap);
        return map[0];
    }

    private static void tap(GoogleMap map, double... latLngs) {
        // latLngs is read in pairs, latitude then longitude. tap(map, 30.0, -97.0, 30.001, -97.0)
        // makes two clicks. An odd count throws ArrayIndexOutOfBoundsException on the last pair.
        for (int i = 0; i < latLngs.length; i += 2) {
            map.getOnMapClickListener().onMapClick(new LatLng(latLngs[i], latLngs[i + 1]));
        }
    }

    private static List<Measurement> measurements() {
        // blockingFirst waits for the repository's first emission and returns the measurements of
        // property 10 stored at that moment.
        return MeasurementInjection.getMeasurementRepository(app())
                .queryLocal(new GetMeasurementsByPropertyIdSqlSpecification(10)).blockingFirst();
    }

    @Test
    public void anAreaMeasuredOnThePropertysMapIsSavedAndListed() {
        PropertyDetailActivity activity = openDetail(10);
        activity.findViewById(R.id.btnAddMeasurement).performClick();
        MeasurementFragment fragment = shownMeasurement(activity);
        GoogleMap map = map(fragment);
        // Waits until the camera has moved to the expected latitude, so the taps come after the
        // map has finished its setup.
        idleUntil(() -> map.getCameraPosition() != null && map.getCameraPosition().target.latitude == 30.27);

        // Four taps at the corners of a small rectangle. Each tap adds one marker.
        tap(map, 30.27, -97.74, 30.271, -97.74, 30.271, -97.739, 30.27, -97.739);
        assertEquals(4, map.getMarkers().size());
        ((EditText) fragment.getView().findViewById(R.id.editName)).setText("Front lawn");
        shadowOf(activity).clickMenuItem(R.id.action_save);

        // After saving, the detail's measurement list must show one row with the new name, and the
        // measurement fragment must be gone.
        idleUntil(() -> screenText(list(activity.getWindow().getDecorView(), R.id.recyclerViewMeasurements, 1)).contains("Front lawn"));
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout));
        Measurement measurement = measurements().get(0);
        assertEquals(4, measurement.getGeoCodes().size());
        assertEquals(1, measurement.getCustomerId());
        assertTrue(measurement.getAreaSize() > 0);
    }

    @Test
    public void aSavedMeasurementOpensOnTheMapAndItsChangeIsStored() {
        // A stored measurement with id 50, three points and state SYNCED. Editing and saving it is
        // expected to change the state to UPDATED.
        Measurement stored = new Measurement(50);
        stored.setPropertyId(10);
        stored.setName("Back");
        stored.setGeoCodes(new ArrayList<>(Arrays.asList(new GeoCode(30.27, -97.74),
                new GeoCode(30.271, -97.74), new GeoCode(30.271, -97.739))));
        stored.setAreaSize(100);
        stored.setUpdatedAt(DateTime.now());
        stored.setDirty(Dirty.SYNCED);
        MeasurementInjection.getMeasurementRepository(app()).insertOrUpdate(stored).blockingAwait();

        PropertyDetailActivity activity = openDetail(10);
        RecyclerView rows = list(activity.getWindow().getDecorView(), R.id.recyclerViewMeasurements, 1);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        MeasurementFragment fragment = shownMeasurement(activity);
        GoogleMap map = map(fragment);
        EditText name = fragment.getView().findViewById(R.id.editName);
        // Waits until both the three markers and the stored name have loaded, so the edit
        // overwrites loaded data.
        idleUntil(() -> map.getMarkers().size() == 3 && "Back".equals(name.getText().toString()));

        name.setText("Back yard");
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null);
        Measurement measurement = measurements().get(0);
        assertEquals("Back yard", measurement.getName());
        assertEquals(Dirty.UPDATED, measurement.getDirty());
    }

    @Test
    public void theAreaNeedsThreePointsAndIsTheMappedPolygonsInSquareFeet() {
        PropertyDetailActivity activity = openDetail(10);
        activity.findViewById(R.id.btnAddMeasurement).performClick();
        MeasurementFragment fragment = shownMeasurement(activity);
        GoogleMap map = map(fragment);

        // With only two points, saving is refused with a toast and nothing is stored.
        tap(map, 30.0, -97.0, 30.001, -97.0);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle(100);
        assertEquals(app().getString(R.string.message_need_three_points_save_measurement), ShadowToast.getTextOfLatestToast());

        // A right triangle with legs of 0.001 degree: 111.32 m north and 96.41 m east at 30 degrees
        // latitude, so 5365.9 square metres, 57758 square feet.
        tap(map, 30.0, -96.999);
        // The third point is tapped, removed, then tapped again. This ends with three points and
        // checks that removing a marker leaves the point list consistent.
        fragment.getView().findViewById(R.id.btnRemoveLastMarker).performClick();
        tap(map, 30.0, -96.999);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idleUntil(() -> measurements().size() == 1);
        // Allows a tolerance of 5 square feet around the expected area.
        assertEquals(57758, measurements().get(0).getAreaSize(), 5);
    }

    @Test
    public void clearingOrDroppingBelowThreePointsResetsTheArea() {
        PropertyDetailActivity activity = openDetail(10);
        activity.findViewById(R.id.btnAddMeasurement).performClick();
        MeasurementFragment fragment = shownMeasurement(activity);
        GoogleMap map = map(fragment);
        // The area text shown before any point is placed. It is the value every reset must bring
        // back.
        String noArea = ((android.widget.TextView) fragment.getView().findViewById(R.id.areaSize)).getText().toString();

        tap(map, 30.0, -97.0, 30.001, -97.0, 30.0, -96.999);
        idle(100);
        android.widget.TextView area = fragment.getView().findViewById(R.id.areaSize);
        // Three points change the area text. Removing one leaves two points and brings the text
        // back to its empty value.
        assertTrue(!noArea.equals(area.getText().toString()));
        fragment.getView().findViewById(R.id.btnRemoveLastMarker).performClick();
        idle(100);
        assertEquals(noArea, area.getText().toString());
        assertEquals(2, map.getMarkers().size());

        tap(map, 30.0, -96.999);
        // One more tap first restores three points. Clearing the map must then remove every marker
        // and reset the area text.
        fragment.getView().findViewById(R.id.btnClearMap).performClick();
        idle(100);
        assertEquals(noArea, area.getText().toString());
        assertEquals(0, map.getMarkers().size());
    }
}
