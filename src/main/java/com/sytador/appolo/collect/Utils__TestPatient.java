package com.sytador.appolo.collect;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bribevik.labtest.VM_TestColection;
import com.bribevik.patient.db.FS_PatientLoader;
import com.bribevik.patient.db.J_Patient;

/**
 * Wires the patient entry fields: pickers for sex and age unit, and a lookup when the phone field
 * loses focus.
 */
public class Utils__TestPatient {

    EditText tf_Sex, tf_Age, tf_AgeUnit, tf_phone, tf_Name;
    VM_TestColection observer;
    Activity activity;

    public Utils__TestPatient(Activity activity, VM_TestColection observer) {
        this.activity = activity;
        this.observer = observer;
    }

    /**
     * Both setUI overloads must be called before setActions, which uses tf_Sex, tf_AgeUnit and
     * tf_phone.
     */
    public void setUI(EditText tf_Sex, EditText tf_Age, EditText tf_AgeUnit) {
        this.tf_Sex = tf_Sex;
        this.tf_Age = tf_Age;
        this.tf_AgeUnit = tf_AgeUnit;

    }

    public void setUI(EditText tf_phone, EditText tf_Name) {
        this.tf_phone = tf_phone;
        this.tf_Name = tf_Name;
    }

    public void setActions() {

        tf_Sex.setOnClickListener(view -> {
            final String[] list = {"Male", "Female", "Other"};
            // The first entry is always preselected, whatever the field already shows. Picking an
            // entry writes it into the field and closes the dialog.
            new AlertDialog.Builder(activity)
                    .setTitle("Select Gender")
                    .setSingleChoiceItems(list, 0, (dialogInterface, i) -> {

                        tf_Sex.setText(list[i]);
                        dialogInterface.dismiss();
                    }).show();
        });

        tf_AgeUnit.setOnClickListener(view -> {

            final String[] list = {"Year", "Month", "Day"};

            new AlertDialog.Builder(activity)
                    .setTitle("Select Age Unit")
                    .setSingleChoiceItems(list, 0, (dialogInterface, i) -> {

                        tf_AgeUnit.setText(list[i]);
                        dialogInterface.dismiss();
                    }).show();
        });

        // look up the patient once a full 10-digit phone number has been entered
        tf_phone.setOnFocusChangeListener((view, b) -> {
            if (!b) {

                // The raw text length is counted, so spaces or separators count toward the 10
                // characters.
                if (tf_phone.getText().toString().length() == 10) {

                    checkExisting(tf_phone.getText().toString());
                }
            }
        });

    }

    /**
     * Puts the first patient with this phone number on the shared collection master, whose
     * observer refills the screen's patient fields. With no match, what was typed stays.
     */
    private void checkExisting(String phone) {
        new FS_PatientLoader().getPatientDetail(phone, snapshot -> {
            if (snapshot.isEmpty())
                return;

            Pat_Selector.putOnMaster(observer, new J_Patient().getPatient(snapshot));
        });
    }
}
