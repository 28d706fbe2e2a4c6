/*
 * Shows a progress dialog with its own layout and style that the user cannot cancel. The message
 * is kept in a field so it can be set before or after the dialog's view is built.
 */
package com.app.yardbook.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.app.yardbook.R;

/**
 * A class to display custom progress dialog
 */

public class CustomProgressDialog extends ProgressDialog {

    public static final String DEBUG_TAG = "CustomProgressDialog";
    String mMessage;
    private Context mContext;
    private TextView progressMessage;

    public CustomProgressDialog(Context context, String msg) {
        super(context, R.style.CustomAlertDialogStyle);
        mMessage = msg;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The custom layout replaces the stock ProgressDialog content, so progressMessage only
        // exists after this call.
        setContentView(R.layout.dlg_custom_progressbar);
        // Back press and outside touches will not close it, so the caller must dismiss it.
        setCancelable(false);
        progressMessage = (TextView) findViewById(R.id.progressMessage);
        progressMessage.setText(mMessage);
    }

    public void setMessage(String message) {
        this.mMessage = message;
        // Before onCreate the view does not exist yet; the message is applied there
        if (progressMessage != null) {
            progressMessage.setText(mMessage);
        }
    }
}
