/*
 * Dialog fragment that asks the user for text. newInstance stores the title and starting text in
 * arguments, onCreateDialog builds an AlertDialog around an EditText, and OK hands the typed text
 * to the Listener. The listener is a plain field rather than an argument, so it must be set with
 * setListener after creation and is absent if the framework recreates the fragment.
 */
package com.app.yardbook.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.app.yardbook.R;
import com.app.yardbook.utils.Utils;

public class InputTextDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_INITIAL_TEXT = "arg_initial_text";

    private Listener listener;

    /**
     * The values go in a Bundle so they survive the framework recreating the fragment.
     */
    public static InputTextDialogFragment newInstance(String title, String initialText) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_INITIAL_TEXT, initialText);
        InputTextDialogFragment fragment = new InputTextDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_edit_text, null);
        final EditText editText = (EditText) view.findViewById(R.id.editText);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder
                .setView(view)
                .setNegativeButton(R.string.cancel, (dialogInterface, i) ->
                        dialogInterface.dismiss()
                )
                .setPositiveButton(R.string.btn_label_ok, (dialogInterface, i) -> {
                    // With no listener, OK only dismisses and the typed text is dropped.
                    if (listener != null) {
                        listener.onTextReceived(editText.getText().toString());
                    }
                    dialogInterface.dismiss();
                });

        if (getArguments() != null) {
            // A null title or text passed to newInstance falls back to the default title and an
            // empty field, since Bundle.getString returns the default for null values too.
            dialogBuilder.setTitle(getArguments().getString(ARG_TITLE, getString(R.string.input_text)));
            editText.setText(getArguments().getString(ARG_INITIAL_TEXT, ""));
        }

        Dialog dialog = dialogBuilder.create();
        // This runs on show, after the dialog's window exists, and passes the EditText to
        // Utils.showKeyboard.
        dialog.setOnShowListener(dialogInterface -> Utils.showKeyboard(getContext(), true, editText));
        return dialog;
    }

    public interface Listener {
        void onTextReceived(String inputText);
    }


}
