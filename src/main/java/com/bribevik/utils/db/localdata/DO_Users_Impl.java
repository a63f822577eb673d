/*
 * Carries out the DO_Users operations on the USERS table through the RoomDatabase passed to the
 * constructor. insert writes one Users through a REPLACE statement, deleteUser clears the table
 * through a shared DELETE, and getUser reads at most one row back into a Users object. Each write
 * runs inside its own transaction on that database, and reads bind nothing and return a fresh
 * object. Calling deleteUser and then insert replaces the stored user.
 */
package com.bribevik.utils.db.localdata;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bribevik.utils.models.xtra.Users;

/**
 * Room DAO implementation for the USERS table, which holds the signed-in user. Every method runs
 * on the calling thread and blocks until SQLite is done.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DO_Users_Impl implements DO_Users {
  // Supplies the transactions and statement pool used by the insert adapter, the delete statement
  // and the query.
  private final RoomDatabase __db;

  // Each insert binds all twelve positions again, so no value from an earlier insert carries over.
  private final EntityInsertionAdapter<Users> __insertionAdapterOfUsers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  public DO_Users_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsers = new EntityInsertionAdapter<Users>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with the same id is deleted first and this one stored in its place.
        // The column order fixes the bind positions 1 to 12 below.
        return "INSERT OR REPLACE INTO `USERS` (`id`,`userName`,`password`,`phoneNo`,`image`,`fcmNo`,`hospitalId`,`labCenterId`,`labCenterCode`,`labCenterName`,`labCenterChange`,`deviceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Users value) {
        // A null string is bound as SQL NULL, because bindString rejects null. labCenterChange is
        // a primitive and is always bound as a number.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getPhoneNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNo());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getFcmNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFcmNo());
        }
        if (value.getHospitalId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHospitalId());
        }
        // labCenterId is stored as TEXT here, while the DocMaster table keeps its labCenterId as
        // an INTEGER.
        if (value.getLabCenterId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLabCenterId());
        }
        if (value.getLabCenterCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLabCenterCode());
        }
        if (value.getLabCenterName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLabCenterName());
        }
        stmt.bindLong(11, value.getLabCenterChange());
        if (value.getDeviceId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceId());
        }
      }
    };
    // Compiled once and shared; every acquire must be paired with a release for the statement to
    // be reused.
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every stored user is removed.
        final String _query = "DELETE FROM USERS";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Users users) {
    // The insert runs inside a transaction, so REPLACE's delete and insert commit together; if
    // either throws, endTransaction rolls both back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUsers.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released after endTransaction, so it is returned even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  /**
   * Returns the first stored user, or null when the table is empty.
   */
  @Override
  public Users getUser() {
    final String _sql = "SELECT * FROM USERS LIMIT 1";
    // 0 is the number of placeholders; the query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by column name once, before reading the row, so SELECT * works whatever
      // the column order.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNo");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfFcmNo = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmNo");
      final int _cursorIndexOfHospitalId = CursorUtil.getColumnIndexOrThrow(_cursor, "hospitalId");
      final int _cursorIndexOfLabCenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "labCenterId");
      final int _cursorIndexOfLabCenterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "labCenterCode");
      final int _cursorIndexOfLabCenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "labCenterName");
      final int _cursorIndexOfLabCenterChange = CursorUtil.getColumnIndexOrThrow(_cursor, "labCenterChange");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final Users _result;
      // LIMIT 1 returns at most one row, and with no ORDER BY, SQLite picks which user comes first
      // when several are stored.
      if(_cursor.moveToFirst()) {
        _result = new Users();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final String _tmpPhoneNo;
        _tmpPhoneNo = _cursor.getString(_cursorIndexOfPhoneNo);
        _result.setPhoneNo(_tmpPhoneNo);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _result.setImage(_tmpImage);
        final String _tmpFcmNo;
        _tmpFcmNo = _cursor.getString(_cursorIndexOfFcmNo);
        _result.setFcmNo(_tmpFcmNo);
        final String _tmpHospitalId;
        _tmpHospitalId = _cursor.getString(_cursorIndexOfHospitalId);
        _result.setHospitalId(_tmpHospitalId);
        final String _tmpLabCenterId;
        _tmpLabCenterId = _cursor.getString(_cursorIndexOfLabCenterId);
        _result.setLabCenterId(_tmpLabCenterId);
        final String _tmpLabCenterCode;
        _tmpLabCenterCode = _cursor.getString(_cursorIndexOfLabCenterCode);
        _result.setLabCenterCode(_tmpLabCenterCode);
        final String _tmpLabCenterName;
        _tmpLabCenterName = _cursor.getString(_cursorIndexOfLabCenterName);
        _result.setLabCenterName(_tmpLabCenterName);
        final int _tmpLabCenterChange;
        // Nullable TEXT columns come back as null Strings and go straight to the setters;
        // labCenterChange is NOT NULL and is always read as a number.
        _tmpLabCenterChange = _cursor.getInt(_cursorIndexOfLabCenterChange);
        _result.setLabCenterChange(_tmpLabCenterChange);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _result.setDeviceId(_tmpDeviceId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to its pool, even if building the
      // Users object throws.
      _cursor.close();
      _statement.release();
    }
  }
}
