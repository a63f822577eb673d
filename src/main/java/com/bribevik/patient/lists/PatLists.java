/*
 * A base fragment for a patient list. It inflates the list layout once, attaches a PatAdptr and a
 * RecyclerVisibility controller, and calls the subclass's loadData. The subclass delivers results
 * through setData, which replaces the list, or addData, which appends to it. Either call marks the
 * list as loaded.
 */
package com.bribevik.patient.lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevik.R;
import com.bribevik.utils.models.medi.Patient;
import com.bribevik.utils.uiutils.RecyclerVisibility;
import com.peasx.app.droidglobal.ui.util.FragmentTitle;

import java.util.ArrayList;

public abstract class PatLists extends Fragment {

    View root;
    RecyclerView rlist;
    Button btn_retry;
    ProgressBar progressBar;
    RecyclerVisibility visibility;
    PatAdptr adptr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup, and with it loadData, runs only on the first onCreateView of this fragment
        // instance.
        if (root == null) {
            root = inflater.inflate(R.layout.list_recycler, container, false);
            init();
        }

        // Sits outside the root check, so the title resets to the app name every time the view is
        // shown again.
        FragmentTitle.changeToHome(getActivity(), getResources().getString(R.string.app_name));
        return root;
    }

    private void init() {
        rlist = root.findViewById(R.id.rlist);
        btn_retry = root.findViewById(R.id.btn_retry);
        progressBar = root.findViewById(R.id.progressBar);
        visibility = new RecyclerVisibility(rlist, progressBar, btn_retry);
        adptr = new PatAdptr(getActivity());

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rlist.setLayoutManager(llm);
        rlist.setAdapter(adptr);

        // Called last, so the adapter and visibility controller already exist even if the subclass
        // delivers data synchronously.
        loadData();
    }

    /**
     * Requires that init has run, since adptr and visibility are created there.
     */
    public void setData(ArrayList<Patient> patients) {
        adptr.setList(patients);
        visibility.setVisiblity(RecyclerVisibility.LOADED);
    }

    public void addData(ArrayList<Patient> patients) {
        adptr.addItems(patients);
        visibility.setVisiblity(RecyclerVisibility.LOADED);
    }


    /**
     * Invoked once from init during the first onCreateView.
     */
    public abstract void loadData();
}
