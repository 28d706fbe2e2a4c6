/*
 * Holds the notes of one parent record for the UI and splits them into two LiveData lists: plain
 * notes, and attachments (notes with a non-empty attachment link). Every write (add, edit, delete
 * or attach a file) goes to NoteRepository on the IO scheduler. When the write completes, the list
 * is reloaded with the subclass's specification and the result is delivered on the main thread.
 * Edits and deletes of synced notes are recorded through a Dirty state, while a note that is still
 * ADDED is deleted from the repository directly. Failures in any chain are posted as ErrorEvent,
 * and the subscriptions are kept in the inherited disposables.
 */
package com.app.yardbook.presentation.shared.base;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.app.yardbook.framework.shared.persistence.FileStorage;
import com.app.yardbook.presentation.job.event.AddNoteClickEvent;
import com.app.yardbook.presentation.note.AttachmentReloadedEvent;
import com.app.yardbook.presentation.note.event.AddAttachmentEvent;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.note.NoteParent;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public abstract class BaseNotesViewModel extends BaseViewModel {

    /**
     * Holds the notes that have no attachment link. Its value is set on the main thread after each
     * load.
     */
    private MutableLiveData<List<Note>> notesLiveData = new MutableLiveData<>();

    private MutableLiveData<List<Note>> attachmentsLiveData = new MutableLiveData<>();

    private NoteRepository noteRepository;
    private FileStorage fileStorage;
    private EventBus eventBus;

    protected abstract Specification getLoadNotesSpecification();

    protected abstract NoteParent getNoteParent();

    /**
     * These ids default to 0. Subclasses override the ones that createNote reads for their parent
     * type.
     */
    protected long getCustomerId() {
        return 0L;
    }

    protected long getJobId() {
        return 0L;
    }

    protected long getPropertyId() {
        return 0L;
    }

    public BaseNotesViewModel(NoteRepository noteRepository, FileStorage fileStorage, EventBus eventBus) {
        this.noteRepository = noteRepository;
        this.fileStorage = fileStorage;
        this.eventBus = eventBus;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public FileStorage getFileStorage() {
        return fileStorage;
    }

    public MutableLiveData<List<Note>> getNotesLiveData() {
        return notesLiveData;
    }

    public MutableLiveData<List<Note>> getAttachmentsLiveData() {
        return attachmentsLiveData;
    }

    public void onAddNoteClicked() {
        eventBus.post(new AddNoteClickEvent());
    }

    public void onAddAttachmentClicked() {
        eventBus.post(new AddAttachmentEvent());
    }

    /**
     * The three save methods differ only in the FileStorage call that turns the URI into a File;
     * the rest of the chain is shared in saveAttachment.
     */
    public void saveFileUri(Uri uri, String mimeType, String userEmail) {
        Observable<File> fileObservable = fileStorage.saveFileUri(uri);
        saveAttachment(fileObservable, mimeType, userEmail);
    }

    public void saveCameraPhotoUri(Uri uri, String mimeType, String userEmail) {
        Observable<File> fileObservable = fileStorage.getImageFileFromUri(uri);
        saveAttachment(fileObservable, mimeType, userEmail);
    }

    public void saveGalleryImageUri(Uri uri, String mimeType, String userEmail) {
        Observable<File> fileObservable = fileStorage.saveImageUri(uri);
        saveAttachment(fileObservable, mimeType, userEmail);
    }

    public void saveNote(String text, String userEmail) {
        Note note = createNote(text, userEmail);
        updateNoteAndReloadNotes(note);
    }

    public void updateNote(Note note) {
        // Only a SYNCED note becomes UPDATED. An ADDED note stays ADDED, and any other state is
        // kept as it is.
        if (note.getDirty() == Dirty.SYNCED) {
            note.setDirty(Dirty.UPDATED);
        }
        note.setUpdatedAt(DateTime.now());
        updateNoteAndReloadNotes(note);
    }

    public void deleteNote(Note note) {
        // A note still marked ADDED is deleted from the repository outright. Any other note is
        // kept, marked DELETED and given a new timestamp.
        if (note.getDirty() == Dirty.ADDED) {
            // The reload runs from doOnComplete, so it starts only after a successful delete;
            // loadNotes applies its own schedulers.
            disposables.add(noteRepository.delete(note)
                    .doOnComplete(() -> loadNotes(getLoadNotesSpecification()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {}, e -> eventBus.post(new ErrorEvent(e)))
            );
        } else {
            note.setDirty(Dirty.DELETED);
            note.setUpdatedAt(DateTime.now());
            updateNoteAndReloadNotes(note);
        }
    }

    protected void loadNotes(Specification specification) {
        disposables.add(noteRepository.queryLocal(specification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::obtainNotesAndAttachments,
                        e -> eventBus.post(new ErrorEvent(e))));
    }

    private void obtainNotesAndAttachments(List<Note> notes) {
        List<Note> simpleNotes = new ArrayList<>();
        List<Note> attachments = new ArrayList<>();
        for (Note note : notes) {
            // A null or empty link counts as a plain note. For example, links null, "" and
            // "/x/a.jpg" give two notes and one attachment.
            if (note.getAttachmentLink() == null || note.getAttachmentLink().isEmpty()) {
                simpleNotes.add(note);
            } else {
                attachments.add(note);
            }
        }
        // Both lists are replaced together on every load, even when one of them is empty.
        notesLiveData.setValue(simpleNotes);
        attachmentsLiveData.setValue(attachments);
    }

    private Note createNote(String text, String userEmail) {
        // The local id is the current wall-clock time in milliseconds.
        long id = System.currentTimeMillis();
        Note note = new Note(id);
        note.setText(text);
        note.setUserName(userEmail);
        note.setCreatedAt(DateTime.now());
        note.setUpdatedAt(note.getCreatedAt());
        note.setDirty(Dirty.ADDED);
        note.setParent(getNoteParent());
        // Which ids are copied depends on the parent. JOB sets the job and customer ids, CUSTOMER
        // only the customer id, and PROPERTY the property and customer ids. Any other parent sets
        // none.
        switch (getNoteParent()) {
            case JOB: {
                note.setJobId(getJobId());
                note.setCustomerId(getCustomerId());
                break;
            }
            case CUSTOMER: {
                note.setCustomerId(getCustomerId());
                break;
            }
            case PROPERTY: {
                note.setPropertyId(getPropertyId());
                note.setCustomerId(getCustomerId());
                break;
            }
        }
        return note;
    }

    private void updateNoteAndReloadNotes(Note note) {
        disposables.add(noteRepository.insertOrUpdate(note)
                .doOnComplete(() -> loadNotes(getLoadNotesSpecification()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {}, e -> eventBus.post(new ErrorEvent(e)))
        );
    }

    private void saveAttachment(Observable<File> fileObservable, String mimeType, String userEmail) {
        // The File is turned into a note, stored, and then the lists reload; the whole chain,
        // including the file work, runs on the IO scheduler. If createAttachment returns null,
        // RxJava's map rejects the null value and the chain ends in an ErrorEvent.
        disposables.add(fileObservable
                .map(file -> createAttachment(file, mimeType, userEmail))
                .flatMapCompletable(note -> {
                    // flatMapCompletable completes only after the insert for every emitted file
                    // has completed.
                    return noteRepository.insertOrUpdate(note);
                })
                .doOnComplete(() -> loadNotes(getLoadNotesSpecification()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {}, e -> eventBus.post(new ErrorEvent(e)))
        );
    }

    private Note createAttachment(File file, String mimeType, String userEmail) {
        if (file != null && file.exists()) {
            // The file name is also used as the note text.
            Note note = createNote(file.getName(), userEmail);
            note.setAttachmentLink(file.getAbsolutePath());
            note.setAttachmentContentType(mimeType);
            note.setAttachmentFileName(file.getName());
            note.setAttachmentFileSize(file.length());
            return note;
        } else {
            return null;
        }
    }

    /**
     * Package-private so that BaseNoteActivity, in the same package, can call it. The remote note
     * gets a new updatedAt and is stored locally; the original position is then posted back so the
     * activity can update that row.
     */
    void reloadAttachment(long id, int position) {
        disposables.add(noteRepository.getRemote(id)
                .flatMap(this::updateReloadedAttachment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(note -> {
                    eventBus.post(new AttachmentReloadedEvent(note, position));
                }, throwable -> eventBus.post(new ErrorEvent(throwable))));
    }

    private Single<Note> updateReloadedAttachment(Note note) {
        note.setUpdatedAt(DateTime.now());
        // toSingleDefault emits the same note once the insert completes, so the chain can go on
        // with it.
        return noteRepository.insertOrUpdate(note)
                .toSingleDefault(note);
    }
}
