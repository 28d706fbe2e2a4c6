/*
 * Lets the user draw on a photo. The photo is given as a link in the arguments: an http link is
 * loaded through Glide, anything else is decoded as a local file path. The toolbar buttons switch
 * the GraphicView between drawing and zooming, open a colour palette, set the line thickness or
 * clear the page. Save and share hand the drawn bitmap to BitmapDrawerViewModel behind a blocking
 * progress dialog. The @Subscribe handlers then close the fragment or open a share chooser, and
 * handleOnErrorEvent dismisses the dialog and shows the error.
 */
package com.app.yardbook.presentation.bitmapdrawer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.app.yardbook.R;
import com.app.yardbook.databinding.FragmentImageEditorBinding;
import com.app.yardbook.framework.shared.persistence.LocalFileStorage;
import com.app.yardbook.presentation.beforeafter.ColorPaletteFragment;
import com.app.yardbook.presentation.bitmapdrawer.event.BitmapDrawerImageSavedBeforeSharingEvent;
import com.app.yardbook.presentation.bitmapdrawer.event.BitmapDrawerImageSavedEvent;
import com.app.yardbook.presentation.bitmapdrawer.viewmodel.BitmapDrawerViewModel;
import com.app.yardbook.presentation.shared.base.BaseFragment;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.app.yardbook.views.GraphicView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;

