package com.bribevik.utils.uiutils;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.bribevik.R;

public class ProgressDailog {
    private static Context context;
    private static ProgressDailog prog;
    private static Dialog dialog;
    private static AlertDialog.Builder builder;
    private ProgressDailog(){
        
    }
    /**
     * The dialog is kept while calls pass the same context; another context, such as the next
     * activity, gets a new dialog bound to it.
     */
    public static ProgressDailog getInstance(Context ctx){
        if (prog == null || context != ctx){
            prog = new ProgressDailog();
            context = ctx;
            builder = new AlertDialog.Builder(context);
            builder.setView(R.layout.progress);
            dialog = builder.create();
        }
      return  prog;
    }
    public void show(boolean yes) {
        // True shows the shared dialog, false dismisses it.
        if(yes)
            dialog.show();
        else dialog.dismiss();
    }
}
