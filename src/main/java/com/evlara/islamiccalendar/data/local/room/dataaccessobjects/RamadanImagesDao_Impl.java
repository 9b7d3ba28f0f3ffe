/*
 * Stores and reads RamadanImage rows, each holding an id, a thumbnail URL and a full image URL.
 * The constructor prepares four reusable statements: insert, delete by id, whole-row update by id,
 * and delete of the entire table. Each suspending write hands one of these to
 * CoroutinesRoom.execute as a Callable wrapped in its own transaction, and the result comes back
 * as Unit through the continuation. getAllImages is the only read. It returns LiveData that runs
 * the query again whenever Room sees the table change.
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

import com.evlara.islamiccalendar.data.models.RamadanImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for the ramadan_images table; the id is generated when an image with id 0
 * is inserted.
 */
@SuppressWarnings("unchecked")
public final class RamadanImagesDao_Impl implements RamadanImagesDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<RamadanImage> __insertionAdapterOfRamadanImage;

  private final EntityDeletionOrUpdateAdapter<RamadanImage> __deletionAdapterOfRamadanImage;

  private final EntityDeletionOrUpdateAdapter<RamadanImage> __updateAdapterOfRamadanImage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RamadanImagesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfRamadanImage = new EntityInsertionAdapter<RamadanImage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite supplies the id. Any other id,
        // say 7, is written as given, and if 7 already exists, OR ABORT throws and the row is not
        // added.
        return "INSERT OR ABORT INTO `ramadan_images` (`id`,`thumbnail_url`,`full_image_url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RamadanImage value) {
        stmt.bindLong(1, value.getId());
        // A missing URL is bound as SQL NULL in both URL columns.
        if (value.getThumbnail_url() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThumbnail_url());
        }
        if (value.getFull_image_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFull_image_url());
        }
      }
    };
    this.__deletionAdapterOfRamadanImage = new EntityDeletionOrUpdateAdapter<RamadanImage>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the URLs of the image passed in play no part. An id with no
        // matching row deletes nothing.
        return "DELETE FROM `ramadan_images` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RamadanImage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRamadanImage = new EntityDeletionOrUpdateAdapter<RamadanImage>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new value and once as the match key, so the row keeps
        // its id and only the two URLs change. An image whose id has no row changes nothing.
        return "UPDATE OR ABORT `ramadan_images` SET `id` = ?,`thumbnail_url` = ?,`full_image_url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RamadanImage value) {
        stmt.bindLong(1, value.getId());
        if (value.getThumbnail_url() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThumbnail_url());
        }
        if (value.getFull_image_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFull_image_url());
        }
        // This must stay equal to parameter 1, or the row would be moved to a different id.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ramadan_images";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RamadanImage image,
      Continuation<? super Unit> continuation) {
    // The true flag marks the callable as transactional work for Room. The begin and end calls
    // inside make a failed insert leave the table unchanged.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfRamadanImage.insert(image);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends RamadanImage> ramadanImages,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list goes into one transaction. If any image aborts on a duplicate id, none
          // of the list is kept.
          __insertionAdapterOfRamadanImage.insert(ramadanImages);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final RamadanImage image,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle applies the delete statement to this single image.
          __deletionAdapterOfRamadanImage.handle(image);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final RamadanImage image,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfRamadanImage.handle(image);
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
        // The shared compiled statement is taken before the transaction begins. It is given back
        // in finally after the transaction ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          // With no WHERE clause, this removes every row, and an already empty table is not an
          // error.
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
  public LiveData<List<RamadanImage>> getAllImages() {
    // The SQL has no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM ramadan_images";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again on every change to ramadan_images and reuses the one acquired query
    // each time. For that reason the query is returned only in finalize, when the callable itself
    // is collected. The false flag means the read runs outside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"ramadan_images"}, false, new Callable<List<RamadanImage>>() {
      @Override
      public List<RamadanImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Each lookup throws if the named column is absent from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfFullImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_image_url");
          // An empty table gives an empty list, not null.
          final List<RamadanImage> _result = new ArrayList<RamadanImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RamadanImage _item;
            // Each object is filled through its setters. A NULL URL column becomes a null field.
            _item = new RamadanImage();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpThumbnail_url;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnail_url = null;
            } else {
              _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            _item.setThumbnail_url(_tmpThumbnail_url);
            final String _tmpFull_image_url;
            if (_cursor.isNull(_cursorIndexOfFullImageUrl)) {
              _tmpFull_image_url = null;
            } else {
              _tmpFull_image_url = _cursor.getString(_cursorIndexOfFullImageUrl);
            }
            _item.setFull_image_url(_tmpFull_image_url);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released here rather than after each run, because later reruns still
        // need it.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, because every column maps straight to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
