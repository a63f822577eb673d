/*
 * Robolectric test that the patient list shows only patients whose updateOn is already past, with
 * the newest first. A signed-in user launches Main, three PATIENTS documents are seeded directly
 * in Firestore, and the Home patient button opens the list, whose row names are then read in
 * order.
 */
package com.sytador.appolo.patient.lists;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.bribevik.utils.models.medi.Patient;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sytador.appolo.AppRun;
import com.sytador.appolo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 11, Patients list (PatientList from Home's patient button): patients updated before now,
 * newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientListTest {

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
    }

    @Test
    public void patientsUpdatedBeforeNowAreListedNewestFirst() {
        AppRun.signIn(AppRun.user());
        Activity main = AppRun.launch();
        // Ravi is one day old and Meena one minute old, so Meena lists first; Kiran is dated a day
        // ahead and must be left out.
        long now = System.currentTimeMillis();
        patient("p1", "Ravi", now - AppRun.DAY);
        patient("p2", "Meena", now - 60000);
        patient("p3", "Kiran", now + AppRun.DAY);

        AppRun.screen(main).getView().findViewById(R.id.btn_patient).performClick();
        AppRun.settle();

        RecyclerView list = AppRun.screen(main).getView().findViewById(R.id.rlist);
        List<String> names = new ArrayList<>();
        // getChildCount counts only rows that are laid out; with two short rows this is the whole
        // list.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(AppRun.text(list.getChildAt(i), R.id.list_item_1));
        }
        assertEquals(Arrays.asList("Meena", "Ravi"), names);
    }

    /** A PATIENTS document as the server holds it. */
    private static void patient(String id, String name, long updateOn) {
        Patient patient = new Patient();
        patient.setPatName(name);
        patient.setUpdateOn(updateOn);
        // The document id is the patient key; the model's own id is not set.
        FirebaseFirestore.getInstance().collection("PATIENTS").document(id).set(patient);
    }
}
