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
     * Only the first call's context is kept; later calls get the same dialog whatever context they
     * pass.
     */
    public static ProgressDailog getInstance(Context ctx){
        if (prog == null){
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
