/*
 * Home screen fragment that shows the collection list through Utils__Home and opens the patient,
 * new collection, report and sync screens from its buttons. It reloads the list on swipe and on
 * every resume. On first view creation it also starts a background check that reveals the sync
 * banner when data is pending. It also checks the signed-in user against the remote record and
 * signs out to AppStart when the lab center is empty or differs from the stored one.
 */
package com.sytador.appolo.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sytador.appolo.R;
import com.sytador.appolo.collect.TestCollectionNew;
import com.sytador.appolo.home.utils.Utils__Home;
import com.sytador.appolo.patient.lists.PatientList;
import com.sytador.appolo.reports.lists.TestReports_All;
import com.sytador.appolo.sync.silent.SyncCheck;
import com.sytador.appolo.sync.ui.SyncTestCenter;
import com.sytador.appolo.users.ui.SignOut;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.users.db.FS_UserLoader;
import com.bribevik.users.db.J_Users;
import com.bribevik.users.db.UserSave;
import com.bribevik.utils.models.xtra.AppStatic;
import com.bribevik.utils.models.xtra.Users;
import com.peasx.app.droidglobal.ui.util.FragmentOpener;
import com.peasx.app.droidglobal.ui.util.FragmentTitle;

public class Home extends Fragment {

    View root;
    Button btn_patient, btn_add, btn_report, btn_sync;
    SwipeRefreshLayout layout_swipe;
    LinearLayout layout_sync;

    VM_TestColection observer;
    Utils__Home utilsHome;

    LinearLayout layout_has_data, layout_no_data;
    RecyclerView rlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Because root is kept, init, the sync check and the user check run once per fragment
        // instance, while the toolbar title is reset on every view creation.
        if (this.root == null) {
            this.root = inflater.inflate(R.layout.home_page, container, false);
            init();
        }

        FragmentTitle.changeToHome(getActivity(), AppStatic.getUsers().getLabCenterName());

        return root;
    }

    private void init() {

        // Scoped to the activity, so other fragments of the same activity share this
        // VM_TestColection instance and its collection state.
        observer = ViewModelProviders.of(getActivity()).get(VM_TestColection.class);

        btn_patient = root.findViewById(R.id.btn_patient);
        btn_add = root.findViewById(R.id.btn_add);
        btn_report = root.findViewById(R.id.btn_report);
        btn_sync = root.findViewById(R.id.btn_sync);

        layout_swipe = root.findViewById(R.id.layout_swipe);
        layout_sync = root.findViewById(R.id.layout_sync);
        layout_has_data = root.findViewById(R.id.layout_has_data);
        layout_no_data = root.findViewById(R.id.layout_no_data);

        rlist = root.findViewById(R.id.rlist);
        utilsHome = new Utils__Home(getActivity(), observer);
        utilsHome.setUI(rlist, layout_has_data, layout_no_data);
        // Utils__Home needs its views from setUI before loadItems can fill them.
        utilsHome.loadItems();

        setAction();

        checkSync();

        checkUser();

    }

    private void setAction() {

        btn_patient.setOnClickListener(view -> new FragmentOpener(getActivity()).Open(new PatientList()));

        btn_add.setOnClickListener(view -> new FragmentOpener(getActivity()).Open(new TestCollectionNew()));

        btn_report.setOnClickListener(view -> new FragmentOpener(getActivity()).Open(new TestReports_All()));

        btn_sync.setOnClickListener(view -> new FragmentOpener(getActivity()).Open(new SyncTestCenter()));

        layout_swipe.setOnRefreshListener(() -> {

            utilsHome.reloadItems();
            // The spinner is stopped as soon as reloadItems returns.
            layout_swipe.setRefreshing(false);
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // The sync banner is hidden on every resume; only checkSync, which runs from init, shows
        // it again.
        layout_sync.setVisibility(View.GONE);
        utilsHome.resetRecycler();
        utilsHome.loadItems();
    }

    // checks for pending sync off the main thread and shows the sync banner if needed
    private void checkSync() {

        // hasSync runs on a new thread, and the visibility change is posted to the main looper
        // because views may only be changed on the UI thread.
        Runnable runnable = () -> {
            if (new SyncCheck(getActivity()).hasSync()) {
                new Handler(Looper.getMainLooper()).post(() -> {

                    layout_sync.setVisibility(View.VISIBLE);
                });

            }
        };
        new Thread(runnable).start();
    }

    // signs the user out when they no longer belong to the stored lab center
    private void checkUser() {

        new FS_UserLoader().loadByPhone(AppStatic.getUsers().getPhoneNo(), snapshot -> {

            Users user = new J_Users().getUser(snapshot);
            // The fetched user replaces the locally saved one before the comparison below, which
            // still uses the value from AppStatic.getUsers().
            new UserSave(getActivity()).setUser(user).saveToLocal();

            if (user.getLabCenterId().isEmpty()) {

                new SignOut(getActivity()).autoSignOut(() -> {

                    startActivity(new Intent(getActivity(), AppStart.class));
                    getActivity().finish();
                });
            }

            // Example: if the stored lab center id is A and the remote record now says B, the user
            // is signed out and the app restarts at AppStart.
            if (!user.getLabCenterId().equals(AppStatic.getUsers().getLabCenterId())) {

                new SignOut(getActivity()).autoSignOut(() -> {

                    startActivity(new Intent(getActivity(), AppStart.class));
                    getActivity().finish();
                });
            }

        });

    }

}
