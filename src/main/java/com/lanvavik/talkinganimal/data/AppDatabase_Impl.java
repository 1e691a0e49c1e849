/*
 * Opens, checks and clears the SQLite database holding the mytalkingpets table, and builds its
 * single DAO lazily. createOpenHelper plugs a RoomOpenHelper delegate at schema version 3 into the
 * configured SQLite helper factory. The delegate creates the table, compares its shape on open and
 * notifies registered callbacks. The invalidation tracker watches the same table, so writes can
 * reach observers.
 */
package com.lanvavik.talkinganimal.data;

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase: one table, mytalkingpets, whose columns are the ones
 * MyTalkingPetDao_Impl reads and writes. The schema is checked against the open database, and a
 * version change without a migration recreates the table (fallbackToDestructiveMigration).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so the unlocked read in myTalkingPetDao sees a fully built DAO published by another
  // thread.
  private volatile MyTalkingPetDao _myTalkingPetDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 3 is the schema version. The two strings after the delegate are the identity hash and
    // the legacy hash, which Room compares with the row stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column but id is nullable. id is assigned by SQLite on insert through
        // AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mytalkingpets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `template` TEXT, `editObject` TEXT, `imagePath` TEXT, `videoPath` TEXT, `videoImagePath` TEXT, `dateAdded` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in a fixed row. It must equal the hash given to RoomOpenHelper,
        // or the next open fails Room's integrity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3b1c2d4e5a6978812ab34cd56ef7890')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the entity table is dropped. room_master_table stays, and createAllTables rewrites
        // its hash row afterwards.
        db.execSQL("DROP TABLE IF EXISTS `mytalkingpets`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is initialized and before onOpen
        // callbacks run, since both use the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before migrating. This schema has no FTS
        // tables, so none are found.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsMytalkingpets = new HashMap<String, TableInfo.Column>(7);
        // The arguments are name, type affinity, not-null, primary-key position (1 for id, 0 for
        // the rest), default value and origin.
        _columnsMytalkingpets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMytalkingpets.put("template", new TableInfo.Column("template", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMytalkingpets.put("editObject", new TableInfo.Column("editObject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMytalkingpets.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMytalkingpets.put("videoPath", new TableInfo.Column("videoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMytalkingpets.put("videoImagePath", new TableInfo.Column("videoImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMytalkingpets.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMytalkingpets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMytalkingpets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMytalkingpets = new TableInfo("mytalkingpets", _columnsMytalkingpets, _foreignKeysMytalkingpets, _indicesMytalkingpets);
        // Reads the live table's columns, foreign keys and indices. For example, a dateAdded
        // column stored as TEXT instead of INTEGER makes the equals check below fail.
        final TableInfo _existingMytalkingpets = TableInfo.read(db, "mytalkingpets");
        if (!_infoMytalkingpets.equals(_existingMytalkingpets)) {
          // A false result makes Room refuse to open the database, and the message shows both
          // table shapes.
          return new RoomOpenHelper.ValidationResult(false, "mytalkingpets(com.lanvavik.talkinganimal.data.models.home.MyTalkingPet).\n"
                  + " Expected:\n" + _infoMytalkingpets + "\n"
                  + " Found:\n" + _existingMytalkingpets);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f3b1c2d4e5a6978812ab34cd56ef7890", "0a1b2c3d4e5f60718293a4b5c6d7e8f9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observes only mytalkingpets; there are no FTS shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mytalkingpets");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the delete, checkpoint and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mytalkingpets`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends. A full WAL checkpoint folds the write-ahead log into the
      // main file, and the cursor is closed at once because its rows are unused.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped while a caller's outer transaction
      // is still open, and the space freed by the delete is then left unreclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO makes its own Converters instance, so no converter has to be provided to the builder.
    _typeConvertersMap.put(MyTalkingPetDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because there are no auto-migrations, so no spec classes have to be supplied to the
    // builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MyTalkingPetDao myTalkingPetDao() {
    // Fast path without locking once the DAO exists. The synchronized block rechecks, so
    // concurrent first calls still share one instance.
    if (_myTalkingPetDao != null) {
      return _myTalkingPetDao;
    } else {
      synchronized(this) {
        if(_myTalkingPetDao == null) {
          _myTalkingPetDao = new MyTalkingPetDao_Impl(this);
        }
        return _myTalkingPetDao;
      }
    }
  }
}
