/*
 * Implements DO_LabTestMaster by binding LabTestMaster fields to SQLite statements by hand. The
 * constructor builds one insert, one update and one shared delete statement against the given
 * RoomDatabase. Each write method wraps its statement in a transaction. Each read runs a query and
 * maps cursor rows back into LabTestMaster objects. Column order in the SQL strings must stay in
 * step with the bind positions and the cursor mapping.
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

import com.bribevik.utils.models.medi.LabTestMaster;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DO_LabTestMaster_Impl implements DO_LabTestMaster {
  // Database that every statement, transaction and query here runs against.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the binding of one entity to its nine placeholders.
  private final EntityInsertionAdapter<LabTestMaster> __insertionAdapterOfLabTestMaster;

  // Holds the UPDATE statement that finds its row by id.
  private final EntityDeletionOrUpdateAdapter<LabTestMaster> __updateAdapterOfLabTestMaster;

  // One DELETE statement, reused across calls by acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DO_LabTestMaster_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL, and bind fills positions 1 to 9 in column order from one
    // LabTestMaster.
    this.__insertionAdapterOfLabTestMaster = new EntityInsertionAdapter<LabTestMaster>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert whose key already exists removes the old row and writes the
        // new one, so re-saving the same test does not fail.
        return "INSERT OR REPLACE INTO `LabTestMaster` (`id`,`testId`,`localId`,`hospitalId`,`testName`,`testDescription`,`searchKey`,`price`,`updateOn`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabTestMaster value) {
        // bindString does not accept null, so each nullable String field binds NULL instead. The
        // same check repeats for positions 3 to 7.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // testId, price and updateOn are primitives, so they bind directly with no null check.
        stmt.bindLong(2, value.getTestId());
        if (value.getLocalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalId());
        }
        if (value.getHospitalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHospitalId());
        }
        if (value.getTestName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTestName());
        }
        if (value.getTestDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTestDescription());
        }
        if (value.getSearchKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSearchKey());
        }
        // Position 8 is price as a REAL and position 9 is updateOn as an integer, matching the
        // column list.
        stmt.bindDouble(8, value.getPrice());
        stmt.bindLong(9, value.getUpdateOn());
      }
    };
    // Binds the same nine values as the insert, then binds the id again for the WHERE clause.
    this.__updateAdapterOfLabTestMaster = new EntityDeletionOrUpdateAdapter<LabTestMaster>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the statement on a constraint conflict. The id appears both in SET and as
        // the WHERE key.
        return "UPDATE OR ABORT `LabTestMaster` SET `id` = ?,`testId` = ?,`localId` = ?,`hospitalId` = ?,`testName` = ?,`testDescription` = ?,`searchKey` = ?,`price` = ?,`updateOn` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabTestMaster value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getTestId());
        if (value.getLocalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalId());
        }
        if (value.getHospitalId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHospitalId());
        }
        if (value.getTestName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTestName());
        }
        if (value.getTestDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTestDescription());
        }
        if (value.getSearchKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSearchKey());
        }
        stmt.bindDouble(8, value.getPrice());
        stmt.bindLong(9, value.getUpdateOn());
        // Position 10 is the WHERE id. A null id makes the match id = NULL, which is never true,
        // so no row changes.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    // Built once and shared. Each call borrows the compiled statement and gives it back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LabTestMaster";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LabTestMaster labTest) {
    // Throws if called inside a suspending transaction, because this blocking call must not run
    // within one.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful is reached. If insert throws,
    // endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLabTestMaster.insert(labTest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LabTestMaster labTest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the update for this one entity. A row with no matching id is left
      // unchanged.
      __updateAdapterOfLabTestMaster.handle(labTest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction and released in finally, so it returns to
    // the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long getLastUpdate() {
    final String _sql = "SELECT updateOn FROM LabTestMaster ORDER BY updateOn DESC LIMIT 1";
    // The query takes no arguments. The acquired query object is pooled and must be released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Example: with rows having updateOn 100 and 250, DESC LIMIT 1 yields 250. An empty table
      // yields no row, so 0 is returned, the same as a stored 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LabTestMaster> getList(final int page) {
    // OFFSET counts rows, so page = 40 returns the 41st to 60th tests by name.
    final String _sql = "SELECT * FROM LabTestMaster ORDER BY testName ASC LIMIT 20 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int offset is widened to long for binding.
    _statement.bindLong(_argIndex, page);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, throwing if a column is absent, and reused for
      // every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
      final int _cursorIndexOfTestDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "testDescription");
      final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfUpdateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updateOn");
      // Sized to the cursor's row count so the list does not resize while filling.
      final List<LabTestMaster> _result = new ArrayList<LabTestMaster>(_cursor.getCount());
      // Each row becomes a new LabTestMaster, filled by setters in the same column order the
      // insert binds.
      while(_cursor.moveToNext()) {
        final LabTestMaster _item;
        _item = new LabTestMaster();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTestId;
        _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
        _item.setTestId(_tmpTestId);
        final String _tmpLocalId;
        _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final String _tmpHospitalId;
        _tmpHospitalId = _cursor.getString(_cursorIndexOfHospitalId);
        _item.setHospitalId(_tmpHospitalId);
        final String _tmpTestName;
        _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        _item.setTestName(_tmpTestName);
        final String _tmpTestDescription;
        _tmpTestDescription = _cursor.getString(_cursorIndexOfTestDescription);
        _item.setTestDescription(_tmpTestDescription);
        final String _tmpSearchKey;
        _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
        _item.setSearchKey(_tmpSearchKey);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final long _tmpUpdateOn;
        _tmpUpdateOn = _cursor.getLong(_cursorIndexOfUpdateOn);
        _item.setUpdateOn(_tmpUpdateOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LabTestMaster> getSearch(final String searchText) {
    // The % signs are joined inside SQL, so the search text stays a bound parameter and is never
    // pasted into the query string.
    final String _sql = "SELECT * FROM LabTestMaster WHERE searchKey LIKE '%'||?||'%' ORDER BY testName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null text binds NULL. '%'||NULL||'%' is NULL, so LIKE matches nothing and an empty list
    // returns.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
      final int _cursorIndexOfTestDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "testDescription");
      final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfUpdateOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updateOn");
      // Same row mapping as getList. If the entity gains a column, both must change together.
      final List<LabTestMaster> _result = new ArrayList<LabTestMaster>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LabTestMaster _item;
        _item = new LabTestMaster();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTestId;
        _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
        _item.setTestId(_tmpTestId);
        final String _tmpLocalId;
        _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final String _tmpHospitalId;
        _tmpHospitalId = _cursor.getString(_cursorIndexOfHospitalId);
        _item.setHospitalId(_tmpHospitalId);
        final String _tmpTestName;
        _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        _item.setTestName(_tmpTestName);
        final String _tmpTestDescription;
        _tmpTestDescription = _cursor.getString(_cursorIndexOfTestDescription);
        _item.setTestDescription(_tmpTestDescription);
        final String _tmpSearchKey;
        _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
        _item.setSearchKey(_tmpSearchKey);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final long _tmpUpdateOn;
        _tmpUpdateOn = _cursor.getLong(_cursorIndexOfUpdateOn);
        _item.setUpdateOn(_tmpUpdateOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
