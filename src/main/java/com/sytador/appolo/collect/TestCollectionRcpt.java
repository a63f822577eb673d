/*
 * Receipt screen for entering the amount paid against the current collection. It shows the total,
 * received and balance amounts from the shared master. On save, it checks that the entered amount
 * does not exceed the total, writes it onto that same master, posts the master back to the view
 * model and returns to the previous screen. TestCollection, which observes the master, then shows
 * the new figures.
 */
package com.sytador.appolo.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.sytador.appolo.R;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.peasx.app.droidglobal.ui.util.ETextValue;
import com.peasx.app.droidglobal.utils.Decimals;

public class TestCollectionRcpt extends Fragment {

    EditText tf_rcpt;
    TextView l_total_value, l_rcpt_value, l_bal_value;
    Button btn_save;

    View root;
    VM_TestColection observer;

    /**
     * Replaced in init by the view model's master, so edits here change the shared object.
     */
    LabTestColMaster colMaster = new LabTestColMaster();
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (root == null) {
            root = inflater.inflate(R.layout.test_collect_rcpt, container, false);
            init();
        }

        return root;
    }

    private void init() {


        observer = ViewModelProviders.of(getActivity()).get(VM_TestColection.class);
        // The master must already be set in the view model, as TestCollection ensures before
        // opening this screen.
        colMaster = observer.getColMaster().getValue();

        l_total_value = root.findViewById(R.id.l_total_value);
        l_rcpt_value = root.findViewById(R.id.l_rcpt_value);
        l_bal_value = root.findViewById(R.id.l_bal_value);

        tf_rcpt = root.findViewById(R.id.tf_rcpt);
        btn_save = root.findViewById(R.id.btn_save);

        // Prefills the field with the amount already received, formatted by Decimals.get2.
        tf_rcpt.setText(Decimals.get2(colMaster.getPaidAmount()));
        l_total_value.setText(Decimals.get2(colMaster.getTotalValue()));
        l_rcpt_value.setText(Decimals.get2(colMaster.getPaidAmount()));
        l_bal_value.setText(Decimals.get2(colMaster.getBalanceAmount()));

        setActions();
    }

    private void setActions() {

        btn_save.setOnClickListener(v -> {
            save();
        });


    }

    private void save() {

        // Fires the field's done editor action before its value is read.
        tf_rcpt.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // An amount above the total is refused, and an equal amount is allowed. Example: with a
        // total of 500, entering 600 shows the toast and changes nothing, while entering 500 is
        // saved.
        if (ETextValue.getDouble(tf_rcpt) > colMaster.getTotalValue()) {
            Toast.makeText(getActivity(), "Cannot receive the amount ", Toast.LENGTH_LONG).show();
            return;
        }

        // Disables the button so that repeated taps cannot post again while the screen closes.
        btn_save.setEnabled(false);

        colMaster.setPaidAmount(ETextValue.getDouble(tf_rcpt));
        // Posting the master back notifies its observers, such as TestCollection, which reloads
        // its fields and totals.
        observer.getColMaster().setValue(colMaster);
        getActivity().getSupportFragmentManager().popBackStack();
    }


}
