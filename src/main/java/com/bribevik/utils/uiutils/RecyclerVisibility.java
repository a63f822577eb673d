/*
 * Switches a list screen between states by setting the visibility of its RecyclerView, progress
 * bar and retry button, and the button's label, from one of five state codes. The caller passes
 * the code that matches each stage of loading.
 */
package com.bribevik.utils.uiutils;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerVisibility {
    public static final int LOADING = 0;
    public static final int LOADED = 1;
    public static final int LOADING_MORE = 2;
    public static final int ERROR = 3;
    public static final int NO_ITEM_FOUND = 4;
    RecyclerView recycler;
    ProgressBar progressBar;
    Button btn_retry;

    public RecyclerVisibility(RecyclerView recycler, ProgressBar progressBar, Button btn_retry) {
        this.recycler = recycler;
        this.progressBar = progressBar;
        this.btn_retry = btn_retry;
    }
    /**
     * Codes outside 0 to 4 match no case and change nothing.
     */
    public void setVisiblity(int type) {
        switch (type) {
            case LOADING:
                recycler.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                btn_retry.setVisibility(View.GONE);
                break;
            case LOADED:
                recycler.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.GONE);
                // The label is set even though the button stays hidden in this state.
                btn_retry.setText("LOAD MORE");
                break;
            case NO_ITEM_FOUND:
                recycler.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
                btn_retry.setText("NO ITEM FOUND");
                break;
            // LOADING_MORE and ERROR leave the recycler's visibility unchanged, so items already
            // shown stay on screen next to the progress bar or the retry button.
            case LOADING_MORE:
                progressBar.setVisibility(View.VISIBLE);
                btn_retry.setVisibility(View.GONE);
                btn_retry.setText("LOADING");
                break;

            case ERROR:
                progressBar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
                btn_retry.setText("TRY AGAIN");
                break;
        }
    }
    /**
     * The text lasts until the next setVisiblity call with any state other than LOADING, which
     * sets its own label.
     */
    public void setButtonText(String btn_txt){
        btn_retry.setText(btn_txt);
    }
}
