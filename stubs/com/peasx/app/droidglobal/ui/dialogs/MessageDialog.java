// Stand-in for the app maker's UI helper library (droidglobal): a message dialog with one button.
package com.peasx.app.droidglobal.ui.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * build makes the dialog from the current title and body; call it again after changing them.
 */
public class MessageDialog {
    Context context;
    String title = "";
    String body = "";
    AlertDialog dialog;

    public MessageDialog(Context context) {
        this.context = context;
    }

    public MessageDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MessageDialog setBody(String body) {
        this.body = body;
        return this;
    }

    /** The button label closes the dialog. */
    public MessageDialog build(String label) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton(label, null)
                .create();
        return this;
    }

    /** build must have been called first. */
    public void show() {
        dialog.show();
    }
}
