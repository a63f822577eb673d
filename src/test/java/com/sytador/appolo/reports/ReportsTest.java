/*
 * Robolectric test of the Reports screen. Four collections are seeded in LAB_TEST_COL_MASTER, and
 * after launch the report button opens Reports. The date button is tapped and two date picks
 * choose the from and to days. The test checks the summary texts, the rows copied into the local
 * DB in their order, and that the screen's observer on VM_TestColection.getDuration goes away when
 * the screen is popped.
 */
package com.sytador.appolo.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bribevik.labtest.Db_CollectionLoader;
import com.bribevik.labtest.VM_TestColection;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sytador.appolo.AppRun;
import com.sytador.appolo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 7, Reports: a date range picked with the two date pickers; each day's collections of the
 * centre pulled from Firestore into the local DB; the list with total, paid, balance and count.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void pickedRangeListsTheCentresCollectionsFromTheServer() {
        AppRun.signIn(AppRun.user());
        // m1 and m2 fall inside 10 to 11 June at centre c1. m3 on the 12th is outside the range
        // and m4 belongs to c2, so totals are 150+250.50=400.50, paid 100+250.50=350.50, balance
        // 50.00, from 2 collections.
        serve("m1", "c1", "2024-06-10", 150.00, 100);
        serve("m2", "c1", "2024-06-11", 250.50, 250.50);
        serve("m3", "c1", "2024-06-12", 90, 0);
        serve("m4", "c2", "2024-06-10", 70, 70);

        Activity main = AppRun.launch();
        AppRun.screen(main).getView().findViewById(R.id.btn_report).performClick();
        AppRun.settle();
        View reports = AppRun.screen(main).getView();
        reports.findViewById(R.id.btn_changedate).performClick();
        AppRun.settle();
        // Month 5 is June since months are 0-based; the first pick sets the start day and the
        // second the end day.
        pick(2024, 5, 10);
        pick(2024, 5, 11);

        assertEquals("From: 10 Jun 2024 to 11 Jun 2024", AppRun.text(reports, R.id.l_daterange));
        assertEquals("400.50", AppRun.text(reports, R.id.l_total_value));
        assertEquals("350.50", AppRun.text(reports, R.id.l_rcpt_value));
        assertEquals("50.00", AppRun.text(reports, R.id.l_bal_value));
        assertEquals("2 Collections", AppRun.text(reports, R.id.l_report_count));
        List<String> local = new ArrayList<>();
        for (LabTestColMaster m : new Db_CollectionLoader(AppRun.app()).getList(1)) {
            local.add(m.getId());
        }
        // Only in-range collections of c1 reach the local DB, and the later test date, m2, comes
        // first.
        assertEquals(Arrays.asList("m2", "m1"), local);

        ((FragmentActivity) main).getSupportFragmentManager().popBackStackImmediate();
        AppRun.settle();
        assertFalse(ViewModelProviders.of((FragmentActivity) main).get(VM_TestColection.class)
                .getDuration().hasObservers());
    }

    /** A collection as FS_Collection_Save leaves it on the server, tested on the given day. */
    private static void serve(String id, String centre, String day, double total, double paid) {
        LabTestColMaster m = new LabTestColMaster();
        m.setColCenterId(centre);
        m.setPatName("Patient " + id);
        // Timestamp.valueOf reads the day at 10:30 in the default time zone, which keeps it inside
        // that calendar day.
        m.setTestDate(Timestamp.valueOf(day + " 10:30:00").getTime());
        m.setTotalValue(total);
        m.setPaidAmount(paid);
        m.setBalanceAmount(total - paid);
        // The search key joins centre and day, for example "c12024-06-10".
        m.setSearchByCenter(centre + day);
        FirebaseFirestore.getInstance().collection("LAB_TEST_COL_MASTER").document(id).set(m);
    }

    /** Sets the date on the open date picker and presses OK; month is 0-based. */
    private static void pick(int year, int month, int day) {
        // Takes the most recently shown dialog, which must be the date picker opened by the
        // previous step.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
    }

}
