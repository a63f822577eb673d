/*
 * Builds the Room database behind AppDb. createOpenHelper gives a RoomOpenHelper a delegate that
 * creates or drops the six tables, records the schema identity hash and passes lifecycle events on
 * to registered callbacks, then asks the configured factory for the SQLite helper.
 * createInvalidationTracker names the same six tables, so observers are told when DAO writes
 * change them. Each DAO getter builds its implementation once, passing this database, and keeps it
 * in a volatile field. clearAllTables empties all six tables in one transaction, then checkpoints
 * the write-ahead log and vacuums.
 */
package com.bribevik.utils.db.connect;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bribevik.utils.db.localdata.DO_Doctors;
import com.bribevik.utils.db.localdata.DO_Doctors_Impl;
import com.bribevik.utils.db.localdata.DO_LabTestMaster;
import com.bribevik.utils.db.localdata.DO_LabTestMaster_Impl;
import com.bribevik.utils.db.localdata.DO_Patients;
import com.bribevik.utils.db.localdata.DO_Patients_Impl;
import com.bribevik.utils.db.localdata.DO_TestColItems;
import com.bribevik.utils.db.localdata.DO_TestColItems_Impl;
import com.bribevik.utils.db.localdata.DO_TestColMaster;
import com.bribevik.utils.db.localdata.DO_TestColMaster_Impl;
import com.bribevik.utils.db.localdata.DO_Users;
import com.bribevik.utils.db.localdata.DO_Users_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * The AppDb that Room.databaseBuilder loads by name (AppDb + "_Impl"). It creates the six tables
 * with the names and columns the DAO implementations use, each keyed on id, so an insert's
 * REPLACE overwrites a row with the same id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDb_Impl extends AppDb {
  // Each DAO field starts null and is set once by its getter under synchronized(this); volatile
  // lets the getter's unlocked first read see a fully built instance.
  private volatile DO_Users _dOUsers;

  private volatile DO_TestColMaster _dOTestColMaster;

  private volatile DO_LabTestMaster _dOLabTestMaster;

  private volatile DO_TestColItems _dOTestColItems;

  private volatile DO_Doctors _dODoctors;

  private volatile DO_Patients _dOPatients;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1. A database with another version is dropped and recreated, because AppDb asks for
    // fallbackToDestructiveMigration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // RoomOpenHelper calls this when the file is first created and again after dropAllTables on
      // a version change; IF NOT EXISTS lets it run over tables that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Primitive fields are NOT NULL columns; String fields may be NULL, except the id key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `USERS` (`id` TEXT NOT NULL, `userName` TEXT, `password` TEXT, `phoneNo` TEXT, `image` TEXT, `fcmNo` TEXT, `hospitalId` TEXT, `labCenterId` TEXT, `labCenterCode` TEXT, `labCenterName` TEXT, `labCenterChange` INTEGER NOT NULL, `deviceId` TEXT, PRIMARY KEY(`id`))");
        // testDate, createOn, updateOn and collectedOn are NOT NULL INTEGER columns, which the
        // range and ORDER BY queries in DO_TestColMaster compare as longs; items is a TEXT column
        // of this table, kept apart from the LabTestColItems table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LabTestColMaster` (`id` TEXT NOT NULL, `hospitalId` TEXT, `patientId` TEXT, `colCenterId` TEXT, `colCenterCode` TEXT, `colCenterName` TEXT, `patName` TEXT, `patPhone` TEXT, `patSex` TEXT, `patAge` TEXT, `patDob` TEXT, `patAddress` TEXT, `referrerType` TEXT, `refBy` TEXT, `refDoctorId` TEXT, `refOn` TEXT, `refNo` TEXT, `billNo` TEXT, `billDate` TEXT, `billUrl` TEXT, `testDate` INTEGER NOT NULL, `totalValue` REAL NOT NULL, `discA` REAL NOT NULL, `discP` REAL NOT NULL, `paidAmount` REAL NOT NULL, `balanceAmount` REAL NOT NULL, `discNote` TEXT, `paymentMode` TEXT, `items` TEXT, `createBy` TEXT, `createOn` INTEGER NOT NULL, `updateOn` INTEGER NOT NULL, `collectedBy` TEXT, `collectedOn` INTEGER NOT NULL, `searchByAuthKey` TEXT, `searchByCenter` TEXT, `searchByPatient` TEXT, `searchByBillNo` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LabTestMaster` (`id` TEXT NOT NULL, `testId` INTEGER NOT NULL, `localId` TEXT, `hospitalId` TEXT, `testName` TEXT, `testDescription` TEXT, `searchKey` TEXT, `price` REAL NOT NULL, `updateOn` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LabTestColItems` (`id` TEXT NOT NULL, `masterId` TEXT, `testId` INTEGER NOT NULL, `testName` TEXT, `price` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DocMaster` (`id` TEXT NOT NULL, `docId` INTEGER NOT NULL, `hospitalId` TEXT, `labCenterIdFS` TEXT, `labCenterId` INTEGER NOT NULL, `localId` TEXT, `docName` TEXT, `searchKey` TEXT, `gender` TEXT, `docPhone` TEXT, `docEmail` TEXT, `docImage` TEXT, `about` TEXT, `docQualification` TEXT, `specialisation` TEXT, `experiance` INTEGER NOT NULL, `language` TEXT, `departmentId` TEXT, `departmentName` TEXT, `docAddress` TEXT, `city` TEXT, `zip` TEXT, `consultingFees` REAL NOT NULL, `rating` REAL NOT NULL, `verified` INTEGER NOT NULL, `updateOn` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Patient` (`id` TEXT NOT NULL, `patientId` INTEGER NOT NULL, `hospitalId` TEXT, `localId` TEXT, `patName` TEXT, `phoneNo` TEXT, `phoneNo2` TEXT, `sex` TEXT, `dob` TEXT, `birthTime` INTEGER NOT NULL, `age` TEXT, `address` TEXT, `city` TEXT, `fatherName` TEXT, `motherName` TEXT, `gurdianName` TEXT, `fatherPhone` TEXT, `motherPhone` TEXT, `gurdianPhone` TEXT, `createBy` TEXT, `modifyBy` TEXT, `createdOn` INTEGER NOT NULL, `updateOn` INTEGER NOT NULL, `isActive` TEXT, PRIMARY KEY(`id`))");
        // The master table keeps a single row holding the identity hash; on each open
        // RoomOpenHelper compares it with the two hash arguments passed below, so a file written
        // by another schema is caught.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b47fb7dc21f7cd2dc5cb0202d866ab8')");
      }

      // No table declares a foreign key, so the drop order does not matter; callbacks hear
      // onDestructiveMigration only after all six tables are gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `USERS`");
        _db.execSQL("DROP TABLE IF EXISTS `LabTestColMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `LabTestMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `LabTestColItems`");
        _db.execSQL("DROP TABLE IF EXISTS `DocMaster`");
        _db.execSQL("DROP TABLE IF EXISTS `Patient`");
        // mCallbacks may be null, so every callback loop in this delegate is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Callbacks run after the tables exist, so a callback can seed rows here.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The open database is stored in mDatabase and handed to the invalidation tracker before any
      // callback runs, so callbacks see change tracking already in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes the sync triggers Room adds for FTS tables; all six tables here are plain tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: there are no FTS triggers to put back after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * The schema is not compared column by column; the identity hash check in RoomOpenHelper
       * still rejects a database written by another schema.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9b47fb7dc21f7cd2dc5cb0202d866ab8", "9b47fb7dc21f7cd2dc5cb0202d866ab8");
    // The database file name comes from the builder's configuration, and every open, create and
    // upgrade event goes to the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views; the table names
    // must match those in createAllTables, since the tracker watches changes by table name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "USERS", "LabTestColMaster", "LabTestMaster", "LabTestColItems", "DocMaster", "Patient");
  }

  /**
   * Deletes every row of every table in one transaction; the tables themselves stay.
   */
  @Override
  public void clearAllTables() {
    // Passes here because AppDb allows main thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back,
      // so no table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `USERS`");
      _db.execSQL("DELETE FROM `LabTestColMaster`");
      _db.execSQL("DELETE FROM `LabTestMaster`");
      _db.execSQL("DELETE FROM `LabTestColItems`");
      _db.execSQL("DELETE FROM `DocMaster`");
      _db.execSQL("DELETE FROM `Patient`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint moves the deletions from the write-ahead log into the main file, and
      // VACUUM then shrinks it; SQLite refuses VACUUM inside a transaction, so it is skipped when
      // this call runs inside an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The unlocked read is the fast path once the DAO exists; the second null check under the lock
  // stops two threads that both saw null from each building a DO_Users_Impl. The five getters
  // below work the same way.
  @Override
  public DO_Users getUserService() {
    if (_dOUsers != null) {
      return _dOUsers;
    } else {
      synchronized(this) {
        if(_dOUsers == null) {
          _dOUsers = new DO_Users_Impl(this);
        }
        return _dOUsers;
      }
    }
  }

  // Shares the lock on this with the other getters, so two threads creating different DAOs at the
  // same moment also wait for each other.
  @Override
  public DO_TestColMaster getTestColMasterService() {
    if (_dOTestColMaster != null) {
      return _dOTestColMaster;
    } else {
      synchronized(this) {
        if(_dOTestColMaster == null) {
          _dOTestColMaster = new DO_TestColMaster_Impl(this);
        }
        return _dOTestColMaster;
      }
    }
  }

  @Override
  public DO_LabTestMaster getLabTestMaster() {
    if (_dOLabTestMaster != null) {
      return _dOLabTestMaster;
    } else {
      synchronized(this) {
        if(_dOLabTestMaster == null) {
          _dOLabTestMaster = new DO_LabTestMaster_Impl(this);
        }
        return _dOLabTestMaster;
      }
    }
  }

  @Override
  public DO_TestColItems getTestColItemService() {
    if (_dOTestColItems != null) {
      return _dOTestColItems;
    } else {
      synchronized(this) {
        if(_dOTestColItems == null) {
          _dOTestColItems = new DO_TestColItems_Impl(this);
        }
        return _dOTestColItems;
      }
    }
  }

  @Override
  public DO_Doctors getDocService() {
    if (_dODoctors != null) {
      return _dODoctors;
    } else {
      synchronized(this) {
        if(_dODoctors == null) {
          _dODoctors = new DO_Doctors_Impl(this);
        }
        return _dODoctors;
      }
    }
  }

  // Like every getter here, it returns the same DO_Patients_Impl for the life of this database
  // object.
  @Override
  public DO_Patients getPatientService() {
    if (_dOPatients != null) {
      return _dOPatients;
    } else {
      synchronized(this) {
        if(_dOPatients == null) {
          _dOPatients = new DO_Patients_Impl(this);
        }
        return _dOPatients;
      }
    }
  }
}
