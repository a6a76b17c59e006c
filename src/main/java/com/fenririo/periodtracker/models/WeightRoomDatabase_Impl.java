/*
 * Builds the SQLite open helper for the weight database and supplies Room's hooks around it.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, validates and opens the
 * single WeightRoomModel table, then passes the result to the open helper factory held in the
 * DatabaseConfiguration. onOpen stores the database and starts the invalidation tracker, which
 * watches that one table. getWeightDao builds a single DAO lazily and returns that same instance
 * on every later call.
 */
package com.fenririo.periodtracker.models;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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
 * The implementation Room.databaseBuilder instantiates by name for WeightRoomDatabase. Schema
 * version 3, one table. RoomOpenHelper itself creates and fills room_master_table with the
 * identity hash.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeightRoomDatabase_Impl extends WeightRoomDatabase {
  // Volatile so the unlocked first check in getWeightDao sees a fully built DAO.
  private volatile WeightDao _weightDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 3 is compared with the file's stored version to decide between create, migrate or
    // open; the two hash arguments are the identity hash and the legacy hash that RoomOpenHelper
    // checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated create harmless, and AUTOINCREMENT keeps ids of deleted
        // rows from being reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WeightRoomModel` (`weight_id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `weight_date` TEXT, `weight` TEXT)");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used on destructive migration: the table is dropped, and each registered callback is
        // told after the drop.
        db.execSQL("DROP TABLE IF EXISTS `WeightRoomModel`");
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // mCallbacks is null when the builder registered no callbacks, hence the check here and in
        // the other hooks.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before internalInitInvalidationTracker, which works on this open
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration so that FTS sync triggers do not fire during schema changes.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected schema: weight_id is not null and primary key position 1, while weight_date and
        // weight are nullable and outside the key.
        final HashMap<String, TableInfo.Column> _columnsWeightRoomModel = new HashMap<String, TableInfo.Column>(3);
        _columnsWeightRoomModel.put("weight_id", new TableInfo.Column("weight_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightRoomModel.put("weight_date", new TableInfo.Column("weight_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeightRoomModel.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeightRoomModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeightRoomModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeightRoomModel = new TableInfo("WeightRoomModel", _columnsWeightRoomModel, _foreignKeysWeightRoomModel, _indicesWeightRoomModel);
        final TableInfo _existingWeightRoomModel = TableInfo.read(db, "WeightRoomModel");
        // A mismatch returns an invalid result carrying both schemas, and RoomOpenHelper then
        // fails the open with that message.
        if (!_infoWeightRoomModel.equals(_existingWeightRoomModel)) {
          return new RoomOpenHelper.ValidationResult(false, "WeightRoomModel(com.fenririo.periodtracker.models.WeightRoomModel).\n"
                  + " Expected:\n" + _infoWeightRoomModel + "\n"
                  + " Found:\n" + _existingWeightRoomModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6006a0de3dac9d727a9c94f711f9a0df", "6006a0de3dac9d727a9c94f711f9a0df");
    // The name comes from the builder config; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no FTS shadow tables or views, so only writes to WeightRoomModel notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WeightRoomModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because it does blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Runs inside a transaction, so either all rows go or none do.
      _db.execSQL("DELETE FROM `WeightRoomModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes WAL pages back to the main file, and VACUUM runs only outside a
      // transaction, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(WeightDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs, and the next method returns no auto-migrations, so only migrations
    // added on the builder apply.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public WeightDao getWeightDao() {
    // Fast path without locking once the DAO exists; the second check inside the lock stops two
    // threads from building two DAOs.
    if (_weightDao != null) {
      return _weightDao;
    } else {
      synchronized(this) {
        if(_weightDao == null) {
          _weightDao = new WeightDao_Impl(this);
        }
        return _weightDao;
      }
    }
  }
}
