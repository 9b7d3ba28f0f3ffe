/*
 * Writes and reads School rows of the schools table. The constructor builds a single insertion
 * adapter that binds id and name, and insert runs it inside a transaction. getAllSchools runs a
 * pooled query and turns each row into a School from its id and name, in ascending id order.
 */
package com.evlara.islamiccalendar.data.local.room.dataaccessobjects;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evlara.islamiccalendar.data.models.School;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the schools table; blocking calls, kept off the main thread by the
 * callers.
 */
@SuppressWarnings("unchecked")
public final class SchoolDao_Impl implements SchoolDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<School> __insertionAdapterOfSchool;

  public SchoolDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSchool = new EntityInsertionAdapter<School>(__db) {
      @Override
      public String createQuery() {
        // A second School with an id already in the table makes this throw, and the enclosing
        // transaction then rolls back.
        return "INSERT OR ABORT INTO `schools` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, School value) {
        stmt.bindLong(1, value.getId());
        // A null name is bound as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
  }

  @Override
  public void insert(final School school) {
    // This throws when reached from inside a coroutine-based Room transaction, where this blocking
    // call could not run.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfSchool.insert(school);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<School> getAllSchools() {
    final String _sql = "SELECT * FROM schools ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is sized from the row count, so an empty table returns an empty list.
      final List<School> _result = new ArrayList<School>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final School _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new School(_tmpId, _tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are freed in finally, so a read failure leaks neither the cursor nor the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converters are needed, because both columns are plain int and String values.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
