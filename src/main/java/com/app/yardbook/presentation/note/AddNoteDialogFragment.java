/*
 * Shows a full-width dialog, with the keyboard open, for writing a note's text. Created with a
 * note, it prefills the text, and on save it posts UpdateNoteEvent carrying that note with the new
 * text. Without a note, or if the argument cannot be read, it posts NewNoteEvent with the text
 * alone. The result leaves only through the event bus from Injection, not through a callback.
 */
package com.app.yardbook.presentation.note;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.app.yardbook.Injection;
import com.app.yardbook.R;
import com.app.yardbook.databinding.DialogAddNoteBinding;
import com.app.yardbook.presentation.note.event.NewNoteEvent;
import com.app.yardbook.presentation.note.event.UpdateNoteEvent;
import com.bribedor.domain.note.Note;

import org.greenrobot.eventbus.EventBus;

public class AddNoteDialogFragment extends DialogFragment {

    private static final String TAG = "AddNoteDialogFragment";
    private static final String ARG_NOTE = "arg_note";

    private DialogAddNoteBinding binding;

    public AddNoteDialogFragment() {
    }

    /**
     * The note travels in the arguments bundle as a Serializable so it comes back with the
     * fragment; passing null leads to the new-note path.
     */
    public static DialogFragment newInstance(Note note) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_NOTE, note);
        DialogFragment dialogFragment = new AddNoteDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the soft keyboard shown as soon as the dialog appears.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_note, container, false);

        Note note = getNoteFromArguments();
        if (note != null) {
            binding.text.setText(note.getText());
        }

        binding.btnSave.setOnClickListener(v -> {
            // Whitespace-only input counts as empty, so the click does nothing and the dialog
            // stays open.
            String noteText = binding.text.getText().toString().trim();
            if (!TextUtils.isEmpty(noteText)) {
                dismiss();
                saveText(noteText);
            }
        });

        binding.btnCancel.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog window exists, to stretch it to full width while the
        // height follows the content.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void saveText(String noteText) {
        EventBus eventBus = Injection.provideEventBus();
        Note note = getNoteFromArguments();
        if (note != null) {
            note.setText(noteText);
            eventBus.post(new UpdateNoteEvent(note));
        } else {
            eventBus.post(new NewNoteEvent(noteText));
        }
    }

    /**
     * Reads the argument anew on each call; a failed cast is logged and treated as no note.
     */
    private Note getNoteFromArguments() {
        Note result = null;
        if (getArguments() != null) {
            try {
                result = (Note) getArguments().getSerializable(ARG_NOTE);
            } catch (Exception e) {
                Log.e(TAG, "onCreateView: ", e);
            }
        }
        return result;
    }
}
