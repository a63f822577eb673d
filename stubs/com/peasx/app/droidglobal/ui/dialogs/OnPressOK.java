// Stand-in for the app maker's UI helper library (droidglobal): action of a dialog's OK button.
package com.peasx.app.droidglobal.ui.dialogs;

public interface OnPressOK {
    void run();
}
