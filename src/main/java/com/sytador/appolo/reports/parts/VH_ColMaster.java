/*
 * Binds one collection record into a list row and makes the row open the test screen for that
 * record. The constructor looks up the six text views once. setData fills them and sets a click
 * handler that first stores the record in the shared VM_TestColection and then opens TestRouter,
 * so the opened screen can read the record that was tapped.
 */
package com.sytador.appolo.reports.parts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sytador.appolo.R;
import com.sytador.appolo.collect.TestRouter;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.xtra.DateTimes;
import com.peasx.app.droidglobal.ui.util.FragmentOpener;
import com.peasx.app.droidglobal.utils.Decimals;

public class VH_ColMaster extends RecyclerView.ViewHolder {
    TextView l_date, l_month,
            l_patient_name,l_patient_phone,
            l_patient_age,l_total_value;
    Context context;
    VM_TestColection observer;

    DateTimes dateTimes=new DateTimes();

    public VH_ColMaster(Context context,VM_TestColection observer,@NonNull View itemView) {
        super(itemView);
        this.context=context;
        this.observer = observer;
        l_date = itemView.findViewById(R.id.l_date);
        l_month = itemView.findViewById(R.id.l_month);
        l_patient_name = itemView.findViewById(R.id.l_patient_name);
        l_patient_phone = itemView.findViewById(R.id.l_patient_phone);
        l_patient_age = itemView.findViewById(R.id.l_patient_age);
        l_total_value = itemView.findViewById(R.id.l_total_value);

    }

    public void setData(LabTestColMaster items) {
        // Both date labels come from one timestamp: day of month in l_date, and month with year in
        // l_month.
        l_date.setText(dateTimes.getStringDate(items.getTestDate(), "dd"));
        l_month.setText(dateTimes.getStringDate(items.getTestDate(), "MMM yyyy"));
        l_patient_name.setText(items.getPatName());
        l_patient_phone.setText(items.getPatPhone());
        l_patient_age.setText(items.getPatSex()+" | "+items.getPatAge());
        l_total_value.setText(Decimals.get2(items.getTotalValue()));

        // The listener is replaced on every bind, so a recycled row always acts on the record it
        // currently shows.
        itemView.setOnClickListener(v ->{
            observer.getColMaster().setValue(items);
            new FragmentOpener(context).Open(new TestRouter());
        });


    }
}
