/*
 * Fills the home screen's list with today's lab test collections from the local database. It
 * toggles between a data layout and an empty-state layout. setUI must run first, because it stores
 * the views and creates the adapter that the other methods use. reloadItems clears the list,
 * reloads it from the database and then asks SyncOrders to pull today's orders.
 */
package com.sytador.appolo.home.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytador.appolo.reports.parts.Adpt_ColMaster;
import com.sytador.appolo.sync.silent.SyncOrders;
import com.bribevik.labtest.Db_CollectionLoader;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.utils.models.medi.LabTestColMaster;

import java.util.ArrayList;
import java.util.List;

public class Utils__Home {

    Context context;
    RecyclerView rList;

    LinearLayout layout_has_data,layout_no_data;
    Adpt_ColMaster adptr;
    /**
     * Holds the rows loaded since the last reset, alongside the same rows in the adapter.
     */
    List<LabTestColMaster> colMasters = new ArrayList<>();

    VM_TestColection observer;

    public Utils__Home(Context context, VM_TestColection observer) {
        this.context = context;
        this.observer = observer;
    }

    public void setUI(RecyclerView rlist, LinearLayout layout_has_data, LinearLayout layout_no_data)
    {
        this.rList = rlist;
        this.layout_has_data = layout_has_data;
        this.layout_no_data = layout_no_data;
        this.adptr = new Adpt_ColMaster(context,observer);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rList.setLayoutManager(layoutManager);
        rList.setAdapter(adptr);
    }

    /**
     * Clears first because notifyRecycler appends; calling loadItems alone would add today's rows
     * a second time.
     */
    public void reloadItems() {
        resetRecycler();
        loadItems();
        new SyncOrders(context).pullToday();
    }

    public void loadItems() {
        Db_CollectionLoader loader = new Db_CollectionLoader(context);
        List<LabTestColMaster> list = loader.getTodayList();
        notifyRecycler(list);
        // An empty result shows only the no-data layout; a result of one or more rows shows only
        // the list layout.
        if (list.isEmpty()) {
            layout_has_data.setVisibility(View.GONE);
            layout_no_data.setVisibility(View.VISIBLE);
        } else {
            layout_has_data.setVisibility(View.VISIBLE);
            layout_no_data.setVisibility(View.GONE);
        }
    }

    public void resetRecycler() {
        colMasters = new ArrayList<>();
        adptr.resetItems();
    }

    public void notifyRecycler(List<LabTestColMaster> list) {
        colMasters.addAll(list);
        adptr.addItems(list);
    }
}
