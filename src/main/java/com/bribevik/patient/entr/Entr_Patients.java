/*
 * A base fragment for entering or editing one patient. It inflates the entry form once, wires
 * pickers for sex and age unit, and asks for a duplicate check when the phone field loses focus
 * holding ten characters. Data comes in through setPatientData, which fills the fields, and goes
 * out through getPatient, which writes the fields back into the same Patient and derives birth
 * time and date of birth through Utils__Entr_Patients. Subclasses supply the preInit, setAction
 * and postInit hooks that run around setup, and they supply checkExisting.
 */
package com.bribevik.patient.entr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bribevik.R;
import com.bribevik.utils.models.medi.Patient;
import com.bribevik.utils.xtra.DateTimes;

public abstract class Entr_Patients extends Fragment {

    /**
     * Cached after the first inflate, so a later onCreateView on the same fragment instance
     * returns the same view, and its listeners and typed text are kept.
     */
    View root;

    EditText tf_name, tf_phone_no, tf_sex, tf_age, tf_age_unit, tf_addr, tf_city;
    Button btn_save;
    /**
     * Starts as an empty Patient, so getPatient can fill and return an object even if setPatient
     * or setPatientData was never called.
     */
    Patient patient = new Patient();
    TextView l_patient_check;
    ProgressBar prog_patient_check;
    Utils__Entr_Patients utils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.patient_info_entry, container, false);
            init();
        }

        return root;
    }


    /**
     * preInit runs before any view is looked up, so it must not touch the fields. utils gets the
     * age views before the listeners are set, because getPatient and calculateBirthTime read those
     * views.
     */
    private void init() {
        preInit();
        tf_name = root.findViewById(R.id.tf_name);
        tf_phone_no = root.findViewById(R.id.tf_phone_no);
        tf_sex = root.findViewById(R.id.tf_sex);
        tf_age = root.findViewById(R.id.tf_age);
        tf_age_unit = root.findViewById(R.id.tf_age_unit);
        tf_addr = root.findViewById(R.id.tf_addr);
        tf_city = root.findViewById(R.id.tf_city);
        l_patient_check = root.findViewById(R.id.l_patient_check);
        prog_patient_check = root.findViewById(R.id.prog_patient_check);
        btn_save = root.findViewById(R.id.btn_save);

        utils = new Utils__Entr_Patients();
        utils.setTextViews(tf_age, tf_age_unit);
        setLocalActions();
        setAction();
        postInit();
    }

    private void setLocalActions() {

        // The dialog always opens with the first option checked, whatever the field currently
        // shows.
        tf_sex.setOnClickListener(view -> {
            String[] gens = {"Male", "Female", "Other"};
            new AlertDialog.Builder(getActivity())
                    .setTitle("Select Gender")
                    .setSingleChoiceItems(gens, 0, (di, i) -> {
                        tf_sex.setText(gens[i]);
                        di.dismiss();
                    }).show();
        });

        tf_age_unit.setOnClickListener(view -> {
            // calculateBirthTime tests only for "Year" and "Month", so "Days" and any other text
            // fall into its day branch.
            String[] units = {"Year", "Month", "Days"};
            new AlertDialog.Builder(getActivity())
                    .setTitle("Select Unit")
                    .setSingleChoiceItems(units, 0, (di, i) -> {
                        tf_age_unit.setText(units[i]);
                        di.dismiss();
                    }).show();
        });

        // Runs only when focus leaves the field and the text is exactly 10 characters long,
        // untrimmed. A shorter or longer number never triggers checkExisting.
        tf_phone_no.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus == false) {
                if (tf_phone_no.getText().toString().length() == 10) {
                    checkExisting(tf_phone_no.getText().toString());
                }
            }
        });
    }

    /**
     * Replaces the held patient and shows its values. setPatient below replaces it without
     * touching the form.
     */
    public void setPatientData(Patient patient) {
        this.patient = patient;
        setData();
    }

    public void setData() {
        tf_name.setText(patient.getPatName());
        tf_phone_no.setText(patient.getPhoneNo());
        tf_sex.setText(patient.getSex());
        // The stored age must be "<value> <unit>" with one space; either part may be empty. An
        // empty age shows "0" and "Year".
        tf_age.setText(patient.getAge().isEmpty() ? "0" : patient.getAge().split(" ", 2)[0]);
        tf_age_unit.setText(patient.getAge().isEmpty() ? "Year" : patient.getAge().split(" ", 2)[1]);
        tf_addr.setText(patient.getAddress());
        tf_city.setText(patient.getCity());
    }

    /**
     * Leaves the form unchanged, so a later getPatient overwrites this object's fields with
     * whatever the form shows.
     */
    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    /**
     * Mutates and returns the held instance rather than a copy. calculateBirthTime must run first
     * so that getBirthTime reflects the current age fields. The name is upper-cased and the phone
     * is trimmed; the other fields are stored as typed.
     */
    public Patient getPatient() {
        utils.calculateBirthTime();
        patient.setPhoneNo(tf_phone_no.getText().toString().trim());
        patient.setPatName(tf_name.getText().toString().toUpperCase());
        patient.setSex(tf_sex.getText().toString());
        // Age is stored as "<value> <unit>", as read back in setData()
        patient.setAge(tf_age.getText().toString() + " " + tf_age_unit.getText().toString());
        patient.setDob(new DateTimes().getStringDate(utils.getBirthTime(), "dd-MM-yyyy"));
        patient.setAddress(tf_addr.getText().toString());
        patient.setCity(tf_city.getText().toString());
        patient.setBirthTime(utils.getBirthTime());
        return patient;
    }

    /**
     * Called before the view lookups in init. The field references are still unset here.
     */
    public abstract void preInit();

    /**
     * Called after the local listeners are attached, so any listeners a subclass sets on the same
     * views replace them.
     */
    public abstract void setAction();

    public abstract void postInit();

    public TextView getL_patient_check() {
        return l_patient_check;
    }

    public Button getBtn_save() {
        return btn_save;
    }

    /**
     * Receives the 10-character phone number from the focus listener.
     */
    public abstract void checkExisting(String phoneNo);

}
