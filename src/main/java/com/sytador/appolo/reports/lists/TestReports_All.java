/*
 * Report screen that lists every stored collection in the selected date range.
 */
package com.sytador.appolo.reports.lists;

import com.bribevik.labtest.Db_CollectionLoader;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.uiutils.RecyclerVisibility;

import java.util.ArrayList;
import java.util.List;

public class TestReports_All extends TestReports {

    List<LabTestColMaster> colMasters = new ArrayList<>();
    int page = 1;


    @Override
    public void loadData() {
        Db_CollectionLoader loader = new Db_CollectionLoader(getActivity());
        // The adapter is cleared before the rows are added, so each call after a remote pull
        // replaces the list instead of appending to it.
        colMasters = loader.getList(getDates());
        getAdptr().resetItems();
        getAdptr().addItems(colMasters);
        setVisibility(RecyclerVisibility.LOADED);
    }
}
