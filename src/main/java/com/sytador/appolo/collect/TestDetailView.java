/*
 * Shows the saved details of one lab-test collection: the patient fields, the total, paid and
 * balance amounts, and the list of its tests. All of these are read once from the activity-scoped
 * VM_TestColection when the view is first built. The download button starts a background thread
 * that fetches the bill from colMaster's bill URL into a PDF named after the collection id, in the
 * tcenter folder of external storage, and then hands that file to a PDF viewer. While the download
 * runs, showProgress swaps the list's visibility state and hides the button, posting to the UI
 * thread because the download thread calls it.
 */
package com.sytador.appolo.collect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytador.appolo.R;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.utils.models.medi.LabTestColItems;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.uiutils.RecyclerVisibility;
import com.bribevik.utils.uiutils.TextDrawables;
import com.bribevik.utils.xtra.Permissions;
import com.peasx.app.droidglobal.ui.dialogs.MessageDialog;
import com.peasx.app.droidglobal.utils.Decimals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;

public class TestDetailView extends Fragment {
    View root;
    TextView l_total_value, l_rcpt_value, l_bal_value, l_patient_name,
            l_patient_phone, l_patient_sex, l_patient_age, l_ref_name;
    VM_TestColection observer;
    RecyclerVisibility visibility;
    RecyclerView rlist;
    ProgressBar progress, progressBar;
    Button btn_retry, btn_download;
    MessageDialog dialog;

