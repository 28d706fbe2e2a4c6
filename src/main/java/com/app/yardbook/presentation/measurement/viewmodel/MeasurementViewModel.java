/*
 * Drives the map screen where a user outlines an area: it either starts a new measurement or loads
 * a stored one together with its property, keeps the current Measurement in one field that the
 * mutators edit in place and republish through LiveData, and recomputes the area in square feet as
 * markers change. Callers must call init and then onMapReady before setName, setProperty or
 * addGeoCode, because those use the measurement that onMapReady sets, at once for a new one and
 * asynchronously for a stored one. Map updates, dialogs, errors and save results go out as
 * EventBus posts, and saving requires at least three markers.
 */
package com.app.yardbook.presentation.measurement.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.R;
import com.app.yardbook.framework.property.persistence.GetAllPropertiesSqlSpecification;
import com.app.yardbook.presentation.measurement.event.MeasurementSavedEvent;
import com.app.yardbook.presentation.property.event.ShowGeoCodesOnMapEvent;
import com.app.yardbook.presentation.property.event.ShowPropertyListDialogEvent;
import com.app.yardbook.presentation.property.event.ShowPropertyOnMapEvent;
import com.app.yardbook.presentation.property.event.ValidationMessageEvent;
import com.app.yardbook.presentation.shared.base.BaseViewModel;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.bribedor.data.measurement.MeasurementRepository;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.measurement.GeoCode;
import com.bribedor.domain.measurement.Measurement;
import com.bribedor.domain.property.Property;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class MeasurementViewModel extends BaseViewModel {

    /**
     * A polygon needs three vertices to enclose an area; below this the calculator returns 0 and
     * saving is refused.
     */
    private static final int MIN_MARKERS_COUNT_TO_CALCULATE_AREA = 3;

    private MeasurementRepository measurementRepository;
    private PropertyRepository propertyRepository;
    private EventBus eventBus;

    private MutableLiveData<Measurement> measurementLiveData = new MutableLiveData<>();
    private Measurement measurement;
    /**
     * 0 means onMapReady creates a new measurement; any other value is looked up in the local
     * measurement repository.
     */
    private long measurementId;

    MeasurementViewModel(MeasurementRepository measurementRepository,
                         PropertyRepository propertyRepository,
                         EventBus eventBus) {
        this.measurementRepository = measurementRepository;
        this.propertyRepository = propertyRepository;
        this.eventBus = eventBus;
    }

    public LiveData<Measurement> getMeasurementLiveData() {
        return measurementLiveData;
    }

    public void init(long measurementId) {
        this.measurementId = measurementId;
    }

    public void setProperty(Property property) {
        measurement.setPropertyId(property.getId());
        measurement.setProperty(property);
        measurement.setCustomerId(property.getCustomerId());
        String address = property.getAddressLine1() + ", " + property.getCity() + ", " + property.getState() + ", " + property.getZipCode();
        measurement.setAddress(address);
        measurementLiveData.setValue(measurement);
        eventBus.post(new ShowPropertyOnMapEvent(property));
    }

    public void onMapReady(long propertyId) {
        // propertyId matters only for a new measurement: a positive id loads that property
        // directly, otherwise the full property list is fetched and posted for a selection dialog.
        if (measurementId == 0) {
            measurement = createMeasurement();
            measurementLiveData.setValue(measurement);
            if (propertyId > 0) {
                loadProperty(propertyId);
            } else {
                loadAllProperties();
            }
        } else {
            // Loads the stored measurement, fetches its property by the measurement's property id
            // and attaches it in flatMap's combiner, all on the IO scheduler. The result is
            // delivered on the main thread, where the field, the LiveData and the map markers are
            // updated.
            Disposable disposable = measurementRepository.getLocal(measurementId).toObservable()
                    .flatMap(measurement -> propertyRepository.getLocal(measurement.getPropertyId()).toObservable(),
                            (measurement, property) -> {
                                measurement.setProperty(property);
                                return measurement;
                            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(measurement -> {
                        this.measurement = measurement;
                        measurementLiveData.setValue(measurement);
                        eventBus.post(new ShowGeoCodesOnMapEvent(measurement.getGeoCodes()));
                    }, e -> eventBus.post(new ErrorEvent(e)));
            disposables.add(disposable);
        }
    }

    public void setName(String name) {
        measurement.setName(name);
    }

    public void setZoom(float zoom) {
        // Ignored while measurement is still null, that is before onMapReady created it or while a
        // stored one is loading.
        if (measurement != null) {
            measurement.setZoom(zoom);
        }
    }

    public void onClearMapClicked() {
        if (measurement != null) {
            List<GeoCode> geoCodes = measurement.getGeoCodes();
            geoCodes.clear();
            // With no markers left there is no polygon, so the stored area becomes 0.
            measurement.setAreaSize(0f);
            measurementLiveData.setValue(measurement);
        }
    }

    public void onRemoveLastMarkerClicked() {
        if (measurement != null) {
            List<GeoCode> geoCodes = measurement.getGeoCodes();
            // Nothing to remove from an empty list; returning here also skips republishing.
            if (geoCodes.size() == 0) return;
            geoCodes.remove(geoCodes.size() - 1);
            // Recomputes from the remaining markers while three or more are left; going from 3
            // markers to 2 sets the area to 0.
            if (geoCodes.size() >= MIN_MARKERS_COUNT_TO_CALCULATE_AREA) {
                measurement.setAreaSize(calculateArea(geoCodes));
            } else {
                measurement.setAreaSize(0);
            }
            measurementLiveData.setValue(measurement);
        }
    }

    /**
     * Appends the marker and, from the third marker on, recomputes the area over all markers; with
     * one or two markers the area value is left as it was.
     */
    public void addGeoCode(GeoCode geoCode) {
        List<GeoCode> geoCodes = measurement.getGeoCodes();
        geoCodes.add(geoCode);
        if (geoCodes.size() >= MIN_MARKERS_COUNT_TO_CALCULATE_AREA) {
            measurement.setAreaSize(calculateArea(geoCodes));
        }
        measurementLiveData.setValue(measurement);
    }

    public void saveMeasurement() {
        if (isMeasurementValid()) {
            measurement.setUpdatedAt(DateTime.now());
            // A measurement still flagged ADDED keeps that flag so it stays a new record; any
            // other state becomes UPDATED before the write.
            if (measurement.getDirty() != Dirty.ADDED) {
                measurement.setDirty(Dirty.UPDATED);
            }
            // Writes on the IO scheduler and reports success or failure on the main thread as
            // MeasurementSavedEvent or ErrorEvent.
            Disposable disposable = measurementRepository.insertOrUpdate(measurement)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        eventBus.post(new MeasurementSavedEvent());
                    }, error -> eventBus.post(new ErrorEvent(error)));
            disposables.add(disposable);
        }
    }

    private void loadAllProperties() {
        Disposable disposable = propertyRepository.queryLocal(new GetAllPropertiesSqlSpecification())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(propertyList -> eventBus.post(new ShowPropertyListDialogEvent(propertyList)), error -> eventBus.post(new ErrorEvent(error)));
        disposables.add(disposable);
    }

    /**
     * Applies the loaded property through setProperty on the main thread, where LiveData.setValue
     * must run.
     */
    private void loadProperty(long propertyId) {
        Disposable disposable = propertyRepository.getLocal(propertyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(property -> {
                    setProperty(property);
                }, error -> eventBus.post(new ErrorEvent(error)));
        disposables.add(disposable);
    }

    /**
     * Built from the current time in milliseconds, with equal created and updated timestamps, and
     * flagged ADDED so saveMeasurement keeps it marked as new.
     */
    private Measurement createMeasurement() {
        Measurement measurement = new Measurement(System.currentTimeMillis());
        measurement.setCreatedAt(DateTime.now());
        measurement.setUpdatedAt(measurement.getCreatedAt());
        measurement.setDirty(Dirty.ADDED);
        return measurement;
    }

    /**
     * Reports the three-points rule through a ValidationMessageEvent and returns false rather than
     * throwing.
     */
    private boolean isMeasurementValid() {
        boolean valid = true;
        if (measurement.getGeoCodes().size() < MIN_MARKERS_COUNT_TO_CALCULATE_AREA) {
            eventBus.post(new ValidationMessageEvent(R.string.message_need_three_points_save_measurement));
            valid = false;
        }
        return valid;
    }

    /**
     * Truncates rather than rounds to two decimals: 1234.567 square feet becomes floor(123456.7) /
     * 100 = 1234.56.
     */
    private float calculateArea(List<GeoCode> geocodes) {
        double areaInFeet = AreaCalculator.calculateAreaOfGPSPolygonOnEarthInSquareFeet(geocodes);
        areaInFeet = Math.floor(areaInFeet * 100) / 100;
        return (float) areaInFeet;
    }

    /**
     * Approximates the area of a small GPS polygon by treating the ground around the first vertex
     * as flat and summing shoelace terms over the projected vertices.
     */
    private static class AreaCalculator {

        private static final double EARTH_RADIUS = 6378137.0; // m

        public static double calculateAreaOfGPSPolygonOnEarthInSquareMeters(final List<GeoCode> locations) {
            return calculateAreaOfGPSPolygonOnSphereInSquareMeters(locations);
        }

        /**
         * Converts the planar result at 10.76391 square feet per square metre.
         */
        static double calculateAreaOfGPSPolygonOnEarthInSquareFeet(final List<GeoCode> locations) {
            double squareMeters = calculateAreaOfGPSPolygonOnSphereInSquareMeters(locations);
            Log.d("My", "area in square meters: " + squareMeters);
            return squareMeters * 10.76391;
        }

        /**
         * Vertex 0 becomes the origin, each later vertex becomes metres east (x) and north (y) of
         * it, and consecutive pairs form triangles fanned out from the origin, so the closing
         * edges through vertex 0 add nothing. For a 0.0001-degree square at the equator, vertices
         * 1 to 3 map to (11.13, 0), (11.13, 11.13) and (0, 11.13). The two pair terms are each
         * -61.96, giving 123.92 m², about 1333.9 sq ft.
         */
        private static double calculateAreaOfGPSPolygonOnSphereInSquareMeters(final List<GeoCode> locations) {

            final int size = locations.size();

            if (size < 3) {
                return 0;
            }

            // circumference of the Earth in metres
            double XC = 40075016.68557849;

            double lat0 = locations.get(0).getLatitude(); // in Degree
            double lon0 = locations.get(0).getLongitude(); // in Degree
            List<Double> Ys = new ArrayList<>();
            List<Double> Xs = new ArrayList<>();
            List<Double> Zs = new ArrayList<>();
            // Starts at 1 because every offset is measured from vertex 0.
            for (int i = 1; i < locations.size(); i++) {
                // in Degree
                double lat1 = locations.get(i).getLatitude();
                // in Degree
                double lon1 = locations.get(i).getLongitude();
                // One degree of latitude is XC / 360, about 111319.49 m.
                Ys.add(calculateYSegment(lat0, lat1, XC));
                Xs.add(calculateXSegment(lon0, lon1, lat1, XC));
            }

            for (int i = 1; i < Xs.size(); i++) {
                double x0 = Xs.get(i - 1);
                double y0 = Ys.get(i - 1);
                double x1 = Xs.get(i);
                double y1 = Ys.get(i);
                Zs.add(calculateAreaInSquareMeters(x0, x1, y0, y1));
            }

            double fArea = 0.0f;

            for (double Z : Zs) {
                fArea += Z;
            }

            // The sign of the sum depends on the winding direction, so the absolute value makes
            // clockwise and counter-clockwise outlines give the same area.
            return Math.abs(fArea);
        }

        /**
         * The caller passes (x0, x1, y0, y1), so this returns (y0*x1 - x0*y1) / 2, half the cross
         * product with reversed sign; the final abs cancels the sign.
         */
        private static Double calculateAreaInSquareMeters(double x0, double x1, double y1, double y2) {
            return (y1 * x1 - x0 * y2) / 2;
        }

        /**
         * A degree of longitude shrinks with latitude, so the east offset is scaled by the cosine
         * of the vertex's own latitude.
         */
        private static double calculateXSegment(double lon0, double lon, double latitude, double xc) {
            return ((lon - lon0) * xc * Math.cos(Math.toRadians(latitude))) / 360.0;
        }

        private static double calculateYSegment(double lat0, double lat, double xc) {
            return ((lat - lat0) * xc) / 360.0;
        }

    }
}
