/*
 * Room database holding the user, lab test, test collection, doctor and patient tables. It is
 * opened once as a process-wide singleton. The abstract getters hand out the data access objects
 * that the rest of the code uses to read and write each table.
 */
package com.bribevik.utils.db.connect;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bribevik.utils.db.localdata.DO_Doctors;
import com.bribevik.utils.db.localdata.DO_LabTestMaster;
import com.bribevik.utils.db.localdata.DO_Patients;
import com.bribevik.utils.db.localdata.DO_TestColItems;
import com.bribevik.utils.db.localdata.DO_TestColMaster;
import com.bribevik.utils.db.localdata.DO_Users;
import com.bribevik.utils.models.medi.DocMaster;
import com.bribevik.utils.models.medi.LabTestColItems;
import com.bribevik.utils.models.medi.LabTestColMaster;
import com.bribevik.utils.models.medi.LabTestMaster;
import com.bribevik.utils.models.medi.Patient;
import com.bribevik.utils.models.xtra.Users;

@Database(entities = {Users.class, LabTestColMaster.class, LabTestMaster.class, LabTestColItems.class,
        DocMaster.class, Patient.class}, version = 1, exportSchema = false)
public abstract class AppDb extends RoomDatabase {
    // Name of the database file Room opens on the device.
    static String DATABASE = "DB_MEDICITY";
    private static AppDb instance;

    // synchronized so two threads calling at once cannot each build a database. Once the instance
    // exists, later calls ignore their Context argument.
    public static synchronized AppDb getAppDatabase(Context context) {
        if (instance == null) {
            // With destructive fallback, a version change that has no migration drops and
            // recreates the tables, so local data is lost. Main-thread queries are allowed, so the
            // data access calls run synchronously on whatever thread calls them.
            instance = Room.databaseBuilder(context, AppDb.class, DATABASE)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract DO_Users getUserService();

    public abstract DO_TestColMaster getTestColMasterService();

    public abstract DO_LabTestMaster getLabTestMaster();

    public abstract DO_TestColItems getTestColItemService();

    public abstract DO_Doctors getDocService();

    public abstract DO_Patients getPatientService();
}
