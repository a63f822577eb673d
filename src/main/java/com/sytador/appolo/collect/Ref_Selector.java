/*
 * Full-screen dialog anchored to the bottom, used to choose the referring doctor for the current
 * collection. On opening it shows the first page of doctors from Db_DoctorLoader. Each keystroke
 * in the search box replaces the list with search results, and one tapped row is tracked. The Add
 * button or the done menu item publishes the chosen DocMaster through the shared view model's
 * ref-select value and closes the dialog. TestCollection observes that value to fill in its
 * referrer.
 */
package com.sytador.appolo.collect;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytador.appolo.R;
import com.bribevik.doctor.Db_DoctorLoader;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.utils.models.medi.DocMaster;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.uiutils.TextDrawables;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class Ref_Selector extends DialogFragment {

    Button btn_cancel, btn_add;
    View root;
    VM_TestColection observer;
    RecyclerView rlist;

    /**
     * Page number for the next default load; loadDef advances it after each load, and search
     * resets it to 1.
     */
    int page = 1;
    /**
     * Position of the tapped row in docMasters; -1 means nothing is picked. Every reload of the
     * list clears it, so an old position never indexes a new list.
     */
    int selected = -1;
    EditText tf_search;
    List<DocMaster> docMasters = new ArrayList<>();

    LabTestColMaster colMaster;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this the dialog's onCreateOptionsMenu would not be called, and the done item
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // Bottom gravity anchors the window to the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (root == null) {
            root = inflater.inflate(R.layout.test_collect_select_ref, container, false);
            init();
        }

        return root;

    }


    private void init() {

        observer = ViewModelProviders.of(getActivity()).get(VM_TestColection.class);
        colMaster = observer.getColMaster().getValue();

        btn_add = root.findViewById(R.id.btn_add);
        btn_cancel = root.findViewById(R.id.btn_cancel);
        rlist = root.findViewById(R.id.rlist);
        tf_search = root.findViewById(R.id.tf_search);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rlist.setLayoutManager(llm);
        rlist.setAdapter(new DataLoader());

        setActions();

        // The adapter and listeners must exist before this first load, because loadDef notifies
        // the adapter.
        loadDef();

    }

    private void setActions() {

        btn_add.setOnClickListener(v -> {
            selectDoctor();
        });

        btn_cancel.setOnClickListener(v -> {
            getDialog().dismiss();
        });

        tf_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searches on every text change, including deletions; an empty box still goes
                // through getSearch with an empty key.
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void loadDef() {

        selected = -1;
        docMasters = new ArrayList<>();
        Db_DoctorLoader db_doctorLoader = new Db_DoctorLoader(getActivity());
        // Replaces the list with one page of doctors. Example: with page 1, the first page loads
        // and page becomes 2.
        docMasters = db_doctorLoader.getDoctors(page);
        rlist.getAdapter().notifyDataSetChanged();
        page++;
    }

    private void search(String key) {

        // Resets paging so that a later default load starts again from the first page.
        page = 1;
        selected = -1;
        docMasters = new ArrayList<>();
        Db_DoctorLoader db_doctorLoader = new Db_DoctorLoader(getActivity());
        // The search result replaces the whole list; results are not added to what was shown.
        docMasters = db_doctorLoader.getSearch(key);

        Log.d("APP_MEDICITY", "search: " + docMasters.size());
        rlist.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_done_cancel, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {

        // Only the done item selects; any other item just falls through to the default handling.
        if (item.getItemId() == R.id.menu_done_ok) {
            selectDoctor();
        }

        return super.onOptionsItemSelected(item);

    }

    private void selectDoctor() {

        // Picking does nothing until a row has been tapped.
        if(selected == -1)
            return;

        DocMaster docMaster = docMasters.get(selected);
        // TestCollection's observer of this value sets the referrer name, id and type on its
        // master.
        observer.getOnRefSelect().setValue(docMaster);
        getDialog().dismiss();

    }

    class VItem extends RecyclerView.ViewHolder {

        View view;
        ImageView list_item_image;
        TextView list_item_1, list_item_2;
        CheckBox list_item_check_box;

        public VItem(@NonNull View item) {
            super(item);

            view = item;
            list_item_1 = item.findViewById(R.id.list_item_1);
            list_item_2 = item.findViewById(R.id.list_item_2);
            list_item_check_box = item.findViewById(R.id.list_item_check_box);
            list_item_image = item.findViewById(R.id.list_item_image);

        }

        public void setData() {

            // Reads the row straight from docMasters by its adapter position, so the list must not
            // change without a notify.
            DocMaster docMaster = docMasters.get(getAdapterPosition());
            list_item_1.setText(docMaster.getDocName());
            list_item_2.setText(docMaster.getDocAddress());
            TextDrawables.roundRect().draw(list_item_image, docMaster.getSearchKey());

            list_item_check_box.setChecked(selected == getAdapterPosition());
            view.setOnClickListener(v -> {
                selected = getAdapterPosition();
                rlist.getAdapter().notifyDataSetChanged();
                // Sends the done editor action to the search field after a pick.
                tf_search.onEditorAction(EditorInfo.IME_ACTION_DONE);
            });

        }

    }

    class DataLoader extends RecyclerView.Adapter<VItem> {

        @NonNull
        @Override
        public VItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Uses the same two-line checkbox row layout as the patient selector.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.li_checkbox2, parent, false);
            return new VItem(view);

        }

        @Override
        public void onBindViewHolder(@NonNull VItem holder, int position) {
            holder.setData();
        }

        @Override
        public int getItemCount() {
            return docMasters.size();
        }
    }


}
