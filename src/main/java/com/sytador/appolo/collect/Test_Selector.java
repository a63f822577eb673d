/*
 * Lets the user pick one lab test from the local test list, in a full-screen dialog anchored to
 * the bottom, and add it to the current collection. Tests come page by page from Db_LabTest_Loader
 * as the list scrolls, or all at once from a search in the text field. A search replaces the list
 * and clears the selection. selectedIndex holds the one chosen row; addToList turns that test into
 * a collection item unless one with the same test id is already there, saves through
 * FS_Collection_Save and publishes the items to VM_TestColection. If the list is still empty after
 * a page load, the dialog gives way to SyncTestCenter.
 */
package com.sytador.appolo.collect;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytador.appolo.R;
import com.sytador.appolo.sync.ui.SyncTestCenter;
import com.bribevik.labtest.Db_LabTest_Loader;
import com.bribevik.labtest.FS_Collection_Save;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.utils.models.medi.LabTestColItems;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.models.medi.LabTestMaster;
import com.bribevik.utils.models.medi.VM_Patients;
import com.bribevik.utils.uiutils.RecyclerVisibility;
import com.bribevik.utils.uiutils.TextDrawables;
import com.peasx.app.droidglobal.ui.util.EndlessRecycler;
import com.peasx.app.droidglobal.ui.util.FragmentOpener;
import com.peasx.app.droidglobal.utils.Decimals;

import java.util.ArrayList;
import java.util.List;

