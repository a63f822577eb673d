/*
 * Stores, updates and reads LabTestColMaster rows in a Room-managed SQLite table through the
 * DO_TestColMaster interface. Writes go through three statement holders built once in the
 * constructor and kept in fields: an insert-or-replace adapter, an update-by-id adapter and a
 * shared delete-all statement, each run inside its own transaction on the shared db. Reads bind
 * their arguments into a pooled RoomSQLiteQuery, step a Cursor and copy all 38 columns into a new
 * LabTestColMaster per row. Every method first calls assertNotSuspendingTransaction. The column
 * order in the INSERT and UPDATE text must stay in step with the bind indexes.
 */
package com.bribevik.utils.db.localdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bribevik.utils.models.medi.LabTestColMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-call state besides the final fields set in the constructor, so one instance can
 * serve many calls; the adapters and the shared delete statement reuse compiled statements through
 * Room's own acquire and release logic rather than rebuilding SQL text each time.
 */
public final class DO_TestColMaster_Impl implements DO_TestColMaster {
  /**
   * The single database every method works against; all transactions begin and end on it, and
   * every cursor is opened from it, so nested calls from a caller's own transaction join that
   * outer transaction.
   */
  private final RoomDatabase db;

  /**
   * Builds and binds the INSERT OR REPLACE statement; insert delegates to it, so any column added
   * to the entity must be added both to its SQL text and to its bind method at the matching index.
   */
  private final EntityInsertionAdapter<LabTestColMaster> __insertionAdapterOfLabTestColMaster;

  /**
   * Builds and binds the UPDATE statement keyed on id; update hands each entity to it, and it
   * binds 39 values, one more than the insert, because id appears both in SET and in WHERE.
   */
  private final EntityDeletionOrUpdateAdapter<LabTestColMaster> __updateAdapterOfLabTestColMaster;

