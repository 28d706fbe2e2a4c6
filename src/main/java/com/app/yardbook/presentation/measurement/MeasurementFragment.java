/*
 * Lets the user build a measurement by tapping points on a satellite map, name it and save it
 * through MeasurementViewModel. onCreateView creates the view model, starts it with the
 * measurement id and adds the map fragment; once the map is ready the view model gets the property
 * id. Taps become GeoCode objects handed to the view model, and each non-null measurement it emits
 * redraws pins, a line closed into a ring for three or more points, and the total length in feet.
 * Event bus handlers show a property picker, move the camera to a property or to a set of points,
 * and report validation and save results.
 */
package com.app.yardbook.presentation.measurement;

import android.app.AlertDialog;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.app.yardbook.R;
import com.app.yardbook.databinding.FragmentMeasurementBinding;
import com.app.yardbook.framework.measurement.MeasurementInjection;
import com.app.yardbook.presentation.measurement.event.MeasurementSavedEvent;
import com.app.yardbook.presentation.measurement.viewmodel.MeasurementViewModel;
import com.app.yardbook.presentation.property.event.ShowGeoCodesOnMapEvent;
import com.app.yardbook.presentation.property.event.ShowPropertyListDialogEvent;
import com.app.yardbook.presentation.property.event.ShowPropertyOnMapEvent;
import com.app.yardbook.presentation.property.event.ValidationMessageEvent;
import com.app.yardbook.presentation.shared.RxTextWatcher;
import com.app.yardbook.presentation.shared.base.BaseFragment;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.app.yardbook.utils.MapDrawer;
import com.app.yardbook.utils.Utils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.bribedor.domain.measurement.GeoCode;
import com.bribedor.domain.property.Property;

