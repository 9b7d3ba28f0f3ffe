/*
 * Keeps a version number for each kind of downloadable content in the update_info table and reads
 * them back as an UpdateInfo. The constructor prepares whole-row insert, delete and update
 * statements, plus eight single-column UPDATE statements, one per content kind. Each change method
 * binds its new version into its own shared statement and runs it in a transaction through
 * CoroutinesRoom. getUpdateInfo reads only the first row, so the table is used as one record.
 * insert blocks the calling thread, while every other method suspends.
 */
package com.evlara.islamiccalendar.data.local.room.dataaccessobjects;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evlara.islamiccalendar.data.models.UpdateInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for the update_info table; each change method writes one version
 * column of every row.
 */
@SuppressWarnings("unchecked")
public final class UpdateInfoDao_Impl implements UpdateInfoDao {
  private final RoomDatabase db;

  /**
   * Field names and column names differ. For example, getLatest_app_version feeds
   * app_version_new_version and getEid_images feeds eid_images_new_version. The read in
   * getUpdateInfo uses the same pairs in reverse.
   */
  private final EntityInsertionAdapter<UpdateInfo> __insertionAdapterOfUpdateInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateInfo> __deletionAdapterOfUpdateInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateInfo> __updateAdapterOfUpdateInfo;

  private final SharedSQLiteStatement __preparedStmtOfChangeEidImagesInfo;

  private final SharedSQLiteStatement __preparedStmtOfChangeRamadanImagesInfo;

  private final SharedSQLiteStatement __preparedStmtOfChangeGeneralImagesInfo;

  private final SharedSQLiteStatement __preparedStmtOfChangeHadeethInfo;

  private final SharedSQLiteStatement __preparedStmtOfChangeAthkarInfo;

  private final SharedSQLiteStatement __preparedStmtOfChangeAthkarCategoriesInfo;

  private final SharedSQLiteStatement __preparedStmtOfChangeUserMessageInfo;

  private final SharedSQLiteStatement __preparedStmtOfChangeAppVersionInfo;

