/*
 * Base fragment for a sync screen. It inflates the sync_data layout once and routes sync button
 * taps to the abstract syncData hook. Subclasses call inProgress and setMsg to drive the spinner
 * and the message label while their own sync runs.
 */
package com.bribevik.uis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bribevik.R;
import com.bribevik.utils.models.medi.LabTestMaster;

import java.util.ArrayList;

public abstract class SyncData extends Fragment {
    View root;
    TextView l_massage;
    ProgressBar progress;
    Button btn_sync;

    ArrayList<LabTestMaster> labTestMasterList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across calls. When the fragment's view is recreated, the same
        // inflated tree and listeners come back, with no new inflation or binding.
        if (root==null)
        {
            root = inflater.inflate(R.layout.sync_data,container,false);
            init();
        }
        return root;
    }

    private void init() {
        l_massage = root.findViewById(R.id.l_massage);
        btn_sync = root.findViewById(R.id.btn_sync);
        progress = root.findViewById(R.id.progress);
        btn_sync.setOnClickListener(view -> {
            syncData();
        });
    }

    public void inProgress(boolean yes) {
        // INVISIBLE keeps the spinner's space, so nothing shifts. Disabling the button during work
        // stops a second tap from starting another syncData.
        progress.setVisibility(yes ? View.VISIBLE : View.INVISIBLE);
        btn_sync.setEnabled(!yes);
    }

    public void setMsg(String msg) {
        l_massage.setText(msg);
    }

    public abstract void syncData();
}