import io.reactivex.disposables.CompositeDisposable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MeasurementFragment extends BaseFragment implements OnMapReadyCallback,
                                                                 GoogleMap.OnMapClickListener {

    public static final String TAG = MeasurementFragment.class.getSimpleName();

    /**
     * Argument keys: newInstance stores both ids, onCreateView reads the measurement id and
     * onMapReady the property id.
     */
    private static final String ARG_MEASUREMENT_ID = "arg_measurement_id";
    private static final String ARG_PROPERTY_ID = "arg_property_id";

    /**
     * Feet per meter, applied once to the summed Location distances.
     */
    private static final float METERS_TO_FEET_RATIO = 3.28084f;

    private MeasurementViewModel viewModel;
    private FragmentMeasurementBinding binding;
    private GoogleMap googleMap;
    /**
     * The line currently on the map, kept so the next redraw can remove it.
     */
    private Polyline polyline;
    private MapDrawer mapDrawer;
    /**
     * Holds the name field's text subscription; cleared in onDestroyView so a rebuilt view
     * subscribes afresh.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public static MeasurementFragment newInstance(long measurementId, long propertyId) {
        Bundle args = new Bundle();
        args.putLong(ARG_MEASUREMENT_ID, measurementId);
        args.putLong(ARG_PROPERTY_ID, propertyId);

        MeasurementFragment fragment = new MeasurementFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the save action never appears.
        setHasOptionsMenu(true);
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_measurement, container,
                false);

        // The factory comes from MeasurementInjection with this fragment's context, and the view
        // model is scoped to this fragment.
        viewModel = ViewModelProviders.of(this, MeasurementInjection.provideViewModelFactory(getContext()))
                .get(MeasurementViewModel.class);

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        // Observed with the view's lifecycle, so updates stop once the view is destroyed. Null
        // measurements are ignored; others are bound to the layout and redrawn on the map.
        viewModel.getMeasurementLiveData().observe(getViewLifecycleOwner(), measurement -> {
            if (measurement != null) {
                Log.d("My", "Measurement: " + measurement);

                binding.setMeasurement(measurement);
                showMarkers(measurement.getGeoCodes());
            }
        });

        if (getArguments() != null) {
            // A missing id argument reads as 0, and that 0 is what init receives.
            long measurementId = getArguments().getLong(ARG_MEASUREMENT_ID, 0);
            viewModel.init(measurementId);
        }

        initializeUI();

        // Consuming every touch on the root keeps taps from passing through to views beneath this
        // fragment.
        binding.getRoot().setOnTouchListener((v, event) -> true);

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the save action is handled here; anything else goes to the superclass. The keyboard
        // is hidden from the name field before saving.
        if (item.getItemId() != R.id.action_save) {
            return super.onOptionsItemSelected(item);
        }
        Utils.showKeyboard(getContext(), false, binding.editName);
        viewModel.saveMeasurement();
        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // mapDrawer is created only here, together with googleMap, so showMarkers can use both
        // once googleMap is non-null.
        mapDrawer = new MapDrawer(googleMap);

        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);

        googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

        googleMap.setOnMapClickListener(this);
        // Every camera move reports the current zoom level to the view model.
        googleMap.setOnCameraMoveListener(() -> viewModel.setZoom(googleMap.getCameraPosition().zoom));

        if (getArguments() != null) {
            // Without an arguments bundle the view model is never told the map is ready.
            long propertyId = getArguments().getLong(ARG_PROPERTY_ID);

            viewModel.onMapReady(propertyId);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap becomes a GeoCode from its latitude and longitude. Nothing is drawn here; pins
        // appear through the measurement observer.
        GeoCode geoCode = new GeoCode(latLng.latitude, latLng.longitude);

        viewModel.addGeoCode(geoCode);
    }

    @Subscribe
    public void onShowPropertyListDialog(ShowPropertyListDialogEvent event) {
        List<Property> properties = event.getProperties();
        // An empty list shows a toast instead of an empty dialog.
        if (properties.isEmpty()) {
            showToast(R.string.no_properties_yet, Toast.LENGTH_LONG);
            return;
        }
        String[] items = new String[properties.size()];
        for (int i = 0; i != properties.size(); i++) {
            Property item = properties.get(i);
            items[i] = item.getAddressLine1() + ", " + item.getCity() + ", "
                    + item.getState();
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.choose_property)
                .setItems(items, (dialog, position) ->
                        viewModel.setProperty(properties.get(position))
                ).show();
    }

    @Subscribe
    public void onShowPropertyOnMap(ShowPropertyOnMapEvent event) {
        // A zero latitude or a zero longitude alone counts as not geocoded and leaves the camera
        // where it is.
        if (event.getProperty().getLatitude() == 0 || event.getProperty().getLongitude() == 0) {
            showToast(R.string.property_not_geocoded, Toast.LENGTH_LONG);
            return;
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                new LatLng(event.getProperty().getLatitude(), event.getProperty().getLongitude()), 18.5f);

        googleMap.moveCamera(cameraUpdate);
    }

    @Subscribe
    public void onShowGeoCodesOnMap(ShowGeoCodesOnMapEvent event) {
        List<GeoCode> geoCodes = event.getGeoCodes();
        // An empty list leaves the camera alone, since a bounds builder with no points cannot
        // build.
        if (!geoCodes.isEmpty()) {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (GeoCode geoCode : geoCodes) {
                builder.include(new LatLng(geoCode.getLatitude(), geoCode.getLongitude()));
            }

            // Converts 50 dp to pixels; at density 2.0 the padding is 100 px on each side.
            int padding = (int) (50 * getResources().getDisplayMetrics().density);

            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
        }
    }

    @Subscribe
    public void onValidationMessage(ValidationMessageEvent event) {
        showToast(event.getStringId(), Toast.LENGTH_LONG);
    }

    @Subscribe
    public void onSaveMeasurement(MeasurementSavedEvent event) {
        showToast(R.string.successfully_saved, Toast.LENGTH_LONG);
    }

    @Override
    public void onError(ErrorEvent event) {
        super.onError(event);

        // Logs the throwable with its message after the base class has handled the event.
        Log.e("My", event.getThrowable().getMessage(), event.getThrowable());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the subscriptions but keeps the container usable for the next view's
        // subscription.
        disposables.clear();
    }

    private void showMarkers(List<GeoCode> geoCodes) {
        // Before the map is ready nothing is drawn; afterwards the map is cleared so pins and line
        // are rebuilt from scratch.
        if (googleMap != null) {
            googleMap.clear();

            List<LatLng> points = new ArrayList<>();
            for (GeoCode geoCode : geoCodes) {
                LatLng point = new LatLng(geoCode.getLatitude(), geoCode.getLongitude());
                points.add(point);
                // Every point gets the same pin drawable with an empty title and snippet.
                mapDrawer.drawMarker(point, "", "", R.drawable.ic_map_pin_cancelled);
            }
            // One point or none shows 0 ft. and no line. The length is computed before
            // drawPolyline, which appends the first point to this same list.
            if (points.size() >= 2) {
                showTotalLengthOfLines(calculateTotalLengthOfLinesInFeet(points));
                drawPolyline(points);
            } else {
                showTotalLengthOfLines(0);
            }
        }
    }

    private void drawPolyline(List<LatLng> points) {
        // The previous polyline is removed so only one line is ever shown.
        if (polyline != null) {
            polyline.remove();
        }
        // Three or more points get the first point appended so the line closes the shape; two
        // points stay one open segment.
        if (points.size() > 2) {
            // Close polygon
            points.add(points.get(0));
        }
        polyline = mapDrawer.drawRouteWithBounds(points);
    }

    /**
     * Sums Location.distanceTo in meters between consecutive points, adds the closing segment from
     * the last point back to the first when there are three or more, then converts to feet.
     * Example with A, B, C: it adds A to B, then B to C, then at the last point the increment
     * reaches size and it adds C to A; with only A and B it stops after A to B.
     */
    private double calculateTotalLengthOfLinesInFeet(List<LatLng> points) {
        int size = points.size();
        if (size <= 1) {
            return 0;
        }
        double length = 0;

        int i = 0;
        while (i != size) {
            LatLng point1 = points.get(i);
            Location location1 = new Location("");
            location1.setLatitude(point1.latitude);
            location1.setLongitude(point1.longitude);

            LatLng point2;
            Location location2 = new Location("");

            if (++i != size) {
                point2 = points.get(i);
                location2.setLatitude(point2.latitude);
                location2.setLongitude(point2.longitude);
                length += location1.distanceTo(location2);
            } else {
                // A two-point list gets no closing segment, since it would repeat the only
                // segment.
                if (size <= 2) {
                    break;
                }
                // Last step of looping, when end of polygon is reached
                point2 = points.get(0);
                location2.setLatitude(point2.latitude);
                location2.setLongitude(point2.longitude);
                length += location1.distanceTo(location2);
            }
        }
        // Example: a 100 m perimeter gives 328.084 feet.
        return length * METERS_TO_FEET_RATIO;
    }

    private void showTotalLengthOfLines(double length) {
        // Formatting follows the default locale with at most two decimals and none forced: 328.084
        // shows as 328.08 ft. and 0 as 0 ft.
        NumberFormat formatter = NumberFormat.getInstance();

        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(0);

        String text = formatter.format(length) + " ft.";
        binding.linesLength.setText(text);
    }

    private void initializeUI() {
        // The map fragment is added as a child in code unless one is already present. getMapAsync
        // calls onMapReady once the map is available.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frameMap);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            //noinspection ConstantConditions
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.frameMap, mapFragment, null)
                    .commit();
        }
        // Runs whether the map fragment was just added or already present in the child fragment
        // manager.
        mapFragment.getMapAsync(this);

        // Each change of the name field's text is pushed to the view model.
        disposables.add(RxTextWatcher.from(binding.editName)
                .subscribe(str -> viewModel.setName(str)));

        // Shows 0 ft. until a measurement with enough points arrives.
        showTotalLengthOfLines(0);
    }
}
