/*
 * Builds and maintains the SQLite schema behind Room for eleven data tables, plus the
 * room_master_table bookkeeping row. createOpenHelper hands Room a RoomOpenHelper delegate whose
 * callbacks create, drop and check the tables. The SupportSQLiteOpenHelper that Room opens is
 * built from those callbacks by the factory in the DatabaseConfiguration. When the database opens,
 * onOpen records it and starts the InvalidationTracker from createInvalidationTracker, which
 * watches the same eleven table names so that writes reach observers. clearAllTables empties every
 * table in one transaction and then compacts the file. Each DAO accessor builds its implementation
 * on first call and returns that shared instance afterwards.
 */
package com.evlara.islamiccalendar.data.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.AthkarCategoriesDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.AthkarCategoriesDao_Impl;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.AthkarDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.AthkarDao_Impl;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.DayDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.DayDao_Impl;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.EidImagesDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.EidImagesDao_Impl;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.GeneralImagesDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.GeneralImagesDao_Impl;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.HadeethDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.HadeethDao_Impl;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.MethodOfCalculationDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.MethodOfCalculationDao_Impl;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.RamadanImagesDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.RamadanImagesDao_Impl;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.SchoolDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.SchoolDao_Impl;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.UpdateInfoDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.UpdateInfoDao_Impl;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.UserDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation: creates the tables (days included, which no entity of the
 * @Database lists), tracks them for LiveData and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IslamicCalenderDatabase_Impl extends IslamicCalenderDatabase {
  // Each DAO field below starts null and is filled at most once by its accessor under a lock on
  // this object. volatile lets the unlocked fast-path read see a fully constructed DAO published
  // by another thread.
  private volatile UserDao _userDao;

  private volatile SchoolDao _schoolDao;

  private volatile MethodOfCalculationDao _methodDao;

  private volatile AthkarDao _athkarDao;

  private volatile AthkarCategoriesDao _athkarCategoriesDao;

  private volatile GeneralImagesDao _generalImagesDao;

  private volatile RamadanImagesDao _ramadanImagesDao;

  private volatile EidImagesDao _eidImagesDao;

  private volatile UpdateInfoDao _updateInfoDao;

  // Backs dayDao(); the DAO it holds reads and writes the days table, which is created, validated,
  // tracked and cleared alongside the other ten.
  private volatile DayDao _dayDao;

  private volatile HadeethDao _hadeethDao;

  // Called by Room while the database is being initialised. It returns the helper through which
  // every later read and write is opened, so the schema callbacks defined here run the first time
  // a connection is actually requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; a stored version that differs from it sends the open
    // through Room's migration path, and with no migrations the drop-and-recreate path is taken
    // only if the configuration allows it. The same hash string is passed as both the identity
    // hash and the legacy hash, so either check accepts a database created by createAllTables
    // below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only when the file has no schema yet. IF NOT EXISTS makes each statement harmless if
      // a table is already present, and every table except the three image tables takes its
      // primary key from the caller rather than generating one.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The latitude, longitude and integer settings are declared NOT NULL, so an insert that
        // binds null to them fails, while the text settings may be null. The DDL must stay in step
        // with _columnsUserInfo in onValidateSchema or every open after creation fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timezone` TEXT, `salatAlEid` TEXT, `firstRun` INTEGER NOT NULL, `prayerNotification` TEXT, `methodOfCalculation` INTEGER NOT NULL, `schoolId` INTEGER NOT NULL, `bookmarkedQuraanPage` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schools` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `methods_of_calculation` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `athkar` (`id` INTEGER NOT NULL, `category` INTEGER NOT NULL, `reps_no` INTEGER NOT NULL, `title` TEXT, `body` TEXT, `bookmarked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `athkar_categories` (`id` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ids that keep rising and are not reused after
        // deletes, which holds for general_images, ramadan_images and eid_images alike.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `general_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thumbnail_url` TEXT, `full_image_url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ramadan_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thumbnail_url` TEXT, `full_image_url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eid_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thumbnail_url` TEXT, `full_image_url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `update_info` (`id` INTEGER NOT NULL, `eid_images_new_version` INTEGER NOT NULL, `general_images_new_version` INTEGER NOT NULL, `hadeeth_new_version` INTEGER NOT NULL, `app_version_new_version` INTEGER NOT NULL, `ramadan_images_new_version` INTEGER NOT NULL, `user_message_new_version` INTEGER NOT NULL, `athkar_new_version` INTEGER NOT NULL, `athkar_categories_new_version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hadeeth_and_athkar` (`id` INTEGER NOT NULL, `title` TEXT, `icon` TEXT, `fullText` TEXT, `bookmarked` INTEGER NOT NULL, `source` TEXT, `type` TEXT, PRIMARY KEY(`id`))");
        // Unlike the other tables, the key column id is not listed first here. Position does not
        // matter to validation, which compares columns by name, but hijriDate is a nullable
        // INTEGER while month is NOT NULL, and both flags are checked.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `days` (`fajr` TEXT, `sunrise` TEXT, `duhr` TEXT, `aser` TEXT, `maghrib` TEXT, `isha` TEXT, `imsak` TEXT, `midnight` TEXT, `id` INTEGER NOT NULL, `hijriDate` INTEGER, `dayName` TEXT, `hijriMonthName` TEXT, `month` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room reads this single-row table on later opens and compares the stored hash with the
        // one passed to RoomOpenHelper to detect a schema that no longer matches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps the table at one row even if createAllTables runs again after a
        // destructive drop.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a23a752201b82c2e683bff643d30b9ae')");
      }

      // Used when Room rebuilds the schema destructively; createAllTables runs afterwards. The
      // drop list must name the same tables as createAllTables, or a leftover table with an old
      // layout would survive the rebuild and fail validation.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        _db.execSQL("DROP TABLE IF EXISTS `schools`");
        _db.execSQL("DROP TABLE IF EXISTS `methods_of_calculation`");
        _db.execSQL("DROP TABLE IF EXISTS `athkar`");
        _db.execSQL("DROP TABLE IF EXISTS `athkar_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `general_images`");
        _db.execSQL("DROP TABLE IF EXISTS `ramadan_images`");
        _db.execSQL("DROP TABLE IF EXISTS `eid_images`");
        _db.execSQL("DROP TABLE IF EXISTS `update_info`");
        _db.execSQL("DROP TABLE IF EXISTS `hadeeth_and_athkar`");
        _db.execSQL("DROP TABLE IF EXISTS `days`");
        // Registered callbacks are told about the destructive step only after all tables are gone,
        // in registration order. The null check covers a database built with no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once, right after createAllTables on a new file. It only forwards to registered
      // callbacks, so any seeding those callbacks do sees empty tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open, after creation or migration and validation have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialised before the callbacks run. A
        // callback that writes to a table therefore already goes through a tracked connection, and
        // its changes notify observers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step; DBUtil removes FTS sync triggers so the migration can
      // change tables without them firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing needs rebuilding after a migration for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected layout of each table with what SQLite reports and returns at the
      // first mismatch, so later tables go unchecked once one fails. The Column arguments are
      // name, type affinity, notNull, primary-key position (1 for id, 0 for the rest), default
      // value and origin. For example, if the file's latitude column were nullable, the user_info
      // check fails and the message lists both the expected and the found layouts.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the ten columns put into it; every table below follows
        // the same sizing.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsUserInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("salatAlEid", new TableInfo.Column("salatAlEid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("firstRun", new TableInfo.Column("firstRun", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("prayerNotification", new TableInfo.Column("prayerNotification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("methodOfCalculation", new TableInfo.Column("methodOfCalculation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("schoolId", new TableInfo.Column("schoolId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("bookmarkedQuraanPage", new TableInfo.Column("bookmarkedQuraanPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for any table, so the empty sets must also match
        // empty sets read from the file.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // TableInfo.read queries SQLite's own table metadata, so this reflects the file on disk
        // rather than the DDL strings above.
        final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          // The message names the table and the model class it is checked against; Room uses it
          // when it rejects the open.
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.evlara.islamiccalendar.data.models.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsSchools = new HashMap<String, TableInfo.Column>(2);
        _columnsSchools.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchools.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchools = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchools = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchools = new TableInfo("schools", _columnsSchools, _foreignKeysSchools, _indicesSchools);
        final TableInfo _existingSchools = TableInfo.read(_db, "schools");
        if (!_infoSchools.equals(_existingSchools)) {
          return new RoomOpenHelper.ValidationResult(false, "schools(com.evlara.islamiccalendar.data.models.School).\n"
                  + " Expected:\n" + _infoSchools + "\n"
                  + " Found:\n" + _existingSchools);
        }
        // methods_of_calculation has the same two-column layout as schools. The two are still
        // checked separately, because a mismatch in either must stop the open.
        final HashMap<String, TableInfo.Column> _columnsMethodsOfCalculation = new HashMap<String, TableInfo.Column>(2);
        _columnsMethodsOfCalculation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMethodsOfCalculation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMethodsOfCalculation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMethodsOfCalculation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMethodsOfCalculation = new TableInfo("methods_of_calculation", _columnsMethodsOfCalculation, _foreignKeysMethodsOfCalculation, _indicesMethodsOfCalculation);
        final TableInfo _existingMethodsOfCalculation = TableInfo.read(_db, "methods_of_calculation");
        if (!_infoMethodsOfCalculation.equals(_existingMethodsOfCalculation)) {
          return new RoomOpenHelper.ValidationResult(false, "methods_of_calculation(com.evlara.islamiccalendar.data.models.MethodOfCalculation).\n"
                  + " Expected:\n" + _infoMethodsOfCalculation + "\n"
                  + " Found:\n" + _existingMethodsOfCalculation);
        }
        final HashMap<String, TableInfo.Column> _columnsAthkar = new HashMap<String, TableInfo.Column>(6);
        _columnsAthkar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAthkar.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAthkar.put("reps_no", new TableInfo.Column("reps_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAthkar.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAthkar.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAthkar.put("bookmarked", new TableInfo.Column("bookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAthkar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAthkar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAthkar = new TableInfo("athkar", _columnsAthkar, _foreignKeysAthkar, _indicesAthkar);
        final TableInfo _existingAthkar = TableInfo.read(_db, "athkar");
        if (!_infoAthkar.equals(_existingAthkar)) {
          return new RoomOpenHelper.ValidationResult(false, "athkar(com.evlara.islamiccalendar.data.models.Athkar).\n"
                  + " Expected:\n" + _infoAthkar + "\n"
                  + " Found:\n" + _existingAthkar);
        }
        final HashMap<String, TableInfo.Column> _columnsAthkarCategories = new HashMap<String, TableInfo.Column>(3);
        _columnsAthkarCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAthkarCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAthkarCategories.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAthkarCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAthkarCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAthkarCategories = new TableInfo("athkar_categories", _columnsAthkarCategories, _foreignKeysAthkarCategories, _indicesAthkarCategories);
        final TableInfo _existingAthkarCategories = TableInfo.read(_db, "athkar_categories");
        if (!_infoAthkarCategories.equals(_existingAthkarCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "athkar_categories(com.evlara.islamiccalendar.data.models.AthkarCategory).\n"
                  + " Expected:\n" + _infoAthkarCategories + "\n"
                  + " Found:\n" + _existingAthkarCategories);
        }
        // All three image tables share one layout. The AUTOINCREMENT key is still reported as
        // INTEGER, not null, position 1, so it compares like any other integer primary key.
        final HashMap<String, TableInfo.Column> _columnsGeneralImages = new HashMap<String, TableInfo.Column>(3);
        _columnsGeneralImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralImages.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralImages.put("full_image_url", new TableInfo.Column("full_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeneralImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeneralImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeneralImages = new TableInfo("general_images", _columnsGeneralImages, _foreignKeysGeneralImages, _indicesGeneralImages);
        final TableInfo _existingGeneralImages = TableInfo.read(_db, "general_images");
        if (!_infoGeneralImages.equals(_existingGeneralImages)) {
          return new RoomOpenHelper.ValidationResult(false, "general_images(com.evlara.islamiccalendar.data.models.GeneralImage).\n"
                  + " Expected:\n" + _infoGeneralImages + "\n"
                  + " Found:\n" + _existingGeneralImages);
        }
        final HashMap<String, TableInfo.Column> _columnsRamadanImages = new HashMap<String, TableInfo.Column>(3);
        _columnsRamadanImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRamadanImages.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRamadanImages.put("full_image_url", new TableInfo.Column("full_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRamadanImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRamadanImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRamadanImages = new TableInfo("ramadan_images", _columnsRamadanImages, _foreignKeysRamadanImages, _indicesRamadanImages);
        final TableInfo _existingRamadanImages = TableInfo.read(_db, "ramadan_images");
        if (!_infoRamadanImages.equals(_existingRamadanImages)) {
          return new RoomOpenHelper.ValidationResult(false, "ramadan_images(com.evlara.islamiccalendar.data.models.RamadanImage).\n"
                  + " Expected:\n" + _infoRamadanImages + "\n"
                  + " Found:\n" + _existingRamadanImages);
        }
        final HashMap<String, TableInfo.Column> _columnsEidImages = new HashMap<String, TableInfo.Column>(3);
        _columnsEidImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEidImages.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEidImages.put("full_image_url", new TableInfo.Column("full_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEidImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEidImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEidImages = new TableInfo("eid_images", _columnsEidImages, _foreignKeysEidImages, _indicesEidImages);
        final TableInfo _existingEidImages = TableInfo.read(_db, "eid_images");
        if (!_infoEidImages.equals(_existingEidImages)) {
          return new RoomOpenHelper.ValidationResult(false, "eid_images(com.evlara.islamiccalendar.data.models.EidImage).\n"
                  + " Expected:\n" + _infoEidImages + "\n"
                  + " Found:\n" + _existingEidImages);
        }
        // Every version counter here is NOT NULL, so a row written with a missing counter cannot
        // exist in a file that passes this check.
        final HashMap<String, TableInfo.Column> _columnsUpdateInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsUpdateInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateInfo.put("eid_images_new_version", new TableInfo.Column("eid_images_new_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateInfo.put("general_images_new_version", new TableInfo.Column("general_images_new_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateInfo.put("hadeeth_new_version", new TableInfo.Column("hadeeth_new_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateInfo.put("app_version_new_version", new TableInfo.Column("app_version_new_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateInfo.put("ramadan_images_new_version", new TableInfo.Column("ramadan_images_new_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateInfo.put("user_message_new_version", new TableInfo.Column("user_message_new_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateInfo.put("athkar_new_version", new TableInfo.Column("athkar_new_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateInfo.put("athkar_categories_new_version", new TableInfo.Column("athkar_categories_new_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateInfo = new TableInfo("update_info", _columnsUpdateInfo, _foreignKeysUpdateInfo, _indicesUpdateInfo);
        final TableInfo _existingUpdateInfo = TableInfo.read(_db, "update_info");
        if (!_infoUpdateInfo.equals(_existingUpdateInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "update_info(com.evlara.islamiccalendar.data.models.UpdateInfo).\n"
                  + " Expected:\n" + _infoUpdateInfo + "\n"
                  + " Found:\n" + _existingUpdateInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsHadeethAndAthkar = new HashMap<String, TableInfo.Column>(7);
        _columnsHadeethAndAthkar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadeethAndAthkar.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadeethAndAthkar.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadeethAndAthkar.put("fullText", new TableInfo.Column("fullText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadeethAndAthkar.put("bookmarked", new TableInfo.Column("bookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadeethAndAthkar.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHadeethAndAthkar.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHadeethAndAthkar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHadeethAndAthkar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHadeethAndAthkar = new TableInfo("hadeeth_and_athkar", _columnsHadeethAndAthkar, _foreignKeysHadeethAndAthkar, _indicesHadeethAndAthkar);
        final TableInfo _existingHadeethAndAthkar = TableInfo.read(_db, "hadeeth_and_athkar");
        if (!_infoHadeethAndAthkar.equals(_existingHadeethAndAthkar)) {
          return new RoomOpenHelper.ValidationResult(false, "hadeeth_and_athkar(com.evlara.islamiccalendar.data.models.Hadeeth).\n"
                  + " Expected:\n" + _infoHadeethAndAthkar + "\n"
                  + " Found:\n" + _existingHadeethAndAthkar);
        }
        // Thirteen columns, matching the days DDL. The map is keyed by name, so the key appearing
        // ninth does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsDays = new HashMap<String, TableInfo.Column>(13);
        _columnsDays.put("fajr", new TableInfo.Column("fajr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDays.put("sunrise", new TableInfo.Column("sunrise", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDays.put("duhr", new TableInfo.Column("duhr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDays.put("aser", new TableInfo.Column("aser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDays.put("maghrib", new TableInfo.Column("maghrib", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDays.put("isha", new TableInfo.Column("isha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDays.put("imsak", new TableInfo.Column("imsak", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDays.put("midnight", new TableInfo.Column("midnight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDays.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDays.put("hijriDate", new TableInfo.Column("hijriDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDays.put("dayName", new TableInfo.Column("dayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDays.put("hijriMonthName", new TableInfo.Column("hijriMonthName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // month is the only non-key column in days marked notNull. Changing either this flag or
        // the DDL alone makes every open fail.
        _columnsDays.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDays = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDays = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDays = new TableInfo("days", _columnsDays, _foreignKeysDays, _indicesDays);
        final TableInfo _existingDays = TableInfo.read(_db, "days");
        if (!_infoDays.equals(_existingDays)) {
          return new RoomOpenHelper.ValidationResult(false, "days(com.evlara.islamiccalendar.data.models.Day).\n"
                  + " Expected:\n" + _infoDays + "\n"
                  + " Found:\n" + _existingDays);
        }
        // Reached only when all eleven tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a23a752201b82c2e683bff643d30b9ae", "a23a752201b82c2e683bff643d30b9ae");
    // The database file name and the callback come from this object. A null name in the
    // configuration gives an in-memory database under SupportSQLiteOpenHelper's rules.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation can be swapped
    // without touching the schema code above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the same eleven tables that createAllTables makes. A table left out here would never
  // trigger observers of queries that read it. The empty maps record that there are no FTS shadow
  // tables or views to translate.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info","schools","methods_of_calculation","athkar","athkar_categories","general_images","ramadan_images","eid_images","update_info","hadeeth_and_athkar","days");
  }

  @Override
  public void clearAllTables() {
    // Fails fast when called from the main thread, because the deletes and VACUUM below do
    // blocking disk work.
    super.assertNotMainThread();
    // Opens the connection for writing; the deletes go through it while the transaction is managed
    // through the database's own methods so the invalidation tracker is involved.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eleven deletes run in one transaction, so either every table is emptied or, on an
      // exception, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `schools`");
      _db.execSQL("DELETE FROM `methods_of_calculation`");
      _db.execSQL("DELETE FROM `athkar`");
      _db.execSQL("DELETE FROM `athkar_categories`");
      _db.execSQL("DELETE FROM `general_images`");
      _db.execSQL("DELETE FROM `ramadan_images`");
      _db.execSQL("DELETE FROM `eid_images`");
      _db.execSQL("DELETE FROM `update_info`");
      _db.execSQL("DELETE FROM `hadeeth_and_athkar`");
      _db.execSQL("DELETE FROM `days`");
      // Marks success only after the last delete. Any exception before this leaves the flag unset,
      // and endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed before the cleanup
      // steps.
      super.endTransaction();
      // Forces a full checkpoint so the write-ahead log is folded into the main file before
      // compacting. The cursor is closed at once, since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // one. In that case the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, so Room
  // can check that the configuration supplies every one before DAOs are built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SchoolDao.class, SchoolDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MethodOfCalculationDao.class, MethodOfCalculationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AthkarDao.class, AthkarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AthkarCategoriesDao.class, AthkarCategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GeneralImagesDao.class, GeneralImagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RamadanImagesDao.class, RamadanImagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EidImagesDao.class, EidImagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateInfoDao.class, UpdateInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DayDao.class, DayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HadeethDao.class, HadeethDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: no automatic migration needs a spec class, matching the single schema
  // version above.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist, so Room applies only migrations supplied through the
  // configuration.
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Double-checked lazy creation. The unlocked read returns quickly once the DAO exists, and the
  // locked re-check stops two threads that both saw null from building two instances.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // The second null test is required: another thread may have created the DAO while this one
        // waited for the lock.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        // The return is inside the lock, so it yields the instance assigned within this block or
        // by whichever thread got there first.
        return _userDao;
      }
    }
  }

  // Same locking scheme as userDao. The implementation receives this database, so its queries use
  // the open helper and transactions managed here.
  @Override
  public SchoolDao schoolDao() {
    if (_schoolDao != null) {
      return _schoolDao;
    } else {
      synchronized(this) {
        if(_schoolDao == null) {
          _schoolDao = new SchoolDao_Impl(this);
        }
        return _schoolDao;
      }
    }
  }

  // The accessor name differs from its field's type name, but it follows the same single-instance
  // rule, backed by _methodDao.
  @Override
  public MethodOfCalculationDao methodDao() {
    if (_methodDao != null) {
      return _methodDao;
    } else {
      synchronized(this) {
        if(_methodDao == null) {
          _methodDao = new MethodOfCalculationDao_Impl(this);
        }
        return _methodDao;
      }
    }
  }

  // Returns the one AthkarDao_Impl shared by all callers; the synchronized block runs only until
  // the first instance is stored.
  @Override
  public AthkarDao athkarDao() {
    if (_athkarDao != null) {
      return _athkarDao;
    } else {
      synchronized(this) {
        if(_athkarDao == null) {
          _athkarDao = new AthkarDao_Impl(this);
        }
        return _athkarDao;
      }
    }
  }

  // The lock is on this database object and is shared by every accessor, so creating one DAO
  // briefly blocks the first-time creation of the others.
  @Override
  public AthkarCategoriesDao athkarCategoriesDao() {
    if (_athkarCategoriesDao != null) {
      return _athkarCategoriesDao;
    } else {
      synchronized(this) {
        if(_athkarCategoriesDao == null) {
          _athkarCategoriesDao = new AthkarCategoriesDao_Impl(this);
        }
        return _athkarCategoriesDao;
      }
    }
  }

  // Once _generalImagesDao is set it is never reassigned, so later calls skip locking entirely.
  @Override
  public GeneralImagesDao generalImagesDao() {
    if (_generalImagesDao != null) {
      return _generalImagesDao;
    } else {
      synchronized(this) {
        if(_generalImagesDao == null) {
          _generalImagesDao = new GeneralImagesDao_Impl(this);
        }
        return _generalImagesDao;
      }
    }
  }

  // Same once-only creation as the image accessor above, for the ramadan_images DAO.
  @Override
  public RamadanImagesDao ramadanImagesDao() {
    if (_ramadanImagesDao != null) {
      return _ramadanImagesDao;
    } else {
      synchronized(this) {
        if(_ramadanImagesDao == null) {
          _ramadanImagesDao = new RamadanImagesDao_Impl(this);
        }
        return _ramadanImagesDao;
      }
    }
  }

  // Same once-only creation as the image accessors above, for the eid_images DAO.
  @Override
  public EidImagesDao eidImagesDao() {
    if (_eidImagesDao != null) {
      return _eidImagesDao;
    } else {
      synchronized(this) {
        if(_eidImagesDao == null) {
          _eidImagesDao = new EidImagesDao_Impl(this);
        }
        return _eidImagesDao;
      }
    }
  }

  // Callers get the same UpdateInfoDao_Impl for the lifetime of this database object.
  @Override
  public UpdateInfoDao updateInfoDao() {
    if (_updateInfoDao != null) {
      return _updateInfoDao;
    } else {
      synchronized(this) {
        if(_updateInfoDao == null) {
          _updateInfoDao = new UpdateInfoDao_Impl(this);
        }
        return _updateInfoDao;
      }
    }
  }

  // Lazily builds the DAO over the days table. The volatile field lets concurrent callers skip the
  // lock after the first call.
  @Override
  public DayDao dayDao() {
    if (_dayDao != null) {
      return _dayDao;
    } else {
      synchronized(this) {
        if(_dayDao == null) {
          _dayDao = new DayDao_Impl(this);
        }
        return _dayDao;
      }
    }
  }

  // The last accessor follows the same double-checked pattern; all eleven DAOs are created only on
  // demand, so an unused one is never constructed.
  @Override
  public HadeethDao hadeethDao() {
    if (_hadeethDao != null) {
      return _hadeethDao;
    } else {
      synchronized(this) {
        if(_hadeethDao == null) {
          _hadeethDao = new HadeethDao_Impl(this);
        }
        return _hadeethDao;
      }
    }
  }
}
