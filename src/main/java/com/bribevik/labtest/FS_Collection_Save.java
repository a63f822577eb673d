/*
 * Uploads one sample collection to Firestore as the user adds tests to it. add stamps the master
 * with the user's hospital, center and times, creates the master document first if it has no id,
 * then uploads the newest item under that id. Results go back through the observer's LiveData and
 * into the local database. Finally, the whole item list is stored as JSON on the master and the
 * master is rewritten.
 */
package com.bribevik.labtest;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentReference;
import com.google.gson.Gson;
import com.bribevik.utils.fire.FSConnect;
import com.bribevik.utils.models.medi.LabTestColItems;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.models.xtra.AppStatic;
import com.bribevik.utils.models.xtra.Users;
import com.bribevik.utils.xtra.DateTimes;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FS_Collection_Save {
    Context context;
    /**
     * Mutated in place: its id, total and stamps are set here and are seen through the caller's
     * reference.
     */
    LabTestColMaster master;
    /**
     * Must not be empty, and its last element must be the item being added.
     */
    ArrayList<LabTestColItems> testItems;
    VM_TestColection observer;

    public FS_Collection_Save(Context context, LabTestColMaster master, ArrayList<LabTestColItems> testItems) {
        this.context = context;
        this.master = master;
        this.testItems = testItems;
    }

    /**
     * Runs on its own thread, which ends with the upload, because the upload blocks on Tasks.await.
     */
    public void addItem(VM_TestColection observer) {
        new Thread(() -> add(observer)).start();
    }

    /**
     * synchronized keeps two add calls on the same instance from interleaving, since both write
     * master and observer.
     */
    public synchronized void add(VM_TestColection observer) {
        this.observer = observer;
        calculateTotal();
        DateTimes todayDate = new DateTimes();
        String stringDate = todayDate.getStringDate(System.currentTimeMillis(), "yyyy-MM-dd");

        Users users = AppStatic.getUsers();

        master.setHospitalId(users.getHospitalId());
        master.setCollectedBy(users.getId());
        master.setColCenterId(users.getLabCenterId());
        master.setColCenterCode(users.getLabCenterCode());
        master.setColCenterName(users.getLabCenterName());
        master.setTestDate(System.currentTimeMillis());
        master.setCreateBy(users.getId());
        master.setCreateOn(System.currentTimeMillis());
        master.setCollectedOn(System.currentTimeMillis());
        master.setSearchByAuthKey(users.getHospitalId() + stringDate);
        master.setSearchByCenter(users.getLabCenterId() + stringDate);

        // getId must not be null here; an empty id sends the call through insertMaster, which
        // creates the document and sets the id.
        if (master.getId().isEmpty()) {
            insertMaster();
        } else {
            insertItem();
        }
    }

    private void insertMaster() {
        try {
            // Tasks.await blocks this worker thread until Firestore returns the generated document
            // id, which the item needs as its masterId.
            DocumentReference docRef = Tasks.await(FSConnect.get().collection("LAB_TEST_COL_MASTER").add(master));
            master.setId(docRef.getId());

            insertItem();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            failed(e);
        }
    }

    private void insertItem() {
        try {
            // Only the last item is uploaded, so each call sends just the most recently added
            // test.
            LabTestColItems items = testItems.get(testItems.size() - 1);
            items.setMasterId(master.getId());

            DocumentReference docRef = Tasks.await(FSConnect.get().collection("LAB_TEST_COL_ITEMS").add(items));
            items.setId(docRef.getId());

            testItems.set(testItems.size() - 1, items);
            // postValue is used because this runs on a background thread; the screen receives the
            // item with its new id.
            observer.getColItems().postValue(testItems);
            observer.getColMaster().postValue(master);

            new Db_Collection_Save(context).saveMaster(master);
            new Db_Collection_Save(context).saveItem(items);

            updateMaster();
        } catch (ExecutionException | JSONException | InterruptedException e) {
            e.printStackTrace();
            failed(e);
        }
    }

    /**
     * Posts -1 as the save status, which the collection screen shows as an error, and keeps an
     * interrupt for the thread's owner.
     */
    private void failed(Exception e) {
        if (e instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        observer.getSavedStatus().postValue(-1);
    }

    private void updateMaster() throws JSONException {
        // Each item is turned into JSON with Gson and parsed back into a JSONObject, so
        // master.items holds the full list as one JSON array string.
        JSONArray jsonArray = new JSONArray();
        for (LabTestColItems items : testItems) {
            Gson gson = new Gson();
            String itemString = gson.toJson(items);
            jsonArray.put(new JSONObject(itemString));
        }

        master.setItems(jsonArray.toString());
        new Db_Collection_Save(context).saveMaster(master);
        new FS_Collection_Update().updateMaster(master);
    }

    private void calculateTotal() {
        // Sums every item's price; for example, prices of 100 and 250.5 give 350.5. It runs at the
        // start of add, so the stored total includes the new item.
        double amount = 0;
        for (LabTestColItems items : testItems) {
            amount = amount + items.getPrice();
        }
        master.setTotalValue(amount);
    }
}
