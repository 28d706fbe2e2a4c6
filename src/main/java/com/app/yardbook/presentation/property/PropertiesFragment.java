/*
 * Shows a searchable, data-bound property list backed by PropertiesViewModel and reloads it on
 * each resume. It also lets the user attach a camera or gallery photo to a property. Row taps, the
 * add action and row-image taps arrive as EventBus events. The first two open other activities,
 * and the third remembers the property and asks for a photo source. That property and the camera
 * output Uri are kept in the instance state, so onActivityResult can still find them after
 * recreation and pass the Uri with its MIME type to the view model.
 */
package com.app.yardbook.presentation.property;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.yardbook.R;
import com.app.yardbook.databinding.FragmentPropertiesBinding;
import com.app.yardbook.framework.property.PropertyInjection;
import com.app.yardbook.framework.shared.persistence.LocalFileStorage;
import com.app.yardbook.presentation.BaseToolbarFragment;
import com.app.yardbook.presentation.property.event.AddPropertyClickEvent;
import com.app.yardbook.presentation.property.event.PropertyItemClickEvent;
import com.app.yardbook.presentation.property.event.PropertyItemImageClickEvent;
import com.app.yardbook.presentation.property.viewmodel.PropertiesViewModel;
import com.app.yardbook.presentation.shared.factory.IntentFactory;
import com.app.yardbook.utils.Utils;
import com.bribedor.domain.property.Property;

import org.greenrobot.eventbus.Subscribe;

/**
 * The property list of the drawer, with a search action, a button to add a property, and a photo
 * taken or picked for a property from its row image.
 */
public class PropertiesFragment extends BaseToolbarFragment {

    /**
     * These request codes are how onActivityResult tells a camera result from a gallery result.
     */
    private static final int CAMERA_INTENT_CODE = 301;
    private static final int GALLERY_INTENT_CODE = 302;
    /**
     * onCreate reads these Bundle keys exactly as onSaveInstanceState writes them.
     */
    private static final String STATE_PHOTO_PROPERTY = "photo_property";
    private static final String STATE_TEMP_PHOTO_URI = "temp_photo_uri";

    private FragmentPropertiesBinding binding;
    private PropertiesViewModel viewModel;

    // The property whose row image was tapped, and the camera's output, kept until the result,
    // also across a recreation of the screen.
    private Property photoProperty;
    private Uri tempPhotoUri;

    public PropertiesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is needed for onCreateOptionsMenu to be called, which adds the search action.
        setHasOptionsMenu(true);
        // On a first start both fields stay null, so onActivityResult ignores any result until an
        // image tap sets photoProperty.
        if (savedInstanceState != null) {
            photoProperty = (Property) savedInstanceState.getSerializable(STATE_PHOTO_PROPERTY);
            tempPhotoUri = savedInstanceState.getParcelable(STATE_TEMP_PHOTO_URI);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_properties, container, false);

        // The view model is scoped to this fragment, so the same instance survives the view being
        // rebuilt.
        viewModel = ViewModelProviders.of(this, PropertyInjection.provideViewModelFactory(getContext()))
                .get(PropertiesViewModel.class);
        binding.setViewModel(viewModel);
        // This lets the layout's bindings observe LiveData exposed by the view model.
        binding.setLifecycleOwner(this);

        setActivityToolbar(binding.includedToolbar.toolbar);
        binding.includedToolbar.title.setText(R.string.title_properties);

        PropertyRecyclerViewAdapter adapter = new PropertyRecyclerViewAdapter(getEventBus());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(adapter);

        // Observing with the view's lifecycle drops these observers when the view is destroyed, so
        // they are not stacked when it is recreated.
        viewModel.getPropertiesLiveData().observe(getViewLifecycleOwner(), adapter::setProperties);
        // A null or false loading value hides the progress bar.
        viewModel.isLoading().observe(getViewLifecycleOwner(), loading ->
                binding.progressBar.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));

        binding.btnAdd.setOnClickListener(v -> viewModel.onAddPropertyClicked());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here also shows a property or photo added on another screen.
        viewModel.loadProperties();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Both submit and every text change run a search, so the list filters as the user types,
        // and returning true marks each event as handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                viewModel.searchProperties(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                viewModel.searchProperties(newText);
                return true;
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Either value may be null when no photo is pending, and onCreate then restores null.
        outState.putSerializable(STATE_PHOTO_PROPERTY, photoProperty);
        outState.putParcelable(STATE_TEMP_PHOTO_URI, tempPhotoUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results with no remembered property, are dropped before the
        // request code is checked.
        if (resultCode != Activity.RESULT_OK || photoProperty == null) {
            return;
        }
        // For the camera, the photo is read from tempPhotoUri, made before launch, not from data.
        if (requestCode == CAMERA_INTENT_CODE && tempPhotoUri != null) {
            viewModel.savePropertyPhotoFromCamera(tempPhotoUri, photoProperty,
                    Utils.getMimeType(getContext(), tempPhotoUri));
        } else if (requestCode == GALLERY_INTENT_CODE && data != null && data.getData() != null) {
            // A gallery result supplies the picked content Uri in data, and a result without one
            // is ignored.
            viewModel.savePropertyPhotoFromGallery(data.getData(), photoProperty,
                    Utils.getMimeType(getContext(), data.getData()));
        }
    }

    @Subscribe
    public void onAddPropertyClicked(AddPropertyClickEvent event) {
        // For the add action the edit screen is opened with id 0.
        startActivity(PropertyEditActivity.buildIntent(getContext(), 0));
    }

    @Subscribe
    public void onPropertyItemClicked(PropertyItemClickEvent event) {
        startActivity(PropertyDetailActivity.buildIntent(getContext(), event.getProperty().getId()));
    }

    @Subscribe
    public void onPropertyItemImageClicked(PropertyItemImageClickEvent event) {
        // This is set before the dialog appears and stays set if the dialog is dismissed, until
        // the next image tap replaces it.
        photoProperty = event.getProperty();
        // The items of photo_source_array are camera, then gallery.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_title_add_photo)
                .setItems(R.array.photo_source_array, (dialog, which) -> {
                    // Index 0 starts the camera, and any other item opens the gallery.
                    if (which == 0) {
                        // Each camera launch gets a new jpg Uri, which is kept for the result and
                        // for recreation.
                        tempPhotoUri = LocalFileStorage.createJpgUri(getContext());
                        startActivityForResult(IntentFactory.takePhotoIntent(tempPhotoUri), CAMERA_INTENT_CODE);
                    } else {
                        startActivityForResult(IntentFactory.pickFromGalleryIntent(), GALLERY_INTENT_CODE);
                    }
                })
                .show();
    }
}
