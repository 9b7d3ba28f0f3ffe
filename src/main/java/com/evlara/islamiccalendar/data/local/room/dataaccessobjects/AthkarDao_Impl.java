/*
 * Implements the athkar data access object on Room, following the same pattern as the category
 * DAO: statements compiled once in the constructor, each write run in its own transaction. insert,
 * insertAll, delete and update suspend through CoroutinesRoom.execute, while deleteAll and
 * getBookmarked block on the calling thread. getAthkarByCategory and getBookmarkedLive return
 * LiveData that queries again whenever the athkar table changes. All three reads build Athkar
 * objects row by row with the same column mapping, turning the integer bookmarked column back into
 * a boolean.
 */
package com.evlara.islamiccalendar.data.local.room.dataaccessobjects;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evlara.islamiccalendar.data.models.Athkar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class AthkarDao_Impl implements AthkarDao {
  /**
   * Shared by every adapter, statement and query below; all transactions begin and end on this
   * database.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Athkar> __insertionAdapterOfAthkar;

  private final EntityDeletionOrUpdateAdapter<Athkar> __deletionAdapterOfAthkar;

  private final EntityDeletionOrUpdateAdapter<Athkar> __updateAdapterOfAthkar;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AthkarDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAthkar = new EntityInsertionAdapter<Athkar>(__db) {
      @Override
      public String createQuery() {
        // A row whose id already exists is replaced by the new one rather than rejected.
        return "INSERT OR REPLACE INTO `athkar` (`id`,`category`,`reps_no`,`title`,`body`,`bookmarked`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Athkar value) {
        // The int fields id, category and reps_no are bound as longs at placeholders 1 to 3, in
        // the order the query lists the columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategory());
        stmt.bindLong(3, value.getReps_no());
        // A null title or body is stored as SQL NULL, and the reads below turn NULL back into
        // null.
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        // The flag is stored as 1 or 0; the reads below treat any non-zero value as true.
        final int _tmp;
        _tmp = value.isBookmarked() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__deletionAdapterOfAthkar = new EntityDeletionOrUpdateAdapter<Athkar>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed object do not affect which row
        // goes.
        return "DELETE FROM `athkar` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Athkar value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAthkar = new EntityDeletionOrUpdateAdapter<Athkar>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 set the columns and placeholder 7 is the WHERE id, bound from the
        // same getId, so the row keeps its id. A missing id updates nothing, and a constraint
        // conflict aborts the statement.
        return "UPDATE OR ABORT `athkar` SET `id` = ?,`category` = ?,`reps_no` = ?,`title` = ?,`body` = ?,`bookmarked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Athkar value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategory());
        stmt.bindLong(3, value.getReps_no());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        final int _tmp;
        _tmp = value.isBookmarked() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getId());
      }
    };
    // Reused statement whose condition "where 1" holds for every row, so it clears the whole
    // table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from athkar where 1;";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Athkar athkar, Continuation<? super Unit> continuation) {
    // Runs as a Room transaction block off the caller's thread and resumes the suspended caller
    // with Unit when it finishes.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls back.
        db.beginTransaction();
        try {
          __insertionAdapterOfAthkar.insert(athkar);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends Athkar> athkarList,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list is written in one transaction, so one failing row leaves none of the
          // list stored.
          __insertionAdapterOfAthkar.insert(athkarList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Athkar athkar, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The count of deleted rows returned by handle is discarded; an id with no row deletes
          // nothing.
          __deletionAdapterOfAthkar.handle(athkar);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Athkar athkar, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Same commit-or-roll-back shape as insert; the update is committed only when handle
          // returns normally.
          __updateAdapterOfAthkar.handle(athkar);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAll() {
    // Room checks that this blocking call is not made from inside a suspending transaction before
    // it touches the database.
    db.assertNotSuspendingTransaction();
    // The cached statement is acquired before the transaction and released in the finally block
    // after it ends, so it goes back to the cache even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Athkar>> getAthkarByCategory(final int category_id) {
    final String _sql = "Select * from athkar where category = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // category_id fills the single placeholder at index 1; the bound query object is reused, so
    // every later re-run keeps filtering on this same category.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category_id);
    // The tracker watches the whole athkar table, so a change in any category, not only this one,
    // triggers a new query.
    return db.getInvalidationTracker().createLiveData(new String[]{"athkar"}, false, new Callable<List<Athkar>>() {
      @Override
      public List<Athkar> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name once per run and throw if absent, so the mapping does not
          // depend on the column order of "Select *".
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfRepsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "reps_no");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
          final List<Athkar> _result = new ArrayList<Athkar>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Athkar _item;
            _item = new Athkar();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCategory;
            // category and reps_no are read as ints, matching the long values bound for them on
            // write.
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final int _tmpReps_no;
            _tmpReps_no = _cursor.getInt(_cursorIndexOfRepsNo);
            _item.setReps_no(_tmpReps_no);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _item.setBody(_tmpBody);
            // The stored integer becomes a boolean with 0 as false and any other value as true, so
            // 1 reads back as true.
            final boolean _tmpBookmarked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBookmarked);
            _tmpBookmarked = _tmp != 0;
            _item.setBookmarked(_tmpBookmarked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only when this Callable is finalized, because every re-run of
      // the LiveData needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Athkar>> getBookmarkedLive() {
    // Matches only rows whose flag was stored as 1, which is what the write adapters store for a
    // true bookmark.
    final String _sql = "Select * from athkar where bookmarked = 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs on any change to athkar, so toggling a bookmark makes observers receive the updated
    // list.
    return db.getInvalidationTracker().createLiveData(new String[]{"athkar"}, false, new Callable<List<Athkar>>() {
      @Override
      public List<Athkar> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfRepsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "reps_no");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
          final List<Athkar> _result = new ArrayList<Athkar>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Athkar _item;
            _item = new Athkar();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCategory;
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final int _tmpReps_no;
            _tmpReps_no = _cursor.getInt(_cursorIndexOfRepsNo);
            _item.setReps_no(_tmpReps_no);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _item.setBody(_tmpBody);
            final boolean _tmpBookmarked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBookmarked);
            _tmpBookmarked = _tmp != 0;
            _item.setBookmarked(_tmpBookmarked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Athkar> getBookmarked() {
    final String _sql = "Select * from athkar where bookmarked = 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects use from inside a suspending transaction before the query runs on the calling
    // thread.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfRepsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "reps_no");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
      final List<Athkar> _result = new ArrayList<Athkar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Athkar _item;
        _item = new Athkar();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final int _tmpReps_no;
        _tmpReps_no = _cursor.getInt(_cursorIndexOfRepsNo);
        _item.setReps_no(_tmpReps_no);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.setBody(_tmpBody);
        final boolean _tmpBookmarked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBookmarked);
        _tmpBookmarked = _tmp != 0;
        _item.setBookmarked(_tmpBookmarked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released straight after the single read, since
      // nothing re-runs it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are listed, because every column maps to an int, a String or a boolean
   * stored as an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
