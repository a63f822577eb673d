/*
 * Lists collection records in a RecyclerView and sums their money fields for report totals. Each
 * row is inflated from li_test_col_master and filled by VH_ColMaster. Every holder gets the same
 * VM_TestColection, so a tapped row can publish its record to shared state. The totals read the
 * current list, so call them after addItems or resetItems to match what is shown.
 */
package com.sytador.appolo.reports.parts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sytador.appolo.R;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.peasx.app.droidglobal.utils.Decimals;

import java.util.ArrayList;
import java.util.List;

public class Adpt_ColMaster extends RecyclerView.Adapter<VH_ColMaster> {

    Context context;
    LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount is zero and every total is zero until addItems runs.
     */
    List<LabTestColMaster> masterList = new ArrayList<>();
    VM_TestColection observer;

    public Adpt_ColMaster(Context context, VM_TestColection observer) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.observer = observer;
    }

    @NonNull
    @Override
    public VH_ColMaster onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.li_test_col_master, parent, false);
        return new VH_ColMaster(context, observer, view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH_ColMaster holder, int position) {
        holder.setData(masterList.get(position));
    }

    @Override
    public int getItemCount() {
        return masterList.size();
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each record twice. Call
     * resetItems first for a fresh load.
     */
    public void addItems(List<LabTestColMaster> list) {
        masterList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Drops every row and redraws, after which all totals fall back to zero.
     */
    public void resetItems() {
        masterList = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Adds each record's total value and formats the sum with Decimals.get2. getPaidValue and
     * getBalValue follow the same pattern for the paid and balance amounts.
     */
    public String getTotalValue() {
        double total = 0;
        for (LabTestColMaster master : masterList) {
            total += master.getTotalValue();
        }
        return Decimals.get2(total);
    }

    public String getPaidValue() {
        double total = 0;
        for (LabTestColMaster master : masterList) {
            total += master.getPaidAmount();
        }
        return Decimals.get2(total);
    }

    public String getBalValue() {
        double total = 0;
        for (LabTestColMaster master : masterList) {
            total += master.getBalanceAmount();
        }
        return Decimals.get2(total);
    }

}
