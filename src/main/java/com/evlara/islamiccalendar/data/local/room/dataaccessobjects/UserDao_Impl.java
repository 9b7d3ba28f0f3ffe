/*
 * Implements UserDao on one RoomDatabase handle. Two writers bind every UserInfo field into
 * prepared statements by position, and three readers map the first row of user_info back into
 * objects. Each write runs in its own transaction, so a bind or constraint failure leaves the
 * table unchanged. getUserInfo and FirstRun return null when the table is empty. isFirstRun wraps
 * the same single-column read in a LiveData that Room's invalidation tracker runs again after
 * writes to user_info, so observers see the value an insert or update leaves behind.
 */
package com.evlara.islamiccalendar.data.local.room.dataaccessobjects;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evlara.islamiccalendar.data.local.room.converters.ListConverter;
import com.evlara.islamiccalendar.data.models.UserInfo;

import java.lang.Boolean;
import java.lang.Integer;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for the user_info table; prayerNotification goes through ListConverter
 * and firstRun is kept as 0 or 1.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Every query goes through this handle, and both adapters are built on it, so reads and writes
   * hit the same database.
   */
  private final RoomDatabase db;

  /**
   * Built once per DAO. Its statement is INSERT OR REPLACE, so inserting a UserInfo whose id
   * already has a row deletes that row and writes the new one in its place.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  public UserDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders are filled by position in bind below, so the column order here and
        // the bind indices must change together.
        return "INSERT OR REPLACE INTO `user_info` (`id`,`latitude`,`longitude`,`timezone`,`salatAlEid`,`firstRun`,`prayerNotification`,`methodOfCalculation`,`schoolId`,`bookmarkedQuraanPage`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        // A null timezone is written as SQL NULL, and getUserInfo reads it back as null.
        if (value.getTimezone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimezone());
        }
        if (value.getSalatAlEid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSalatAlEid());
        }
        final int _tmp;
        // firstRun is stored as an integer: true becomes 1 and false becomes 0. The readers turn
        // any non-zero value back into true.
        _tmp = value.isFirstRun() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final String _tmp_1;
        // Whatever listToCSV returns is stored as is. A null result goes into column 7 as NULL.
        _tmp_1 = ListConverter.listToCSV(value.getPrayerNotification());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // The remaining fields are primitive ints, so they are bound directly with no null branch.
        stmt.bindLong(8, value.getMethodOfCalculation());
        stmt.bindLong(9, value.getSchoolId());
        stmt.bindLong(10, value.getBookmarkedQuraanPage());
      }
    };
    // The statement is UPDATE OR ABORT, so a constraint failure aborts this statement and throws
    // out of update().
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The row is matched on id, so a UserInfo whose id has no row changes nothing. id also
        // appears in SET and is rebound to the same value.
        return "UPDATE OR ABORT `user_info` SET `id` = ?,`latitude` = ?,`longitude` = ?,`timezone` = ?,`salatAlEid` = ?,`firstRun` = ?,`prayerNotification` = ?,`methodOfCalculation` = ?,`schoolId` = ?,`bookmarkedQuraanPage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        if (value.getTimezone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimezone());
        }
        if (value.getSalatAlEid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSalatAlEid());
        }
        final int _tmp;
        _tmp = value.isFirstRun() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final String _tmp_1;
        _tmp_1 = ListConverter.listToCSV(value.getPrayerNotification());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        stmt.bindLong(8, value.getMethodOfCalculation());
        stmt.bindLong(9, value.getSchoolId());
        stmt.bindLong(10, value.getBookmarkedQuraanPage());
        // The eleventh placeholder is the WHERE id. It carries the same value as position 1, so
        // update never moves a row to another key.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public void insert(final UserInfo userInfo) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(userInfo);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final UserInfo userInfo) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity. The count of changed rows it returns is
      // dropped, so a missing row goes unnoticed by the caller.
      __updateAdapterOfUserInfo.handle(userInfo);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public UserInfo getUserInfo() {
    final String _sql = "SELECT * FROM user_info LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The column indices are looked up before the cursor moves. A result missing any of these
      // columns throws even when the table has no rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfSalatAlEid = CursorUtil.getColumnIndexOrThrow(_cursor, "salatAlEid");
      final int _cursorIndexOfFirstRun = CursorUtil.getColumnIndexOrThrow(_cursor, "firstRun");
      final int _cursorIndexOfPrayerNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "prayerNotification");
      final int _cursorIndexOfMethodOfCalculation = CursorUtil.getColumnIndexOrThrow(_cursor, "methodOfCalculation");
      final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolId");
      final int _cursorIndexOfBookmarkedQuraanPage = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkedQuraanPage");
      final UserInfo _result;
      // moveToFirst is false on an empty table, which yields null, so callers must handle a null
      // UserInfo.
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpTimezone;
        // isNull is checked before getString, so a NULL column becomes a null field rather than a
        // read of a NULL value.
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        _result.setTimezone(_tmpTimezone);
        final String _tmpSalatAlEid;
        if (_cursor.isNull(_cursorIndexOfSalatAlEid)) {
          _tmpSalatAlEid = null;
        } else {
          _tmpSalatAlEid = _cursor.getString(_cursorIndexOfSalatAlEid);
        }
        _result.setSalatAlEid(_tmpSalatAlEid);
        final boolean _tmpFirstRun;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFirstRun);
        // Any non-zero integer reads as true: 1 gives true and 0 gives false.
        _tmpFirstRun = _tmp != 0;
        _result.setFirstRun(_tmpFirstRun);
        final List<String> _tmpPrayerNotification;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPrayerNotification)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPrayerNotification);
        }
        // CSVToList receives the raw column text, which is null when the column is NULL.
        _tmpPrayerNotification = ListConverter.CSVToList(_tmp_1);
        _result.setPrayerNotification(_tmpPrayerNotification);
        final int _tmpMethodOfCalculation;
        _tmpMethodOfCalculation = _cursor.getInt(_cursorIndexOfMethodOfCalculation);
        _result.setMethodOfCalculation(_tmpMethodOfCalculation);
        final int _tmpSchoolId;
        _tmpSchoolId = _cursor.getInt(_cursorIndexOfSchoolId);
        _result.setSchoolId(_tmpSchoolId);
        final int _tmpBookmarkedQuraanPage;
        _tmpBookmarkedQuraanPage = _cursor.getInt(_cursorIndexOfBookmarkedQuraanPage);
        _result.setBookmarkedQuraanPage(_tmpBookmarkedQuraanPage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released here even if mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean FirstRun() {
    final String _sql = "SELECT firstRun FROM user_info LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final Boolean _result;
      // The query selects one column, so it is always index 0.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // There are three outcomes: no row gives null, a NULL column gives null, and otherwise 0
        // gives false and anything else gives true. A caller cannot tell an empty table from a
        // NULL column.
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Boolean> isFirstRun() {
    final String _sql = "SELECT firstRun FROM user_info LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only user_info, with inTransaction false. The Callable runs again each
    // time the tracker reports a change to that table while the LiveData is active.
    return db.getInvalidationTracker().createLiveData(new String[]{"user_info"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        // Every run reuses the one statement acquired above. Each run closes its own cursor but
        // keeps the statement.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is finalized, because the LiveData may
      // run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
