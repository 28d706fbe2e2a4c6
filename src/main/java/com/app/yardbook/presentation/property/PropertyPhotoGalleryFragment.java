/*
 * Full-screen pager over a property's photos. The property id and start page come from fragment
 * arguments; photos are queried on the io scheduler and handed to a pager adapter on the main
 * thread. The draw menu item opens a drawing screen on the current photo. When that screen posts
 * its saved event, the current photo's original link is pointed at the new file and the pager
 * rebuilds its pages. The adapter field stays null until the query returns, and stays null for
 * good when the property id is not above 0.
 */
package com.app.yardbook.presentation.property;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.app.yardbook.R;
import com.app.yardbook.databinding.FragmentPropertyPhotoGalleryBinding;
import com.app.yardbook.framework.photo.PhotoInjection;
import com.app.yardbook.framework.photo.persistence.GetPhotosByPropertyIdSqlSpecification;
import com.app.yardbook.models.managers.GlideImageLoader;
import com.app.yardbook.models.managers.ImageLoader;
import com.app.yardbook.presentation.bitmapdrawer.BitmapDrawerFragment;
import com.app.yardbook.presentation.bitmapdrawer.event.BitmapDrawerImageSavedEvent;
import com.app.yardbook.presentation.shared.base.BaseFragment;
import com.bribedor.data.photo.PhotoRepository;
import com.bribedor.domain.photo.Photo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PropertyPhotoGalleryFragment extends BaseFragment {

    /**
     * Argument keys written by createInstance and read back in onCreateView and showPhotos.
     */
    private static final String PROPERTY_ID = "property_id";
    private static final String START_POSITION = "start_position";

    public static final String TAG = PropertyPhotoGalleryFragment.class.getSimpleName();

    public static PropertyPhotoGalleryFragment createInstance(final long propertyId, final int startPosition) {
        final Bundle args = new Bundle();
        args.putLong(PROPERTY_ID, propertyId);
        args.putInt(START_POSITION, startPosition);

        final PropertyPhotoGalleryFragment fragment = new PropertyPhotoGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentPropertyPhotoGalleryBinding binding;
    private PhotoGalleryPagerAdapter adapter;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for this fragment's menu callbacks below to be called.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_property_photo_gallery, container, false);

        // An id of 0 or below skips loading, which leaves the pager empty and the adapter null.
        final long propertyId = getArguments().getLong(PROPERTY_ID, 0);
        if (propertyId > 0) {
            loadPhotos(propertyId);
        }

        return binding.getRoot();
    }

    private void loadPhotos(final long propertyId) {
        final PhotoRepository repository = PhotoInjection.providePhotoRepository(getContext());
        // The query runs on the io scheduler and its results arrive on the main thread, where the
        // adapter is created. On error, the exception's message is shown as a toast.
        disposables.add(repository.queryLocal(new GetPhotosByPropertyIdSqlSpecification(propertyId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPhotos, e -> showToast(e.getMessage(), Toast.LENGTH_LONG)));
    }

    private void showPhotos(final List<Photo> photos) {
        adapter = new PhotoGalleryPagerAdapter(getContext(), photos);
        binding.viewPager.setAdapter(adapter);

        // The start position chosen by the caller is handed to the indicator together with the
        // pager.
        final int startPosition = getArguments().getInt(START_POSITION);
        binding.indicator.setViewPager(binding.viewPager, startPosition);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_photo_gallery, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.draw) {
            // Opens the drawing screen on the current page's original image. The back stack entry
            // lets Back return to the gallery. The gallery is hidden, not replaced, so it stays
            // resumed and registered on the bus for onBitmapDrawerImageSaved.
            if (adapter == null || adapter.getCount() == 0) {
                return true;
            }
            // getCurrentItem is the page now on screen, and it indexes the same photo list the
            // adapter holds.
            final Photo photo = adapter.getItem(binding.viewPager.getCurrentItem());
            final BitmapDrawerFragment fragment = BitmapDrawerFragment.newInstance(photo.getAttachmentLinkOriginal());
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(null)
                    .hide(this)
                    .add(R.id.frameLayout, fragment, BitmapDrawerFragment.TAG)
                    .commit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onBitmapDrawerImageSaved(final BitmapDrawerImageSavedEvent event) {
        // Only the in-memory photo at the current page is changed. Because getItemPosition returns
        // POSITION_NONE, notifyDataSetChanged rebuilds the pages so the new file is loaded.
        final Photo photo = adapter.getItem(binding.viewPager.getCurrentItem());
        photo.setAttachmentLinkOriginal(event.getFilePath());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.fragment_title_gallery);
    }

    @Override
    public void onDestroyView() {
        // Clearing here disposes a query that is still running, so showPhotos never runs after the
        // view is gone.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Pages are built from the list passed in, which is kept by reference, so edits to its photos
     * show up after notifyDataSetChanged.
     */
    private static class PhotoGalleryPagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        private List<Photo> photos;
        private ImageLoader imageLoader;

        PhotoGalleryPagerAdapter(final Context context, final List<Photo> photos) {
            this.inflater = LayoutInflater.from(context);
            this.photos = photos;
            imageLoader = new GlideImageLoader(context);
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        public Photo getItem(final int position) {
            return photos.get(position);
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView((ViewGroup) object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Each page is inflated fresh and returned as its own key object, which
            // isViewFromObject matches by identity.
            final View view = inflater.inflate(R.layout.list_item_photo_gallery, container, false);

            final ImageView imageView = view.findViewById(R.id.imageView);
            final ProgressBar progressBar = view.findViewById(R.id.progressBar);

            final Photo photo = photos.get(position);
            // The progress bar is hidden when the loader calls back, whether the callback carries
            // a bitmap or an error.
            imageLoader.loadImage(photo.getAttachmentLinkOriginal(), imageView, (bmp, error) -> {
                progressBar.setVisibility(View.INVISIBLE);
            });

            container.addView(view, 0);
            return view;
        }

        // Forces pages to be recreated on notifyDataSetChanged
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
            return view == object;
        }
    }
}
