/*
 * Maps Patient objects to and from rows of the Patient table in a Room database, implementing
 * DO_Patients. The constructor prepares an insert-or-replace adapter, an update adapter and a
 * shared delete-all statement once. insert, update and deleteAll each run one of these inside a
 * transaction on the shared RoomDatabase. The three read methods each take a pooled query, bind
 * one argument, copy the cursor column by column into new Patient objects, and then close the
 * cursor and release the query in a finally block. Every method first checks that it is not called
 * from inside a suspending transaction, and each one blocks the calling thread until SQLite
 * finishes.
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

import com.bribevik.utils.models.medi.Patient;

import java.util.ArrayList;
import java.util.List;

/**
 * The four fields are set once in the constructor and never reassigned; every statement in this
 * class runs through them or through a pooled RoomSQLiteQuery built on each call.
 */
@SuppressWarnings("unchecked")
public final class DO_Patients_Impl implements DO_Patients {
  /**
   * Every statement and every begin, mark-successful and end call below targets this one handle.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full Patient row with INSERT OR REPLACE, reusing its compiled statement across insert
   * calls.
   */
  private final EntityInsertionAdapter<Patient> __insertionAdapterOfPatient;

  /**
   * Rewrites all 24 columns of the row whose id matches the given Patient.
   */
  private final EntityDeletionOrUpdateAdapter<Patient> __updateAdapterOfPatient;

