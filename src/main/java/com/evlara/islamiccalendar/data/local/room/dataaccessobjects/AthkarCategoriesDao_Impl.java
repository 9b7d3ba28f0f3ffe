/*
 * Implements the category data access object on Room. The constructor compiles each statement
 * once: an insert-or-replace, a delete by id, an update by id and a shared delete-all statement,
 * all tied to the same database. Each suspending write hands a Callable to CoroutinesRoom.execute,
 * which runs the statement inside a transaction and resumes the caller when it finishes.
 * getAllCategories instead returns LiveData whose query runs again each time the invalidation
 * tracker reports a change to athkar_categories.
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

import com.evlara.islamiccalendar.data.models.AthkarCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class AthkarCategoriesDao_Impl implements AthkarCategoriesDao {
  /**
   * The one database that every adapter, statement and query in this class is bound to; all
   * transactions begin and end on it.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<AthkarCategory> __insertionAdapterOfAthkarCategory;

  private final EntityDeletionOrUpdateAdapter<AthkarCategory> __deletionAdapterOfAthkarCategory;

  private final EntityDeletionOrUpdateAdapter<AthkarCategory> __updateAdapterOfAthkarCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AthkarCategoriesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // INSERT OR REPLACE means a category whose id already exists overwrites the stored row instead
    // of failing.
    this.__insertionAdapterOfAthkarCategory = new EntityInsertionAdapter<AthkarCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `athkar_categories` (`id`,`name`,`icon`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AthkarCategory value) {
        // Placeholders 1 to 3 follow the column order in the query; a null name or icon is bound
        // as SQL NULL rather than as a string.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
      }
    };
    this.__deletionAdapterOfAthkarCategory = new EntityDeletionOrUpdateAdapter<AthkarCategory>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone, so the name and icon of the passed object play no part.
        return "DELETE FROM `athkar_categories` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AthkarCategory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAthkarCategory = new EntityDeletionOrUpdateAdapter<AthkarCategory>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 4 is the WHERE id and gets the same value as placeholder 1, so the row keeps
        // its id. An object whose id matches no row changes nothing, and a constraint conflict
        // aborts the statement.
        return "UPDATE OR ABORT `athkar_categories` SET `id` = ?,`name` = ?,`icon` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AthkarCategory value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    // One compiled statement is cached and lent out through acquire and release; the condition
    // "where 1" is true for every row, so every category is removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from athkar_categories where 1";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AthkarCategory athkarCategory,
      Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the Callable as a transactional block off the caller's
    // thread; the suspending caller resumes with Unit.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The commit happens only if setTransactionSuccessful is reached: if the insert throws,
        // endTransaction in the finally block rolls the write back.
        db.beginTransaction();
        try {
          __insertionAdapterOfAthkarCategory.insert(athkarCategory);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends AthkarCategory> athkarCategories,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list goes in under one transaction, so one failing row leaves none of the
          // list stored; an empty list writes nothing and still commits.
          __insertionAdapterOfAthkarCategory.insert(athkarCategories);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final AthkarCategory athkarCategory,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is dropped here; a category with no
          // matching id deletes nothing.
          __deletionAdapterOfAthkarCategory.handle(athkarCategory);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final AthkarCategory athkarCategory,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfAthkarCategory.handle(athkarCategory);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction starts and is given back in the finally
        // block after it ends, so it returns to the cache even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<AthkarCategory>> getAllCategories() {
    final String _sql = "Select * from athkar_categories where 1";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the table name makes Room re-run the Callable when athkar_categories changes, and
    // the false flag means each run is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"athkar_categories"}, false, new Callable<List<AthkarCategory>>() {
      @Override
      public List<AthkarCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          // The row count presizes the list, so an empty table yields an empty list, not null.
          final List<AthkarCategory> _result = new ArrayList<AthkarCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AthkarCategory _item;
            _item = new AthkarCategory();
            final int _tmpId;
            // The id is read back as an int, though it was bound as a long when written.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.setIcon(_tmpIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same pooled query object serves every re-run of the LiveData, so it is released only
      // when this Callable is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are listed, since every column maps to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
