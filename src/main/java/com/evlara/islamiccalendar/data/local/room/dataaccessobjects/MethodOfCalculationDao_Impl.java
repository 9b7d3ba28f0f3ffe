/*
 * Maps MethodOfCalculation objects to and from rows of methods_of_calculation. The constructor
 * builds one reusable insertion adapter tied to the given database. insert runs that adapter
 * inside a transaction. getAllMethodsOfCalculation reads every row through a pooled query and
 * rebuilds each object from its id and name columns.
 */
package com.evlara.islamiccalendar.data.local.room.dataaccessobjects;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evlara.islamiccalendar.data.models.MethodOfCalculation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the methods_of_calculation table; blocking calls, kept off the main thread by the
 * callers.
 */
@SuppressWarnings("unchecked")
public final class MethodOfCalculationDao_Impl implements MethodOfCalculationDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<MethodOfCalculation> __insertionAdapterOfMethodOfCalculation;

  public MethodOfCalculationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // The adapter binds id to parameter 1 and name to parameter 2, following the column list in
    // its SQL.
    this.__insertionAdapterOfMethodOfCalculation = new EntityInsertionAdapter<MethodOfCalculation>(__db) {
      @Override
      public String createQuery() {
        // Because of OR ABORT, inserting an id that already exists throws a constraint exception
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `methods_of_calculation` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MethodOfCalculation value) {
        stmt.bindLong(1, value.getId());
        // A null name is stored as SQL NULL rather than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
  }

  @Override
  public void insert(final MethodOfCalculation methodOfCalculation) {
    // This fails fast when called from inside a coroutine-based Room transaction, where a blocking
    // call on this thread could not proceed.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfMethodOfCalculation.insert(methodOfCalculation);
      db.setTransactionSuccessful();
    } finally {
      // If the transaction ends without setTransactionSuccessful, as when the insert throws, the
      // insert is rolled back.
      db.endTransaction();
    }
  }

  @Override
  public List<MethodOfCalculation> getAllMethodsOfCalculation() {
    final String _sql = "SELECT * FROM methods_of_calculation ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is sized from the row count, so an empty table yields an empty list, never null.
      final List<MethodOfCalculation> _result = new ArrayList<MethodOfCalculation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MethodOfCalculation _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new MethodOfCalculation(_tmpId, _tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because both columns map straight to an int and a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