public class Test_Selector extends DialogFragment {
    View root;
    LayoutInflater inflater;
    RecyclerView recList;
    ProgressBar progress;
    Button btnRetry, btn_add, btn_cancel;
    EditText tf_search;
    RecyclerVisibility visibility;
    /**
     * selectedIndex is -1 while no row is chosen; page is the number of the next page to fetch,
     * starting at 1.
     */
    int selectedIndex = -1, page = 1;
    List<LabTestMaster> list = new ArrayList<>();
    LabTestColMaster colMaster;
    VM_TestColection observer;
    VM_Patients patObserver;
    /**
     * After init this is the same list object the view model holds, so adding to it here changes
     * the view model's list even before setValue announces it.
     */
    ArrayList<LabTestColItems> testItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.test_select, container, false);
            init();
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT on both axes makes the dialog fill the screen, and the bottom gravity
            // anchors it there.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    private void init() {
        observer = ViewModelProviders.of(getActivity()).get(VM_TestColection.class);
        patObserver = ViewModelProviders.of(getActivity()).get(VM_Patients.class);
        colMaster = observer.getColMaster().getValue();
        testItems = observer.getColItems().getValue();
        inflater = LayoutInflater.from(getActivity());
        recList = root.findViewById(R.id.rlist);
        progress = root.findViewById(R.id.progressBar);
        btnRetry = root.findViewById(R.id.btn_retry);
        btn_add = root.findViewById(R.id.btn_add);
        btn_cancel = root.findViewById(R.id.btn_cancel);
        tf_search = root.findViewById(R.id.tf_search);
        visibility = new RecyclerVisibility(recList, progress, btnRetry);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recList.setLayoutManager(manager);
        recList.setAdapter(new Adptr());
        recList.addOnScrollListener(new EndlessRecycler(manager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {
                // A search shows all its matches at once, so pages are loaded only without one.
                if (tf_search.getText().length() == 0)
                    loadData();
            }
        });
        loadData();
        setActions();
    }

    private void loadData() {
        // While the load runs, the first page uses LOADING and later pages LOADING_MORE; LOADED is
        // set once the rows are in.
        visibility.setVisiblity(page == 1 ? RecyclerVisibility.LOADING : RecyclerVisibility.LOADING_MORE);
        // The loader returns the rows directly in this call, and they are appended, so page 2 adds
        // after the rows of page 1.
        List<LabTestMaster> tlist = new Db_LabTest_Loader(getActivity()).getList(page);
        list.addAll(tlist);
        recList.getAdapter().notifyDataSetChanged();
        visibility.setVisiblity(RecyclerVisibility.LOADED);
        // Advanced after every load, so the next scroll asks for the following page; onTextChanged
        // sets it back to 1.
        page += 1;
        // An empty list here is taken as having no tests to offer, so this dialog is removed and
        // the sync screen opened instead.
        if (list.isEmpty()) {
            this.getFragmentManager().popBackStack();
            new FragmentOpener(getActivity()).Open(new SyncTestCenter());
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView list_item_image;
        TextView list_item_1, list_item_2;
        CheckBox list_item_check_box;

        public ItemHolder(View itemView) {
            super(itemView);
            list_item_image = itemView.findViewById(R.id.list_item_image);
            list_item_1 = itemView.findViewById(R.id.list_item_1);
            list_item_2 = itemView.findViewById(R.id.list_item_2);
            list_item_check_box = itemView.findViewById(R.id.list_item_check_box);
        }

        public void setData() {
            LabTestMaster labTest = list.get(getAdapterPosition());
            list_item_1.setText(labTest.getTestName());
            list_item_2.setText(Decimals.get2(labTest.getPrice()));
            // Each bind sets the box, checking only the row at selectedIndex, so a recycled row
            // never keeps an old tick.
            list_item_check_box.setChecked(selectedIndex == getAdapterPosition());
            TextDrawables.round().draw(list_item_image, labTest.getTestName());
            itemView.setOnClickListener(view -> {
                // A tap makes this row the single selection and redraws all rows so the tick
                // moves; a done action is also sent to the search field.
                selectedIndex = getAdapterPosition();
                recList.getAdapter().notifyDataSetChanged();
                tf_search.onEditorAction(EditorInfo.IME_ACTION_DONE);
            });
        }
    }

    class Adptr extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View controlView = inflater.inflate(R.layout.li_checkbox2, parent, false);
            return new ItemHolder(controlView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ItemHolder) holder).setData();
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private void setActions() {
        btn_add.setOnClickListener(view -> addToList());
        btn_cancel.setOnClickListener(view -> getDialog().dismiss());
        tf_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The selection is cleared because old indexes would point into the replaced list,
                // and paging restarts.
                selectedIndex = -1;
                page = 1;
                // The query is lowercased with spaces removed, so typing Blood Sugar searches for
                // bloodsugar.
                list = new Db_LabTest_Loader(getActivity()).getList(s.toString().toLowerCase().replace(" ", ""));
                recList.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void addToList() {
        // Nothing happens until a row has been chosen.
        if (selectedIndex < 0)
            return;
        // The button is disabled and relabelled while the add runs, which stops a second tap from
        // adding again.
        btn_add.setEnabled(false);
        btn_add.setText("PLEASE WAIT");
        LabTestMaster list_select = list.get(selectedIndex);
        boolean isExists = false;
        // Every current item is compared by test id with the chosen test; any match means nothing
        // is saved.
        for (LabTestColItems items : testItems) {
            if (items.getTestId() == list_select.getTestId()) {
                isExists = true;
            }
        }
        if (isExists) {
            // test already in the list: nothing is added, the button comes back and the user is told
            btn_add.setEnabled(true);
            btn_add.setText("Add");
            Toast.makeText(getActivity(), "Test already added", Toast.LENGTH_SHORT).show();
        } else {
            LabTestColItems colItem = new LabTestColItems();
            colItem.setTestId(list_select.getTestId());
            colItem.setTestName(list_select.getTestName());
            colItem.setPrice(list_select.getPrice());
            // The new item goes into the shared list first, so FS_Collection_Save receives the
            // full list; the list is then published to the view model and the dialog closes.
            testItems.add(colItem);
            new FS_Collection_Save(getActivity(), colMaster, testItems).addItem(observer);
            observer.getColItems().setValue(testItems);
            getDialog().dismiss();
        }
    }
}
