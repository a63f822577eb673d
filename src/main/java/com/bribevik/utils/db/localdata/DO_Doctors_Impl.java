/*
 * Stores and reads DocMaster rows in the SQLite table DocMaster through a Room database. The
 * constructor builds three reusable statements on the shared database: an insert that replaces
 * colliding rows, an update matched by the id column, and a delete of the whole table. Each write
 * method runs its one statement inside a transaction that it begins and ends itself. Each read
 * acquires a pooled RoomSQLiteQuery, binds any argument, opens a cursor through DBUtil.query, and
 * maps the columns by name into a count, a long, one DocMaster or a list. Cursor and query are
 * always given back in a finally block. Every method first calls assertNotSuspendingTransaction on
 * the database.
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

import com.bribevik.utils.models.medi.DocMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of DO_Doctors over the DocMaster table. All state is the database handle and
 * three statement helpers made once in the constructor, so one instance can be reused for every
 * call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DO_Doctors_Impl implements DO_Doctors {
  // Shared database handle. Every statement helper is built against it, and every method begins
  // and ends its transaction or runs its query on it.
  private final RoomDatabase __db;

  // Writes a DocMaster with INSERT OR REPLACE. A row that collides with an existing key is
  // overwritten instead of causing an error, so inserting the same entity twice leaves one row.
  private final EntityInsertionAdapter<DocMaster> __insertionAdapterOfDocMaster;

  // Writes a DocMaster with UPDATE OR ABORT, matched on the id column. A constraint failure aborts
  // the statement with an error instead of replacing anything.
  private final EntityDeletionOrUpdateAdapter<DocMaster> __updateAdapterOfDocMaster;

  // Compiled DELETE statement shared across calls. It must be acquired before use and released
  // afterwards so the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the helpers; no SQL runs here. Each helper compiles its statement from createQuery
  // when it is first acquired and reuses it after that.
  public DO_Doctors_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocMaster = new EntityInsertionAdapter<DocMaster>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder positions 1 to 26, and bind below must follow it
        // exactly; adding or moving a column means changing both, or values land in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `DocMaster` (`id`,`docId`,`hospitalId`,`labCenterIdFS`,`labCenterId`,`localId`,`docName`,`searchKey`,`gender`,`docPhone`,`docEmail`,`docImage`,`about`,`docQualification`,`specialisation`,`experiance`,`language`,`departmentId`,`departmentName`,`docAddress`,`city`,`zip`,`consultingFees`,`rating`,`verified`,`updateOn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocMaster value) {
        // Each String field is checked first, so a null value is stored as SQL NULL through
        // bindNull instead of being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // docId, labCenterId, experiance, verified and updateOn are bound as integers with no null
        // branch, the same way in both adapters.
        stmt.bindLong(2, value.getDocId());
        if (value.getHospitalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHospitalId());
        }
        if (value.getLabCenterIdFS() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabCenterIdFS());
        }
        stmt.bindLong(5, value.getLabCenterId());
        if (value.getLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocalId());
        }
        if (value.getDocName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDocName());
        }
        if (value.getSearchKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSearchKey());
        }
        if (value.getGender() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGender());
        }
        if (value.getDocPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDocPhone());
        }
        if (value.getDocEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDocEmail());
        }
        if (value.getDocImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDocImage());
        }
        if (value.getAbout() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAbout());
        }
        if (value.getDocQualification() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDocQualification());
        }
        if (value.getSpecialisation() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSpecialisation());
        }
        stmt.bindLong(16, value.getExperiance());
        if (value.getLanguage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLanguage());
        }
        if (value.getDepartmentId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDepartmentId());
        }
        if (value.getDepartmentName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDepartmentName());
        }
        if (value.getDocAddress() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDocAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCity());
        }
        if (value.getZip() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getZip());
        }
        // consultingFees and rating are bound as doubles, matching the getDouble reads in the
        // query methods.
        stmt.bindDouble(23, value.getConsultingFees());
        stmt.bindDouble(24, value.getRating());
        stmt.bindLong(25, value.getVerified());
        // updateOn fills position 26. getLastUpdate and getList sort on this column.
        stmt.bindLong(26, value.getUpdateOn());
      }
    };
    this.__updateAdapterOfDocMaster = new EntityDeletionOrUpdateAdapter<DocMaster>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites all 26 columns, including id itself, and the 27th placeholder supplies the
        // WHERE id. If no row has that id, no row changes and no error is raised.
        return "UPDATE OR ABORT `DocMaster` SET `id` = ?,`docId` = ?,`hospitalId` = ?,`labCenterIdFS` = ?,`labCenterId` = ?,`localId` = ?,`docName` = ?,`searchKey` = ?,`gender` = ?,`docPhone` = ?,`docEmail` = ?,`docImage` = ?,`about` = ?,`docQualification` = ?,`specialisation` = ?,`experiance` = ?,`language` = ?,`departmentId` = ?,`departmentName` = ?,`docAddress` = ?,`city` = ?,`zip` = ?,`consultingFees` = ?,`rating` = ?,`verified` = ?,`updateOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocMaster value) {
        // Positions 1 to 26 are bound exactly as in the insertion adapter, so the two bind methods
        // must be kept in step.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getDocId());
        if (value.getHospitalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHospitalId());
        }
        if (value.getLabCenterIdFS() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabCenterIdFS());
        }
        stmt.bindLong(5, value.getLabCenterId());
        if (value.getLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocalId());
        }
        if (value.getDocName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDocName());
        }
        if (value.getSearchKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSearchKey());
        }
        if (value.getGender() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGender());
        }
        if (value.getDocPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDocPhone());
        }
        if (value.getDocEmail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDocEmail());
        }
        if (value.getDocImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDocImage());
        }
        if (value.getAbout() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAbout());
        }
        if (value.getDocQualification() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDocQualification());
        }
        if (value.getSpecialisation() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSpecialisation());
        }
        stmt.bindLong(16, value.getExperiance());
        if (value.getLanguage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLanguage());
        }
        if (value.getDepartmentId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDepartmentId());
        }
        if (value.getDepartmentName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDepartmentName());
        }
        if (value.getDocAddress() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDocAddress());
        }
        if (value.getCity() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCity());
        }
        if (value.getZip() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getZip());
        }
        stmt.bindDouble(23, value.getConsultingFees());
        stmt.bindDouble(24, value.getRating());
        stmt.bindLong(25, value.getVerified());
        stmt.bindLong(26, value.getUpdateOn());
        // The 27th placeholder is the WHERE key. A null id binds NULL, and id = NULL is never true
        // in SQL, so updating an entity without an id changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getId());
        }
      }
    };
    // Statement behind deleteAll, compiled once and reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in DocMaster is removed.
        final String _query = "DELETE FROM DocMaster";
        return _query;
      }
    };
  }

  // Inserts or replaces one row in its own transaction. setTransactionSuccessful is reached only
  // if the insert did not throw; otherwise endTransaction rolls the write back.
  @Override
  public void insert(final DocMaster master) {
    // The check runs before the transaction opens, so a call from the wrong context fails without
    // touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocMaster.insert(master);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row whose id matches master.getId() in its own transaction. handle binds and
  // executes the statement; the number of changed rows it reports is not returned.
  @Override
  public void update(final DocMaster master) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    try {
      __updateAdapterOfDocMaster.handle(master);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the DocMaster table in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. Its release comes after
    // endTransaction in the finally block, so it goes back to the shared slot even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that this call reports is discarded; callers cannot learn how
      // many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the number of rows in DocMaster. For example, after three inserts with distinct keys
  // it returns 3, and after deleteAll it returns 0.
  @Override
  public int getTotalCount() {
    final String _sql = "SELECT count(*) FROM DocMaster";
    // Pooled query with zero arguments. It must be released in the finally block or the pooled
    // object is never reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null gives no cancellation signal, so the cursor
    // reads the database directly until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row. The fallback to 0 covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. Both run even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest updateOn by sorting in descending order and keeping the first row. With
  // rows at updateOn 100, 250 and 180 it returns 250. An empty table returns 0.
  @Override
  public long getLastUpdate() {
    final String _sql = "SELECT updateOn FROM DocMaster ORDER BY updateOn DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // No row means the table is empty, and the result falls back to 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one doctor whose docName equals name exactly, using SQL = rather than LIKE. It
  // returns null when nothing matches.
  @Override
  public DocMaster getDoctorByName(final String name) {
    // LIMIT 1 with no ORDER BY means that when several rows share a name, the query does not
    // define which one is returned.
    final String _sql = "SELECT * FROM DocMaster WHERE docName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and docName = NULL is never true, so a null argument always gives a
    // null result.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping does
      // not depend on the column order of SELECT *. A missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
      final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
      final int _cursorIndexOfLabCenterIdFS = CursorUtil.getColumnIndexOrThrow(_cursor, "labCenterIdFS");
      final int _cursorIndexOfLabCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "labCenterId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfDocName = CursorUtil.getColumnIndexOrThrow(_cursor, "docName");
      final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfDocPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "docPhone");
      final int _cursorIndexOfDocEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "docEmail");
      final int _cursorIndexOfDocImage = CursorUtil.getColumnIndexOrThrow(_cursor, "docImage");
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
      final int _cursorIndexOfDocQualification = CursorUtil.getColumnIndexOrThrow(_cursor, "docQualification");
      final int _cursorIndexOfSpecialisation = CursorUtil.getColumnIndexOrThrow(_cursor, "specialisation");
      final int _cursorIndexOfExperiance = CursorUtil.getColumnIndexOrThrow(_cursor, "experiance");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
      final int _cursorIndexOfDocAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "docAddress");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfConsultingFees = CursorUtil.getColumnIndexOrThrow(_cursor, "consultingFees");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfUpdateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updateOn");
      final DocMaster _result;
      // moveToFirst is false when no row matched, and that is the only path that returns null.
      // Callers must check for it.
      if (_cursor.moveToFirst()) {
        _result = new DocMaster();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setDocId(_cursor.getLong(_cursorIndexOfDocId));
        _result.setHospitalId(_cursor.getString(_cursorIndexOfHospitalId));
        _result.setLabCenterIdFS(_cursor.getString(_cursorIndexOfLabCenterIdFS));
        _result.setLabCenterId(_cursor.getLong(_cursorIndexOfLabCenterId));
        _result.setLocalId(_cursor.getString(_cursorIndexOfLocalId));
        _result.setDocName(_cursor.getString(_cursorIndexOfDocName));
        _result.setSearchKey(_cursor.getString(_cursorIndexOfSearchKey));
        _result.setGender(_cursor.getString(_cursorIndexOfGender));
        _result.setDocPhone(_cursor.getString(_cursorIndexOfDocPhone));
        _result.setDocEmail(_cursor.getString(_cursorIndexOfDocEmail));
        _result.setDocImage(_cursor.getString(_cursorIndexOfDocImage));
        _result.setAbout(_cursor.getString(_cursorIndexOfAbout));
        _result.setDocQualification(_cursor.getString(_cursorIndexOfDocQualification));
        _result.setSpecialisation(_cursor.getString(_cursorIndexOfSpecialisation));
        _result.setExperiance(_cursor.getInt(_cursorIndexOfExperiance));
        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _result.setDepartmentId(_cursor.getString(_cursorIndexOfDepartmentId));
        _result.setDepartmentName(_cursor.getString(_cursorIndexOfDepartmentName));
        _result.setDocAddress(_cursor.getString(_cursorIndexOfDocAddress));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setZip(_cursor.getString(_cursorIndexOfZip));
        _result.setConsultingFees(_cursor.getDouble(_cursorIndexOfConsultingFees));
        _result.setRating(_cursor.getDouble(_cursorIndexOfRating));
        _result.setVerified(_cursor.getLong(_cursorIndexOfVerified));
        _result.setUpdateOn(_cursor.getLong(_cursorIndexOfUpdateOn));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of at most 50 rows, newest updateOn first. offset counts rows to skip, not
  // pages: offset 0 gives rows 1 to 50, offset 50 gives rows 51 to 100, and an offset past the end
  // gives an empty list.
  @Override
  public List<DocMaster> getList(final int offset) {
    // Rows with equal updateOn have no defined order relative to each other.
    final String _sql = "SELECT * FROM DocMaster ORDER BY updateOn DESC LIMIT 50 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The offset fills the only placeholder, after LIMIT 50.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
      final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
      final int _cursorIndexOfLabCenterIdFS = CursorUtil.getColumnIndexOrThrow(_cursor, "labCenterIdFS");
      final int _cursorIndexOfLabCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "labCenterId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfDocName = CursorUtil.getColumnIndexOrThrow(_cursor, "docName");
      final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfDocPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "docPhone");
      final int _cursorIndexOfDocEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "docEmail");
      final int _cursorIndexOfDocImage = CursorUtil.getColumnIndexOrThrow(_cursor, "docImage");
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
      final int _cursorIndexOfDocQualification = CursorUtil.getColumnIndexOrThrow(_cursor, "docQualification");
      final int _cursorIndexOfSpecialisation = CursorUtil.getColumnIndexOrThrow(_cursor, "specialisation");
      final int _cursorIndexOfExperiance = CursorUtil.getColumnIndexOrThrow(_cursor, "experiance");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
      final int _cursorIndexOfDocAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "docAddress");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfConsultingFees = CursorUtil.getColumnIndexOrThrow(_cursor, "consultingFees");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfUpdateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updateOn");
      // The list is sized from the cursor's row count. A query with no rows returns an empty list,
      // never null.
      final List<DocMaster> _result = new ArrayList<DocMaster>(_cursor.getCount());
      // A new cursor sits before the first row, so moveToNext visits every row once, starting at
      // the first.
      while(_cursor.moveToNext()) {
        final DocMaster _item;
        // Each row gets its own DocMaster, filled field by field through the setters, using the
        // column indexes found above.
        _item = new DocMaster();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setDocId(_cursor.getLong(_cursorIndexOfDocId));
        _item.setHospitalId(_cursor.getString(_cursorIndexOfHospitalId));
        _item.setLabCenterIdFS(_cursor.getString(_cursorIndexOfLabCenterIdFS));
        _item.setLabCenterId(_cursor.getLong(_cursorIndexOfLabCenterId));
        _item.setLocalId(_cursor.getString(_cursorIndexOfLocalId));
        _item.setDocName(_cursor.getString(_cursorIndexOfDocName));
        _item.setSearchKey(_cursor.getString(_cursorIndexOfSearchKey));
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setDocPhone(_cursor.getString(_cursorIndexOfDocPhone));
        _item.setDocEmail(_cursor.getString(_cursorIndexOfDocEmail));
        _item.setDocImage(_cursor.getString(_cursorIndexOfDocImage));
        _item.setAbout(_cursor.getString(_cursorIndexOfAbout));
        _item.setDocQualification(_cursor.getString(_cursorIndexOfDocQualification));
        _item.setSpecialisation(_cursor.getString(_cursorIndexOfSpecialisation));
        _item.setExperiance(_cursor.getInt(_cursorIndexOfExperiance));
        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _item.setDepartmentId(_cursor.getString(_cursorIndexOfDepartmentId));
        _item.setDepartmentName(_cursor.getString(_cursorIndexOfDepartmentName));
        _item.setDocAddress(_cursor.getString(_cursorIndexOfDocAddress));
        _item.setCity(_cursor.getString(_cursorIndexOfCity));
        _item.setZip(_cursor.getString(_cursorIndexOfZip));
        _item.setConsultingFees(_cursor.getDouble(_cursorIndexOfConsultingFees));
        _item.setRating(_cursor.getDouble(_cursorIndexOfRating));
        _item.setVerified(_cursor.getLong(_cursorIndexOfVerified));
        _item.setUpdateOn(_cursor.getLong(_cursorIndexOfUpdateOn));
        // Items are appended in cursor order, so the list keeps the updateOn DESC order of the
        // query.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose searchKey contains search anywhere, sorted by searchKey. SQLite LIKE
  // ignores ASCII case by default, so "ana" matches both "Banana" and "ANAND".
  @Override
  public List<DocMaster> getSearch(final String search) {
    // The argument is joined between two % wildcards. % or _ inside search are not escaped and
    // also act as wildcards. An empty string becomes '%%' and matches every non-null searchKey.
    final String _sql = "SELECT * FROM DocMaster WHERE searchKey LIKE '%'||?||'%' ORDER BY searchKey ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null search, '%'||NULL||'%' is NULL, and LIKE NULL matches nothing, so the result is
    // an empty list.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based index lookup as the other row queries; a missing column throws before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDocId = CursorUtil.getColumnIndexOrThrow(_cursor, "docId");
      final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
      final int _cursorIndexOfLabCenterIdFS = CursorUtil.getColumnIndexOrThrow(_cursor, "labCenterIdFS");
      final int _cursorIndexOfLabCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "labCenterId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfDocName = CursorUtil.getColumnIndexOrThrow(_cursor, "docName");
      final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfDocPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "docPhone");
      final int _cursorIndexOfDocEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "docEmail");
      final int _cursorIndexOfDocImage = CursorUtil.getColumnIndexOrThrow(_cursor, "docImage");
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
      final int _cursorIndexOfDocQualification = CursorUtil.getColumnIndexOrThrow(_cursor, "docQualification");
      final int _cursorIndexOfSpecialisation = CursorUtil.getColumnIndexOrThrow(_cursor, "specialisation");
      final int _cursorIndexOfExperiance = CursorUtil.getColumnIndexOrThrow(_cursor, "experiance");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
      final int _cursorIndexOfDocAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "docAddress");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfConsultingFees = CursorUtil.getColumnIndexOrThrow(_cursor, "consultingFees");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
      final int _cursorIndexOfUpdateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updateOn");
      // Sized from the row count. No match yields an empty list rather than null.
      final List<DocMaster> _result = new ArrayList<DocMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocMaster _item;
        _item = new DocMaster();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setDocId(_cursor.getLong(_cursorIndexOfDocId));
        _item.setHospitalId(_cursor.getString(_cursorIndexOfHospitalId));
        _item.setLabCenterIdFS(_cursor.getString(_cursorIndexOfLabCenterIdFS));
        _item.setLabCenterId(_cursor.getLong(_cursorIndexOfLabCenterId));
        _item.setLocalId(_cursor.getString(_cursorIndexOfLocalId));
        _item.setDocName(_cursor.getString(_cursorIndexOfDocName));
        _item.setSearchKey(_cursor.getString(_cursorIndexOfSearchKey));
        _item.setGender(_cursor.getString(_cursorIndexOfGender));
        _item.setDocPhone(_cursor.getString(_cursorIndexOfDocPhone));
        _item.setDocEmail(_cursor.getString(_cursorIndexOfDocEmail));
        _item.setDocImage(_cursor.getString(_cursorIndexOfDocImage));
        _item.setAbout(_cursor.getString(_cursorIndexOfAbout));
        _item.setDocQualification(_cursor.getString(_cursorIndexOfDocQualification));
        _item.setSpecialisation(_cursor.getString(_cursorIndexOfSpecialisation));
        _item.setExperiance(_cursor.getInt(_cursorIndexOfExperiance));
        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _item.setDepartmentId(_cursor.getString(_cursorIndexOfDepartmentId));
        _item.setDepartmentName(_cursor.getString(_cursorIndexOfDepartmentName));
        _item.setDocAddress(_cursor.getString(_cursorIndexOfDocAddress));
        _item.setCity(_cursor.getString(_cursorIndexOfCity));
        _item.setZip(_cursor.getString(_cursorIndexOfZip));
        _item.setConsultingFees(_cursor.getDouble(_cursorIndexOfConsultingFees));
        _item.setRating(_cursor.getDouble(_cursorIndexOfRating));
        _item.setVerified(_cursor.getLong(_cursorIndexOfVerified));
        _item.setUpdateOn(_cursor.getLong(_cursorIndexOfUpdateOn));
        _result.add(_item);
      }
      // Rows come back in ascending searchKey order, as the ORDER BY sets.
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws, so neither stays
      // open.
      _cursor.close();
      _statement.release();
    }
  }
}
