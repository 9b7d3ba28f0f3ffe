/*
 * Persists Hadeeth objects in the hadeeth_and_athkar table and exposes two watched views of it:
 * every row, or only bookmarked rows. Writes go through CoroutinesRoom, each in its own
 * transaction, using adapters and a shared delete-all statement that the constructor prepares
 * once. The boolean bookmarked field is turned into an integer when written and back into a
 * boolean when read, and this is the one value that needs conversion. Both read methods return
 * LiveData that watch the same table, so any insert, update, delete or clear on hadeeth_and_athkar
 * makes both queries run again.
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

import com.evlara.islamiccalendar.data.models.Hadeeth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for the hadeeth_and_athkar table; bookmarked is kept as 0 or 1 in an
 * integer column.
 */
@SuppressWarnings("unchecked")
public final class HadeethDao_Impl implements HadeethDao {
  /**
   * Database that owns every statement, transaction and invalidation tracker used by this class.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Hadeeth> __insertionAdapterOfHadeeth;

  private final EntityDeletionOrUpdateAdapter<Hadeeth> __deletionAdapterOfHadeeth;

  private final EntityDeletionOrUpdateAdapter<Hadeeth> __updateAdapterOfHadeeth;

  /**
   * Precompiled statement that empties the table, acquired and released around each
   * deleteAllHadeeth call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHadeeth;

  public HadeethDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // The id is bound exactly as given, with no nullif, so a Hadeeth with id 0 is written with id
    // 0. OR ABORT makes a conflicting id throw instead of replacing the stored row.
    this.__insertionAdapterOfHadeeth = new EntityInsertionAdapter<Hadeeth>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `hadeeth_and_athkar` (`id`,`title`,`icon`,`fullText`,`bookmarked`,`source`,`type`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hadeeth value) {
        stmt.bindLong(1, value.getId());
        // Each string field that is null is bound as SQL NULL, so it reads back as null in getAll
        // and getBookmarked.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getFullText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullText());
        }
        // true is stored as 1 and false as 0; this is the only value these inserts and updates
        // write to the bookmarked column.
        final int _tmp;
        _tmp = value.getBookmarked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getSource() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSource());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
      }
    };
    // Rows are matched on id alone; the title, text and other fields of the passed object are
    // ignored, and an id with no row deletes nothing.
    this.__deletionAdapterOfHadeeth = new EntityDeletionOrUpdateAdapter<Hadeeth>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `hadeeth_and_athkar` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hadeeth value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Every column is rewritten, so changing just the bookmark still rewrites title, icon, text,
    // source and type from the passed object. The id is bound to both SET and WHERE, so the row
    // keeps its id, and an id with no row changes nothing without throwing.
    this.__updateAdapterOfHadeeth = new EntityDeletionOrUpdateAdapter<Hadeeth>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `hadeeth_and_athkar` SET `id` = ?,`title` = ?,`icon` = ?,`fullText` = ?,`bookmarked` = ?,`source` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Hadeeth value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getFullText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullText());
        }
        // Uses the same 1-or-0 encoding as the insert adapter, so the filter in getBookmarked sees
        // the same values after an update as after an insert.
        final int _tmp;
        _tmp = value.getBookmarked() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getSource() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSource());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        // The eighth placeholder is the WHERE id, bound last to match its position at the end of
        // the SQL.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllHadeeth = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM hadeeth_and_athkar";
        return _query;
      }
    };
  }

  /**
   * The true flag runs the callable as a transactional write; the caller resumes with Unit once
   * the callable returns.
   */
  @Override
  public Object insert(final Hadeeth hadeethAndAthkar,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back before the exception reaches the caller.
        db.beginTransaction();
        try {
          __insertionAdapterOfHadeeth.insert(hadeethAndAthkar);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * All items share one transaction: if the fourth of ten conflicts, the three inserted before it
   * are rolled back and the table is left as it was. An empty list commits an empty transaction.
   */
  @Override
  public Object insertAll(final List<? extends Hadeeth> items,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfHadeeth.insert(items);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Hadeeth hadeethAndAthkar,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Removes the row with this id and commits only if handle did not throw.
          __deletionAdapterOfHadeeth.handle(hadeethAndAthkar);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Hadeeth hadeethAndAthkar,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The changed-row count from handle is dropped, so updating a Hadeeth that has no row
          // ends silently.
          __updateAdapterOfHadeeth.handle(hadeethAndAthkar);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllHadeeth(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before beginTransaction and released in finally after
        // endTransaction, so it returns to the shared slot even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHadeeth.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAllHadeeth.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Hadeeth>> getAll() {
    final String _sql = "SELECT * FROM hadeeth_and_athkar";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag queries outside a transaction. While observed, the LiveData re-runs this
    // callable each time a write invalidates hadeeth_and_athkar.
    return db.getInvalidationTracker().createLiveData(new String[]{"hadeeth_and_athkar"}, false, new Callable<List<Hadeeth>>() {
      @Override
      public List<Hadeeth> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // All seven column indexes are looked up once per run, not once per row.
          // getColumnIndexOrThrow throws if any name is absent from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfFullText = CursorUtil.getColumnIndexOrThrow(_cursor, "fullText");
          final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The list is presized to the row count, so an empty table gives an empty list rather
          // than null.
          final List<Hadeeth> _result = new ArrayList<Hadeeth>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Hadeeth _item;
            _item = new Hadeeth();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.setIcon(_tmpIcon);
            final String _tmpFullText;
            if (_cursor.isNull(_cursorIndexOfFullText)) {
              _tmpFullText = null;
            } else {
              _tmpFullText = _cursor.getString(_cursorIndexOfFullText);
            }
            _item.setFullText(_tmpFullText);
            final boolean _tmpBookmarked;
            final int _tmp;
            // Any nonzero integer reads as true: 1 becomes true, 0 becomes false, and a stored 2
            // would also read true.
            _tmp = _cursor.getInt(_cursorIndexOfBookmarked);
            _tmpBookmarked = _tmp != 0;
            _item.setBookmarked(_tmpBookmarked);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if reading a row throws.
          _cursor.close();
        }
      }

      // The statement is reused by each re-run of call, so it is released only when this callable
      // is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Hadeeth>> getBookmarked() {
    // The filter matches only the exact value 1, which is what the adapters store for true. The
    // result still updates after any write to the table, including one that leaves no row
    // bookmarked.
    final String _sql = "SELECT * FROM hadeeth_and_athkar WHERE bookmarked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This query watches the same table as getAll, so toggling a bookmark through update causes
    // both LiveData results to query again.
    return db.getInvalidationTracker().createLiveData(new String[]{"hadeeth_and_athkar"}, false, new Callable<List<Hadeeth>>() {
      @Override
      public List<Hadeeth> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfFullText = CursorUtil.getColumnIndexOrThrow(_cursor, "fullText");
          final int _cursorIndexOfBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarked");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<Hadeeth> _result = new ArrayList<Hadeeth>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Hadeeth _item;
            _item = new Hadeeth();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.setIcon(_tmpIcon);
            final String _tmpFullText;
            if (_cursor.isNull(_cursorIndexOfFullText)) {
              _tmpFullText = null;
            } else {
              _tmpFullText = _cursor.getString(_cursorIndexOfFullText);
            }
            _item.setFullText(_tmpFullText);
            final boolean _tmpBookmarked;
            final int _tmp;
            // The row is mapped with the same != 0 rule as getAll. The WHERE clause has already
            // limited the rows to bookmarked = 1, so every item here has bookmarked set to true.
            _tmp = _cursor.getInt(_cursorIndexOfBookmarked);
            _tmpBookmarked = _tmp != 0;
            _item.setBookmarked(_tmpBookmarked);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            _result.add(_item);
          }
          // Holds only rows stored with bookmarked = 1, and is empty rather than null when none
          // match.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases this query's own statement once the callable is collected; the getAll statement
      // is released separately.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The list is empty because bookmarked is converted inline and every other column is an int or a
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
