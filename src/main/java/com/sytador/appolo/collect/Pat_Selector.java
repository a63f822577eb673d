/*
 * Full-screen dialog that lists the patients found with a matching phone number and lets the user
 * pick one. The rows come from the activity-scoped VM_Patients list as it stands when the dialog
 * first builds. Tapping a row records its position and redraws the list so that only that row is
 * checked. OK publishes the picked patient, copies its details onto the shared collection master
 * through putOnMaster, closes the dialog and pops the back stack. Cancel only closes the dialog.
 */
package com.sytador.appolo.collect;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytador.appolo.R;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.models.medi.Patient;
import com.bribevik.utils.models.medi.VM_Patients;
import com.bribevik.utils.uiutils.TextDrawables;

import java.util.ArrayList;

public class Pat_Selector extends DialogFragment {

    View root;
    RecyclerView rlist;
    LayoutInflater inflater;

    Button btn_cancel, btn_ok;
    ArrayList<Patient> list = new ArrayList<>();
    /**
     * Adapter position of the picked row; -1 means nothing is picked, and OK then does nothing.
     */
    int selected = -1;

    VM_TestColection observer;
    VM_Patients patObserver;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view and its setup are built once and reused if the fragment's view is created
        // again.
        if (root == null) {
            root = inflater.inflate(R.layout.patient_selector, container, false);
            init();
        }

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {

            // Sizing is done in onStart, once the dialog's window exists, so that the dialog fills
            // the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCancelable(true);
        }
    }

    private void init() {

        patObserver = ViewModelProviders.of(getActivity()).get(VM_Patients.class);
        observer = ViewModelProviders.of(getActivity()).get(VM_TestColection.class);
        inflater = LayoutInflater.from(getActivity());

        rlist = root.findViewById(R.id.rlist);
        btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_ok = root.findViewById(R.id.btn_ok);

        // Takes the value the LiveData holds now; later changes do not reach this dialog. The list
        // must already be set, as Pat_Create does before opening it.
        list = patObserver.getPatients().getValue();

        PatSelect_Adptr patSelect_adptr = new PatSelect_Adptr();
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        rlist.setLayoutManager(llm);
        rlist.setAdapter(patSelect_adptr);

        setActions();

    }

    private void setActions() {

        btn_cancel.setOnClickListener(v -> {
            getDialog().dismiss();
        });

        // OK does nothing until a row is tapped.
        btn_ok.setOnClickListener(v -> {

            // nothing picked yet
            if (selected == -1)
                return;

            Patient patient = list.get(selected);
            // Publishes the pick to any observer of the shared patient value.
            patObserver.getPatient().setValue(patient);

            putOnMaster(observer, patient);

            getDialog().dismiss();
            // Besides closing the dialog, removes one entry from the fragment manager's back
            // stack.
            getFragmentManager().popBackStack();

        });


    }

    /**
     * Copies the patient onto the shared collection master.
     */
    static void putOnMaster(VM_TestColection observer, Patient patient) {
        // Edits the current master object in place, so the master must already be set in the view
        // model.
        LabTestColMaster colMaster = observer.getColMaster().getValue();
        colMaster.setPatientId(patient.getId());
        colMaster.setPatName(patient.getPatName());
        colMaster.setPatPhone(patient.getPhoneNo());
        colMaster.setPatSex(patient.getSex());
        colMaster.setPatAge(patient.getAge());
        colMaster.setPatDob(patient.getDob());
        colMaster.setPatAddress(patient.getAddress());

        // Setting the same object again notifies master observers, such as TestCollection, which
        // reloads its fields from it.
        observer.getColMaster().setValue(colMaster);
    }

    public class VH_Patients extends RecyclerView.ViewHolder {

        View holder;

        ImageView list_item_image;
        TextView list_item_1, list_item_2;
        CheckBox list_item_check_box;

        public VH_Patients(View itemView) {

            super(itemView);
            holder = itemView;
            init();
        }

        private void init() {

            list_item_image = holder.findViewById(R.id.list_item_image);
            list_item_1 = holder.findViewById(R.id.list_item_1);
            list_item_2 = holder.findViewById(R.id.list_item_2);
            list_item_check_box = holder.findViewById(R.id.list_item_check_box);

        }

        public void setData(Patient patient) {

            TextDrawables.roundRect().draw(list_item_image, patient.getPatName());
            list_item_1.setText(patient.getPatName());
            list_item_2.setText(patient.getPhoneNo());
            // Each bind checks only the row whose position equals selected, so at most one box is
            // ticked.
            list_item_check_box.setChecked(selected == getAdapterPosition());

            holder.setOnClickListener(v -> {
                // Redrawing every row clears the previously checked box and checks the new one.
                selected = getAdapterPosition();
                rlist.getAdapter().notifyDataSetChanged();
            });

        }

    }

    /**
     * Adapter over the list field; rows use the dialog's inflater and the two-line checkbox
     * layout.
     */
    class PatSelect_Adptr extends RecyclerView.Adapter<VH_Patients> {

        @NonNull
        @Override
        public VH_Patients onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View holder = inflater.inflate(R.layout.li_checkbox2, parent, false);
            return new VH_Patients(holder);
        }

        @Override
        public void onBindViewHolder(@NonNull VH_Patients holder, int position) {

            holder.setData(list.get(position));

        }

        @Override
        public int getItemCount() {
            // Size of the list taken in init.
            return list.size();
        }
    }


}
