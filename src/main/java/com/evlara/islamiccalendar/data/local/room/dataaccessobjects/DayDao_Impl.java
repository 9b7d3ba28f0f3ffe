/*
 * Maps Day objects to and from rows of the days table through Room. Writes go through four entity
 * adapters and two shared delete statements. Each write runs inside a database transaction that
 * commits only if the statement returns without throwing. Reads bind their arguments to a
 * RoomSQLiteQuery, then walk the cursor column by column and build one Day per row. The LiveData
 * variants wrap that walk in a Callable, which Room reruns whenever the days table changes. Every
 * method uses the single RoomDatabase given to the constructor, and every call reuses the adapters
 * and shared statements built there.
 */
package com.evlara.islamiccalendar.data.local.room.dataaccessobjects;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evlara.islamiccalendar.data.local.room.converters.DateConverter;
import com.evlara.islamiccalendar.data.models.Day;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for the days table; the Gregorian date is the id column and both dates
 * are stored as epoch milliseconds through DateConverter.
 */
@SuppressWarnings("unchecked")
public final class DayDao_Impl implements DayDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against; it is
   * supplied once, at construction.
   */
  private final RoomDatabase db;

  /**
   * Adapter behind insert. Its INSERT OR REPLACE statement overwrites a conflicting row instead of
   * failing.
   */
  private final EntityInsertionAdapter<Day> __insertionAdapterOfDay;

  /**
   * Adapter behind insertAll. It binds exactly like the adapter above but uses INSERT OR IGNORE,
   * so a conflicting row already stored is kept and the new one is dropped without error.
   */
  private final EntityInsertionAdapter<Day> __insertionAdapterOfDay_1;

  /**
   * Deletes one row matched on id, with id bound from the entity's Gregorian date.
   */
  private final EntityDeletionOrUpdateAdapter<Day> __deletionAdapterOfDay;

  /**
   * Rewrites every column of the row whose id equals the entity's Gregorian date.
   */
  private final EntityDeletionOrUpdateAdapter<Day> __updateAdapterOfDay;

  /**
   * Reusable statement for deleteByMonth. Each use must acquire it and then release it in finally,
   * so that later calls can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByMonth;

  /**
   * Reusable statement for deleteAllDays; it has no parameters to bind.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDays;

  /**
   * Builds all adapters and shared statements up front; no SQL runs here. In each adapter, the
   * column order in createQuery must match the placeholder positions used in bind. Adding or
   * reordering a Day column therefore means changing the SQL strings and the bind indexes
   * together, in every adapter that lists columns.
   */
  public DayDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDay = new EntityInsertionAdapter<Day>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict, SQLite deletes the existing row and inserts this one, so
        // insert behaves as an upsert. All thirteen columns are written, and nulls are written
        // too.
        return "INSERT OR REPLACE INTO `days` (`fajr`,`sunrise`,`duhr`,`aser`,`maghrib`,`isha`,`imsak`,`midnight`,`id`,`hijriDate`,`dayName`,`hijriMonthName`,`month`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Day value) {
        // Positions 1 to 8 hold the prayer-time strings in column-list order. A null getter value
        // is bound as SQL NULL, so the column keeps no earlier text.
        if (value.getFajr() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFajr());
        }
        if (value.getSunrise() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSunrise());
        }
        if (value.getDuhr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuhr());
        }
        if (value.getAser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAser());
        }
        if (value.getMaghrib() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMaghrib());
        }
        if (value.getIsha() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIsha());
        }
        if (value.getImsak() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImsak());
        }
        if (value.getMidnight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMidnight());
        }
        final Long _tmp;
        // Position 9 is the id column, filled from the Gregorian date after conversion. If the
        // converter yields null, id is bound as NULL.
        _tmp = DateConverter.dateToTimestamp(value.getGregorianDate());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Long _tmp_1;
        // The Hijri date goes through the same converter into position 10. A null is accepted
        // here, and the read methods hand it back as a null Date.
        _tmp_1 = DateConverter.dateToTimestamp(value.getHijriDate());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getDayName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDayName());
        }
        if (value.getHijriMonthName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHijriMonthName());
        }
        // Position 13 is bound with no null check, unlike every column above it.
        stmt.bindLong(13, value.getMonth());
      }
    };
    this.__insertionAdapterOfDay_1 = new EntityInsertionAdapter<Day>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR IGNORE, SQLite skips a row that would break a uniqueness constraint and
        // carries on. A batch holding two Days with the same id therefore stores only the first,
        // and an id already in the table keeps its old row.
        return "INSERT OR IGNORE INTO `days` (`fajr`,`sunrise`,`duhr`,`aser`,`maghrib`,`isha`,`imsak`,`midnight`,`id`,`hijriDate`,`dayName`,`hijriMonthName`,`month`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Day value) {
        // Binding mirrors the replace adapter position for position. Both adapters share the same
        // column list and must stay in step with it.
        if (value.getFajr() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFajr());
        }
        if (value.getSunrise() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSunrise());
        }
        if (value.getDuhr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuhr());
        }
        if (value.getAser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAser());
        }
        if (value.getMaghrib() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMaghrib());
        }
        if (value.getIsha() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIsha());
        }
        if (value.getImsak() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImsak());
        }
        if (value.getMidnight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMidnight());
        }
        final Long _tmp;
        // The id value comes from getGregorianDate, so two Day objects with equal Gregorian dates
        // bind the same id.
        _tmp = DateConverter.dateToTimestamp(value.getGregorianDate());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToTimestamp(value.getHijriDate());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getDayName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDayName());
        }
        if (value.getHijriMonthName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHijriMonthName());
        }
        stmt.bindLong(13, value.getMonth());
      }
    };
    this.__deletionAdapterOfDay = new EntityDeletionOrUpdateAdapter<Day>(__db) {
      @Override
      public String createQuery() {
        // Only id is compared, so the other fields of the Day passed in need not match the stored
        // row.
        return "DELETE FROM `days` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Day value) {
        final Long _tmp;
        // The only parameter is the converted Gregorian date. If the conversion is null, NULL is
        // bound; since id = NULL is never true in SQL, no row is deleted.
        _tmp = DateConverter.dateToTimestamp(value.getGregorianDate());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
      }
    };
    this.__updateAdapterOfDay = new EntityDeletionOrUpdateAdapter<Day>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint violation. The caller's transaction then ends
        // without being marked successful, so nothing from this call is kept. A Day whose id
        // matches no row updates nothing and does not throw.
        return "UPDATE OR ABORT `days` SET `fajr` = ?,`sunrise` = ?,`duhr` = ?,`aser` = ?,`maghrib` = ?,`isha` = ?,`imsak` = ?,`midnight` = ?,`id` = ?,`hijriDate` = ?,`dayName` = ?,`hijriMonthName` = ?,`month` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Day value) {
        // Positions 1 to 13 fill the SET list in the same order as the insert adapters use.
        if (value.getFajr() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFajr());
        }
        if (value.getSunrise() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSunrise());
        }
        if (value.getDuhr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuhr());
        }
        if (value.getAser() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAser());
        }
        if (value.getMaghrib() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMaghrib());
        }
        if (value.getIsha() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIsha());
        }
        if (value.getImsak() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImsak());
        }
        if (value.getMidnight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMidnight());
        }
        final Long _tmp;
        _tmp = DateConverter.dateToTimestamp(value.getGregorianDate());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToTimestamp(value.getHijriDate());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getDayName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDayName());
        }
        if (value.getHijriMonthName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHijriMonthName());
        }
        stmt.bindLong(13, value.getMonth());
        final Long _tmp_2;
        // The Gregorian date is converted a second time for position 14, the WHERE id. Because SET
        // id and WHERE id get the same value, this update never moves a row to another date, so a
        // stored day's date cannot be changed through update.
        _tmp_2 = DateConverter.dateToTimestamp(value.getGregorianDate());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteByMonth = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose month column equals the bound value. If no row matches, nothing
        // is removed and no error is raised.
        final String _query = "DELETE FROM days where month = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDays = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // WHERE 1 is always true in SQLite, so this statement empties the whole table.
        final String _query = "DELETE FROM days where 1";
        return _query;
      }
    };
  }

  /**
   * Runs the single insert in a transaction. setTransactionSuccessful is reached only if the
   * insert returns, and endTransaction in finally commits in that case and rolls back otherwise.
   */
  @Override
  public void insert(final Day day) {
    // Room throws here if a suspending transaction is in progress, because this method blocks the
    // calling thread.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfDay.insert(day);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Inserts every row inside one transaction, so the batch commits as a whole. An exception on any
   * row rolls back the rows this call already wrote. Rows whose id conflicts are skipped, not
   * overwritten. An empty list still opens and commits a transaction that changes nothing.
   */
  @Override
  public void insertAll(final List<Day> days) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfDay_1.insert(days);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * handle runs the UPDATE for the given Day inside a transaction. The number of rows changed is
   * not returned, so a Day with no stored row passes silently.
   */
  @Override
  public void update(final Day day) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfDay.handle(day);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as update. The Day is matched only by its converted
   * Gregorian date.
   */
  @Override
  public void Delete(final Day day) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfDay.handle(day);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement, binds the month and executes it inside a transaction. Release
   * happens in finally after endTransaction, so the statement is handed back for reuse even if
   * execution throws.
   */
  @Override
  public void deleteByMonth(final int month) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMonth.acquire();
    int _argIndex = 1;
    // The int month is widened to a long for SQLite; a month of 3 is bound as 3 at the single
    // placeholder.
    _stmt.bindLong(_argIndex, month);
    db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and this method discards that
      // count.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteByMonth.release(_stmt);
    }
  }

  /**
   * Follows the same acquire, execute, release order as deleteByMonth, with nothing to bind.
   * Afterwards the table is empty, and observed LiveData from this class reruns its query once
   * Room sees the change.
   */
  @Override
  public void deleteAllDays() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDays.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllDays.release(_stmt);
    }
  }

  /**
   * Binds the converted date once, then gives Room a Callable to run each time the days table is
   * invalidated while the LiveData is observed. Each run yields every row whose id equals that
   * date, or an empty list when there is none.
   */
  @Override
  public LiveData<List<Day>> getDayByDateLive(final Date date) {
    final String _sql = "Select * from days where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null conversion binds NULL, which no row matches, so the LiveData emits an empty list.
    final Long _tmp = DateConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The table-name array tells the invalidation tracker which table's changes trigger a rerun.
    // The false argument means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"days"}, false, new Callable<List<Day>>() {
      @Override
      public List<Day> call() throws Exception {
        // A fresh cursor is opened on every rerun and closed in finally. The bound statement
        // itself is kept for the next rerun.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow fails at once if SELECT * stops returning a column that Day
          // needs.
          final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
          final int _cursorIndexOfSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "sunrise");
          final int _cursorIndexOfDuhr = CursorUtil.getColumnIndexOrThrow(_cursor, "duhr");
          final int _cursorIndexOfAser = CursorUtil.getColumnIndexOrThrow(_cursor, "aser");
          final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "maghrib");
          final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "isha");
          final int _cursorIndexOfImsak = CursorUtil.getColumnIndexOrThrow(_cursor, "imsak");
          final int _cursorIndexOfMidnight = CursorUtil.getColumnIndexOrThrow(_cursor, "midnight");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHijriDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hijriDate");
          final int _cursorIndexOfDayName = CursorUtil.getColumnIndexOrThrow(_cursor, "dayName");
          final int _cursorIndexOfHijriMonthName = CursorUtil.getColumnIndexOrThrow(_cursor, "hijriMonthName");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          // Capacity is preset to the row count, so the list never grows while rows are added.
          final List<Day> _result = new ArrayList<Day>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Day _item;
            final String _tmpFajr;
            // Each text column turns SQL NULL into a null String; any other value is used as
            // stored.
            if (_cursor.isNull(_cursorIndexOfFajr)) {
              _tmpFajr = null;
            } else {
              _tmpFajr = _cursor.getString(_cursorIndexOfFajr);
            }
            final String _tmpSunrise;
            if (_cursor.isNull(_cursorIndexOfSunrise)) {
              _tmpSunrise = null;
            } else {
              _tmpSunrise = _cursor.getString(_cursorIndexOfSunrise);
            }
            final String _tmpDuhr;
            if (_cursor.isNull(_cursorIndexOfDuhr)) {
              _tmpDuhr = null;
            } else {
              _tmpDuhr = _cursor.getString(_cursorIndexOfDuhr);
            }
            final String _tmpAser;
            if (_cursor.isNull(_cursorIndexOfAser)) {
              _tmpAser = null;
            } else {
              _tmpAser = _cursor.getString(_cursorIndexOfAser);
            }
            final String _tmpMaghrib;
            if (_cursor.isNull(_cursorIndexOfMaghrib)) {
              _tmpMaghrib = null;
            } else {
              _tmpMaghrib = _cursor.getString(_cursorIndexOfMaghrib);
            }
            final String _tmpIsha;
            if (_cursor.isNull(_cursorIndexOfIsha)) {
              _tmpIsha = null;
            } else {
              _tmpIsha = _cursor.getString(_cursorIndexOfIsha);
            }
            final String _tmpImsak;
            if (_cursor.isNull(_cursorIndexOfImsak)) {
              _tmpImsak = null;
            } else {
              _tmpImsak = _cursor.getString(_cursorIndexOfImsak);
            }
            final String _tmpMidnight;
            if (_cursor.isNull(_cursorIndexOfMidnight)) {
              _tmpMidnight = null;
            } else {
              _tmpMidnight = _cursor.getString(_cursorIndexOfMidnight);
            }
            final Date _tmpGregorianDate;
            final Long _tmp;
            // The id column is read as a long and converted back into the Gregorian Date.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _tmpGregorianDate = DateConverter.fromTimestamp(_tmp);
            // The Gregorian date is treated as required. A NULL id, or a conversion that yields
            // null, aborts the whole run with IllegalStateException instead of returning a partial
            // list.
            if (_tmpGregorianDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final Date _tmpHijriDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHijriDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfHijriDate);
            }
            // Unlike the Gregorian date, a null Hijri date is passed through to Day unchanged.
            _tmpHijriDate = DateConverter.fromTimestamp(_tmp_1);
            final String _tmpDayName;
            if (_cursor.isNull(_cursorIndexOfDayName)) {
              _tmpDayName = null;
            } else {
              _tmpDayName = _cursor.getString(_cursorIndexOfDayName);
            }
            final String _tmpHijriMonthName;
            if (_cursor.isNull(_cursorIndexOfHijriMonthName)) {
              _tmpHijriMonthName = null;
            } else {
              _tmpHijriMonthName = _cursor.getString(_cursorIndexOfHijriMonthName);
            }
            final int _tmpMonth;
            // month has no isNull check and is read straight into an int.
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            // The argument order here is fixed: eight prayer times, Gregorian date, Hijri date,
            // day name, Hijri month name, then month. Swapping two String arguments would compile
            // but store values in the wrong fields.
            _item = new Day(_tmpFajr, _tmpSunrise, _tmpDuhr, _tmpAser, _tmpMaghrib, _tmpIsha, _tmpImsak, _tmpMidnight, _tmpGregorianDate, _tmpHijriDate, _tmpDayName, _tmpHijriMonthName, _tmpMonth);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every rerun reuses the bound query, so it is released only when this Callable is
      // finalized, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking counterpart of getDayByDateLive. It runs the same query once on the calling thread
   * and returns the mapped rows, or an empty list if no row has this date.
   */
  @Override
  public List<Day> getDayByDate(final Date date) {
    final String _sql = "Select * from days where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp = DateConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // This check comes after binding but before the query runs.
    db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
      final int _cursorIndexOfSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "sunrise");
      final int _cursorIndexOfDuhr = CursorUtil.getColumnIndexOrThrow(_cursor, "duhr");
      final int _cursorIndexOfAser = CursorUtil.getColumnIndexOrThrow(_cursor, "aser");
      final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "maghrib");
      final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "isha");
      final int _cursorIndexOfImsak = CursorUtil.getColumnIndexOrThrow(_cursor, "imsak");
      final int _cursorIndexOfMidnight = CursorUtil.getColumnIndexOrThrow(_cursor, "midnight");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHijriDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hijriDate");
      final int _cursorIndexOfDayName = CursorUtil.getColumnIndexOrThrow(_cursor, "dayName");
      final int _cursorIndexOfHijriMonthName = CursorUtil.getColumnIndexOrThrow(_cursor, "hijriMonthName");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      // An unmatched date still returns a list, never null.
      final List<Day> _result = new ArrayList<Day>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Day _item;
        final String _tmpFajr;
        if (_cursor.isNull(_cursorIndexOfFajr)) {
          _tmpFajr = null;
        } else {
          _tmpFajr = _cursor.getString(_cursorIndexOfFajr);
        }
        final String _tmpSunrise;
        if (_cursor.isNull(_cursorIndexOfSunrise)) {
          _tmpSunrise = null;
        } else {
          _tmpSunrise = _cursor.getString(_cursorIndexOfSunrise);
        }
        final String _tmpDuhr;
        if (_cursor.isNull(_cursorIndexOfDuhr)) {
          _tmpDuhr = null;
        } else {
          _tmpDuhr = _cursor.getString(_cursorIndexOfDuhr);
        }
        final String _tmpAser;
        if (_cursor.isNull(_cursorIndexOfAser)) {
          _tmpAser = null;
        } else {
          _tmpAser = _cursor.getString(_cursorIndexOfAser);
        }
        final String _tmpMaghrib;
        if (_cursor.isNull(_cursorIndexOfMaghrib)) {
          _tmpMaghrib = null;
        } else {
          _tmpMaghrib = _cursor.getString(_cursorIndexOfMaghrib);
        }
        final String _tmpIsha;
        if (_cursor.isNull(_cursorIndexOfIsha)) {
          _tmpIsha = null;
        } else {
          _tmpIsha = _cursor.getString(_cursorIndexOfIsha);
        }
        final String _tmpImsak;
        if (_cursor.isNull(_cursorIndexOfImsak)) {
          _tmpImsak = null;
        } else {
          _tmpImsak = _cursor.getString(_cursorIndexOfImsak);
        }
        final String _tmpMidnight;
        if (_cursor.isNull(_cursorIndexOfMidnight)) {
          _tmpMidnight = null;
        } else {
          _tmpMidnight = _cursor.getString(_cursorIndexOfMidnight);
        }
        final Date _tmpGregorianDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfId);
        }
        _tmpGregorianDate = DateConverter.fromTimestamp(_tmp_1);
        // Follows the same required-date rule as the live queries: a row with a NULL id makes this
        // call throw and return nothing.
        if (_tmpGregorianDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final Date _tmpHijriDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfHijriDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfHijriDate);
        }
        _tmpHijriDate = DateConverter.fromTimestamp(_tmp_2);
        final String _tmpDayName;
        if (_cursor.isNull(_cursorIndexOfDayName)) {
          _tmpDayName = null;
        } else {
          _tmpDayName = _cursor.getString(_cursorIndexOfDayName);
        }
        final String _tmpHijriMonthName;
        if (_cursor.isNull(_cursorIndexOfHijriMonthName)) {
          _tmpHijriMonthName = null;
        } else {
          _tmpHijriMonthName = _cursor.getString(_cursorIndexOfHijriMonthName);
        }
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        _item = new Day(_tmpFajr, _tmpSunrise, _tmpDuhr, _tmpAser, _tmpMaghrib, _tmpIsha, _tmpImsak, _tmpMidnight, _tmpGregorianDate, _tmpHijriDate, _tmpDayName, _tmpHijriMonthName, _tmpMonth);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike in the LiveData variants, this statement serves a single call, so it is released
      // here together with the cursor.
      _statement.release();
    }
  }

  /**
   * Live list of every row whose month column equals the argument, sorted by id ascending. Since
   * id holds the converted Gregorian date, that is date order. For example, rows in month 5 with
   * ids 300, 100 and 200 come back in the order 100, 200, 300.
   */
  @Override
  public LiveData<List<Day>> getAllDaysOfMonth(final int month) {
    final String _sql = "SELECT * from days  where month = ? order by id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The month is bound once for the lifetime of this LiveData, so observing another month needs
    // another call.
    _statement.bindLong(_argIndex, month);
    return db.getInvalidationTracker().createLiveData(new String[]{"days"}, false, new Callable<List<Day>>() {
      @Override
      public List<Day> call() throws Exception {
        // Each invalidation of the table reruns this block and rebuilds the list from scratch; no
        // earlier result is reused.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
          final int _cursorIndexOfSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "sunrise");
          final int _cursorIndexOfDuhr = CursorUtil.getColumnIndexOrThrow(_cursor, "duhr");
          final int _cursorIndexOfAser = CursorUtil.getColumnIndexOrThrow(_cursor, "aser");
          final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "maghrib");
          final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "isha");
          final int _cursorIndexOfImsak = CursorUtil.getColumnIndexOrThrow(_cursor, "imsak");
          final int _cursorIndexOfMidnight = CursorUtil.getColumnIndexOrThrow(_cursor, "midnight");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHijriDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hijriDate");
          final int _cursorIndexOfDayName = CursorUtil.getColumnIndexOrThrow(_cursor, "dayName");
          final int _cursorIndexOfHijriMonthName = CursorUtil.getColumnIndexOrThrow(_cursor, "hijriMonthName");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          // A month with no stored rows produces an empty list.
          final List<Day> _result = new ArrayList<Day>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Day _item;
            final String _tmpFajr;
            if (_cursor.isNull(_cursorIndexOfFajr)) {
              _tmpFajr = null;
            } else {
              _tmpFajr = _cursor.getString(_cursorIndexOfFajr);
            }
            final String _tmpSunrise;
            if (_cursor.isNull(_cursorIndexOfSunrise)) {
              _tmpSunrise = null;
            } else {
              _tmpSunrise = _cursor.getString(_cursorIndexOfSunrise);
            }
            final String _tmpDuhr;
            if (_cursor.isNull(_cursorIndexOfDuhr)) {
              _tmpDuhr = null;
            } else {
              _tmpDuhr = _cursor.getString(_cursorIndexOfDuhr);
            }
            final String _tmpAser;
            if (_cursor.isNull(_cursorIndexOfAser)) {
              _tmpAser = null;
            } else {
              _tmpAser = _cursor.getString(_cursorIndexOfAser);
            }
            final String _tmpMaghrib;
            if (_cursor.isNull(_cursorIndexOfMaghrib)) {
              _tmpMaghrib = null;
            } else {
              _tmpMaghrib = _cursor.getString(_cursorIndexOfMaghrib);
            }
            final String _tmpIsha;
            if (_cursor.isNull(_cursorIndexOfIsha)) {
              _tmpIsha = null;
            } else {
              _tmpIsha = _cursor.getString(_cursorIndexOfIsha);
            }
            final String _tmpImsak;
            if (_cursor.isNull(_cursorIndexOfImsak)) {
              _tmpImsak = null;
            } else {
              _tmpImsak = _cursor.getString(_cursorIndexOfImsak);
            }
            final String _tmpMidnight;
            if (_cursor.isNull(_cursorIndexOfMidnight)) {
              _tmpMidnight = null;
            } else {
              _tmpMidnight = _cursor.getString(_cursorIndexOfMidnight);
            }
            final Date _tmpGregorianDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _tmpGregorianDate = DateConverter.fromTimestamp(_tmp);
            // A single row without a usable id makes the whole emission fail, not just that row.
            if (_tmpGregorianDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final Date _tmpHijriDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHijriDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfHijriDate);
            }
            _tmpHijriDate = DateConverter.fromTimestamp(_tmp_1);
            final String _tmpDayName;
            if (_cursor.isNull(_cursorIndexOfDayName)) {
              _tmpDayName = null;
            } else {
              _tmpDayName = _cursor.getString(_cursorIndexOfDayName);
            }
            final String _tmpHijriMonthName;
            if (_cursor.isNull(_cursorIndexOfHijriMonthName)) {
              _tmpHijriMonthName = null;
            } else {
              _tmpHijriMonthName = _cursor.getString(_cursorIndexOfHijriMonthName);
            }
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            _item = new Day(_tmpFajr, _tmpSunrise, _tmpDuhr, _tmpAser, _tmpMaghrib, _tmpIsha, _tmpImsak, _tmpMidnight, _tmpGregorianDate, _tmpHijriDate, _tmpDayName, _tmpHijriMonthName, _tmpMonth);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query stays bound across reruns, so it is released only on finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Takes no month. WHERE 1 matches every row, so this live list holds the whole table in id
   * order.
   */
  @Override
  public LiveData<List<Day>> getAllDaysOfMonth() {
    final String _sql = "SELECT * from days  where 1 order by id ASC";
    // Zero arguments are declared because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As in the other live queries, any write to days causes a rerun while the LiveData is
    // observed.
    return db.getInvalidationTracker().createLiveData(new String[]{"days"}, false, new Callable<List<Day>>() {
      @Override
      public List<Day> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
          final int _cursorIndexOfSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "sunrise");
          final int _cursorIndexOfDuhr = CursorUtil.getColumnIndexOrThrow(_cursor, "duhr");
          final int _cursorIndexOfAser = CursorUtil.getColumnIndexOrThrow(_cursor, "aser");
          final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "maghrib");
          final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "isha");
          final int _cursorIndexOfImsak = CursorUtil.getColumnIndexOrThrow(_cursor, "imsak");
          final int _cursorIndexOfMidnight = CursorUtil.getColumnIndexOrThrow(_cursor, "midnight");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHijriDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hijriDate");
          final int _cursorIndexOfDayName = CursorUtil.getColumnIndexOrThrow(_cursor, "dayName");
          final int _cursorIndexOfHijriMonthName = CursorUtil.getColumnIndexOrThrow(_cursor, "hijriMonthName");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          // For an empty table, the result is an empty list.
          final List<Day> _result = new ArrayList<Day>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Day _item;
            final String _tmpFajr;
            if (_cursor.isNull(_cursorIndexOfFajr)) {
              _tmpFajr = null;
            } else {
              _tmpFajr = _cursor.getString(_cursorIndexOfFajr);
            }
            final String _tmpSunrise;
            if (_cursor.isNull(_cursorIndexOfSunrise)) {
              _tmpSunrise = null;
            } else {
              _tmpSunrise = _cursor.getString(_cursorIndexOfSunrise);
            }
            final String _tmpDuhr;
            if (_cursor.isNull(_cursorIndexOfDuhr)) {
              _tmpDuhr = null;
            } else {
              _tmpDuhr = _cursor.getString(_cursorIndexOfDuhr);
            }
            final String _tmpAser;
            if (_cursor.isNull(_cursorIndexOfAser)) {
              _tmpAser = null;
            } else {
              _tmpAser = _cursor.getString(_cursorIndexOfAser);
            }
            final String _tmpMaghrib;
            if (_cursor.isNull(_cursorIndexOfMaghrib)) {
              _tmpMaghrib = null;
            } else {
              _tmpMaghrib = _cursor.getString(_cursorIndexOfMaghrib);
            }
            final String _tmpIsha;
            if (_cursor.isNull(_cursorIndexOfIsha)) {
              _tmpIsha = null;
            } else {
              _tmpIsha = _cursor.getString(_cursorIndexOfIsha);
            }
            final String _tmpImsak;
            if (_cursor.isNull(_cursorIndexOfImsak)) {
              _tmpImsak = null;
            } else {
              _tmpImsak = _cursor.getString(_cursorIndexOfImsak);
            }
            final String _tmpMidnight;
            if (_cursor.isNull(_cursorIndexOfMidnight)) {
              _tmpMidnight = null;
            } else {
              _tmpMidnight = _cursor.getString(_cursorIndexOfMidnight);
            }
            final Date _tmpGregorianDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfId);
            }
            _tmpGregorianDate = DateConverter.fromTimestamp(_tmp);
            // A row with a NULL id stops the whole table read with IllegalStateException.
            if (_tmpGregorianDate == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final Date _tmpHijriDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfHijriDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfHijriDate);
            }
            _tmpHijriDate = DateConverter.fromTimestamp(_tmp_1);
            final String _tmpDayName;
            if (_cursor.isNull(_cursorIndexOfDayName)) {
              _tmpDayName = null;
            } else {
              _tmpDayName = _cursor.getString(_cursorIndexOfDayName);
            }
            final String _tmpHijriMonthName;
            if (_cursor.isNull(_cursorIndexOfHijriMonthName)) {
              _tmpHijriMonthName = null;
            } else {
              _tmpHijriMonthName = _cursor.getString(_cursorIndexOfHijriMonthName);
            }
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            _item = new Day(_tmpFajr, _tmpSunrise, _tmpDuhr, _tmpAser, _tmpMaghrib, _tmpIsha, _tmpImsak, _tmpMidnight, _tmpGregorianDate, _tmpHijriDate, _tmpDayName, _tmpHijriMonthName, _tmpMonth);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released at finalization because every rerun shares it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the rows with the smallest and largest id, smallest first. For example, ids 100, 200
   * and 300 give the rows for 100 and 300. With one row, both subqueries name the same id and that
   * row appears once. With an empty table, both subqueries yield NULL, nothing matches and the
   * list is empty.
   */
  @Override
  public List<Day> getFirstAndLastDays() {
    // The two conditions are joined with OR in one scan, so a row matching both conditions is
    // returned once, not twice.
    final String _sql = "SELECT * from days where id = (SELECT max(id) from days) or id = (SELECT min(id) FROM days) ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking, like getDayByDate, so it must not run while a suspending transaction is open.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
      final int _cursorIndexOfSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "sunrise");
      final int _cursorIndexOfDuhr = CursorUtil.getColumnIndexOrThrow(_cursor, "duhr");
      final int _cursorIndexOfAser = CursorUtil.getColumnIndexOrThrow(_cursor, "aser");
      final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "maghrib");
      final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "isha");
      final int _cursorIndexOfImsak = CursorUtil.getColumnIndexOrThrow(_cursor, "imsak");
      final int _cursorIndexOfMidnight = CursorUtil.getColumnIndexOrThrow(_cursor, "midnight");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHijriDate = CursorUtil.getColumnIndexOrThrow(_cursor, "hijriDate");
      final int _cursorIndexOfDayName = CursorUtil.getColumnIndexOrThrow(_cursor, "dayName");
      final int _cursorIndexOfHijriMonthName = CursorUtil.getColumnIndexOrThrow(_cursor, "hijriMonthName");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      // The list is sized from the cursor, which here holds at most the rows tied for the minimum
      // or maximum id.
      final List<Day> _result = new ArrayList<Day>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Day _item;
        final String _tmpFajr;
        if (_cursor.isNull(_cursorIndexOfFajr)) {
          _tmpFajr = null;
        } else {
          _tmpFajr = _cursor.getString(_cursorIndexOfFajr);
        }
        final String _tmpSunrise;
        if (_cursor.isNull(_cursorIndexOfSunrise)) {
          _tmpSunrise = null;
        } else {
          _tmpSunrise = _cursor.getString(_cursorIndexOfSunrise);
        }
        final String _tmpDuhr;
        if (_cursor.isNull(_cursorIndexOfDuhr)) {
          _tmpDuhr = null;
        } else {
          _tmpDuhr = _cursor.getString(_cursorIndexOfDuhr);
        }
        final String _tmpAser;
        if (_cursor.isNull(_cursorIndexOfAser)) {
          _tmpAser = null;
        } else {
          _tmpAser = _cursor.getString(_cursorIndexOfAser);
        }
        final String _tmpMaghrib;
        if (_cursor.isNull(_cursorIndexOfMaghrib)) {
          _tmpMaghrib = null;
        } else {
          _tmpMaghrib = _cursor.getString(_cursorIndexOfMaghrib);
        }
        final String _tmpIsha;
        if (_cursor.isNull(_cursorIndexOfIsha)) {
          _tmpIsha = null;
        } else {
          _tmpIsha = _cursor.getString(_cursorIndexOfIsha);
        }
        final String _tmpImsak;
        if (_cursor.isNull(_cursorIndexOfImsak)) {
          _tmpImsak = null;
        } else {
          _tmpImsak = _cursor.getString(_cursorIndexOfImsak);
        }
        final String _tmpMidnight;
        if (_cursor.isNull(_cursorIndexOfMidnight)) {
          _tmpMidnight = null;
        } else {
          _tmpMidnight = _cursor.getString(_cursorIndexOfMidnight);
        }
        final Date _tmpGregorianDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfId);
        }
        _tmpGregorianDate = DateConverter.fromTimestamp(_tmp);
        // A NULL id stops the call here, before any row is returned.
        if (_tmpGregorianDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final Date _tmpHijriDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHijriDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfHijriDate);
        }
        _tmpHijriDate = DateConverter.fromTimestamp(_tmp_1);
        final String _tmpDayName;
        if (_cursor.isNull(_cursorIndexOfDayName)) {
          _tmpDayName = null;
        } else {
          _tmpDayName = _cursor.getString(_cursorIndexOfDayName);
        }
        final String _tmpHijriMonthName;
        if (_cursor.isNull(_cursorIndexOfHijriMonthName)) {
          _tmpHijriMonthName = null;
        } else {
          _tmpHijriMonthName = _cursor.getString(_cursorIndexOfHijriMonthName);
        }
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        _item = new Day(_tmpFajr, _tmpSunrise, _tmpDuhr, _tmpAser, _tmpMaghrib, _tmpIsha, _tmpImsak, _tmpMidnight, _tmpGregorianDate, _tmpHijriDate, _tmpDayName, _tmpHijriMonthName, _tmpMonth);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released in finally, so it is freed even when mapping a row throws.
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so no converter instance has to be supplied when the database is built.
   * DateConverter is used here only through static calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