  /**
   * Holds the compiled DELETE so that deleteAll does not compile it again on each call; it must be
   * acquired before use and released afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the three helpers; no SQL is executed while constructing.
   */
  public DO_Patients_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPatient = new EntityInsertionAdapter<Patient>(__db) {
      @Override
      public String createQuery() {
        // Each ? takes its value by position in bind below, following this fixed list of 24
        // columns, so adding, removing or reordering a column means changing both this list and
        // every index in bind. With OR REPLACE, a new row that collides with a stored row on a key
        // makes SQLite delete the stored row and insert this one, so insert also works as an
        // overwrite.
        return "INSERT OR REPLACE INTO `Patient` (`id`,`patientId`,`hospitalId`,`localId`,`patName`,`phoneNo`,`phoneNo2`,`sex`,`dob`,`birthTime`,`age`,`address`,`city`,`fatherName`,`motherName`,`gurdianName`,`fatherPhone`,`motherPhone`,`gurdianPhone`,`createBy`,`modifyBy`,`createdOn`,`updateOn`,`isActive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Patient value) {
        // Each nullable String property binds SQL NULL when its getter returns null, rather than
        // passing null to bindString; index 1 is the id column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // patientId has no null branch; like birthTime, createdOn and updateOn, it is bound as an
        // integer through bindLong.
        stmt.bindLong(2, value.getPatientId());
        if (value.getHospitalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHospitalId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalId());
        }
        if (value.getPatName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPatName());
        }
        if (value.getPhoneNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneNo());
        }
        if (value.getPhoneNo2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNo2());
        }
        if (value.getSex() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSex());
        }
        if (value.getDob() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDob());
        }
        // birthTime goes into column 10 as an integer, between the string columns dob and age,
        // following the order of the column list.
        stmt.bindLong(10, value.getBirthTime());
        if (value.getAge() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAge());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCity());
        }
        if (value.getFatherName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFatherName());
        }
        if (value.getMotherName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMotherName());
        }
        if (value.getGurdianName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGurdianName());
        }
        if (value.getFatherPhone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFatherPhone());
        }
        if (value.getMotherPhone() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMotherPhone());
        }
        if (value.getGurdianPhone() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGurdianPhone());
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreateBy());
        }
        if (value.getModifyBy() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getModifyBy());
        }
        // These two integer columns are read back with getLong, so values beyond the int range
        // survive a write and read round trip.
        stmt.bindLong(22, value.getCreatedOn());
        stmt.bindLong(23, value.getUpdateOn());
        // isActive is stored as a string, not as an integer flag, so reads return whatever text
        // was written.
        if (value.getIsActive() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIsActive());
        }
      }
    };
    this.__updateAdapterOfPatient = new EntityDeletionOrUpdateAdapter<Patient>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and throw. That skips
        // setTransactionSuccessful in update, so endTransaction rolls the work back. The WHERE
        // clause finds the row by id alone; if no row has that id, nothing changes and no error is
        // raised.
        return "UPDATE OR ABORT `Patient` SET `id` = ?,`patientId` = ?,`hospitalId` = ?,`localId` = ?,`patName` = ?,`phoneNo` = ?,`phoneNo2` = ?,`sex` = ?,`dob` = ?,`birthTime` = ?,`age` = ?,`address` = ?,`city` = ?,`fatherName` = ?,`motherName` = ?,`gurdianName` = ?,`fatherPhone` = ?,`motherPhone` = ?,`gurdianPhone` = ?,`createBy` = ?,`modifyBy` = ?,`createdOn` = ?,`updateOn` = ?,`isActive` = ? WHERE `id` = ?";
      }

      // Positions 1 to 24 follow the SET list exactly as the insert binding does; only the extra
      // 25th position differs.
      @Override
      public void bind(SupportSQLiteStatement stmt, Patient value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getPatientId());
        if (value.getHospitalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHospitalId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalId());
        }
        if (value.getPatName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPatName());
        }
        if (value.getPhoneNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneNo());
        }
        if (value.getPhoneNo2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNo2());
        }
        if (value.getSex() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSex());
        }
        if (value.getDob() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDob());
        }
        stmt.bindLong(10, value.getBirthTime());
        if (value.getAge() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAge());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCity());
        }
        if (value.getFatherName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFatherName());
        }
        if (value.getMotherName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMotherName());
        }
        if (value.getGurdianName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGurdianName());
        }
        if (value.getFatherPhone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFatherPhone());
        }
        if (value.getMotherPhone() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMotherPhone());
        }
        if (value.getGurdianPhone() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGurdianPhone());
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreateBy());
        }
        if (value.getModifyBy() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getModifyBy());
        }
        stmt.bindLong(22, value.getCreatedOn());
        stmt.bindLong(23, value.getUpdateOn());
        if (value.getIsActive() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIsActive());
        }
        // Position 25 feeds the WHERE clause with the same id that is bound at position 1, so the
        // row is matched by the Patient's id and its id column is rewritten to the same value. A
        // null id binds NULL here, and id = NULL is never true in SQL, so such a Patient updates
        // no row.
        if (value.getId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getId());
        }
      }
    };
    // Shared statement for deleteAll; its query takes no arguments, so nothing is bound between
    // acquire and execute.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of Patient is removed.
        final String _query = "DELETE FROM Patient";
        return _query;
      }
    };
  }

  /**
   * Writes one Patient inside its own transaction; the insertion adapter acquires, binds and
   * releases its statement by itself, so no acquire or release appears here.
   */
  @Override
  public void insert(final Patient patient) {
    // Room's check that this blocking call is not running inside a suspending transaction; it runs
    // before beginTransaction, so a misuse fails before a transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If binding or the INSERT throws, setTransactionSuccessful below is skipped and
      // endTransaction in the finally block rolls the write back.
      __insertionAdapterOfPatient.insert(patient);
      // Must come after the write and before endTransaction; without it, endTransaction would roll
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, ending the transaction opened above whether the insert succeeded or threw.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that matches the Patient's id inside its own transaction, in the same
   * begin, mark and end order as insert.
   */
  @Override
  public void update(final Patient patient) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the count is dropped here. A Patient whose
      // id matches no row therefore returns normally with nothing written.
      __updateAdapterOfPatient.handle(patient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the Patient table in one transaction, using the shared prepared DELETE.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it stays held for the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is not used; on an empty table this simply deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement to the shared holder even when the delete
      // fails, so the next deleteAll can use it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Looks up one Patient by id and returns it, or null when no row has that id; it runs a single
   * SELECT with no explicit transaction.
   */
  @Override
  public Patient getPatient(final String id) {
    final String _sql = "SELECT * FROM Patient WHERE id = ?";
    // Takes a pooled query object sized for one argument; it must be released after the cursor
    // closes, as the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row in SQL, so getPatient(null) returns null
    // rather than throwing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Checked after binding but before the query runs, so a misuse fails before any cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so SELECT * may
      // return the columns in any order. getColumnIndexOrThrow throws if the result lacks one of
      // these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfPatName = CursorUtil.getColumnIndexOrThrow(_cursor, "patName");
      final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNo");
      final int _cursorIndexOfPhoneNo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNo2");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfBirthTime = CursorUtil.getColumnIndexOrThrow(_cursor, "birthTime");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
      final int _cursorIndexOfMotherName = CursorUtil.getColumnIndexOrThrow(_cursor, "motherName");
      final int _cursorIndexOfGurdianName = CursorUtil.getColumnIndexOrThrow(_cursor, "gurdianName");
      final int _cursorIndexOfFatherPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherPhone");
      final int _cursorIndexOfMotherPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "motherPhone");
      final int _cursorIndexOfGurdianPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "gurdianPhone");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfModifyBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyBy");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final int _cursorIndexOfUpdateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updateOn");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      // Declared final and left unassigned until the branch below, so each path must set it
      // exactly once.
      final Patient _result;
      // Only the first row is read; if more than one row shares the id, the others are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Patient();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        // patientId is read back as an int, while birthTime, createdOn and updateOn below are read
        // with getLong.
        _result.setPatientId(_cursor.getInt(_cursorIndexOfPatientId));
        _result.setHospitalId(_cursor.getString(_cursorIndexOfHospitalId));
        _result.setLocalId(_cursor.getString(_cursorIndexOfLocalId));
        _result.setPatName(_cursor.getString(_cursorIndexOfPatName));
        _result.setPhoneNo(_cursor.getString(_cursorIndexOfPhoneNo));
        _result.setPhoneNo2(_cursor.getString(_cursorIndexOfPhoneNo2));
        _result.setSex(_cursor.getString(_cursorIndexOfSex));
        _result.setDob(_cursor.getString(_cursorIndexOfDob));
        // birthTime, createdOn and updateOn are read as long, matching the bindLong calls in both
        // adapters.
        _result.setBirthTime(_cursor.getLong(_cursorIndexOfBirthTime));
        _result.setAge(_cursor.getString(_cursorIndexOfAge));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setFatherName(_cursor.getString(_cursorIndexOfFatherName));
        _result.setMotherName(_cursor.getString(_cursorIndexOfMotherName));
        _result.setGurdianName(_cursor.getString(_cursorIndexOfGurdianName));
        _result.setFatherPhone(_cursor.getString(_cursorIndexOfFatherPhone));
        _result.setMotherPhone(_cursor.getString(_cursorIndexOfMotherPhone));
        _result.setGurdianPhone(_cursor.getString(_cursorIndexOfGurdianPhone));
        _result.setCreateBy(_cursor.getString(_cursorIndexOfCreateBy));
        _result.setModifyBy(_cursor.getString(_cursorIndexOfModifyBy));
        _result.setCreatedOn(_cursor.getLong(_cursorIndexOfCreatedOn));
        _result.setUpdateOn(_cursor.getLong(_cursorIndexOfUpdateOn));
        _result.setIsActive(_cursor.getString(_cursorIndexOfIsActive));
      } else {
        // When no row has that id, the caller receives null, not an empty Patient.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, because release returns _statement to a
      // shared pool where another call may bind it again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of up to 20 patients, skipping the first offset rows, in a new list on each
   * call.
   */
  @Override
  public List<Patient> getList(final int offset) {
    // The page size of 20 is fixed in the SQL; only the offset varies. For example, offset 0 gives
    // rows 1 to 20, offset 40 gives rows 41 to 60, and an offset past the end gives an empty list.
    // With no ORDER BY, the rows on each page follow the order in which SQLite returns them.
    final String _sql = "SELECT * FROM Patient LIMIT 20 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int offset is widened to long for binding; SQLite treats a negative offset as zero.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfPatName = CursorUtil.getColumnIndexOrThrow(_cursor, "patName");
      final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNo");
      final int _cursorIndexOfPhoneNo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNo2");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfBirthTime = CursorUtil.getColumnIndexOrThrow(_cursor, "birthTime");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
      final int _cursorIndexOfMotherName = CursorUtil.getColumnIndexOrThrow(_cursor, "motherName");
      final int _cursorIndexOfGurdianName = CursorUtil.getColumnIndexOrThrow(_cursor, "gurdianName");
      final int _cursorIndexOfFatherPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherPhone");
      final int _cursorIndexOfMotherPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "motherPhone");
      final int _cursorIndexOfGurdianPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "gurdianPhone");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfModifyBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyBy");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final int _cursorIndexOfUpdateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updateOn");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      // The list is sized from the cursor's row count, which is at most 20 here, so it does not
      // grow while rows are added.
      final List<Patient> _result = new ArrayList<Patient>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every returned row once; an
      // empty result skips the loop and returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final Patient _item;
        _item = new Patient();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setPatientId(_cursor.getInt(_cursorIndexOfPatientId));
        _item.setHospitalId(_cursor.getString(_cursorIndexOfHospitalId));
        _item.setLocalId(_cursor.getString(_cursorIndexOfLocalId));
        _item.setPatName(_cursor.getString(_cursorIndexOfPatName));
        _item.setPhoneNo(_cursor.getString(_cursorIndexOfPhoneNo));
        _item.setPhoneNo2(_cursor.getString(_cursorIndexOfPhoneNo2));
        _item.setSex(_cursor.getString(_cursorIndexOfSex));
        _item.setDob(_cursor.getString(_cursorIndexOfDob));
        _item.setBirthTime(_cursor.getLong(_cursorIndexOfBirthTime));
        _item.setAge(_cursor.getString(_cursorIndexOfAge));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setCity(_cursor.getString(_cursorIndexOfCity));
        _item.setFatherName(_cursor.getString(_cursorIndexOfFatherName));
        _item.setMotherName(_cursor.getString(_cursorIndexOfMotherName));
        _item.setGurdianName(_cursor.getString(_cursorIndexOfGurdianName));
        _item.setFatherPhone(_cursor.getString(_cursorIndexOfFatherPhone));
        _item.setMotherPhone(_cursor.getString(_cursorIndexOfMotherPhone));
        _item.setGurdianPhone(_cursor.getString(_cursorIndexOfGurdianPhone));
        _item.setCreateBy(_cursor.getString(_cursorIndexOfCreateBy));
        _item.setModifyBy(_cursor.getString(_cursorIndexOfModifyBy));
        _item.setCreatedOn(_cursor.getLong(_cursorIndexOfCreatedOn));
        _item.setUpdateOn(_cursor.getLong(_cursorIndexOfUpdateOn));
        _item.setIsActive(_cursor.getString(_cursorIndexOfIsActive));
        _result.add(_item);
      }
      // The caller owns the returned list; nothing in this class keeps a reference to it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every patient whose patName contains the keyword, with no paging, so the list can hold
   * the whole table.
   */
  @Override
  public List<Patient> getSearch(final String keyword) {
    // The keyword is joined to a % wildcard on each side inside SQL, so it is still passed as a
    // bound value and never spliced into the query text. For example, keyword "ra" becomes the
    // pattern %ra% and matches any patName containing "ra". SQLite LIKE ignores case for ASCII
    // letters, so "Ra" matches too, and a % or _ inside the keyword also acts as a wildcard.
    final String _sql = "SELECT * FROM Patient WHERE patName LIKE '%'||?||'%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL; '%'||NULL||'%' is NULL, and LIKE NULL is never true, so the
    // result is an empty list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    // The row-mapping steps that follow are the same as in getList; only the SQL and its argument
    // differ.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(_cursor, "patientId");
      final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfPatName = CursorUtil.getColumnIndexOrThrow(_cursor, "patName");
      final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNo");
      final int _cursorIndexOfPhoneNo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNo2");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfBirthTime = CursorUtil.getColumnIndexOrThrow(_cursor, "birthTime");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfFatherName = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherName");
      final int _cursorIndexOfMotherName = CursorUtil.getColumnIndexOrThrow(_cursor, "motherName");
      final int _cursorIndexOfGurdianName = CursorUtil.getColumnIndexOrThrow(_cursor, "gurdianName");
      final int _cursorIndexOfFatherPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "fatherPhone");
      final int _cursorIndexOfMotherPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "motherPhone");
      final int _cursorIndexOfGurdianPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "gurdianPhone");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfModifyBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyBy");
      final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final int _cursorIndexOfUpdateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updateOn");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      // The list starts at the full match count, which this query does not cap.
      final List<Patient> _result = new ArrayList<Patient>(_cursor.getCount());
      // Each matching row becomes a new Patient; rows with a NULL patName never reach this loop,
      // because LIKE on NULL does not match.
      while(_cursor.moveToNext()) {
        final Patient _item;
        _item = new Patient();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setPatientId(_cursor.getInt(_cursorIndexOfPatientId));
        _item.setHospitalId(_cursor.getString(_cursorIndexOfHospitalId));
        _item.setLocalId(_cursor.getString(_cursorIndexOfLocalId));
        _item.setPatName(_cursor.getString(_cursorIndexOfPatName));
        _item.setPhoneNo(_cursor.getString(_cursorIndexOfPhoneNo));
        _item.setPhoneNo2(_cursor.getString(_cursorIndexOfPhoneNo2));
        _item.setSex(_cursor.getString(_cursorIndexOfSex));
        _item.setDob(_cursor.getString(_cursorIndexOfDob));
        _item.setBirthTime(_cursor.getLong(_cursorIndexOfBirthTime));
        _item.setAge(_cursor.getString(_cursorIndexOfAge));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setCity(_cursor.getString(_cursorIndexOfCity));
        _item.setFatherName(_cursor.getString(_cursorIndexOfFatherName));
        _item.setMotherName(_cursor.getString(_cursorIndexOfMotherName));
        _item.setGurdianName(_cursor.getString(_cursorIndexOfGurdianName));
        _item.setFatherPhone(_cursor.getString(_cursorIndexOfFatherPhone));
        _item.setMotherPhone(_cursor.getString(_cursorIndexOfMotherPhone));
        _item.setGurdianPhone(_cursor.getString(_cursorIndexOfGurdianPhone));
        _item.setCreateBy(_cursor.getString(_cursorIndexOfCreateBy));
        _item.setModifyBy(_cursor.getString(_cursorIndexOfModifyBy));
        _item.setCreatedOn(_cursor.getLong(_cursorIndexOfCreatedOn));
        _item.setUpdateOn(_cursor.getLong(_cursorIndexOfUpdateOn));
        _item.setIsActive(_cursor.getString(_cursorIndexOfIsActive));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally frees the cursor and returns the query to the pool even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
