/*
 * Serves as a loading step that refreshes one collection from FS_CollectionLoader and then
 * replaces itself with the screen that fits it. loadData takes the collection id already held in
 * VM_TestColection. loadMaster fetches and stores the master, and only inside its callback does
 * loadItems fetch the items, so the two requests run one after the other. Once the items are
 * stored, this router is popped off the back stack. A collection with an empty bill number then
 * opens TestCollectionUpd, and any other opens TestDetailView.
 */
package com.sytador.appolo.collect;

import androidx.lifecycle.ViewModelProviders;

import com.bribevik.labtest.FS_CollectionLoader;
import com.bribevik.labtest.J_TestCollection;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.utils.models.medi.LabTestColItems;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.models.medi.Patient;
import com.bribevik.utils.models.medi.VM_Patients;
import com.bribevik.utils.uiutils.Router;
import com.peasx.app.droidglobal.ui.util.FragmentOpener;

import java.util.ArrayList;

public class TestRouter extends Router {
    Patient patient = new Patient();
    ArrayList<LabTestColItems> testItems = new ArrayList<>();
    LabTestColMaster colMaster = new LabTestColMaster();
    VM_TestColection observer;
    VM_Patients patObserver;

    @Override
    protected void setBundle() {

    }

    @Override
    protected void loadData() {
        observer = ViewModelProviders.of(getActivity()).get(VM_TestColection.class);
        patObserver = ViewModelProviders.of(getActivity()).get(VM_Patients.class);
        // A master must already be in the view model; only its id is used here, and the rest is
        // replaced by the fetched copy.
        colMaster = observer.getColMaster().getValue();
        loadMaster(colMaster.getId());
    }

    private void loadMaster(String masterId) {
        new FS_CollectionLoader().getColMaster(masterId, task -> {
            colMaster = new J_TestCollection().getColMaster(task);
            observer.getColMaster().setValue(colMaster);
            loadItems(colMaster.getId());
        });
    }

    private void loadItems(String masId) {
        new FS_CollectionLoader().getItemList(masId, task -> {
            testItems = new J_TestCollection().getColItems(task);
            observer.getColItems().setValue(testItems);
            // check if bill is uploaded
               if (colMaster.getBillNo().isEmpty()) {
                   getFragmentManager().popBackStack();
                   new FragmentOpener(getActivity()).Open(new TestCollectionUpd());
                   
               } else {
                   getFragmentManager().popBackStack();
                   new FragmentOpener(getActivity()).Open(new TestDetailView());
               }
        });
    }

}
