/*
 * Shows a day's jobs on a map, either as status-coloured pins or, when a route is active, as
 * numbered balloons with a directions line drawn between them. Two view-model LiveData streams
 * feed showJobsOnMap and showRouteJobs. Both clear the map and redraw it, and both do nothing
 * until onMapReady has stored the map; onMapReady then starts the first load by passing the
 * initial date to the view model. Every marker carries its job's details as a JSON MarkerInfo
 * snippet, which the info-window adapter and the click listener parse back. Tapping an info window
 * opens job detail for result 114, and on OK that marker is removed and its job is reloaded by id.
 */
package com.app.yardbook.presentation.job;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.app.yardbook.Injection;
import com.app.yardbook.R;
import com.app.yardbook.databinding.FragmentJobMapBinding;
import com.app.yardbook.databinding.ViewJobMapInfoBinding;
import com.app.yardbook.framework.job.CurrentRoute;
import com.app.yardbook.presentation.job.event.ShowGoogleDirectionsRouteEvent;
import com.app.yardbook.presentation.job.event.ShowJobOnMapEvent;
import com.app.yardbook.presentation.job.model.MarkerInfo;
import com.app.yardbook.presentation.job.viewmodel.BaseJobItemsViewModel;
import com.app.yardbook.presentation.job.viewmodel.JobMapViewModel;
import com.app.yardbook.utils.MapDrawer;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.maps.android.ui.IconGenerator;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.property.Property;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class JobMapFragment extends BaseJobsViewFragment {

  /**
   * Bundle key for the initial browsed date, stored as epoch milliseconds.
   */
  private final static String ARG_INITIAL_DATE = "arg_initial_date";

  private FragmentJobMapBinding binding;
  private JobMapViewModel viewModel;
  private GoogleMap map;
  private MapDrawer mapDrawer;
  /**
   * Marker whose info window was last tapped; onActivityResult removes it, and in route mode
   * onShowJobOnMap reads its route number.
   */
  private Marker clickedMarker;
  /**
   * Maps a marker id to its 1-based route number; the shown code only adds entries and never
   * removes them.
   */
  private HashMap<String, Integer> markersOrder = new HashMap<>();
  /**
   * Holds the subscriptions made on info-window clicks until onDestroyView clears them.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Only the millis are kept, so onMapReady rebuilds the date in the default time zone.
   */
  public static Fragment newInstance(DateTime initDate) {
    Bundle args = new Bundle();
    args.putLong(ARG_INITIAL_DATE, initDate.getMillis());
    Fragment fragment = new JobMapFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_map, container, false);

    // Scoped to this fragment, so it survives view recreation; getViewModel uses the same lookup.
    viewModel = ViewModelProviders.of(this, Injection.provideJobViewModelFactory(getContext()))
        .get(JobMapViewModel.class);
    binding.setViewModel(viewModel);
    binding.setLifecycleOwner(this);

    // Both observers follow the view lifecycle, and their handlers draw nothing until the map is
    // ready.
    viewModel.getJobsLiveData().observe(getViewLifecycleOwner(), jobs -> showJobsOnMap(jobs));

    viewModel.getRouteJobsLiveData().observe(getViewLifecycleOwner(), route -> showRouteJobs(route));

    // Looks up an existing child map fragment first, so a recreated view reuses the one the child
    // manager restored instead of adding a second one.
    SupportMapFragment supportMapFragment =
        (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frameMap);
    if (supportMapFragment == null) {
      supportMapFragment = SupportMapFragment.newInstance();
      getChildFragmentManager()
          .beginTransaction()
          .add(R.id.frameMap, supportMapFragment, null)
          .commit();
    }
    // The map arrives asynchronously, and loading only starts in onMapReady.
    supportMapFragment.getMapAsync(this::onMapReady);

    return binding.getRoot();
  }

  @Override
  protected BaseJobItemsViewModel getViewModel() {
    // Creates the view model lazily in case the base class asks for it before onCreateView has
    // run.
    if (viewModel == null) {
      viewModel = ViewModelProviders.of(this, Injection.provideJobViewModelFactory(getContext()))
          .get(JobMapViewModel.class);
    }
    return viewModel;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode != Activity.RESULT_OK) return;

    switch (requestCode) {
      // 114 is the request code used when job detail is opened from an info window.
      case 114: {
        if (clickedMarker != null) {
          // The old marker is removed first, so the reloaded job can be drawn again without a
          // duplicate.
          clickedMarker.remove();
          // The job id is read back from the JSON snippet written when the marker was created.
          MarkerInfo markerInfo = new Gson().fromJson(clickedMarker.getSnippet(), MarkerInfo.class);
          viewModel.loadJobById(markerInfo.getJobId());
        }
        break;
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    disposables.clear();
  }

  @Subscribe
  public void onShowJobOnMap(ShowJobOnMapEvent event) {
    Property property = event.getJob().getProperty();
    // Jobs without a property cannot be placed; unlike the list loaders, zero coordinates are not
    // filtered here.
    if (property == null) return;

    LatLng latLng = new LatLng(property.getLatitude(), property.getLongitude());
    Marker marker = null;
    // Route mode is decided by the shared CurrentRoute singleton, not by this fragment's state.
    if (CurrentRoute.getInstance().getRoute() != null) {
      // In route mode this expects clickedMarker to be a numbered marker from showRouteJobs or
      // one re-added here, so the re-added marker keeps its route number.
      int number = markersOrder.get(clickedMarker.getId());
      marker = addMapMarker(number, event.getJob(), latLng);
      // Records the number under the new marker's id, so reopening from this marker finds the
      // number again.
      if (marker != null) markersOrder.put(marker.getId(), number);
    } else {
      marker = addMapMarker(event.getJob(), latLng);
    }

    // Opens the info window at once, so the refreshed details are visible.
    if (marker != null) marker.showInfoWindow();
  }

  @Subscribe
  public void onShowGoogleDirectionsRoute(ShowGoogleDirectionsRouteEvent event) {
    drawRoute(event.getSteps());
  }

  private void onMapReady(GoogleMap googleMap) {
    if (mapDrawer == null || map != googleMap) {
      // Created again whenever a different map is delivered.
      mapDrawer = new MapDrawer(googleMap);
    }
    map = googleMap;
    map.getUiSettings().setMyLocationButtonEnabled(false);
    initializeMarkerInfoWindowAdapter(map);

    if (getArguments() != null) {
      // A missing key falls back to 0, which is the epoch.
      DateTime date = new DateTime(getArguments().getLong(ARG_INITIAL_DATE, 0));
      viewModel.onBrowsedDateChanged(date);
    } else {
      showWarningDialog("Initial date for the Job Map was missed!");
    }
  }

  private void initializeMarkerInfoWindowAdapter(GoogleMap map) {
    map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
      @Override
      public View getInfoWindow(Marker marker) {
        // Returning null keeps the default window frame, and getInfoContents supplies only the
        // body.
        return null;
      }

      @Override
      public View getInfoContents(Marker marker) {
        // A fresh view is inflated every time a window is shown, from that marker's own snippet.
        ViewJobMapInfoBinding binding =
            ViewJobMapInfoBinding.inflate(LayoutInflater.from(getContext()));
        MarkerInfo markerInfo = new Gson().fromJson(marker.getSnippet(), MarkerInfo.class);

        binding.startTime.setText(markerInfo.getStartTime());
        binding.jobName.setText(markerInfo.getJobName());
        binding.address.setText(markerInfo.getAddress());

        // The status is stored as an enum ordinal by createMarkerInfo; only the three listed
        // statuses get a colour.
        JobStatus status = JobStatus.values()[markerInfo.getJobStatus()];

        switch (status) {
          case ACTIVE: {
            binding.jobStatus.setTextColor(
                ContextCompat.getColor(getContext(), R.color.job_status_active));
            binding.jobStatus.setText(status.toString());
            break;
          }
          case COMPLETED: {
            binding.jobStatus.setTextColor(
                ContextCompat.getColor(getContext(), R.color.job_status_completed));
            binding.jobStatus.setText(status.toString());
            break;
          }
          case CANCELLED: {
            binding.jobStatus.setTextColor(
                ContextCompat.getColor(getContext(), R.color.job_status_cancelled));
            binding.jobStatus.setText(status.toString());
            break;
          }
        }
        return binding.getRoot();
      }
    });

    map.setOnInfoWindowClickListener(marker -> {
      clickedMarker = marker;
      MarkerInfo markerInfo = new Gson().fromJson(marker.getSnippet(), MarkerInfo.class);
      // No scheduler is set, so the callable runs synchronously here; any error from building the
      // intent is shown as a long toast.
      Disposable disposable = Single.fromCallable(() -> {
        JobStatus status = JobStatus.values()[markerInfo.getJobStatus()];
        return JobDetailActivity.buildIntent(getContext(), markerInfo.getJobId(), status);
      }).subscribe(intent -> startActivityForResult(intent, 114),
          e -> showToast(e.getMessage(), Toast.LENGTH_LONG));
      disposables.add(disposable);
    });
  }

  private void showJobsOnMap(List<Job> jobs) {
    if (map != null) {
      // clear removes every marker and drawn route before the redraw.
      map.clear();
    } else {
      return;
    }

    List<LatLng> jobPositions = new ArrayList<>();
    for (int i = 0; i < jobs.size(); i++) {
      Job job = jobs.get(i);
      Property property = job.getProperty();
      if (property == null) continue;
      // A zero latitude or longitude is treated as a missing location, and the job gets no marker.
      if (property.getLatitude() == 0 || property.getLongitude() == 0) continue;

      LatLng latLng = new LatLng(property.getLatitude(), property.getLongitude());
      jobPositions.add(latLng);
      addMapMarker(job, latLng);
    }

    if (jobPositions.size() > 0) {
      // Frames all placed markers; with none placed, the camera goes to a fixed wide view instead.
      moveMap(map, jobPositions);
    } else {
      // no located jobs: fall back to a wide default view
      map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.783961, -101.456770), 3.0f));
    }
  }

  /**
   * Route variant: markers show their 1-based order, and directions are requested between the
   * placed jobs.
   */
  private void showRouteJobs(List<Job> jobs) {
    if (map != null) {
      map.clear();
    } else {
      return;
    }
    List<LatLng> jobPositions = new ArrayList<>();
    for (int i = 0; i < jobs.size(); i++) {
      Job job = jobs.get(i);
      Property property = job.getProperty();
      if (property == null) continue;
      if (property.getLatitude() == 0 || property.getLongitude() == 0) continue;

      LatLng latLng = new LatLng(property.getLatitude(), property.getLongitude());
      // The number is the index in the input list, not among the placed jobs. For example, with
      // jobs 1 and 3 located and job 2 lacking a property, the markers read 1 and 3.
      Marker marker = addMapMarker(i + 1, job, latLng);
      markersOrder.put(marker.getId(), i + 1);

      jobPositions.add(latLng);
    }

    if (jobPositions.size() > 0) {
      moveMap(map, jobPositions);
      if (jobPositions.size() >= 2) {
        // Directions need at least two points; positions are passed in route order, with the key
        // from resources.
        viewModel.loadDirections(jobPositions, getString(R.string.google_maps_key));
      }
    } else {
      // no located jobs: fall back to a wide default view
      map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.783961, -101.456770), 3.0f));
    }
  }

  private void drawRoute(List<LatLng> positions) {
    mapDrawer.drawRouteWithBounds(positions);
  }

  private void moveMap(GoogleMap map, List<LatLng> mapMarkers) {
    // Bounds cover every position, with 30dp of padding converted to pixels.
    LatLngBounds.Builder builder = new LatLngBounds.Builder();
    for (int i = 0; i < mapMarkers.size(); i++) {
      builder.include(mapMarkers.get(i));
    }
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    // newLatLngBounds throws IllegalStateException before the map has been laid out. The move is
    // therefore tried now and again once the map has loaded, which covers both cases.
    map.setOnMapLoadedCallback(
        () -> map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),
            (int) (30 * metrics.density))));
    try {
      map.moveCamera(
          CameraUpdateFactory.newLatLngBounds(builder.build(), (int) (30 * metrics.density)));
    } catch (IllegalStateException ignored) {
    }
  }

  /**
   * Plain pin coloured by status; statuses other than the three listed keep the default icon.
   */
  private Marker addMapMarker(Job job, LatLng latLng) {
    if (job == null) return null;

    MarkerInfo markerInfo = createMarkerInfo(job);
    String jsonMarkerInfo = new Gson().toJson(markerInfo);

    Marker marker =
        map.addMarker(new MarkerOptions().position(latLng)
            .snippet(jsonMarkerInfo));

    switch (job.getStatus()) {
      case ACTIVE: {
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin_active));
        break;
      }
      case COMPLETED: {
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin_completed));
        break;
      }
      case CANCELLED: {
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin_cancelled));
        break;
      }
    }

    return marker;
  }

  /**
   * Packs what the info window and the click handler need into a MarkerInfo that is serialized
   * into the snippet.
   */
  private MarkerInfo createMarkerInfo(Job job) {

    MarkerInfo markerInfo = new MarkerInfo();
    markerInfo.setJobId(job.getId());

    // For example, a job starting at 14:05 gives "2:05 PM".
    DateTimeFormatter formatter = DateTimeFormat.forPattern("h:mm aa");
    String startTime = formatter.print(job.getStartDate());
    markerInfo.setStartTime(startTime);

    markerInfo.setJobName(job.getName());

    markerInfo.setJobStatus(job.getStatus().ordinal());

    Property property = job.getProperty();
    if (property != null) {
      // With no property the address stays unset, and the info window then gets no address text.
      markerInfo.setAddress(property.getAddressLine1() + ", " + property.getCity());
    }

    return markerInfo;
  }

  /**
   * Numbered balloon variant used for route stops; the number is drawn as text over a
   * status-coloured balloon.
   */
  private Marker addMapMarker(int number, Job job, LatLng latLng) {
    if (job == null) return null;

    TextView markerView = new TextView(getActivity());
    markerView.setText(String.valueOf(number));
    markerView.setTextColor(Color.BLACK);
    markerView.setGravity(Gravity.CENTER_HORIZONTAL);

    switch (job.getStatus()) {
      case ACTIVE: {
        markerView.setBackgroundResource(R.drawable.baloon_job_active_filled);
        break;
      }
      case COMPLETED: {
        markerView.setBackgroundResource(R.drawable.baloon_job_completed_filled);
        break;
      }
      case CANCELLED: {
        markerView.setBackgroundResource(R.drawable.baloon_job_cancelled_filled);
        break;
      }
    }

    // IconGenerator renders the TextView into a bitmap; a null background leaves only the balloon
    // drawable visible.
    IconGenerator iconGenerator = new IconGenerator(getActivity());
    iconGenerator.setContentView(markerView);
    iconGenerator.setBackground(null);

    MarkerInfo markerInfo = createMarkerInfo(job);
    String jsonMarkerInfo = new Gson().toJson(markerInfo);

    Bitmap bitmap = iconGenerator.makeIcon();
    Marker marker =
        map.addMarker(new MarkerOptions().position(latLng)
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            .snippet(jsonMarkerInfo));

    return marker;
  }
}
