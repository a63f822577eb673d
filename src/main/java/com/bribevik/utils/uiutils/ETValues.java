/*
 * Reads EditText contents as ints. Empty text gives 0 or the given default. Any other text goes to
 * Integer.parseInt, which throws NumberFormatException for spaces, non-digits or values outside
 * the int range.
 */
package com.bribevik.utils.uiutils;

import android.widget.EditText;

public class ETValues {
    public static int getInt(EditText tf){
        String amt = tf.getText().toString();
        return (amt.isEmpty()?0:Integer.parseInt(amt));
    }
    public static int getInt(EditText tf, int ifEmpty){
        String amt = tf.getText().toString();
        return (!amt.isEmpty() ? Integer.parseInt(amt) : ifEmpty);
    }
    public static boolean isEmpty(EditText tf){
        String amt = tf.getText().toString();
        return amt.isEmpty();
    }
}