  /**
   * Reusable DELETE statement for deleteAll; it must be acquired before use and released
   * afterwards so the compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only records the database and creates the three statement holders; no SQL runs here, since
   * each holder only supplies its text through createQuery when a statement is first needed.
   */
  public DO_TestColMaster_Impl(RoomDatabase __db) {
    this.db = __db;
    // The anonymous adapter supplies the SQL and maps one entity onto its placeholders; Room calls
    // createQuery to compile the statement and bind for each entity written.
    this.__insertionAdapterOfLabTestColMaster = new EntityInsertionAdapter<LabTestColMaster>(__db) {
      @Override
      public String createQuery() {
        // 38 column names matched by 38 placeholders, position by position; OR REPLACE means a row
        // that clashes on a uniqueness constraint is removed and the new one written in its place,
        // so re-inserting an entity with an existing id replaces it instead of failing.
        return "INSERT OR REPLACE INTO `LabTestColMaster` (`id`,`hospitalId`,`patientId`,`colCenterId`,`colCenterCode`,`colCenterName`,`patName`,`patPhone`,`patSex`,`patAge`,`patDob`,`patAddress`,`referrerType`,`refBy`,`refDoctorId`,`refOn`,`refNo`,`billNo`,`billDate`,`billUrl`,`testDate`,`totalValue`,`discA`,`discP`,`paidAmount`,`balanceAmount`,`discNote`,`paymentMode`,`items`,`createBy`,`createOn`,`updateOn`,`collectedBy`,`collectedOn`,`searchByAuthKey`,`searchByCenter`,`searchByPatient`,`searchByBillNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes are 1-based and follow the column list above exactly: for example
      // index 1 is id, 7 is patName, 21 is testDate and 38 is searchByBillNo. Shifting one index
      // silently stores values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, LabTestColMaster value) {
        // Each String getter is tested for null so a missing value becomes SQL NULL; bindString is
        // only reached with a non-null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getHospitalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHospitalId());
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPatientId());
        }
        if (value.getColCenterId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColCenterId());
        }
        if (value.getColCenterCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColCenterCode());
        }
        if (value.getColCenterName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColCenterName());
        }
        if (value.getPatName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPatName());
        }
        if (value.getPatPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPatPhone());
        }
        if (value.getPatSex() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPatSex());
        }
        if (value.getPatAge() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPatAge());
        }
        if (value.getPatDob() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPatDob());
        }
        if (value.getPatAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPatAddress());
        }
        if (value.getReferrerType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReferrerType());
        }
        if (value.getRefBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRefBy());
        }
        if (value.getRefDoctorId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRefDoctorId());
        }
        if (value.getRefOn() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRefOn());
        }
        if (value.getRefNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRefNo());
        }
        if (value.getBillNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBillNo());
        }
        if (value.getBillDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBillDate());
        }
        if (value.getBillUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBillUrl());
        }
        // testDate (21) and the five numeric fields that follow (22 to 26) are bound with no null
        // branch, so these columns always receive a number: a long for testDate and doubles for
        // totalValue, discA, discP, paidAmount and balanceAmount.
        stmt.bindLong(21, value.getTestDate());
        stmt.bindDouble(22, value.getTotalValue());
        stmt.bindDouble(23, value.getDiscA());
        stmt.bindDouble(24, value.getDiscP());
        stmt.bindDouble(25, value.getPaidAmount());
        stmt.bindDouble(26, value.getBalanceAmount());
        // After the numeric run the String columns resume at index 27; discNote, paymentMode,
        // items and createBy keep the same null-to-NULL rule.
        if (value.getDiscNote() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDiscNote());
        }
        if (value.getPaymentMode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPaymentMode());
        }
        if (value.getItems() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getItems());
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCreateBy());
        }
        // createOn (31) and updateOn (32) are bound as plain longs; getLastUpdate and the
        // patient-and-center page both sort on the updateOn value written here.
        stmt.bindLong(31, value.getCreateOn());
        stmt.bindLong(32, value.getUpdateOn());
        if (value.getCollectedBy() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCollectedBy());
        }
        // collectedOn (34) sits between two String columns, so the null-check pattern stops for
        // this one index and resumes at 35.
        stmt.bindLong(34, value.getCollectedOn());
        // The four searchBy columns (35 to 38) close the list; they are written here but none of
        // the queries below filters on them.
        if (value.getSearchByAuthKey() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSearchByAuthKey());
        }
        if (value.getSearchByCenter() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSearchByCenter());
        }
        if (value.getSearchByPatient() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSearchByPatient());
        }
        if (value.getSearchByBillNo() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getSearchByBillNo());
        }
      }
    };
    // Same binding scheme as the insert adapter for indexes 1 to 38, plus a 39th value for the
    // WHERE clause; update calls handle on it.
    this.__updateAdapterOfLabTestColMaster = new EntityDeletionOrUpdateAdapter<LabTestColMaster>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id equals the entity's id. OR ABORT stops this
        // statement and undoes its own changes if a constraint fails. When no row has that id,
        // nothing is changed and no error is raised.
        return "UPDATE OR ABORT `LabTestColMaster` SET `id` = ?,`hospitalId` = ?,`patientId` = ?,`colCenterId` = ?,`colCenterCode` = ?,`colCenterName` = ?,`patName` = ?,`patPhone` = ?,`patSex` = ?,`patAge` = ?,`patDob` = ?,`patAddress` = ?,`referrerType` = ?,`refBy` = ?,`refDoctorId` = ?,`refOn` = ?,`refNo` = ?,`billNo` = ?,`billDate` = ?,`billUrl` = ?,`testDate` = ?,`totalValue` = ?,`discA` = ?,`discP` = ?,`paidAmount` = ?,`balanceAmount` = ?,`discNote` = ?,`paymentMode` = ?,`items` = ?,`createBy` = ?,`createOn` = ?,`updateOn` = ?,`collectedBy` = ?,`collectedOn` = ?,`searchByAuthKey` = ?,`searchByCenter` = ?,`searchByPatient` = ?,`searchByBillNo` = ? WHERE `id` = ?";
      }

      // Indexes 1 to 38 must match the SET order in the text above, which is the same order as the
      // insert column list, so both bind methods change together.
      @Override
      public void bind(SupportSQLiteStatement stmt, LabTestColMaster value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getHospitalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHospitalId());
        }
        if (value.getPatientId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPatientId());
        }
        if (value.getColCenterId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColCenterId());
        }
        if (value.getColCenterCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColCenterCode());
        }
        if (value.getColCenterName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColCenterName());
        }
        if (value.getPatName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPatName());
        }
        if (value.getPatPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPatPhone());
        }
        if (value.getPatSex() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPatSex());
        }
        if (value.getPatAge() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPatAge());
        }
        if (value.getPatDob() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPatDob());
        }
        if (value.getPatAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPatAddress());
        }
        if (value.getReferrerType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReferrerType());
        }
        if (value.getRefBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRefBy());
        }
        if (value.getRefDoctorId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRefDoctorId());
        }
        if (value.getRefOn() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRefOn());
        }
        if (value.getRefNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRefNo());
        }
        if (value.getBillNo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBillNo());
        }
        if (value.getBillDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBillDate());
        }
        if (value.getBillUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBillUrl());
        }
        // As in the insert, testDate and the five numeric columns are written unconditionally, so
        // an update always overwrites them, even when the entity still holds default zero values.
        stmt.bindLong(21, value.getTestDate());
        stmt.bindDouble(22, value.getTotalValue());
        stmt.bindDouble(23, value.getDiscA());
        stmt.bindDouble(24, value.getDiscP());
        stmt.bindDouble(25, value.getPaidAmount());
        stmt.bindDouble(26, value.getBalanceAmount());
        if (value.getDiscNote() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDiscNote());
        }
        if (value.getPaymentMode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPaymentMode());
        }
        if (value.getItems() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getItems());
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCreateBy());
        }
        stmt.bindLong(31, value.getCreateOn());
        stmt.bindLong(32, value.getUpdateOn());
        if (value.getCollectedBy() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCollectedBy());
        }
        stmt.bindLong(34, value.getCollectedOn());
        if (value.getSearchByAuthKey() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSearchByAuthKey());
        }
        if (value.getSearchByCenter() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSearchByCenter());
        }
        if (value.getSearchByPatient() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSearchByPatient());
        }
        if (value.getSearchByBillNo() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getSearchByBillNo());
        }
        // Index 39 fills WHERE id = ?. Since SET id uses the same getId value, an update can never
        // move a row to a new id. A null id binds NULL here, and id = NULL is never true in SQL,
        // so such an update matches no rows.
        if (value.getId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getId());
        }
      }
    };
    // Shared statement for deleteAll; SharedSQLiteStatement hands out one compiled statement and
    // builds another only if it is already in use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM LabTestColMaster";
        return _query;
      }
    };
  }

  /**
   * Writes one entity via the insertion adapter inside a transaction; an existing row that clashes
   * is replaced, as set by the OR REPLACE text.
   */
  @Override
  public void insert(final LabTestColMaster master) {
    // Throws when called from inside a suspending Room transaction, where a blocking call like
    // this one is not allowed.
    db.assertNotSuspendingTransaction();
    // The begin, mark successful, end sequence means the write is committed only if insert returns
    // normally; if it throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // change back.
    db.beginTransaction();
    try {
      // Binds the entity through the adapter's bind method and executes the INSERT OR REPLACE; the
      // row id the adapter can report is not used.
      __insertionAdapterOfLabTestColMaster.insert(master);
      db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction opened above is always closed and does
      // not hold the database.
      db.endTransaction();
    }
  }

  /**
   * Rewrites the row with the entity's id inside a transaction, with the same commit-or-roll-back
   * pattern as insert.
   */
  @Override
  public void update(final LabTestColMaster master) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle binds and runs the UPDATE for this entity; the count of rows changed that it
      // returns is dropped, so callers cannot tell a missing id from a real update.
      __updateAdapterOfLabTestColMaster.handle(master);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction; the order of steps matters because the statement is
   * acquired before the transaction and released only after it ends.
   */
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE; it must be paired with the release in the finally block so
    // later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // Executes the DELETE; the count of deleted rows it returns is not used, and an already
      // empty table is not an error.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released after endTransaction so the statement goes back to the shared holder even when
      // the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns one page of up to 20 rows for a center, newest testDate first. offset counts rows to
   * skip, so pages are fetched with offset 0, 20, 40 and so on; offset 40 returns rows 41 to 60 of
   * the sorted set.
   */
  @Override
  public List<LabTestColMaster> getList(final String centerId, final int offset) {
    // LIMIT is fixed at 20 in the SQL text, so the page size can only change here; order among
    // rows with equal testDate is not fixed by this query.
    final String _sql = "SELECT * FROM LabTestColMaster WHERE colCenterId = ? ORDER BY testDate DESC LIMIT 20 OFFSET ?";
    // The 2 is the number of placeholders and must match the two ? in the SQL; the query object
    // comes from a shared pool and is returned by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null centerId binds NULL, and colCenterId = NULL matches no row, so a null center yields
    // an empty list rather than every row.
    if (centerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, centerId);
    }
    _argIndex = 2;
    // The int offset is widened to a long for binding; SQLite treats a negative offset the same as
    // zero, so offset -5 returns the first page.
    _statement.bindLong(_argIndex, offset);
    // Checked before the query runs, as in the write methods.
    db.assertNotSuspendingTransaction();
    // Opens the cursor with no cancellation signal; false leaves the cursor as returned instead of
    // asking for a copy.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the read does not depend
      // on the order SELECT * returns columns in; a missing column throws IllegalArgumentException
      // here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfColCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "colCenterId");
      final int _cursorIndexOfColCenterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colCenterCode");
      final int _cursorIndexOfColCenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "colCenterName");
      final int _cursorIndexOfPatName = CursorUtil.getColumnIndexOrThrow(_cursor, "patName");
      final int _cursorIndexOfPatPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "patPhone");
      final int _cursorIndexOfPatSex = CursorUtil.getColumnIndexOrThrow(_cursor, "patSex");
      final int _cursorIndexOfPatAge = CursorUtil.getColumnIndexOrThrow(_cursor, "patAge");
      final int _cursorIndexOfPatDob = CursorUtil.getColumnIndexOrThrow(_cursor, "patDob");
      final int _cursorIndexOfPatAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patAddress");
      final int _cursorIndexOfReferrerType = CursorUtil.getColumnIndexOrThrow(_cursor, "referrerType");
      final int _cursorIndexOfRefBy = CursorUtil.getColumnIndexOrThrow(_cursor, "refBy");
      final int _cursorIndexOfRefDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "refDoctorId");
      final int _cursorIndexOfRefOn = CursorUtil.getColumnIndexOrThrow(_cursor, "refOn");
      final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "refNo");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "billNo");
      final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "billDate");
      final int _cursorIndexOfBillUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "billUrl");
      final int _cursorIndexOfTestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testDate");
      final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValue");
      final int _cursorIndexOfDiscA = CursorUtil.getColumnIndexOrThrow(_cursor, "discA");
      final int _cursorIndexOfDiscP = CursorUtil.getColumnIndexOrThrow(_cursor, "discP");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfDiscNote = CursorUtil.getColumnIndexOrThrow(_cursor, "discNote");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createOn");
      final int _cursorIndexOfUpdateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updateOn");
      final int _cursorIndexOfCollectedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedBy");
      final int _cursorIndexOfCollectedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedOn");
      final int _cursorIndexOfSearchByAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByAuthKey");
      final int _cursorIndexOfSearchByCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByCenter");
      final int _cursorIndexOfSearchByPatient = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByPatient");
      final int _cursorIndexOfSearchByBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByBillNo");
      // getCount pre-sizes the list to the number of rows, at most 20 here; an empty result still
      // returns an empty list, never null.
      final List<LabTestColMaster> _result = new ArrayList<LabTestColMaster>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop body runs once per row and not at all
      // for an empty result.
      while(_cursor.moveToNext()) {
        final LabTestColMaster _item;
        // A fresh entity per row, filled only through setters; no row shares an object with
        // another.
        _item = new LabTestColMaster();
        final String _tmpId;
        // getString returns null for an SQL NULL, so a String column stored as NULL comes back as
        // a null field.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpHospitalId;
        _tmpHospitalId = _cursor.getString(_cursorIndexOfHospitalId);
        _item.setHospitalId(_tmpHospitalId);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _item.setPatientId(_tmpPatientId);
        final String _tmpColCenterId;
        _tmpColCenterId = _cursor.getString(_cursorIndexOfColCenterId);
        _item.setColCenterId(_tmpColCenterId);
        final String _tmpColCenterCode;
        _tmpColCenterCode = _cursor.getString(_cursorIndexOfColCenterCode);
        _item.setColCenterCode(_tmpColCenterCode);
        final String _tmpColCenterName;
        _tmpColCenterName = _cursor.getString(_cursorIndexOfColCenterName);
        _item.setColCenterName(_tmpColCenterName);
        final String _tmpPatName;
        _tmpPatName = _cursor.getString(_cursorIndexOfPatName);
        _item.setPatName(_tmpPatName);
        final String _tmpPatPhone;
        _tmpPatPhone = _cursor.getString(_cursorIndexOfPatPhone);
        _item.setPatPhone(_tmpPatPhone);
        final String _tmpPatSex;
        _tmpPatSex = _cursor.getString(_cursorIndexOfPatSex);
        _item.setPatSex(_tmpPatSex);
        final String _tmpPatAge;
        _tmpPatAge = _cursor.getString(_cursorIndexOfPatAge);
        _item.setPatAge(_tmpPatAge);
        final String _tmpPatDob;
        _tmpPatDob = _cursor.getString(_cursorIndexOfPatDob);
        _item.setPatDob(_tmpPatDob);
        final String _tmpPatAddress;
        _tmpPatAddress = _cursor.getString(_cursorIndexOfPatAddress);
        _item.setPatAddress(_tmpPatAddress);
        final String _tmpReferrerType;
        _tmpReferrerType = _cursor.getString(_cursorIndexOfReferrerType);
        _item.setReferrerType(_tmpReferrerType);
        final String _tmpRefBy;
        _tmpRefBy = _cursor.getString(_cursorIndexOfRefBy);
        _item.setRefBy(_tmpRefBy);
        final String _tmpRefDoctorId;
        _tmpRefDoctorId = _cursor.getString(_cursorIndexOfRefDoctorId);
        _item.setRefDoctorId(_tmpRefDoctorId);
        final String _tmpRefOn;
        _tmpRefOn = _cursor.getString(_cursorIndexOfRefOn);
        _item.setRefOn(_tmpRefOn);
        final String _tmpRefNo;
        _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
        _item.setRefNo(_tmpRefNo);
        final String _tmpBillNo;
        _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
        _item.setBillNo(_tmpBillNo);
        final String _tmpBillDate;
        _tmpBillDate = _cursor.getString(_cursorIndexOfBillDate);
        _item.setBillDate(_tmpBillDate);
        final String _tmpBillUrl;
        _tmpBillUrl = _cursor.getString(_cursorIndexOfBillUrl);
        _item.setBillUrl(_tmpBillUrl);
        final long _tmpTestDate;
        // For long and double columns a stored NULL is read back as 0, so the read cannot tell
        // NULL from zero.
        _tmpTestDate = _cursor.getLong(_cursorIndexOfTestDate);
        _item.setTestDate(_tmpTestDate);
        final double _tmpTotalValue;
        // Read as a double, mirroring bindDouble on the write side; the five numeric columns
        // round-trip with the same type.
        _tmpTotalValue = _cursor.getDouble(_cursorIndexOfTotalValue);
        _item.setTotalValue(_tmpTotalValue);
        final double _tmpDiscA;
        _tmpDiscA = _cursor.getDouble(_cursorIndexOfDiscA);
        _item.setDiscA(_tmpDiscA);
        final double _tmpDiscP;
        _tmpDiscP = _cursor.getDouble(_cursorIndexOfDiscP);
        _item.setDiscP(_tmpDiscP);
        final double _tmpPaidAmount;
        _tmpPaidAmount = _cursor.getDouble(_cursorIndexOfPaidAmount);
        _item.setPaidAmount(_tmpPaidAmount);
        final double _tmpBalanceAmount;
        _tmpBalanceAmount = _cursor.getDouble(_cursorIndexOfBalanceAmount);
        _item.setBalanceAmount(_tmpBalanceAmount);
        final String _tmpDiscNote;
        _tmpDiscNote = _cursor.getString(_cursorIndexOfDiscNote);
        _item.setDiscNote(_tmpDiscNote);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPaymentMode(_tmpPaymentMode);
        final String _tmpItems;
        _tmpItems = _cursor.getString(_cursorIndexOfItems);
        _item.setItems(_tmpItems);
        final String _tmpCreateBy;
        _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        _item.setCreateBy(_tmpCreateBy);
        final long _tmpCreateOn;
        _tmpCreateOn = _cursor.getLong(_cursorIndexOfCreateOn);
        _item.setCreateOn(_tmpCreateOn);
        final long _tmpUpdateOn;
        _tmpUpdateOn = _cursor.getLong(_cursorIndexOfUpdateOn);
        _item.setUpdateOn(_tmpUpdateOn);
        final String _tmpCollectedBy;
        _tmpCollectedBy = _cursor.getString(_cursorIndexOfCollectedBy);
        _item.setCollectedBy(_tmpCollectedBy);
        final long _tmpCollectedOn;
        _tmpCollectedOn = _cursor.getLong(_cursorIndexOfCollectedOn);
        _item.setCollectedOn(_tmpCollectedOn);
        final String _tmpSearchByAuthKey;
        _tmpSearchByAuthKey = _cursor.getString(_cursorIndexOfSearchByAuthKey);
        _item.setSearchByAuthKey(_tmpSearchByAuthKey);
        final String _tmpSearchByCenter;
        _tmpSearchByCenter = _cursor.getString(_cursorIndexOfSearchByCenter);
        _item.setSearchByCenter(_tmpSearchByCenter);
        final String _tmpSearchByPatient;
        _tmpSearchByPatient = _cursor.getString(_cursorIndexOfSearchByPatient);
        _item.setSearchByPatient(_tmpSearchByPatient);
        final String _tmpSearchByBillNo;
        _tmpSearchByBillNo = _cursor.getString(_cursorIndexOfSearchByBillNo);
        _item.setSearchByBillNo(_tmpSearchByBillNo);
        // Rows are appended in cursor order, which for this query is testDate from newest to
        // oldest.
        _result.add(_item);
      }
      // Returned from inside try, so the finally block still closes the cursor and releases the
      // query before the caller gets the list.
      return _result;
    } finally {
      // Closed before the query is released; the returned entities hold copied values and do not
      // depend on the cursor staying open.
      _cursor.close();
      // Hands the query object back to Room's pool; it must not be used after this line.
      _statement.release();
    }
  }

  /**
   * Returns every row for a center whose testDate lies in a closed range; there is no LIMIT, so
   * the whole matching set is loaded into memory at once.
   */
  @Override
  public List<LabTestColMaster> getList(final String centerId, final long dateFrom,
      final long dateTo) {
    // Both bounds are inclusive: dateFrom 100 and dateTo 200 return rows with testDate 100, 150
    // and 200. If dateFrom is greater than dateTo no row can match and the list is empty. With no
    // ORDER BY the row order is not defined.
    final String _sql = "SELECT * FROM LabTestColMaster WHERE colCenterId = ? AND ( testDate >= ? AND testDate <= ?)";
    // Three placeholders: center, lower bound, upper bound, bound in that order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // As in the paged query, a null centerId binds NULL and matches nothing.
    if (centerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, centerId);
    }
    _argIndex = 2;
    // dateFrom and dateTo go straight to bindLong with no check on their order or sign; both are
    // compared against the long values written to testDate.
    _statement.bindLong(_argIndex, dateFrom);
    _argIndex = 3;
    _statement.bindLong(_argIndex, dateTo);
    db.assertNotSuspendingTransaction();
    // Same cursor opening as the paged query; the row mapping below is identical to it column for
    // column.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Name lookups are repeated per call rather than shared, so every query method keeps its own
      // copy of the column list and all copies change together when a column changes.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfColCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "colCenterId");
      final int _cursorIndexOfColCenterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colCenterCode");
      final int _cursorIndexOfColCenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "colCenterName");
      final int _cursorIndexOfPatName = CursorUtil.getColumnIndexOrThrow(_cursor, "patName");
      final int _cursorIndexOfPatPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "patPhone");
      final int _cursorIndexOfPatSex = CursorUtil.getColumnIndexOrThrow(_cursor, "patSex");
      final int _cursorIndexOfPatAge = CursorUtil.getColumnIndexOrThrow(_cursor, "patAge");
      final int _cursorIndexOfPatDob = CursorUtil.getColumnIndexOrThrow(_cursor, "patDob");
      final int _cursorIndexOfPatAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patAddress");
      final int _cursorIndexOfReferrerType = CursorUtil.getColumnIndexOrThrow(_cursor, "referrerType");
      final int _cursorIndexOfRefBy = CursorUtil.getColumnIndexOrThrow(_cursor, "refBy");
      final int _cursorIndexOfRefDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "refDoctorId");
      final int _cursorIndexOfRefOn = CursorUtil.getColumnIndexOrThrow(_cursor, "refOn");
      final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "refNo");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "billNo");
      final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "billDate");
      final int _cursorIndexOfBillUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "billUrl");
      final int _cursorIndexOfTestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testDate");
      final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValue");
      final int _cursorIndexOfDiscA = CursorUtil.getColumnIndexOrThrow(_cursor, "discA");
      final int _cursorIndexOfDiscP = CursorUtil.getColumnIndexOrThrow(_cursor, "discP");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfDiscNote = CursorUtil.getColumnIndexOrThrow(_cursor, "discNote");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createOn");
      final int _cursorIndexOfUpdateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updateOn");
      final int _cursorIndexOfCollectedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedBy");
      final int _cursorIndexOfCollectedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedOn");
      final int _cursorIndexOfSearchByAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByAuthKey");
      final int _cursorIndexOfSearchByCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByCenter");
      final int _cursorIndexOfSearchByPatient = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByPatient");
      final int _cursorIndexOfSearchByBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByBillNo");
      // Sized from getCount, which here can be any number of rows since the query has no LIMIT.
      final List<LabTestColMaster> _result = new ArrayList<LabTestColMaster>(_cursor.getCount());
      // Each matching row becomes one entity; nothing is filtered or deduplicated on the Java
      // side.
      while(_cursor.moveToNext()) {
        final LabTestColMaster _item;
        _item = new LabTestColMaster();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpHospitalId;
        _tmpHospitalId = _cursor.getString(_cursorIndexOfHospitalId);
        _item.setHospitalId(_tmpHospitalId);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _item.setPatientId(_tmpPatientId);
        final String _tmpColCenterId;
        _tmpColCenterId = _cursor.getString(_cursorIndexOfColCenterId);
        _item.setColCenterId(_tmpColCenterId);
        final String _tmpColCenterCode;
        _tmpColCenterCode = _cursor.getString(_cursorIndexOfColCenterCode);
        _item.setColCenterCode(_tmpColCenterCode);
        final String _tmpColCenterName;
        _tmpColCenterName = _cursor.getString(_cursorIndexOfColCenterName);
        _item.setColCenterName(_tmpColCenterName);
        final String _tmpPatName;
        _tmpPatName = _cursor.getString(_cursorIndexOfPatName);
        _item.setPatName(_tmpPatName);
        final String _tmpPatPhone;
        _tmpPatPhone = _cursor.getString(_cursorIndexOfPatPhone);
        _item.setPatPhone(_tmpPatPhone);
        final String _tmpPatSex;
        _tmpPatSex = _cursor.getString(_cursorIndexOfPatSex);
        _item.setPatSex(_tmpPatSex);
        final String _tmpPatAge;
        _tmpPatAge = _cursor.getString(_cursorIndexOfPatAge);
        _item.setPatAge(_tmpPatAge);
        final String _tmpPatDob;
        _tmpPatDob = _cursor.getString(_cursorIndexOfPatDob);
        _item.setPatDob(_tmpPatDob);
        final String _tmpPatAddress;
        _tmpPatAddress = _cursor.getString(_cursorIndexOfPatAddress);
        _item.setPatAddress(_tmpPatAddress);
        final String _tmpReferrerType;
        _tmpReferrerType = _cursor.getString(_cursorIndexOfReferrerType);
        _item.setReferrerType(_tmpReferrerType);
        final String _tmpRefBy;
        _tmpRefBy = _cursor.getString(_cursorIndexOfRefBy);
        _item.setRefBy(_tmpRefBy);
        final String _tmpRefDoctorId;
        _tmpRefDoctorId = _cursor.getString(_cursorIndexOfRefDoctorId);
        _item.setRefDoctorId(_tmpRefDoctorId);
        final String _tmpRefOn;
        _tmpRefOn = _cursor.getString(_cursorIndexOfRefOn);
        _item.setRefOn(_tmpRefOn);
        final String _tmpRefNo;
        _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
        _item.setRefNo(_tmpRefNo);
        final String _tmpBillNo;
        _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
        _item.setBillNo(_tmpBillNo);
        final String _tmpBillDate;
        _tmpBillDate = _cursor.getString(_cursorIndexOfBillDate);
        _item.setBillDate(_tmpBillDate);
        final String _tmpBillUrl;
        _tmpBillUrl = _cursor.getString(_cursorIndexOfBillUrl);
        _item.setBillUrl(_tmpBillUrl);
        final long _tmpTestDate;
        // testDate is read back as the same long that the range bounds were compared against.
        _tmpTestDate = _cursor.getLong(_cursorIndexOfTestDate);
        _item.setTestDate(_tmpTestDate);
        final double _tmpTotalValue;
        _tmpTotalValue = _cursor.getDouble(_cursorIndexOfTotalValue);
        _item.setTotalValue(_tmpTotalValue);
        final double _tmpDiscA;
        _tmpDiscA = _cursor.getDouble(_cursorIndexOfDiscA);
        _item.setDiscA(_tmpDiscA);
        final double _tmpDiscP;
        _tmpDiscP = _cursor.getDouble(_cursorIndexOfDiscP);
        _item.setDiscP(_tmpDiscP);
        final double _tmpPaidAmount;
        _tmpPaidAmount = _cursor.getDouble(_cursorIndexOfPaidAmount);
        _item.setPaidAmount(_tmpPaidAmount);
        final double _tmpBalanceAmount;
        _tmpBalanceAmount = _cursor.getDouble(_cursorIndexOfBalanceAmount);
        _item.setBalanceAmount(_tmpBalanceAmount);
        final String _tmpDiscNote;
        _tmpDiscNote = _cursor.getString(_cursorIndexOfDiscNote);
        _item.setDiscNote(_tmpDiscNote);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPaymentMode(_tmpPaymentMode);
        final String _tmpItems;
        _tmpItems = _cursor.getString(_cursorIndexOfItems);
        _item.setItems(_tmpItems);
        final String _tmpCreateBy;
        _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        _item.setCreateBy(_tmpCreateBy);
        final long _tmpCreateOn;
        _tmpCreateOn = _cursor.getLong(_cursorIndexOfCreateOn);
        _item.setCreateOn(_tmpCreateOn);
        final long _tmpUpdateOn;
        _tmpUpdateOn = _cursor.getLong(_cursorIndexOfUpdateOn);
        _item.setUpdateOn(_tmpUpdateOn);
        final String _tmpCollectedBy;
        _tmpCollectedBy = _cursor.getString(_cursorIndexOfCollectedBy);
        _item.setCollectedBy(_tmpCollectedBy);
        final long _tmpCollectedOn;
        _tmpCollectedOn = _cursor.getLong(_cursorIndexOfCollectedOn);
        _item.setCollectedOn(_tmpCollectedOn);
        final String _tmpSearchByAuthKey;
        _tmpSearchByAuthKey = _cursor.getString(_cursorIndexOfSearchByAuthKey);
        _item.setSearchByAuthKey(_tmpSearchByAuthKey);
        final String _tmpSearchByCenter;
        _tmpSearchByCenter = _cursor.getString(_cursorIndexOfSearchByCenter);
        _item.setSearchByCenter(_tmpSearchByCenter);
        final String _tmpSearchByPatient;
        _tmpSearchByPatient = _cursor.getString(_cursorIndexOfSearchByPatient);
        _item.setSearchByPatient(_tmpSearchByPatient);
        final String _tmpSearchByBillNo;
        _tmpSearchByBillNo = _cursor.getString(_cursorIndexOfSearchByBillNo);
        _item.setSearchByBillNo(_tmpSearchByBillNo);
        _result.add(_item);
      }
      // The finally block below still runs before this list reaches the caller.
      return _result;
    } finally {
      // Cursor then query, in the same order as every other read in this class.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of up to 20 rows matching both a patient and a center, most recently updated
   * first; offset skips rows exactly as in the center-only page, so offset 20 gives rows 21 to 40.
   */
  @Override
  public List<LabTestColMaster> getList(final String patientId, final String centerId,
      final int offset) {
    // This page sorts on updateOn, not testDate as in the center-only page, so the two kinds of
    // page can list the same rows in different orders.
    final String _sql = "SELECT * FROM LabTestColMaster WHERE patientId = ? AND colCenterId = ? ORDER BY updateOn DESC LIMIT 20 OFFSET ?";
    // Three placeholders, filled in the order patient, center, offset; swapping the first two
    // binds would compare each id against the wrong column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null patientId matches no row, just like a null centerId, because either comparison with
    // NULL fails.
    if (patientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patientId);
    }
    _argIndex = 2;
    // centerId is bound second because colCenterId = ? is the second placeholder in the SQL.
    if (centerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, centerId);
    }
    _argIndex = 3;
    // Offset follows the same rules as the other paged query: a negative value acts as zero, and
    // an offset past the last row returns an empty list.
    _statement.bindLong(_argIndex, offset);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Same name-based lookups; any column missing from the table throws before the loop starts.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfColCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "colCenterId");
      final int _cursorIndexOfColCenterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colCenterCode");
      final int _cursorIndexOfColCenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "colCenterName");
      final int _cursorIndexOfPatName = CursorUtil.getColumnIndexOrThrow(_cursor, "patName");
      final int _cursorIndexOfPatPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "patPhone");
      final int _cursorIndexOfPatSex = CursorUtil.getColumnIndexOrThrow(_cursor, "patSex");
      final int _cursorIndexOfPatAge = CursorUtil.getColumnIndexOrThrow(_cursor, "patAge");
      final int _cursorIndexOfPatDob = CursorUtil.getColumnIndexOrThrow(_cursor, "patDob");
      final int _cursorIndexOfPatAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patAddress");
      final int _cursorIndexOfReferrerType = CursorUtil.getColumnIndexOrThrow(_cursor, "referrerType");
      final int _cursorIndexOfRefBy = CursorUtil.getColumnIndexOrThrow(_cursor, "refBy");
      final int _cursorIndexOfRefDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "refDoctorId");
      final int _cursorIndexOfRefOn = CursorUtil.getColumnIndexOrThrow(_cursor, "refOn");
      final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "refNo");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "billNo");
      final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "billDate");
      final int _cursorIndexOfBillUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "billUrl");
      final int _cursorIndexOfTestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testDate");
      final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValue");
      final int _cursorIndexOfDiscA = CursorUtil.getColumnIndexOrThrow(_cursor, "discA");
      final int _cursorIndexOfDiscP = CursorUtil.getColumnIndexOrThrow(_cursor, "discP");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfDiscNote = CursorUtil.getColumnIndexOrThrow(_cursor, "discNote");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createOn");
      final int _cursorIndexOfUpdateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updateOn");
      final int _cursorIndexOfCollectedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedBy");
      final int _cursorIndexOfCollectedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedOn");
      final int _cursorIndexOfSearchByAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByAuthKey");
      final int _cursorIndexOfSearchByCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByCenter");
      final int _cursorIndexOfSearchByPatient = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByPatient");
      final int _cursorIndexOfSearchByBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByBillNo");
      // At most 20 entries, as set by LIMIT in the SQL.
      final List<LabTestColMaster> _result = new ArrayList<LabTestColMaster>(_cursor.getCount());
      // Rows arrive ordered by updateOn, highest first, and keep that order in the list.
      while(_cursor.moveToNext()) {
        final LabTestColMaster _item;
        _item = new LabTestColMaster();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpHospitalId;
        _tmpHospitalId = _cursor.getString(_cursorIndexOfHospitalId);
        _item.setHospitalId(_tmpHospitalId);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _item.setPatientId(_tmpPatientId);
        final String _tmpColCenterId;
        _tmpColCenterId = _cursor.getString(_cursorIndexOfColCenterId);
        _item.setColCenterId(_tmpColCenterId);
        final String _tmpColCenterCode;
        _tmpColCenterCode = _cursor.getString(_cursorIndexOfColCenterCode);
        _item.setColCenterCode(_tmpColCenterCode);
        final String _tmpColCenterName;
        _tmpColCenterName = _cursor.getString(_cursorIndexOfColCenterName);
        _item.setColCenterName(_tmpColCenterName);
        final String _tmpPatName;
        _tmpPatName = _cursor.getString(_cursorIndexOfPatName);
        _item.setPatName(_tmpPatName);
        final String _tmpPatPhone;
        _tmpPatPhone = _cursor.getString(_cursorIndexOfPatPhone);
        _item.setPatPhone(_tmpPatPhone);
        final String _tmpPatSex;
        _tmpPatSex = _cursor.getString(_cursorIndexOfPatSex);
        _item.setPatSex(_tmpPatSex);
        final String _tmpPatAge;
        _tmpPatAge = _cursor.getString(_cursorIndexOfPatAge);
        _item.setPatAge(_tmpPatAge);
        final String _tmpPatDob;
        _tmpPatDob = _cursor.getString(_cursorIndexOfPatDob);
        _item.setPatDob(_tmpPatDob);
        final String _tmpPatAddress;
        _tmpPatAddress = _cursor.getString(_cursorIndexOfPatAddress);
        _item.setPatAddress(_tmpPatAddress);
        final String _tmpReferrerType;
        _tmpReferrerType = _cursor.getString(_cursorIndexOfReferrerType);
        _item.setReferrerType(_tmpReferrerType);
        final String _tmpRefBy;
        _tmpRefBy = _cursor.getString(_cursorIndexOfRefBy);
        _item.setRefBy(_tmpRefBy);
        final String _tmpRefDoctorId;
        _tmpRefDoctorId = _cursor.getString(_cursorIndexOfRefDoctorId);
        _item.setRefDoctorId(_tmpRefDoctorId);
        final String _tmpRefOn;
        _tmpRefOn = _cursor.getString(_cursorIndexOfRefOn);
        _item.setRefOn(_tmpRefOn);
        final String _tmpRefNo;
        _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
        _item.setRefNo(_tmpRefNo);
        final String _tmpBillNo;
        _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
        _item.setBillNo(_tmpBillNo);
        final String _tmpBillDate;
        _tmpBillDate = _cursor.getString(_cursorIndexOfBillDate);
        _item.setBillDate(_tmpBillDate);
        final String _tmpBillUrl;
        _tmpBillUrl = _cursor.getString(_cursorIndexOfBillUrl);
        _item.setBillUrl(_tmpBillUrl);
        final long _tmpTestDate;
        _tmpTestDate = _cursor.getLong(_cursorIndexOfTestDate);
        _item.setTestDate(_tmpTestDate);
        final double _tmpTotalValue;
        _tmpTotalValue = _cursor.getDouble(_cursorIndexOfTotalValue);
        _item.setTotalValue(_tmpTotalValue);
        final double _tmpDiscA;
        _tmpDiscA = _cursor.getDouble(_cursorIndexOfDiscA);
        _item.setDiscA(_tmpDiscA);
        final double _tmpDiscP;
        _tmpDiscP = _cursor.getDouble(_cursorIndexOfDiscP);
        _item.setDiscP(_tmpDiscP);
        final double _tmpPaidAmount;
        _tmpPaidAmount = _cursor.getDouble(_cursorIndexOfPaidAmount);
        _item.setPaidAmount(_tmpPaidAmount);
        final double _tmpBalanceAmount;
        _tmpBalanceAmount = _cursor.getDouble(_cursorIndexOfBalanceAmount);
        _item.setBalanceAmount(_tmpBalanceAmount);
        final String _tmpDiscNote;
        _tmpDiscNote = _cursor.getString(_cursorIndexOfDiscNote);
        _item.setDiscNote(_tmpDiscNote);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPaymentMode(_tmpPaymentMode);
        final String _tmpItems;
        _tmpItems = _cursor.getString(_cursorIndexOfItems);
        _item.setItems(_tmpItems);
        final String _tmpCreateBy;
        _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        _item.setCreateBy(_tmpCreateBy);
        final long _tmpCreateOn;
        _tmpCreateOn = _cursor.getLong(_cursorIndexOfCreateOn);
        _item.setCreateOn(_tmpCreateOn);
        final long _tmpUpdateOn;
        _tmpUpdateOn = _cursor.getLong(_cursorIndexOfUpdateOn);
        // updateOn is the column this page is sorted on, read back as a long.
        _item.setUpdateOn(_tmpUpdateOn);
        final String _tmpCollectedBy;
        _tmpCollectedBy = _cursor.getString(_cursorIndexOfCollectedBy);
        _item.setCollectedBy(_tmpCollectedBy);
        final long _tmpCollectedOn;
        _tmpCollectedOn = _cursor.getLong(_cursorIndexOfCollectedOn);
        _item.setCollectedOn(_tmpCollectedOn);
        final String _tmpSearchByAuthKey;
        _tmpSearchByAuthKey = _cursor.getString(_cursorIndexOfSearchByAuthKey);
        _item.setSearchByAuthKey(_tmpSearchByAuthKey);
        final String _tmpSearchByCenter;
        _tmpSearchByCenter = _cursor.getString(_cursorIndexOfSearchByCenter);
        _item.setSearchByCenter(_tmpSearchByCenter);
        final String _tmpSearchByPatient;
        _tmpSearchByPatient = _cursor.getString(_cursorIndexOfSearchByPatient);
        _item.setSearchByPatient(_tmpSearchByPatient);
        final String _tmpSearchByBillNo;
        _tmpSearchByBillNo = _cursor.getString(_cursorIndexOfSearchByBillNo);
        _item.setSearchByBillNo(_tmpSearchByBillNo);
        _result.add(_item);
      }
      // Returned inside try so the cursor and query are still closed and released.
      return _result;
    } finally {
      // Same cleanup order as the other reads.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports the highest updateOn in the whole table, or 0 when the table has no rows, so callers
   * can use 0 as the empty-table case.
   */
  @Override
  public long getLastUpdate() {
    // ORDER BY with LIMIT 1 yields only the largest updateOn; with rows updated at 10, 30 and 20
    // the result is 30. Only the one column is selected, so the value is read by position 0.
    final String _sql = "SELECT updateOn FROM LabTestColMaster ORDER BY updateOn DESC LIMIT 1";
    // Zero placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      // moveToFirst is false only when no row came back, which happens only for an empty table.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // The empty-table result; a row whose updateOn is 0 gives the same value, so the two cases
        // are not told apart.
        _result = 0;
      }
      return _result;
    } finally {
      // Closed and released even though only one value was read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose patName contains the given text anywhere; there is no LIMIT and no
   * ORDER BY, so all matches load at once in no defined order.
   */
  @Override
  public List<LabTestColMaster> getSearch(final String name) {
    // The argument is wrapped in % on both sides inside SQL, so "an" matches any patName
    // containing "an". LIKE in SQLite ignores case for ASCII letters, so "AN" also matches. % or _
    // inside the argument act as wildcards, since no ESCAPE clause is given.
    final String _sql = "SELECT * FROM LabTestColMaster WHERE patName LIKE '%'||?||'%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name makes the whole pattern NULL, so LIKE matches nothing and the list is empty. An
    // empty string gives the pattern %%, which matches every row with a non-null patName.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Checked before the cursor opens, as in every method here.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Same column lookups as the list queries; the search narrows rows but still returns every
      // column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfColCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "colCenterId");
      final int _cursorIndexOfColCenterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colCenterCode");
      final int _cursorIndexOfColCenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "colCenterName");
      final int _cursorIndexOfPatName = CursorUtil.getColumnIndexOrThrow(_cursor, "patName");
      final int _cursorIndexOfPatPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "patPhone");
      final int _cursorIndexOfPatSex = CursorUtil.getColumnIndexOrThrow(_cursor, "patSex");
      final int _cursorIndexOfPatAge = CursorUtil.getColumnIndexOrThrow(_cursor, "patAge");
      final int _cursorIndexOfPatDob = CursorUtil.getColumnIndexOrThrow(_cursor, "patDob");
      final int _cursorIndexOfPatAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "patAddress");
      final int _cursorIndexOfReferrerType = CursorUtil.getColumnIndexOrThrow(_cursor, "referrerType");
      final int _cursorIndexOfRefBy = CursorUtil.getColumnIndexOrThrow(_cursor, "refBy");
      final int _cursorIndexOfRefDoctorId = CursorUtil.getColumnIndexOrThrow(_cursor, "refDoctorId");
      final int _cursorIndexOfRefOn = CursorUtil.getColumnIndexOrThrow(_cursor, "refOn");
      final int _cursorIndexOfRefNo = CursorUtil.getColumnIndexOrThrow(_cursor, "refNo");
      final int _cursorIndexOfBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "billNo");
      final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "billDate");
      final int _cursorIndexOfBillUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "billUrl");
      final int _cursorIndexOfTestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "testDate");
      final int _cursorIndexOfTotalValue = CursorUtil.getColumnIndexOrThrow(_cursor, "totalValue");
      final int _cursorIndexOfDiscA = CursorUtil.getColumnIndexOrThrow(_cursor, "discA");
      final int _cursorIndexOfDiscP = CursorUtil.getColumnIndexOrThrow(_cursor, "discP");
      final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
      final int _cursorIndexOfBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceAmount");
      final int _cursorIndexOfDiscNote = CursorUtil.getColumnIndexOrThrow(_cursor, "discNote");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentMode");
      final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createOn");
      final int _cursorIndexOfUpdateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updateOn");
      final int _cursorIndexOfCollectedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedBy");
      final int _cursorIndexOfCollectedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "collectedOn");
      final int _cursorIndexOfSearchByAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByAuthKey");
      final int _cursorIndexOfSearchByCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByCenter");
      final int _cursorIndexOfSearchByPatient = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByPatient");
      final int _cursorIndexOfSearchByBillNo = CursorUtil.getColumnIndexOrThrow(_cursor, "searchByBillNo");
      // Sized to the full match count, which has no upper bound for a broad search text.
      final List<LabTestColMaster> _result = new ArrayList<LabTestColMaster>(_cursor.getCount());
      // One entity per matching row, in whatever order SQLite returns them.
      while(_cursor.moveToNext()) {
        final LabTestColMaster _item;
        _item = new LabTestColMaster();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpHospitalId;
        _tmpHospitalId = _cursor.getString(_cursorIndexOfHospitalId);
        _item.setHospitalId(_tmpHospitalId);
        final String _tmpPatientId;
        _tmpPatientId = _cursor.getString(_cursorIndexOfPatientId);
        _item.setPatientId(_tmpPatientId);
        final String _tmpColCenterId;
        _tmpColCenterId = _cursor.getString(_cursorIndexOfColCenterId);
        _item.setColCenterId(_tmpColCenterId);
        final String _tmpColCenterCode;
        _tmpColCenterCode = _cursor.getString(_cursorIndexOfColCenterCode);
        _item.setColCenterCode(_tmpColCenterCode);
        final String _tmpColCenterName;
        _tmpColCenterName = _cursor.getString(_cursorIndexOfColCenterName);
        _item.setColCenterName(_tmpColCenterName);
        final String _tmpPatName;
        _tmpPatName = _cursor.getString(_cursorIndexOfPatName);
        // patName is the only column the search filters on; the other columns are copied
        // unchanged.
        _item.setPatName(_tmpPatName);
        final String _tmpPatPhone;
        _tmpPatPhone = _cursor.getString(_cursorIndexOfPatPhone);
        _item.setPatPhone(_tmpPatPhone);
        final String _tmpPatSex;
        _tmpPatSex = _cursor.getString(_cursorIndexOfPatSex);
        _item.setPatSex(_tmpPatSex);
        final String _tmpPatAge;
        _tmpPatAge = _cursor.getString(_cursorIndexOfPatAge);
        _item.setPatAge(_tmpPatAge);
        final String _tmpPatDob;
        _tmpPatDob = _cursor.getString(_cursorIndexOfPatDob);
        _item.setPatDob(_tmpPatDob);
        final String _tmpPatAddress;
        _tmpPatAddress = _cursor.getString(_cursorIndexOfPatAddress);
        _item.setPatAddress(_tmpPatAddress);
        final String _tmpReferrerType;
        _tmpReferrerType = _cursor.getString(_cursorIndexOfReferrerType);
        _item.setReferrerType(_tmpReferrerType);
        final String _tmpRefBy;
        _tmpRefBy = _cursor.getString(_cursorIndexOfRefBy);
        _item.setRefBy(_tmpRefBy);
        final String _tmpRefDoctorId;
        _tmpRefDoctorId = _cursor.getString(_cursorIndexOfRefDoctorId);
        _item.setRefDoctorId(_tmpRefDoctorId);
        final String _tmpRefOn;
        _tmpRefOn = _cursor.getString(_cursorIndexOfRefOn);
        _item.setRefOn(_tmpRefOn);
        final String _tmpRefNo;
        _tmpRefNo = _cursor.getString(_cursorIndexOfRefNo);
        _item.setRefNo(_tmpRefNo);
        final String _tmpBillNo;
        _tmpBillNo = _cursor.getString(_cursorIndexOfBillNo);
        _item.setBillNo(_tmpBillNo);
        final String _tmpBillDate;
        _tmpBillDate = _cursor.getString(_cursorIndexOfBillDate);
        _item.setBillDate(_tmpBillDate);
        final String _tmpBillUrl;
        _tmpBillUrl = _cursor.getString(_cursorIndexOfBillUrl);
        _item.setBillUrl(_tmpBillUrl);
        final long _tmpTestDate;
        _tmpTestDate = _cursor.getLong(_cursorIndexOfTestDate);
        _item.setTestDate(_tmpTestDate);
        final double _tmpTotalValue;
        _tmpTotalValue = _cursor.getDouble(_cursorIndexOfTotalValue);
        _item.setTotalValue(_tmpTotalValue);
        final double _tmpDiscA;
        _tmpDiscA = _cursor.getDouble(_cursorIndexOfDiscA);
        _item.setDiscA(_tmpDiscA);
        final double _tmpDiscP;
        _tmpDiscP = _cursor.getDouble(_cursorIndexOfDiscP);
        _item.setDiscP(_tmpDiscP);
        final double _tmpPaidAmount;
        _tmpPaidAmount = _cursor.getDouble(_cursorIndexOfPaidAmount);
        _item.setPaidAmount(_tmpPaidAmount);
        final double _tmpBalanceAmount;
        _tmpBalanceAmount = _cursor.getDouble(_cursorIndexOfBalanceAmount);
        _item.setBalanceAmount(_tmpBalanceAmount);
        final String _tmpDiscNote;
        _tmpDiscNote = _cursor.getString(_cursorIndexOfDiscNote);
        _item.setDiscNote(_tmpDiscNote);
        final String _tmpPaymentMode;
        _tmpPaymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPaymentMode(_tmpPaymentMode);
        final String _tmpItems;
        _tmpItems = _cursor.getString(_cursorIndexOfItems);
        _item.setItems(_tmpItems);
        final String _tmpCreateBy;
        _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        _item.setCreateBy(_tmpCreateBy);
        final long _tmpCreateOn;
        _tmpCreateOn = _cursor.getLong(_cursorIndexOfCreateOn);
        _item.setCreateOn(_tmpCreateOn);
        final long _tmpUpdateOn;
        _tmpUpdateOn = _cursor.getLong(_cursorIndexOfUpdateOn);
        _item.setUpdateOn(_tmpUpdateOn);
        final String _tmpCollectedBy;
        _tmpCollectedBy = _cursor.getString(_cursorIndexOfCollectedBy);
        _item.setCollectedBy(_tmpCollectedBy);
        final long _tmpCollectedOn;
        _tmpCollectedOn = _cursor.getLong(_cursorIndexOfCollectedOn);
        _item.setCollectedOn(_tmpCollectedOn);
        final String _tmpSearchByAuthKey;
        _tmpSearchByAuthKey = _cursor.getString(_cursorIndexOfSearchByAuthKey);
        _item.setSearchByAuthKey(_tmpSearchByAuthKey);
        final String _tmpSearchByCenter;
        _tmpSearchByCenter = _cursor.getString(_cursorIndexOfSearchByCenter);
        _item.setSearchByCenter(_tmpSearchByCenter);
        final String _tmpSearchByPatient;
        _tmpSearchByPatient = _cursor.getString(_cursorIndexOfSearchByPatient);
        _item.setSearchByPatient(_tmpSearchByPatient);
        final String _tmpSearchByBillNo;
        _tmpSearchByBillNo = _cursor.getString(_cursorIndexOfSearchByBillNo);
        _item.setSearchByBillNo(_tmpSearchByBillNo);
        _result.add(_item);
      }
      // The list is complete before the finally block runs, so closing the cursor does not affect
      // it.
      return _result;
    } finally {
      // Cursor closed first, then the pooled query released, ending every read path the same way.
      _cursor.close();
      _statement.release();
    }
  }
}
