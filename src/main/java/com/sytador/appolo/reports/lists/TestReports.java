/*
 * Base screen for collection reports over a date range. It reads the range from an activity-scoped
 * ViewModel. For each day in the range it fetches that day's collections remotely, saves them to
 * the local database, and then calls the subclass's loadData to refill the list and update the
 * totals. Changing the date opens two pickers in a row, one for the start and one for the end.
 * Storing the new range in the ViewModel fires the observer, which runs the fetch again.
 */
package com.sytador.appolo.reports.lists;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytador.appolo.R;
import com.sytador.appolo.reports.parts.Adpt_ColMaster;
import com.bribevik.labtest.Db_Collection_Save;
import com.bribevik.labtest.FS_CollectionLoader;
import com.bribevik.labtest.J_TestCollection;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.uiutils.RecyclerVisibility;
import com.bribevik.utils.xtra.DateTimes;
import com.peasx.app.droidglobal.ui.util.EndlessRecycler;
import com.peasx.app.droidglobal.ui.util.FragmentTitle;

import java.util.ArrayList;

public abstract class TestReports extends Fragment {

    ImageButton btn_changedate;
    RecyclerView rlist;
    View root;
    Adpt_ColMaster adptr;
    LinearLayoutManager layoutManager;
    Button btn_retry;
    TextView l_total_value, l_rcpt_value, l_bal_value, l_report_count, l_daterange;
    ProgressBar progressBar;
    RecyclerVisibility visibility;
    VM_TestColection observer;

    /**
     * Start and end of the range in epoch milliseconds, start at index 0 and end at index 1,
     * replaced by the ViewModel's value in init.
     */
    long dates[] = new long[]{0, 0};

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and its setup are created once and reused; only the toolbar title is set each
        // time a view is requested.
        if (root == null) {
            root = inflater.inflate(R.layout.test_report_list, container, false);
            init();
        }
        FragmentTitle.change(getActivity(), "Reports");
        return root;
    }

    private void init() {

        // The ViewModel is scoped to the activity, so the date range is shared with the adapter
        // and other fragments of that activity. Its duration must already hold a two-element array
        // here.
        observer = ViewModelProviders.of(getActivity()).get(VM_TestColection.class);
        dates = observer.getDuration().getValue();

        l_total_value = root.findViewById(R.id.l_total_value);
        l_rcpt_value = root.findViewById(R.id.l_rcpt_value);
        l_bal_value = root.findViewById(R.id.l_bal_value);
        l_report_count = root.findViewById(R.id.l_report_count);
        l_daterange = root.findViewById(R.id.l_daterange);
        btn_changedate = root.findViewById(R.id.btn_changedate);
        rlist = root.findViewById(R.id.rlist);
        btn_retry = root.findViewById(R.id.btn_retry);
        progressBar = root.findViewById(R.id.progressBar);

        visibility = new RecyclerVisibility(rlist, progressBar, btn_retry);

        adptr = new Adpt_ColMaster(getActivity(), observer);
        layoutManager = new LinearLayoutManager(getActivity());
        rlist.setLayoutManager(layoutManager);
        rlist.setAdapter(adptr);
        rlist.addOnScrollListener(new EndlessRecycler(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
            }
        });

        // Local rows are shown at once and the remote pull then refreshes them.
        loadData();
        pullData();
        setActions();

    }

    /**
     * Subclasses fill the adapter from stored data. It is called once during setup and again after
     * each remote result.
     */
    public abstract void loadData();

    private void setActions() {

        btn_changedate.setOnClickListener(v -> {

            DateTimes dateTimes = new DateTimes();

            // The first picker opens on the current start date.
            int year = dateTimes.getYear(dates[0]);
            int month = dateTimes.getMonth(dates[0]);
            int date = dateTimes.getDayOfMonth(dates[0]);
            DatePickerDialog dlg = new DatePickerDialog(getActivity(), new FirstMillis(), year, month, date);
            dlg.show();
        });

        // The range may be changed from outside this fragment; every new value replaces dates and
        // starts a new pull. Tied to this fragment's lifecycle.
        observer.getDuration().observe(this, duration -> {
            Log.d("test-report", "setActions: date is changing");
            dates = duration;
            pullData();
        });

    }

    /**
     * Totals and the count come from the adapter, so this must run after loadData has refilled it.
     */
    public void setSummary() {
        String fromdate, todate;
        fromdate = new DateTimes().getStringDate(dates[0]);
        todate = new DateTimes().getStringDate(dates[1]);
        l_daterange.setText("From: " + fromdate + " to " + todate);
        l_total_value.setText(adptr.getTotalValue());
        l_rcpt_value.setText(adptr.getPaidValue());
        l_bal_value.setText(adptr.getBalValue());
        l_report_count.setText(adptr.getItemCount() + " Collections");
    }

    /**
     * Stores the first millisecond of the chosen start day, then opens a second picker preset to
     * that same day for the end date.
     */
    class FirstMillis implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            dates[0] = new DateTimes().getFirstMillis(day, month, year);
            DatePickerDialog dlg = new DatePickerDialog(getActivity(), new LastMillis(), year, month, day);
            dlg.show();
        }
    }

    /**
     * Sets the end to the last millisecond of the chosen day. setValue on the LiveData notifies
     * the observer even though the array reference is unchanged, which triggers pullData.
     */
    class LastMillis implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            dates[1] = new DateTimes().getLastMillis(day, month, year);
            observer.getDuration().setValue(dates);
        }
    }

    /**
     * Example: a start at the first millisecond of one day and an end at the last millisecond of
     * the day two days later gives three iterations, one request per calendar day.
     */
    public void pullData() {
        long day = dates[0];
        // one remote request per day in the selected range
        while (day <= dates[1]) {
            visibility.setVisiblity(RecyclerVisibility.LOADING_MORE);
            String fromdate = new DateTimes().getStringDate(day, "yyyy-MM-dd");
            FS_CollectionLoader loader = new FS_CollectionLoader();
            // The results are saved to the local database before loadData reads it back, so the
            // list shows both earlier and newly fetched rows.
            loader.getList(fromdate, result -> {
                ArrayList<LabTestColMaster> list = new J_TestCollection().getColMasters(result);
                if (!list.isEmpty()) {
                    for (LabTestColMaster m : list) {
                        new Db_Collection_Save(getActivity()).saveMaster(m);
                    }
                }
                loadData();
                setSummary();
                visibility.setVisiblity(RecyclerVisibility.LOADED);
            });
            visibility.setVisiblity(RecyclerVisibility.LOADED);
            // Steps exactly 24 hours in milliseconds, which is 86,400,000.
            day += 86400000L;
        }
    }

    public Adpt_ColMaster getAdptr() {
        return adptr;
    }

    public void setVisibility(int vis)
    {
        visibility.setVisiblity(vis);
    }

    public long[] getDates()
    {
        Log.d("testreport", "getDates: f: "+dates[0]+" t : "+dates[1]);
        return dates;
    }
}