    /**
     * init replaces these with the values held in the view model, so the empty defaults only last
     * until then.
     */
    ArrayList<LabTestColItems> testItems = new ArrayList<>();
    LabTestColMaster colMaster = new LabTestColMaster();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and filled only once per fragment instance; a later call returns
        // the same root without reading the view model again.
        if (root == null) {
            root = inflater.inflate(R.layout.test_detail_view, container, false);
            init();
        }
        return root;
    }

    private void init() {
        // Scoped to the activity, so this is the same view model TestRouter fills; its master and
        // item list must already be set before this fragment opens, since both are read here
        // without a null check.
        observer = ViewModelProviders.of(getActivity()).get(VM_TestColection.class);
        colMaster = observer.getColMaster().getValue();
        testItems = observer.getColItems().getValue();
        l_total_value = root.findViewById(R.id.l_total_value);
        l_rcpt_value = root.findViewById(R.id.l_rcpt_value);
        l_bal_value = root.findViewById(R.id.l_bal_value);
        l_patient_name = root.findViewById(R.id.l_patient_name);
        l_patient_phone = root.findViewById(R.id.l_patient_phone);
        l_patient_sex = root.findViewById(R.id.l_patient_sex);
        l_patient_age = root.findViewById(R.id.l_patient_age);
        l_ref_name = root.findViewById(R.id.l_ref_name);
        // Built once with a fixed body, and downloadFile shows it on any IOException.
        dialog = new MessageDialog(getActivity()).setTitle("Error").setBody("Unknown Error").build("OK");
        rlist = root.findViewById(R.id.rlist);
        progress = root.findViewById(R.id.progress);
        progressBar = root.findViewById(R.id.progressBar);
        btn_retry = root.findViewById(R.id.btn_retry);
        btn_download = root.findViewById(R.id.btn_download);
        // Kept in a field for showProgress; setData builds a second RecyclerVisibility over the
        // same views for its one LOADED call.
        visibility = new RecyclerVisibility(rlist, progressBar, btn_retry);
        setData();
    }

    private void setData() {
        l_patient_name.setText(colMaster.getPatName());
        l_patient_phone.setText(colMaster.getPatPhone());
        l_patient_sex.setText(colMaster.getPatSex());
        l_patient_age.setText(colMaster.getPatAge());
        l_ref_name.setText(colMaster.getRefBy());
        // The balance is shown as stored on colMaster and is not worked out here from total minus
        // paid; Decimals.get2 formats each amount.
        l_total_value.setText(Decimals.get2(colMaster.getTotalValue()));
        l_rcpt_value.setText(Decimals.get2(colMaster.getPaidAmount()));
        l_bal_value.setText(Decimals.get2(colMaster
                .getBalanceAmount()));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rlist.setLayoutManager(manager);
        rlist.setAdapter(new Adptr());
        new RecyclerVisibility(rlist, progressBar, btn_retry).setVisiblity(RecyclerVisibility.LOADED);
        btn_download.setOnClickListener(view -> {
            // The network read and the file write block, so they run on a new thread rather than
            // in the click handler.
            new Thread(() -> downloadFile()).start();
        });
    }

    private void downloadFile() {
        try {
            showProgress(true);
            // Without storage permission the download stops here and the button comes back.
            if (!Permissions.storagePermission(getActivity(), 1)) {
                showProgress(false);
                return;
            }
            // Files go in a tcenter folder at the root of external storage; the result of mkdir is
            // not checked, so if the folder can't be made the FileOutputStream below throws, and
            // that lands in the IOException branch.
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tcenter");
            if (!dir.exists()) {
                dir.mkdir();
            }
            // For a collection whose id is abc12 the file is tcenter/abc12.pdf; openPDF builds the
            // same path, so the two must stay in step.
            String filePath = dir.getAbsolutePath() + File.separator + colMaster.getId() + ".pdf";
            File file = new File(filePath);
            // An older copy is deleted first, so each tap saves a fresh copy of the bill instead
            // of keeping the last one.
            if (file.exists()) {
                file.delete();
            }
            try (ReadableByteChannel rbc = Channels.newChannel(new URL(colMaster.getBillUrl()).openStream());
                 FileOutputStream fos = new FileOutputStream(filePath)) {
                // Passing Long.MAX_VALUE as the count copies until the URL stream runs out;
                // try-with-resources closes the stream and the file even when the copy throws.
                fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
            }
            // Called only after the copy finishes; openPDF catches its own exceptions, so
            // showProgress(false) still runs afterwards.
            openPDF();
            showProgress(false);
        } catch (IOException e) {
            e.printStackTrace();
            // The button comes back and the error dialog tells the user the download failed.
            showProgress(false);
            getActivity().runOnUiThread(() -> dialog.show());
        }
    }

    /**
     * Each bind reads its row from testItems by adapter position, so the list must not change size
     * without the adapter being told.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        ImageView list_image;
        TextView list_item_1, list_item_2;

        public ItemHolder(View itemView) {
            super(itemView);
            list_image = itemView.findViewById(R.id.list_image);
            list_item_1 = itemView.findViewById(R.id.list_item_1);
            list_item_2 = itemView.findViewById(R.id.list_item_2);
        }

        public void setData() {
            LabTestColItems items = testItems.get(getAdapterPosition());
            list_item_1.setText(items.getTestName());
            list_item_2.setText(Decimals.get2(items.getPrice()));
            // The round-rectangle image is drawn from the test name, next to the name and its
            // price to two decimals.
            TextDrawables.roundRect().draw(list_image, items.getTestName());
        }
    }

    class Adptr extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View vRoot = LayoutInflater.from(getActivity()).
                    inflate(R.layout.li_simple_7, parent, false);
            return new ItemHolder(vRoot);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ItemHolder) holder).setData();
        }

        @Override
        public int getItemCount() {
            // The row count comes from the list read in init; nothing reloads it on this screen.
            return testItems.size();
        }
    }

    private void openPDF() {
        try {
            // Builds the same tcenter/<id>.pdf path as downloadFile; when that file is missing,
            // downloadFile runs on the calling thread instead and this method returns.
            String path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tcenter").
                    getAbsolutePath() + File.separator + colMaster.getId() + ".pdf";
            File file = new File(path);
            if (!file.exists()) {
                downloadFile();
                return;
            }
            // A file Uri is sent with a view intent for application/pdf. Any exception, including
            // no app being able to open it, is only logged under the testDetailView tag.
            Uri path_uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(path_uri, "application/pdf");
            startActivity(intent);
        } catch (Exception err) {
            Log.d("testDetailView", "openPDF: " + err.toString());
        }
    }

    private void showProgress(boolean inProgress) {
        // May be called from the download thread, so view updates are posted to the UI thread.
        // LOADING_MORE is set while busy and LOADED when done, and the download button is hidden
        // meanwhile.
        getActivity().runOnUiThread(() -> {
            visibility.setVisiblity(inProgress ? RecyclerVisibility.LOADING_MORE : RecyclerVisibility.LOADED);
            btn_download.setVisibility(inProgress ? View.GONE : View.VISIBLE);
        });
    }
}