public class BitmapDrawerFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = BitmapDrawerFragment.class.getSimpleName();

    private static final String ARG_IMAGE_LINK = "arg_image_link";

    private ProgressDialog progressDialog;

    private BitmapDrawerViewModel viewModel;

    private FragmentImageEditorBinding binding;

    /**
     * The link is stored in the arguments Bundle rather than a field, so onCreateView can read it
     * back wherever the fragment instance comes from.
     */
    public static BitmapDrawerFragment newInstance(String link) {
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_LINK, link);
        BitmapDrawerFragment fragment = new BitmapDrawerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the save and share items appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_editor, container, false);
        viewModel = ViewModelProviders.of(this, BitmapDrawerInjection.provideViewModelFactory(getContext()))
                .get(BitmapDrawerViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        // Not cancelable, so it stays up until a saved or error event dismisses it.
        progressDialog.setCancelable(false);

        // The colour button starts in the view's default colour so it matches what the brush will
        // paint.
        binding.btnChooseColor.setBackgroundColor(binding.graphicView.getDefaultColor());
        binding.btnBrushOrZoom.setOnClickListener(this);
        binding.btnChooseColor.setOnClickListener(this);
        binding.btnLineThickness.setOnClickListener(this);
        binding.btnClearPage.setOnClickListener(this);

        if (getArguments() != null) {
            // A missing key falls back to "", which takes the toast branch below. If the arguments
            // Bundle itself is null, nothing is loaded and no toast is shown.
            String imageLink = getArguments().getString(ARG_IMAGE_LINK, "");
            if (!TextUtils.isEmpty(imageLink)) {
                // Any link starting with "http", including "https", is fetched by Glide; the
                // progress bar is visible only during this asynchronous load.
                if (imageLink.startsWith("http")) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(imageLink)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    binding.graphicView.setSourceBitmap(resource);
                                    binding.progressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    // On failure only the spinner is hidden, and the view keeps no
                                    // source bitmap.
                                    super.onLoadFailed(e, errorDrawable);
                                    binding.progressBar.setVisibility(View.GONE);
                                }
                            });
                } else {
                    // decodeFile returns null for a missing or unreadable file, in which case the
                    // view is left without a source bitmap and no message is shown.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageLink);
                    if (bitmap != null) {
                        binding.graphicView.setSourceBitmap(bitmap);
                    }
                }
            } else {
                showToast("Invalid URL to load bitmap from a source", Toast.LENGTH_LONG);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_bitmap_drawer, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Accept and save run the same code. With nothing drawn, the tap is still consumed but
            // nothing is saved and no dialog is shown.
            case R.id.action_accept:
            case R.id.bitmap_drawer_action_save:
                if (binding.graphicView.isHasDrawing()) {
                    Bitmap bitmapToSave = binding.graphicView.getBitmap();
                    progressDialog.show();
                    viewModel.saveDrawing(getContext(), bitmapToSave);
                }
                return true;
            // Saves first because the share Intent needs a file on disk. The chooser opens only
            // when onBitmapSavedBeforeSharing receives the saved path.
            case R.id.bitmap_drawer_action_share:
                if (binding.graphicView.isHasDrawing()) {
                    Bitmap bitmapToSave = binding.graphicView.getBitmap();
                    progressDialog.show();
                    viewModel.saveDrawingBeforeSharing(getContext(), bitmapToSave);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBrushOrZoom:
                btnBrushOrZoomClicked();
                break;
            case R.id.btnChooseColor:
                btnChooseColorClicked();
                break;
            case R.id.btnLineThickness:
                showLineThicknessDialog();
                break;
            case R.id.btnClearPage:
                binding.graphicView.cleanPage();
                break;
        }
    }

    /**
     * Closes the editor after a save by popping the back stack. The null check covers a fragment
     * that is no longer attached.
     */
    @Subscribe
    public void onBitmapSaved(BitmapDrawerImageSavedEvent event) {
        dismissProgressDialogIfShowing();
        // close this fragment
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Subscribe
    public void onBitmapSavedBeforeSharing(BitmapDrawerImageSavedBeforeSharingEvent event) {

        dismissProgressDialogIfShowing();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The file path comes from the event, and LocalFileStorage turns it into the Uri placed in
        // EXTRA_STREAM.
        Uri uri = LocalFileStorage.createJpgUri(getContext(), new File(event.getFilePath()));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/jpeg");
        // resolveActivity returns null when no installed app accepts ACTION_SEND for image/jpeg,
        // and in that case the chooser is skipped rather than started with no target.
        if (getContext() != null && shareIntent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.icon_title_send)));
        }
    }

    @Override
    protected void handleOnErrorEvent(ErrorEvent event) {
        dismissProgressDialogIfShowing();
        showWarningDialog(event.getThrowable().getMessage());
    }

    /**
     * Returns true when a drawing exists and the save prompt is shown instead. Otherwise it
     * returns false and the back press is not handled here.
     */
    @Override
    public boolean onBackPressed() {
        if (binding.graphicView.isHasDrawing()) {
            showSaveDialog();
            return true;
        }
        return false;
    }

    /**
     * The button shows the icon of the mode a tap will switch to: in DRAW mode a tap sets ZOOM and
     * shows the brush icon, and the next tap sets DRAW and shows the magnifier.
     */
    private void btnBrushOrZoomClicked() {
        switch (binding.graphicView.getDrawMode()) {
            case DRAW:
                binding.graphicView.setDrawMode(GraphicView.DrawMode.ZOOM);
                binding.btnBrushOrZoom.setBackgroundResource(R.drawable.selector_btn_brush);
                break;
            case ZOOM:
                binding.graphicView.setDrawMode(GraphicView.DrawMode.DRAW);
                binding.btnBrushOrZoom.setBackgroundResource(R.drawable.selector_btn_magnify);
                break;
        }
    }

    /**
     * Picking a colour updates both the button and the brush, then removes the palette.
     */
    private ColorPaletteFragment.Callback colorPaletteCallback = new ColorPaletteFragment.Callback() {
        @Override
        public void onColorSelected(int color) {
            binding.btnChooseColor.setBackgroundColor(color);
            binding.graphicView.setColor(color);
            hideColorPalette();
        }
    };

    /**
     * The palette fragment is found by its tag, so a second tap removes it instead of adding
     * another copy.
     */
    private void btnChooseColorClicked() {

        ColorPaletteFragment paletteFragment = (ColorPaletteFragment)
                getFragmentManager().findFragmentByTag(ColorPaletteFragment.TAG);
        if (paletteFragment != null) {
            hideColorPalette();
        } else {
            paletteFragment = new ColorPaletteFragment();
            paletteFragment.setCallback(colorPaletteCallback);
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.move_up, R.anim.not_move)
                    .add(R.id.frameLayoutPalette, paletteFragment, ColorPaletteFragment.TAG)
                    .commit();
        }
    }

    private void hideColorPalette() {
        Fragment fragment = getFragmentManager().findFragmentByTag(ColorPaletteFragment.TAG);
        if (fragment != null) {
            getFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commit();
        }
    }

    private void showLineThicknessDialog() {
        // Item i is parsed back to a number: picking the third entry, "15", sets a thickness of
        // 15.
        final String[] lineThicknesses = new String[]{"5", "10", "15", "20", "30", "40", "50"};
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.line_thickness)
                .setItems(lineThicknesses, (dialogInterface, i) -> {
                    int thickness = Integer.parseInt(lineThicknesses[i]);
                    binding.graphicView.setLineThickness(thickness);
                })
                .show();
    }

    /**
     * Yes saves without showing the progress dialog; onBitmapSaved pops the fragment once the
     * saved event arrives. No discards the drawing and pops right away.
     */
    private void showSaveDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.warning)
                .setMessage(R.string.dialog_message_save_drawing)
                .setPositiveButton(R.string.dialog_yes, (dialog, which) -> {
                    Bitmap bitmap = binding.graphicView.getBitmap();
                    viewModel.saveDrawing(getContext(), bitmap);
                })
                .setNegativeButton(R.string.dialog_no, (dialog, which) -> {
                    if (getFragmentManager() != null) {
                        getFragmentManager().popBackStack();
                    }
                })
                .show();

    }

    /**
     * Save, share and error paths all call this, so it checks isShowing first to cope with a
     * dialog that was never shown or is already gone.
     */
    private void dismissProgressDialogIfShowing() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
