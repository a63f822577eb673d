// Stand-in for the app maker's UI helper library (droidglobal): reads numbers from text fields.
package com.peasx.app.droidglobal.ui.util;

import android.widget.EditText;

public class ETextValue {

    /** Empty text is 0; other text must be a number. */
    public static double getDouble(EditText editText) {
        String text = editText.getText().toString();
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }
}
