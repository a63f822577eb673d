/*
 * Base screen for one lab test collection, covering the patient fields, the referring doctor, the
 * test item list and the payment totals. In initObserver, a subclass chooses whether to start a
 * fresh master and item list or to take the ones already in the activity-scoped VM_TestColection.
 * Everything after that works through this shared view model. The list and patient helpers, the
 * receipt screen and the doctor and test dialogs change it, and the observers here copy those
 * changes back into the fields and totals. The menu action writes the master through
 * FS_Collection_Update and leaves the screen.
 */
package com.sytador.appolo.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.sytador.appolo.R;
import com.bribevik.labtest.FS_Collection_Update;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.utils.models.medi.DocMaster;
import com.bribevik.utils.models.medi.LabTestColItems;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.peasx.app.droidglobal.ui.dialogs.MessageDialog;
import com.peasx.app.droidglobal.ui.util.FragmentOpener;
import com.peasx.app.droidglobal.utils.Decimals;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public abstract class TestCollection extends Fragment {

    View root;

    ListView rlist;
    EditText tf_pat_name, tf_pat_phone_no, tf_ref_by, tf_item_search;
    EditText tf_pat_sex, tf_pat_age, tf_pat_ageunit;
    TextView l_total_value, l_rcpt_value, l_bal_value;
    Button btn_rcpt;

    VM_TestColection observer;
    /**
     * Local references to the items and master being edited; initObserver fills them from or into
     * the view model.
     */
    ArrayList<LabTestColItems> testItems = new ArrayList<>();
    LabTestColMaster colMaster = new LabTestColMaster();
    MessageDialog dialog;

    Utils__TestCollList colUtils;
    Utils__TestPatient patUtils;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view and its setup are built once and reused when the fragment returns from the back
        // stack.
        if(root == null) {
            root = inflater.inflate(R.layout.test_collect_home, container, false);
            init();
        }


        return root;

    }

    private void init() {

        // Has to run first: it sets observer, colMaster and testItems, which the helpers and
        // reloadMaster below read.
        initObserver();

        btn_rcpt = root.findViewById(R.id.btn_rcpt);
        l_total_value = root.findViewById(R.id.l_total_value);
        l_rcpt_value = root.findViewById(R.id.l_rcpt_value);
        l_bal_value = root.findViewById(R.id.l_bal_value);

        tf_pat_phone_no = root.findViewById(R.id.tf_pat_phone_no);
        tf_pat_name = root.findViewById(R.id.tf_pat_name);
        tf_pat_sex = root.findViewById(R.id.tf_pat_sex);
        tf_pat_age = root.findViewById(R.id.tf_pat_age);
        tf_pat_ageunit = root.findViewById(R.id.tf_pat_ageunit);
        tf_ref_by = root.findViewById(R.id.tf_ref_by);
        tf_item_search = root.findViewById(R.id.tf_item_search);

        // One error dialog is built up front and shown by the saved-status observer.
        dialog = new MessageDialog(getActivity())
                .setTitle("Error")
                .setBody("Unknown Error")
                .build("OK");

        rlist = root.findViewById(R.id.list_view);
        colUtils = new Utils__TestCollList(getActivity(), observer);
        patUtils = new Utils__TestPatient(getActivity(), observer);

        colUtils.setUI(rlist);
        patUtils.setUI(tf_pat_sex, tf_pat_age, tf_pat_ageunit);
        patUtils.setUI(tf_pat_phone_no, tf_pat_name);
        patUtils.setActions();

        // Fills the fields from the master before any observer is attached.
        reloadMaster();
        setActions();

    }

    /**
     * Starts an empty entry and overwrites whatever master and items the shared view model held
     * before.
     */
    public void initNewEntry() {

        colMaster = new LabTestColMaster();
        testItems = new ArrayList<>();

        observer = ViewModelProviders.of(getActivity()).get(VM_TestColection.class);
        observer.getColMaster().setValue(colMaster);
        observer.getColItems().setValue(testItems);

    }

    /**
     * Keeps the master and item objects already in the view model; they must have been set before
     * this screen opens.
     */
    public void initUpdate() {

        observer = ViewModelProviders.of(getActivity()).get(VM_TestColection.class);
        colMaster = observer.getColMaster().getValue();
        testItems = observer.getColItems().getValue();

    }



    /**
     * A subclass must set observer, colMaster and testItems here, for example through initNewEntry
     * or initUpdate.
     */
    public abstract void initObserver();


    /**
     * Copies the typed patient fields onto the master before redrawing the item list.
     */
    private void notifyItemAdd() {

        colMaster.setPatName(tf_pat_name.getText().toString().toUpperCase());
        colMaster.setPatPhone(tf_pat_phone_no.getText().toString());
        colMaster.setPatSex(tf_pat_sex.getText().toString());
        // Age is stored as number, a space, then unit. Example: "25" and "Year" give "25 Year".
        colMaster.setPatAge(tf_pat_age.getText().toString() + " " + tf_pat_ageunit.getText().toString());

        colUtils.notifyList(testItems);
    }

    private void reloadMaster() {

        tf_pat_name.setText(colMaster.getPatName());
        // Splits that format back apart: "25 Year" gives "25" and "Year", "25 " gives "25" and "".
        // An empty age shows as "0" and "Year".
        tf_pat_age.setText(colMaster.getPatAge().isEmpty() ? "0" : colMaster.getPatAge().split(" ", 2)[0]);
        tf_pat_ageunit.setText(colMaster.getPatAge().isEmpty() ? "Year" : colMaster.getPatAge().split(" ", 2)[1]);

        tf_pat_sex.setText(colMaster.getPatSex());
        tf_pat_phone_no.setText(colMaster.getPatPhone());

        // Totals are formatted through Decimals.get2.
        l_total_value.setText(Decimals.get2(colMaster.getTotalValue()));
        l_rcpt_value.setText(Decimals.get2(colMaster.getPaidAmount()));
        l_bal_value.setText(Decimals.get2(colMaster.getBalanceAmount()));

    }

    /**
     * Fills in the referrer from a doctor picked in Ref_Selector.
     */
    private void reloadDoc(DocMaster docMaster) {

        colMaster.setRefBy(docMaster.getDocName());
        // The doctor's id is stored as a string.
        colMaster.setRefDoctorId(String.valueOf(docMaster.getDocId()));
        colMaster.setReferrerType("Doctor");

        tf_ref_by.setText(colMaster.getRefBy());

    }


    private void setActions() {

        // Opens the receipt screen, which edits the paid amount on the same shared master.
        btn_rcpt.setOnClickListener(v -> {
            new FragmentOpener(getActivity()).Open(new TestCollectionRcpt());
        });

        // These observers are tied to this fragment's lifecycle: while it sits on the back stack
        // they wait, get the latest value when it shows again, and go when it is destroyed.
        observer.getColItems().observe(this, labTestColItems -> {
            // Adopts the observed list as the current items, then refreshes the master's patient
            // fields and the list.
            this.testItems = labTestColItems;
            notifyItemAdd();
        });

        observer.getColMaster().observe(this, labTestColMaster -> {
            // Reloads from the colMaster field, not from the observed value, so the two must be
            // the same object for changes to show.
            reloadMaster();
        });

        // A doctor picked for an earlier entry is cleared, so only a pick made here is applied.
        observer.getOnRefSelect().setValue(null);
        observer.getOnRefSelect().observe(this, docMaster -> {
            if (docMaster != null)
                reloadDoc(docMaster);
        });

        // A failed save of this entry (status -1) shows the error dialog; an earlier one is cleared.
        observer.getSavedStatus().setValue(0);
        observer.getSavedStatus().observe(this, status -> {
            if (status < 0)
                dialog.show();
        });

        // Tapping the referrer field opens the doctor picker, which reports back through
        // getOnRefSelect.
        tf_ref_by.setOnClickListener(v -> {
            new FragmentOpener(getActivity()).OpenDialog(new Ref_Selector());
        });

        tf_item_search.setOnClickListener(v -> {
            // Tapping the search field opens the test picker dialog.
            new FragmentOpener(getActivity()).OpenDialog(new Test_Selector());
        });

    }



    /**
     * A subclass defines what saving means.
     */
    public abstract void save();

    /**
     * Writes the current master through FS_Collection_Update.
     */
    public void update() {
        FS_Collection_Update fs_collection = new FS_Collection_Update();
        fs_collection.updateMaster(colMaster);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull @NotNull Menu menu, @NonNull @NotNull MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_done, menu);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull @NotNull MenuItem item) {

        // Every menu item, whatever its id, saves the master and leaves the screen.
        update();

        // Pops this screen off the activity's back stack after the update.
        getActivity().getSupportFragmentManager().popBackStack();
        return super.onOptionsItemSelected(item);
    }




}
