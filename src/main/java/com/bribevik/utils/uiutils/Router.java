/*
 * Base fragment that shows a please-wait layout with a progress bar and a message. When its view
 * is first created, it calls the subclass's setBundle at once and its loadData one second later,
 * and subclasses reach the two widgets through the getters.
 */
package com.bribevik.utils.uiutils;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bribevik.R;

public abstract class Router extends Fragment {
    View root;
    TextView l_text;
    ProgressBar pBar;
    protected abstract void setBundle();
    protected abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // root is kept across view recreation, so setBundle, init and the delayed load run once
        // per fragment instance.
        if (root == null) {
            root = inflater.inflate(R.layout.please_wait,container,false);
            setBundle();
            init();
        }
        return root;
    }

    private void init() {
     pBar = root.findViewById(R.id.progress);
     l_text = root.findViewById(R.id.l_message);
        // The no-argument Handler uses the calling thread's looper, here the main thread, so
        // loadData runs there after 1000 ms.
        new Handler().postDelayed(this::loadData ,1000);
    }

    public ProgressBar getProgressBar(){
        return pBar;
    }
    public TextView getTextView(){
        return l_text;
    }
}
