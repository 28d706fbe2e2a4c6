/*
 * Gives activities that show a record's notes and attachments one flow for listing, adding,
 * editing, deleting and attaching files. Events posted on the shared bus drive the flow, and the
 * work is delegated to the view model returned by getViewModel. Subclasses must call the two
 * initialize methods before setNotes or setAttachments, because the adapters are created only
 * there. Attachments come from three activity requests (file picker, camera and gallery); their
 * results return in onActivityResult and are saved with their MIME type and the saved user's
 * email. The camera target URI is kept in the saved instance state, so it survives the activity
 * being recreated.
 */
package com.app.yardbook.presentation.shared.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yardbook.Injection;
import com.app.yardbook.R;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.framework.shared.persistence.LocalFileStorage;
import com.app.yardbook.models.User;
import com.app.yardbook.models.managers.PermissionDispatcher;
import com.app.yardbook.presentation.job.event.AddNoteClickEvent;
import com.app.yardbook.presentation.note.AddNoteDialogFragment;
import com.app.yardbook.presentation.note.AttachmentReloadedEvent;
import com.app.yardbook.presentation.note.NoteRecyclerViewAdapter;
import com.app.yardbook.presentation.note.event.AddAttachmentEvent;
import com.app.yardbook.presentation.note.event.AttachmentItemLongClickEvent;
import com.app.yardbook.presentation.note.event.NewNoteEvent;
import com.app.yardbook.presentation.note.event.NoteItemClickEvent;
import com.app.yardbook.presentation.note.event.NoteItemLongClickEvent;
import com.app.yardbook.presentation.note.event.ReloadAttachmentEvent;
import com.app.yardbook.presentation.note.event.UpdateNoteEvent;
import com.app.yardbook.presentation.shared.factory.IntentFactory;
import com.app.yardbook.utils.Utils;
import com.bribedor.domain.note.Note;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseNoteActivity extends BaseActivity {

    /**
     * Both adapters stay null until their matching initialize method runs.
     */
    private NoteRecyclerViewAdapter noteAdapter;
    private NoteRecyclerViewAdapter attachmentAdapter;
    /**
     * The output URI given to the camera. It is set just before the capture request and read back
     * when that result arrives.
     */
    private Uri tempPhotoUri;
    /**
     * Created in onCreate. Permission results reach it through onRequestPermissionsResult.
     */
    private PermissionDispatcher permissionDispatcher;

    public void setNotes(List<Note> notes) {
        noteAdapter.setNotes(notes);
    }

    public void setAttachments(List<Note> attachments) {
        attachmentAdapter.setNotes(attachments);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionDispatcher = new PermissionDispatcher(this);
        if (savedInstanceState != null) {
            // Restores the pending camera URI after recreation. Without it, the camera result
            // would find the field null and the photo would be dropped.
            tempPhotoUri = savedInstanceState.getParcelable(STATE_TEMP_PHOTO_URI);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_TEMP_PHOTO_URI, tempPhotoUri);
    }

    @Subscribe
    public void onReloadAttachment(ReloadAttachmentEvent event) {
        getViewModel().reloadAttachment(event.getId(), event.getPosition());
    }

    @Subscribe
    public void onAttachmentReloaded(AttachmentReloadedEvent event) {
        // Replaces the row at the position that was sent with the reload request.
        attachmentAdapter.updateItem(event.getPosition(), event.getNote());
    }

    @Subscribe
    public void onNoteItemClicked(NoteItemClickEvent event) {
        // Editing uses the same dialog class as adding, created here with the tapped note.
        AddNoteDialogFragment.newInstance(event.getNote()).show(getSupportFragmentManager(), null);
    }

    @Subscribe
    public void onAddNoteClicked(AddNoteClickEvent event) {
        // No note is passed here, unlike in onNoteItemClicked.
        AddNoteDialogFragment fragment = new AddNoteDialogFragment();
        fragment.show(getSupportFragmentManager(), null);
    }

    @Subscribe
    public void onNewNoteEvent(NewNoteEvent newNoteEvent) {
        // The view model stores this email as the note's user name.
        User user = BribedorApp.getInstance().getSavedUser();
        getViewModel().saveNote(newNoteEvent.getText(), user.getEmail());
    }

    @Subscribe
    public void onUpdateNoteEvent(UpdateNoteEvent updateNoteEvent) {
        getViewModel().updateNote(updateNoteEvent.getNote());
    }

    @Subscribe
    public void onNoteItemLongClicked(NoteItemLongClickEvent event) {
        // A long press on a note or on an attachment leads to the same confirmation; only the
        // message differs.
        showDeleteNoteDialog(R.string.delete_the_note, event.getNote());
    }

    @Subscribe
    public void onAttachmentItemLongClicked(AttachmentItemLongClickEvent event) {
        showDeleteNoteDialog(R.string.delete_the_attachment, event.getNote());
    }

    protected abstract BaseNotesViewModel getViewModel();

    @Subscribe
    public void onAddAttachmentClicked(AddAttachmentEvent addAttachmentEvent) {

        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_add_attachment)
                .setItems(R.array.dialog_items_add_attachment, (dialog, which) -> {

                    // which is the index of the tapped item in dialog_items_add_attachment: 0
                    // opens the file picker, 1 the camera and 2 the gallery. The order of the
                    // array must match these cases.
                    switch (which) {
                        case 0: {
                            openFilePicker();
                            break;
                        }
                        case 1: {
                            // A new JPEG URI is made for each capture and stored before the camera
                            // launches, because camera results read this field rather than the
                            // result intent.
                            tempPhotoUri = LocalFileStorage.createJpgUri(this);
                            startActivityForResult(IntentFactory.takePhotoIntent(tempPhotoUri), CAMERA_INTENT_CODE);
                            break;
                        }
                        case 2: {
                            startActivityForResult(IntentFactory.pickFromGalleryIntent(), GALLERY_INTENT_CODE);
                            break;
                        }
                    }
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher also receives the result, after BaseActivity has passed it on to the
        // fragments.
        permissionDispatcher.onRequestPermissionsResult(permissions, grantResults);
    }

    /**
     * These request codes tell the three attachment sources apart in onActivityResult, so they
     * must stay distinct.
     */
    private static final int FILE_PICKER_INTENT_CODE = 103;
    private static final int GALLERY_INTENT_CODE = 102;
    private static final int CAMERA_INTENT_CODE = 101;
    private static final String STATE_TEMP_PHOTO_URI = "temp_photo_uri";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick is ignored, and tempPhotoUri is left as it was.
        if (resultCode != RESULT_OK) {
            return;
        }

        Uri uri = null;
        if (data != null) {
            uri = data.getData();
        }
        User user = BribedorApp.getInstance().getSavedUser();
        switch (requestCode) {
            case CAMERA_INTENT_CODE: {
                // Camera results rely on tempPhotoUri. Gallery and file results need a non-null
                // data URI and are dropped without one.
                if (tempPhotoUri != null) {
                    String mimeType = Utils.getMimeType(this, tempPhotoUri);
                    getViewModel().saveCameraPhotoUri(tempPhotoUri, mimeType, user.getEmail());
                }
                break;
            }
            case GALLERY_INTENT_CODE: {
                if (uri != null) {
                    String mimeType = Utils.getMimeType(this, uri);
                    getViewModel().saveGalleryImageUri(uri, mimeType, user.getEmail());
                }
                break;
            }
            case FILE_PICKER_INTENT_CODE: {
                if (uri != null) {
                    String mimeType = Utils.getMimeType(this, uri);
                    getViewModel().saveFileUri(uri, mimeType, user.getEmail());
                }
                break;
            }
        }
    }

    protected void initializeNoteRecyclerView(RecyclerView recyclerView) {
        noteAdapter = new NoteRecyclerViewAdapter(Injection.provideEventBus());
        // Nested scrolling is turned off so this list scrolls together with its parent instead of
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(noteAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    protected void initializeAttachmentRecyclerView(RecyclerView recyclerView) {
        // A separate adapter with the same setup, filled through setAttachments.
        attachmentAdapter = new NoteRecyclerViewAdapter(Injection.provideEventBus());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(attachmentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void openFilePicker() {
        // When read access is missing, the picker starts only from the granted callback, and a
        // denial does nothing.
        if (permissionDispatcher.isPermissionGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            startActivityForResult(IntentFactory.pickFileIntent(), FILE_PICKER_INTENT_CODE);
        } else {
            permissionDispatcher.requestPermissions(
                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    new PermissionDispatcher.PermissionDispatcherCallback() {
                        @Override
                        public void onPermissionsGranted(List<String> permissions) {
                            startActivityForResult(IntentFactory.pickFileIntent(), FILE_PICKER_INTENT_CODE);
                        }

                        @Override
                        public void onPermissionsDenied(List<String> permissions) {}
                    });
        }
    }

    private void showDeleteNoteDialog(int messageId, Note note) {
        // Asks for confirmation before deleting. The view model either removes a note that was
        // never synced or marks it DELETED, and then reloads the lists.
        new AlertDialog.Builder(this)
                .setMessage(messageId)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    getViewModel().deleteNote(note);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
