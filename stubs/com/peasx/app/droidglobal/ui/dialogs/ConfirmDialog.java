// Stand-in for the app maker's UI helper library (droidglobal): a yes/cancel question dialog.
package com.peasx.app.droidglobal.ui.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class ConfirmDialog {
    Context context;
    String title = "";
    String body = "";
    AlertDialog dialog;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog setBody(String body) {
        this.body = body;
        return this;
    }

    /** The positive button okLabel runs onPressOK; "CANCEL" only closes the dialog. */
    public ConfirmDialog build(String okLabel, OnPressOK onPressOK) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton(okLabel, (d, which) -> onPressOK.run())
                .setNegativeButton("CANCEL", null)
                .create();
        return this;
    }

    /** build must have been called first. */
    public void show() {
        dialog.show();
    }
}