  public UpdateInfoDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfUpdateInfo = new EntityInsertionAdapter<UpdateInfo>(__db) {
      @Override
      public String createQuery() {
        // The nine placeholders follow this column list: id, eid, general, hadeeth, app version,
        // ramadan, user message, athkar, athkar categories. bind must keep exactly this order, and
        // a new column means changing the list, the bind and the read together.
        return "INSERT OR ABORT INTO `update_info` (`id`,`eid_images_new_version`,`general_images_new_version`,`hadeeth_new_version`,`app_version_new_version`,`ramadan_images_new_version`,`user_message_new_version`,`athkar_new_version`,`athkar_categories_new_version`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateInfo value) {
        // Parameter 1 is the id, and OR ABORT makes a second row with the same id throw.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEid_images());
        stmt.bindLong(3, value.getGeneral_images());
        stmt.bindLong(4, value.getHadeeth());
        stmt.bindLong(5, value.getLatest_app_version());
        stmt.bindLong(6, value.getRamadan_images());
        stmt.bindLong(7, value.getUser_message());
        stmt.bindLong(8, value.getAthkar());
        stmt.bindLong(9, value.getAthkar_categories());
      }
    };
    this.__deletionAdapterOfUpdateInfo = new EntityDeletionOrUpdateAdapter<UpdateInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the version values in the object passed in are ignored.
        return "DELETE FROM `update_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUpdateInfo = new EntityDeletionOrUpdateAdapter<UpdateInfo>(__db) {
      @Override
      public String createQuery() {
        // There are ten parameters: nine new values, then the id again for the WHERE clause.
        return "UPDATE OR ABORT `update_info` SET `id` = ?,`eid_images_new_version` = ?,`general_images_new_version` = ?,`hadeeth_new_version` = ?,`app_version_new_version` = ?,`ramadan_images_new_version` = ?,`user_message_new_version` = ?,`athkar_new_version` = ?,`athkar_categories_new_version` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEid_images());
        stmt.bindLong(3, value.getGeneral_images());
        stmt.bindLong(4, value.getHadeeth());
        stmt.bindLong(5, value.getLatest_app_version());
        stmt.bindLong(6, value.getRamadan_images());
        stmt.bindLong(7, value.getUser_message());
        stmt.bindLong(8, value.getAthkar());
        stmt.bindLong(9, value.getAthkar_categories());
        // This is the same id as parameter 1, so the row keeps its key while all eight versions
        // are overwritten.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfChangeEidImagesInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // When the table is empty, this changes nothing and raises no error. The version is simply
        // not recorded until a row exists.
        final String _query = "UPDATE update_info SET eid_images_new_version = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeRamadanImagesInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For example, changeRamadanImagesInfo(4) leaves ramadan_images_new_version at 4 and the
        // other seven columns untouched.
        final String _query = "UPDATE update_info SET ramadan_images_new_version = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeGeneralImagesInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE update_info SET general_images_new_version = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeHadeethInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE update_info SET hadeeth_new_version = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeAthkarInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE update_info SET athkar_new_version = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeAthkarCategoriesInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE update_info SET athkar_categories_new_version = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeUserMessageInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE update_info SET user_message_new_version = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeAppVersionInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE update_info SET app_version_new_version = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UpdateInfo updateInfo) {
    // This call blocks, so it must run off the main thread and outside a coroutine-based Room
    // transaction, or the assertion throws.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfUpdateInfo.insert(updateInfo);
      db.setTransactionSuccessful();
    } finally {
      // If the insert aborts on a duplicate id, ending without setTransactionSuccessful rolls it
      // back.
      db.endTransaction();
    }
  }

  @Override
  public Object update(final UpdateInfo updateInfo,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle matches by id. If no row has that id, nothing changes and no error is raised.
          __updateAdapterOfUpdateInfo.handle(updateInfo);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final UpdateInfo updateInfo,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Deleting the only row makes later reads of getUpdateInfo return null.
          __deletionAdapterOfUpdateInfo.handle(updateInfo);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUpdateInfo(final Continuation<? super UpdateInfo> continuation) {
    // The query has no ORDER BY or LIMIT, and only the first row the cursor yields is used.
    final String _sql = "Select * from update_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read runs outside a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<UpdateInfo>() {
      @Override
      public UpdateInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEidImages = CursorUtil.getColumnIndexOrThrow(_cursor, "eid_images_new_version");
          final int _cursorIndexOfGeneralImages = CursorUtil.getColumnIndexOrThrow(_cursor, "general_images_new_version");
          final int _cursorIndexOfHadeeth = CursorUtil.getColumnIndexOrThrow(_cursor, "hadeeth_new_version");
          final int _cursorIndexOfLatestAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version_new_version");
          final int _cursorIndexOfRamadanImages = CursorUtil.getColumnIndexOrThrow(_cursor, "ramadan_images_new_version");
          final int _cursorIndexOfUserMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "user_message_new_version");
          final int _cursorIndexOfAthkar = CursorUtil.getColumnIndexOrThrow(_cursor, "athkar_new_version");
          final int _cursorIndexOfAthkarCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "athkar_categories_new_version");
          final UpdateInfo _result;
          // An empty table gives null, so callers must handle a missing record. With rows of ids 1
          // and 2, whichever row the cursor yields first is returned and the other is ignored.
          if(_cursor.moveToFirst()) {
            _result = new UpdateInfo();
            final int _tmpId;
            // Every column is read as an int to match the setters.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpEid_images;
            _tmpEid_images = _cursor.getInt(_cursorIndexOfEidImages);
            _result.setEid_images(_tmpEid_images);
            final int _tmpGeneral_images;
            _tmpGeneral_images = _cursor.getInt(_cursorIndexOfGeneralImages);
            _result.setGeneral_images(_tmpGeneral_images);
            final int _tmpHadeeth;
            _tmpHadeeth = _cursor.getInt(_cursorIndexOfHadeeth);
            _result.setHadeeth(_tmpHadeeth);
            final int _tmpLatest_app_version;
            _tmpLatest_app_version = _cursor.getInt(_cursorIndexOfLatestAppVersion);
            _result.setLatest_app_version(_tmpLatest_app_version);
            final int _tmpRamadan_images;
            _tmpRamadan_images = _cursor.getInt(_cursorIndexOfRamadanImages);
            _result.setRamadan_images(_tmpRamadan_images);
            final int _tmpUser_message;
            _tmpUser_message = _cursor.getInt(_cursorIndexOfUserMessage);
            _result.setUser_message(_tmpUser_message);
            final int _tmpAthkar;
            _tmpAthkar = _cursor.getInt(_cursorIndexOfAthkar);
            _result.setAthkar(_tmpAthkar);
            final int _tmpAthkar_categories;
            _tmpAthkar_categories = _cursor.getInt(_cursorIndexOfAthkarCategories);
            _result.setAthkar_categories(_tmpAthkar_categories);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query serves this single run, so it is released inside the callable's
          // finally.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object changeEidImagesInfo(final int newVersion, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands this call the shared compiled statement. newVersion is bound to its only
        // placeholder, index 1, before the transaction starts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeEidImagesInfo.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newVersion);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // The statement is released after the transaction ends, even on failure, so the next
          // change call can reuse it.
          __preparedStmtOfChangeEidImagesInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object changeRamadanImagesInfo(final int newVersion, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeRamadanImagesInfo.acquire();
        int _argIndex = 1;
        // For example, newVersion 3 sets ramadan_images_new_version to 3 in each existing row.
        _stmt.bindLong(_argIndex, newVersion);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfChangeRamadanImagesInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object changeGeneralImagesInfo(final int newVersion, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeGeneralImagesInfo.acquire();
        int _argIndex = 1;
        // The bind happens before beginTransaction. An exception thrown there still releases
        // nothing, because the try has not been entered.
        _stmt.bindLong(_argIndex, newVersion);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfChangeGeneralImagesInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object changeHadeethInfo(final int newVersion, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeHadeethInfo.acquire();
        int _argIndex = 1;
        // The version is widened from int to long for binding, so any int value is stored
        // unchanged.
        _stmt.bindLong(_argIndex, newVersion);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfChangeHadeethInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object changeAthkarInfo(final int newVersion, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeAthkarInfo.acquire();
        int _argIndex = 1;
        // The same acquire, bind, execute and release order applies here, on athkar_new_version.
        _stmt.bindLong(_argIndex, newVersion);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfChangeAthkarInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object changeAthkarCategoriesInfo(final int newVersion, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeAthkarCategoriesInfo.acquire();
        int _argIndex = 1;
        // Only athkar_categories_new_version is written. The athkar column keeps its own value.
        _stmt.bindLong(_argIndex, newVersion);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfChangeAthkarCategoriesInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object changeUserMessageInfo(final int newVersion, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeUserMessageInfo.acquire();
        int _argIndex = 1;
        // The count of affected rows returned by executeUpdateDelete is discarded, so zero rows
        // updated is not reported.
        _stmt.bindLong(_argIndex, newVersion);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfChangeUserMessageInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object changeAppVersionInfo(final int newVersion, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeAppVersionInfo.acquire();
        int _argIndex = 1;
        // The new value is stored in app_version_new_version, which getUpdateInfo reads back into
        // the latest_app_version field.
        _stmt.bindLong(_argIndex, newVersion);
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfChangeAppVersionInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed, because all nine columns map directly to int values.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
