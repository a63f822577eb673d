/*
 * Runs the SQL for the LabTestColItems table on the RoomDatabase passed to the constructor. The
 * constructor prepares an insert adapter, an update adapter and two shared delete statements. Each
 * write method runs its statement inside a transaction on that database, and getList reads the
 * rows of one masterId into LabTestColItems objects. Every call runs on the calling thread and
 * first checks that it is not inside a suspending transaction.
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

import com.bribevik.utils.models.medi.LabTestColItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the LabTestColItems table. The SQL here runs on the columns that
 * LabTestColItems has: getList matches masterId and delete matches id, whatever the annotation
 * text on DO_TestColItems says.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DO_TestColItems_Impl implements DO_TestColItems {
  // Owns the transactions and the statement pool that every adapter and query below uses.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LabTestColItems> __insertionAdapterOfLabTestColItems;

  private final EntityDeletionOrUpdateAdapter<LabTestColItems> __updateAdapterOfLabTestColItems;

  // A shared statement is compiled once and reused; each acquire must be followed by a release, or
  // later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DO_TestColItems_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLabTestColItems = new EntityInsertionAdapter<LabTestColItems>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: an item with the same id is replaced. The column order fixes the bind
        // positions 1 to 5 below.
        return "INSERT OR REPLACE INTO `LabTestColItems` (`id`,`masterId`,`testId`,`testName`,`price`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabTestColItems value) {
        // A null string is bound as SQL NULL; testId and price are primitives and always bound.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMasterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMasterId());
        }
        stmt.bindLong(3, value.getTestId());
        if (value.getTestName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTestName());
        }
        stmt.bindDouble(5, value.getPrice());
      }
    };
    // Binds six positions: five for the SET list and the current id again for the WHERE clause, so
    // the row is found by the id it already has.
    this.__updateAdapterOfLabTestColItems = new EntityDeletionOrUpdateAdapter<LabTestColItems>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure cancels the statement and throws. Position 6 is the
        // id in the WHERE clause.
        return "UPDATE OR ABORT `LabTestColItems` SET `id` = ?,`masterId` = ?,`testId` = ?,`testName` = ?,`price` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabTestColItems value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMasterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMasterId());
        }
        stmt.bindLong(3, value.getTestId());
        if (value.getTestName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTestName());
        }
        stmt.bindDouble(5, value.getPrice());
        // A null id matches no row, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    // With no WHERE clause, this removes the items of every master at once.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LabTestColItems";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the item with this id.
        final String _query = "DELETE FROM LabTestColItems WHERE id = ?";
        return _query;
      }
    };
  }

  // The insert runs in its own transaction; if binding or the statement throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
  @Override
  public void insert(final LabTestColItems colItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLabTestColItems.insert(colItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LabTestColItems colItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds colItems and runs the UPDATE; an id that is not in the table changes no row
      // and raises no error.
      __updateAdapterOfLabTestColItems.handle(colItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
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
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // Position 1 is the only placeholder in the DELETE.
    int _argIndex = 1;
    // A null id becomes id = NULL, which matches no row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Items of one collection master. There is no ORDER BY, so rows come in table order; no match
   * gives an empty list.
   */
  @Override
  public List<LabTestColItems> getList(final String pId) {
    // The 1 passed to acquire is the number of placeholders; the query object comes from a pool
    // and is released in finally.
    final String _sql = "SELECT * FROM LabTestColItems WHERE masterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so SELECT * works whatever the table's column
      // order; a missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
      final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
      final int _cursorIndexOfTestName = CursorUtil.getColumnIndexOrThrow(_cursor, "testName");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      // The list is sized to the row count up front, so adding rows never grows it.
      final List<LabTestColItems> _result = new ArrayList<LabTestColItems>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LabTestColItems _item;
        _item = new LabTestColItems();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMasterId;
        _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
        _item.setMasterId(_tmpMasterId);
        final int _tmpTestId;
        // testId and price are NOT NULL columns and always hold a stored number; masterId and
        // testName may be NULL, in which case getString returns null and replaces the model's
        // empty default.
        _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
        _item.setTestId(_tmpTestId);
        final String _tmpTestName;
        _tmpTestName = _cursor.getString(_cursorIndexOfTestName);
        _item.setTestName(_tmpTestName);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to its pool, even when reading a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
