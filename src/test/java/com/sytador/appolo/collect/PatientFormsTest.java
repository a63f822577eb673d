/*
 * Tests the patient forms by opening each one through FragmentOpener inside a Main activity that
 * setUp launches after a reset and sign-in. A test fills the fields, taps save or leaves the phone
 * field, settles, and then checks the PATIENTS collection in Firestore and the collection master
 * held by the activity's VM_TestColection, which the forms fill in with the chosen or saved
 * patient. Dialog handling, picking and the stored server patient come from CollectionTest's
 * helpers.
 */
package com.sytador.appolo.collect;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bribevik.labtest.VM_TestColection;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.models.medi.Patient;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.peasx.app.droidglobal.ui.util.FragmentOpener;
import com.sytador.appolo.AppRun;
import com.sytador.appolo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Job 12: the patient forms (Test_Patient, Pat_Create, Pat_Selector), opened in Main as their
 * callers would open them.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientFormsTest {

    /**
     * Replaced by setUp before every test, so each test works on its own launched activity.
     */
    FragmentActivity main;

    @Before
    public void setUp() throws Exception {
        AppRun.reset();
        AppRun.signIn(AppRun.user());
        main = (FragmentActivity) AppRun.launch();
    }

    @Test
    public void newPatientInsertedThenUpdated() {
        View form = open(new Test_Patient());
        ((EditText) form.findViewById(R.id.tf_name)).setText("Meera");
        ((EditText) form.findViewById(R.id.tf_phone_no)).setText("9000000002");
        ((EditText) form.findViewById(R.id.tf_age)).setText("30");
        // Position 1 of the sex dialog is Female. The untouched age unit is saved as "Year",
        // giving "30 Year".
        CollectionTest.pick(form.findViewById(R.id.tf_sex), 1);
        form.findViewById(R.id.btn_save).performClick();
        AppRun.settle();

        List<DocumentSnapshot> patients = patients();
        assertEquals(1, patients.size());
        Patient saved = patients.get(0).toObject(Patient.class);
        assertEquals("MEERA", saved.getPatName());
        assertEquals("Female", saved.getSex());
        assertEquals("30 Year", saved.getAge());
        assertEquals("h1", saved.getHospitalId());
        // Saving links the new patient to the collection master by its generated id and copies the
        // name into it.
        assertEquals(patients.get(0).getId(), master().getPatientId());
        assertEquals("MEERA", master().getPatName());

        // The reopened form shows the patient now in the master, so this save updates the same
        // document: the count stays at one.
        form = open(new Test_Patient());
        assertEquals("MEERA", AppRun.text(form, R.id.tf_name));
        ((EditText) form.findViewById(R.id.tf_name)).setText("Meera Nair");
        ((EditText) form.findViewById(R.id.tf_city)).setText("Pune");
        ((EditText) form.findViewById(R.id.tf_age_unit)).setText("");
        form.findViewById(R.id.btn_save).performClick();
        AppRun.settle();

        patients = patients();
        assertEquals(1, patients.size());
        assertEquals("MEERA NAIR", patients.get(0).toObject(Patient.class).getPatName());
        assertEquals("Pune", patients.get(0).toObject(Patient.class).getCity());
        assertEquals("MEERA NAIR", master().getPatName());
        form = open(new Test_Patient());
        assertEquals("", AppRun.text(form, R.id.tf_age_unit));
    }

    @Test
    public void patCreateSaveStoresThePatient() {
        View form = open(new Pat_Create());
        ((EditText) form.findViewById(R.id.tf_name)).setText("Ravi");
        ((EditText) form.findViewById(R.id.tf_phone_no)).setText("9000000003");
        ((EditText) form.findViewById(R.id.tf_age)).setText("40");
        form.findViewById(R.id.btn_save).performClick();
        AppRun.settle();

        List<DocumentSnapshot> patients = patients();
        assertEquals(1, patients.size());
        assertEquals("RAVI", patients.get(0).toObject(Patient.class).getPatName());
        assertEquals(patients.get(0).getId(), master().getPatientId());
    }

    @Test
    public void firstFailingRuleIsShown() {
        View form = open(new Test_Patient());
        // Each save shows only the first rule that fails, checked in this order: name, phone, sex,
        // then age.
        assertEquals("Patient name cannot be empty", save(form));
        ((EditText) form.findViewById(R.id.tf_name)).setText("Meera");
        ((EditText) form.findViewById(R.id.tf_phone_no)).setText("900000000");
        assertEquals("Invalid phone number", save(form));
        ((EditText) form.findViewById(R.id.tf_phone_no)).setText("9000000002");
        assertEquals("Please select sex", save(form));
        CollectionTest.pick(form.findViewById(R.id.tf_sex), 1);
        ((EditText) form.findViewById(R.id.tf_age)).setText("");
        assertEquals("Date of birth or age cannot be empty", save(form));
        // No save attempt that failed a rule wrote a patient.
        assertEquals(0, patients().size());
    }

    @Test
    public void knownPhoneOffersItsPatients() {
        String id = CollectionTest.storePatient();

        View form = open(new Pat_Create());
        EditText phone = form.findViewById(R.id.tf_phone_no);
        // This is the phone of the patient stored by CollectionTest.storePatient, so leaving the
        // field reports it as taken.
        phone.setText("9123456780");
        CollectionTest.leave(phone);
        assertEquals("Phone No. already exists", AppRun.text(form, R.id.l_patient_check));
        // Confirming the dialog opens the patient picker, which is found by its fragment tag.
        CollectionTest.confirm();

        View selector = main.getSupportFragmentManager().findFragmentByTag("Pat_Selector")
                .getView();
        RecyclerView rows = selector.findViewById(R.id.rlist);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.settle();
        // Selecting row 0 and pressing OK copies that patient's id, name, phone and stored age
        // into the master.
        selector.findViewById(R.id.btn_ok).performClick();
        AppRun.settle();

        assertEquals(id, master().getPatientId());
        assertEquals("SITA DEVI", master().getPatName());
        assertEquals("9123456780", master().getPatPhone());
        assertEquals("42 Year", master().getPatAge());
    }

    private View open(Fragment form) {
        new FragmentOpener(main).Open(form);
        AppRun.settle();
        // The fragment's view is read only after settling, once the opener's transaction has run.
        return form.getView();
    }

    /** Taps save and returns the message of the dialog it shows. */
    private static String save(View form) {
        form.findViewById(R.id.btn_save).performClick();
        AppRun.settle();
        // AlertDialog shows its message in the framework's android.R.id.message text view.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    private LabTestColMaster master() {
        // The forms write into this ViewModel's master rather than a copy, so it reflects every
        // save and every selection.
        return ViewModelProviders.of(main).get(VM_TestColection.class).getColMaster().getValue();
    }

    private static List<DocumentSnapshot> patients() {
        return FirebaseFirestore.getInstance().collection("PATIENTS").get().getResult()
                .getDocuments();
    }
}
