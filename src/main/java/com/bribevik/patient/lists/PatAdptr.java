/*
 * A RecyclerView adapter that shows Patients in the li_simple_6 row layout through VH_Patient.
 * setList swaps in a new list and addItems appends to the current one. Both refresh every row.
 */
package com.bribevik.patient.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevik.R;
import com.bribevik.utils.models.medi.Patient;

import java.util.ArrayList;

public class PatAdptr extends RecyclerView.Adapter<VH_Patient> {

    /**
     * Starts empty, so the list shows no rows until data is given.
     */
    ArrayList<Patient> list = new ArrayList<>();
    Context context;
    LayoutInflater inflater;

    public PatAdptr(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public VH_Patient onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.li_simple_6, viewGroup, false);
        return new VH_Patient(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH_Patient vh_patient, int i) {
        vh_patient.setData(list.get(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setList(ArrayList<Patient> list) {
        // Keeps the caller's list reference rather than copying it. A later addItems therefore
        // appends into that same caller-owned list.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is held, which after setList is the caller's own list.
     */
    public void addItems(ArrayList<Patient> _list) {
        this.list.addAll(_list);
        notifyDataSetChanged();
    }
}
