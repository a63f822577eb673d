/*
 * Shows a lab-test collection's items in a ListView, each row with its test name, a two-decimal
 * price and a text image drawn from the name, and lets a row be deleted after a confirmation
 * dialog. Deleting a row removes the item from the list and, if it was already stored, from the
 * local database and the remote store. It then recomputes the total price and pushes the list and
 * the updated master through the shared view model, and saves the master locally and remotely.
 * setUI must run before notifyList, which reuses the ListView that setUI stores.
 */
package com.sytador.appolo.collect;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sytador.appolo.R;
import com.bribevik.labtest.Db_Collection_Save;
import com.bribevik.labtest.FS_Collection_Update;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.utils.models.medi.LabTestColItems;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.uiutils.TextDrawables;
import com.peasx.app.droidglobal.ui.dialogs.ConfirmDialog;
import com.peasx.app.droidglobal.utils.Decimals;

import java.util.ArrayList;

public class Utils__TestCollList {

    Activity activity;
    ListView rList;
    /**
     * Starts empty, so the adapter shows zero rows until notifyList supplies items; notifyList
     * replaces this reference rather than copying into it.
     */
    ArrayList<LabTestColItems> testColItems = new ArrayList<>();
    VM_TestColection observer;
    LayoutInflater inflater;
    Button btnRetry;
    ProgressBar progress;
    /**
     * Holds the master read from the view model during the most recent removal.
     */
    LabTestColMaster master;

    public Utils__TestCollList(Activity activity, VM_TestColection observer) {
        this.observer = observer;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public void setUI(ListView rList) {
        this.rList = rList;
        // The footer is added before setAdapter, which ListView requires on older Android
        // versions.
        rList.addFooterView(getFooter());
        rList.setAdapter(new Adptr());
    }

    public void notifyList(ArrayList<LabTestColItems> itms) {
        this.testColItems = itms;
        // A new adapter is set rather than notifying the old one, so rows rebind against the new
        // list reference.
        rList.setAdapter(new Adptr());
    }

    private ViewGroup getFooter() {
        return (ViewGroup) inflater.inflate(R.layout.test_collect_list_footer, rList, false);
    }

    class Adptr extends BaseAdapter {

        /**
         * These view references are overwritten on every getView call, so they only ever point at
         * the row bound most recently.
         */
        TextView list_item_1, list_item_2;
        ImageView list_image;
        ImageButton btn_delete;

        @Override
        public int getCount() {
            return testColItems.size();
        }

        @Override
        public Object getItem(int i) {
            return testColItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id, so ids shift when an earlier item is removed.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A recycled row is reused as is; only a null convertView inflates a new row from the
            // layout.
            if (view == null) view = inflater.inflate(R.layout.li_simple_5, viewGroup, false);

            btn_delete = view.findViewById(R.id.btn_delete);
            list_image = view.findViewById(R.id.list_image);
            list_item_1 = view.findViewById(R.id.list_item_1);
            list_item_2 = view.findViewById(R.id.list_item_2);

            final LabTestColItems item = testColItems.get(i);

            list_item_1.setText(item.getTestName());
            list_item_2.setText(Decimals.get2(item.getPrice()));
            TextDrawables.roundRect().draw(list_image, item.getTestName());

            btn_delete.setOnClickListener(v -> {

                // Passes the position captured when this row was bound.
                delete(i);
            });

            return view;
        }

        private void delete(int index) {

            new ConfirmDialog(activity)
                    .setTitle("Delete ?")
                    .setBody("Item will be removed from the list. Proceed? ")
                    .build("DELETE", () -> removeItem(index)).show();

        }

        /**
         * Example: with items priced 100.0 and 50.5, removing index 0 leaves one item, so the
         * master's total becomes 50.5.
         */
        private void removeItem(int index) {

            // items already stored carry an id and must be removed locally and remotely
            if (!testColItems.get(index).getId().isEmpty()) {

                new Db_Collection_Save(activity).deleteItem(testColItems.get(index));
                new FS_Collection_Update().deleteItem(testColItems.get(index).getId());
            }


            testColItems.remove(index);

            // Publishes the shortened list to view model observers before the total is recomputed.
            observer.getColItems().setValue(testColItems);

            double total = 0;

            for (LabTestColItems colItems : testColItems) {
                total = total + colItems.getPrice();
            }

            // Requires that a master has already been set on the view model; the next line calls a
            // method on it.
            master = observer.getColMaster().getValue();
            master.setTotalValue(total);
            observer.getColMaster().setValue(master);

            // Runs after the view model update, so both the local database and the remote store
            // get the recomputed total.
            new Db_Collection_Save(activity).saveMaster(master);
            new FS_Collection_Update().updateMaster(master);

        }
    }

}
