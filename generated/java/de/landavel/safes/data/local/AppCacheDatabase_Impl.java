/*
 * Implements the Room database that holds six local cache tables for smart apps, their per-day
 * rules, a child being created, notification device and type filters, and a parent being edited.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates these tables
 * at schema version 28 and stores an identity hash in room_master_table. createInvalidationTracker
 * lists the same tables so observers hear about changes, clearAllTables empties them in one
 * transaction and then compacts the file, and each DAO accessor lazily builds one DAO that shares
 * this database. The six table names must agree across creation, dropping, validation, tracking
 * and clearing.
 */
package de.landavel.safes.data.local;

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

import de.landavel.safes.child.data.local.dao.ChildCacheDao;
import de.landavel.safes.child.data.local.dao.ChildCacheDao_Impl;
import de.landavel.safes.notification.data.local.dao.NotificationDeviceFilterCacheDao;
import de.landavel.safes.notification.data.local.dao.NotificationDeviceFilterCacheDao_Impl;
import de.landavel.safes.notification.data.local.dao.NotificationTypeFilterCacheDao;
import de.landavel.safes.notification.data.local.dao.NotificationTypeFilterCacheDao_Impl;
import de.landavel.safes.parent.data.local.dao.ParentCacheDao;
import de.landavel.safes.parent.data.local.dao.ParentCacheDao_Impl;
import de.landavel.safes.smart_app.data.local.dao.SmartAppCacheDao;
import de.landavel.safes.smart_app.data.local.dao.SmartAppCacheDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppCacheDatabase_Impl extends AppCacheDatabase {
  // Each DAO field starts null and is set at most once by its accessor below; volatile makes the
  // set reference visible to threads that read it outside the lock.
  private volatile SmartAppCacheDao _smartAppCacheDao;

  private volatile ChildCacheDao _childCacheDao;

  private volatile ParentCacheDao _parentCacheDao;

  private volatile NotificationDeviceFilterCacheDao _notificationDeviceFilterCacheDao;

  private volatile NotificationTypeFilterCacheDao _notificationTypeFilterCacheDao;

  // Wraps the delegate below in a RoomOpenHelper and asks the configured factory to build the
  // SQLite helper Room opens the file with; RoomOpenHelper calls the delegate methods when the
  // file is created, opened, migrated or validated.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate carries schema version 28, which RoomOpenHelper compares with the file's stored
    // version to choose between creating, migrating or simply opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(28) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets these statements run on a file where some tables already exist; each
        // column's type and nullability here must match the expected TableInfo in
        // onValidateSchema, or the next validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `smart_app_cache` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `rule_type` TEXT NOT NULL, `selected` INTEGER NOT NULL, `isCustomized` INTEGER NOT NULL, `collection_Id` TEXT, `rule_Id` TEXT NOT NULL, `icon` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `smart_app_rule_day_cache` (`id` TEXT NOT NULL, `collection_id` TEXT NOT NULL, `day` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The three AUTOINCREMENT tables get their integer id from SQLite when a row is inserted
        // without one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `create_child_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `birth_year` TEXT, `gender` TEXT, `avatar` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_device_filter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `avatar` TEXT, `child_id` TEXT NOT NULL, `device_id` TEXT NOT NULL, `child_name` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `childName` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_type_filter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_type` TEXT NOT NULL, `name` TEXT NOT NULL, `is_active` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `edit_parent_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `avatar` TEXT)");
        // room_master_table keeps a single row holding the schema identity hash; INSERT OR REPLACE
        // on the fixed id overwrites that row instead of adding another, and the same hash is
        // handed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '408dd2067bb7e47fcfcb3265c56e76ce')");
      }

      // Drops only the six data tables and leaves room_master_table in place; RoomOpenHelper uses
      // this during destructive migration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `smart_app_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `smart_app_rule_day_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `create_child_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_device_filter`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_type_filter`");
        _db.execSQL("DROP TABLE IF EXISTS `edit_parent_cache`");
        // mCallbacks is null when no callbacks were registered, so each loop is guarded;
        // registered callbacks are told in list order that data was discarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file; it only forwards the event
      // to registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // code in those callbacks already finds a working database and change tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run; DBUtil removes FTS sync triggers from the file.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the six tables one after another: it builds the TableInfo the entity expects, reads
      // the actual one from the file and returns a failure at the first mismatch, with both
      // versions in the message. Success is reported only when all six match. Example: if
      // smart_app_cache in the file lacks the icon column, seven columns are read against eight
      // expected, equals fails, and the message names SmartAppCacheEntity.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSmartAppCache = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, SQL type, not-null flag, position in the primary key (1 for
        // the single key column, 0 for the rest) and default value; nullable columns such as
        // collection_Id pass false.
        _columnsSmartAppCache.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAppCache.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAppCache.put("rule_type", new TableInfo.Column("rule_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAppCache.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAppCache.put("isCustomized", new TableInfo.Column("isCustomized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAppCache.put("collection_Id", new TableInfo.Column("collection_Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAppCache.put("rule_Id", new TableInfo.Column("rule_Id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAppCache.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign key and index sets are empty, so the check expects none of either
        // on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmartAppCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmartAppCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmartAppCache = new TableInfo("smart_app_cache", _columnsSmartAppCache, _foreignKeysSmartAppCache, _indicesSmartAppCache);
        // Reads the table's current structure from the open file, for comparison with the expected
        // one.
        final TableInfo _existingSmartAppCache = TableInfo.read(_db, "smart_app_cache");
        if (!_infoSmartAppCache.equals(_existingSmartAppCache)) {
          return new RoomOpenHelper.ValidationResult(false, "smart_app_cache(de.landavel.safes.smart_app.data.local.entity.SmartAppCacheEntity).\n"
                  + " Expected:\n" + _infoSmartAppCache + "\n"
                  + " Found:\n" + _existingSmartAppCache);
        }
        final HashMap<String, TableInfo.Column> _columnsSmartAppRuleDayCache = new HashMap<String, TableInfo.Column>(5);
        _columnsSmartAppRuleDayCache.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAppRuleDayCache.put("collection_id", new TableInfo.Column("collection_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAppRuleDayCache.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAppRuleDayCache.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartAppRuleDayCache.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmartAppRuleDayCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmartAppRuleDayCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmartAppRuleDayCache = new TableInfo("smart_app_rule_day_cache", _columnsSmartAppRuleDayCache, _foreignKeysSmartAppRuleDayCache, _indicesSmartAppRuleDayCache);
        final TableInfo _existingSmartAppRuleDayCache = TableInfo.read(_db, "smart_app_rule_day_cache");
        if (!_infoSmartAppRuleDayCache.equals(_existingSmartAppRuleDayCache)) {
          return new RoomOpenHelper.ValidationResult(false, "smart_app_rule_day_cache(de.landavel.safes.smart_app.data.local.entity.SmartAppRuleDayCacheEntity).\n"
                  + " Expected:\n" + _infoSmartAppRuleDayCache + "\n"
                  + " Found:\n" + _existingSmartAppRuleDayCache);
        }
        // create_child_cache uses an INTEGER primary key, unlike the TEXT keys of the two smart
        // app tables, and leaves every other column nullable.
        final HashMap<String, TableInfo.Column> _columnsCreateChildCache = new HashMap<String, TableInfo.Column>(5);
        _columnsCreateChildCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateChildCache.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateChildCache.put("birth_year", new TableInfo.Column("birth_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateChildCache.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateChildCache.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreateChildCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreateChildCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreateChildCache = new TableInfo("create_child_cache", _columnsCreateChildCache, _foreignKeysCreateChildCache, _indicesCreateChildCache);
        final TableInfo _existingCreateChildCache = TableInfo.read(_db, "create_child_cache");
        if (!_infoCreateChildCache.equals(_existingCreateChildCache)) {
          return new RoomOpenHelper.ValidationResult(false, "create_child_cache(de.landavel.safes.child.data.local.entity.CreateChildCacheEntity).\n"
                  + " Expected:\n" + _infoCreateChildCache + "\n"
                  + " Found:\n" + _existingCreateChildCache);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationDeviceFilter = new HashMap<String, TableInfo.Column>(7);
        _columnsNotificationDeviceFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceFilter.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceFilter.put("child_id", new TableInfo.Column("child_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceFilter.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceFilter.put("child_name", new TableInfo.Column("child_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceFilter.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDeviceFilter.put("childName", new TableInfo.Column("childName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationDeviceFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationDeviceFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationDeviceFilter = new TableInfo("notification_device_filter", _columnsNotificationDeviceFilter, _foreignKeysNotificationDeviceFilter, _indicesNotificationDeviceFilter);
        final TableInfo _existingNotificationDeviceFilter = TableInfo.read(_db, "notification_device_filter");
        if (!_infoNotificationDeviceFilter.equals(_existingNotificationDeviceFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_device_filter(de.landavel.safes.notification.data.local.entity.NotificationDeviceFilterCacheEntity).\n"
                  + " Expected:\n" + _infoNotificationDeviceFilter + "\n"
                  + " Found:\n" + _existingNotificationDeviceFilter);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationTypeFilter = new HashMap<String, TableInfo.Column>(4);
        _columnsNotificationTypeFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTypeFilter.put("notification_type", new TableInfo.Column("notification_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTypeFilter.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTypeFilter.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationTypeFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationTypeFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationTypeFilter = new TableInfo("notification_type_filter", _columnsNotificationTypeFilter, _foreignKeysNotificationTypeFilter, _indicesNotificationTypeFilter);
        final TableInfo _existingNotificationTypeFilter = TableInfo.read(_db, "notification_type_filter");
        if (!_infoNotificationTypeFilter.equals(_existingNotificationTypeFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_type_filter(de.landavel.safes.notification.data.local.entity.NotificationTypeFilterCacheEntity).\n"
                  + " Expected:\n" + _infoNotificationTypeFilter + "\n"
                  + " Found:\n" + _existingNotificationTypeFilter);
        }
        // edit_parent_cache is checked last; a mismatch here is still reported even though all
        // earlier tables passed.
        final HashMap<String, TableInfo.Column> _columnsEditParentCache = new HashMap<String, TableInfo.Column>(3);
        _columnsEditParentCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditParentCache.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditParentCache.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEditParentCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEditParentCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEditParentCache = new TableInfo("edit_parent_cache", _columnsEditParentCache, _foreignKeysEditParentCache, _indicesEditParentCache);
        final TableInfo _existingEditParentCache = TableInfo.read(_db, "edit_parent_cache");
        if (!_infoEditParentCache.equals(_existingEditParentCache)) {
          return new RoomOpenHelper.ValidationResult(false, "edit_parent_cache(de.landavel.safes.parent.data.local.entity.EditParentCacheEntity).\n"
                  + " Expected:\n" + _infoEditParentCache + "\n"
                  + " Found:\n" + _existingEditParentCache);
        }
        // Reached only if all six comparisons pass; the null message means there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "408dd2067bb7e47fcfcb3265c56e76ce", "d5c7a9f1a4930f7ff0fad933aa783fca");
    // The configuration binds the file name from the Room builder config to the callback above, so
    // every create, upgrade or open event for this file reaches the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the config chooses the concrete SQLite helper; it is returned unopened, and
    // the file is opened on first use.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that tells observers which tables changed after a write.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty and only the six named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table missing from this list could change without notifying the observers of queries that
    // read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "smart_app_cache","smart_app_rule_day_cache","create_child_cache","notification_device_filter","notification_type_filter","edit_parent_cache");
  }

  // Deletes every row from all six tables, then checkpoints the write-ahead log and compacts the
  // file.
  @Override
  public void clearAllTables() {
    // Fails at once on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes run in one transaction, so either every table is emptied or, if a delete
      // throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `smart_app_cache`");
      _db.execSQL("DELETE FROM `smart_app_rule_day_cache`");
      _db.execSQL("DELETE FROM `create_child_cache`");
      _db.execSQL("DELETE FROM `notification_device_filter`");
      _db.execSQL("DELETE FROM `notification_type_filter`");
      _db.execSQL("DELETE FROM `edit_parent_cache`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so that a failed delete still rolls back and releases the
      // transaction.
      super.endTransaction();
      // The full checkpoint writes logged pages back to the main file before VACUUM; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped when this call is
      // nested in an outer transaction that is still open; otherwise it shrinks the file after the
      // deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation declares, so Room can
  // check that the required converters were supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SmartAppCacheDao.class, SmartAppCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChildCacheDao.class, ChildCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParentCacheDao.class, ParentCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDeviceFilterCacheDao.class, NotificationDeviceFilterCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationTypeFilterCacheDao.class, NotificationTypeFilterCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto migration specs are declared, so the set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so Room applies no automatic migrations to this database.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking: the unlocked read returns an existing DAO cheaply, and the second
  // check inside the lock keeps two threads that both saw null from creating two instances.
  // Example: threads A and B both find null; A enters the lock and creates the DAO, B enters next,
  // sees it set and returns A's instance.
  @Override
  public SmartAppCacheDao smartAppCacheDao() {
    if (_smartAppCacheDao != null) {
      return _smartAppCacheDao;
    } else {
      synchronized(this) {
        if(_smartAppCacheDao == null) {
          _smartAppCacheDao = new SmartAppCacheDao_Impl(this);
        }
        return _smartAppCacheDao;
      }
    }
  }

  // Same double-checked pattern; the child cache DAO gets this database, so its queries use the
  // shared open helper and invalidation tracker.
  @Override
  public ChildCacheDao childCacheDao() {
    if (_childCacheDao != null) {
      return _childCacheDao;
    } else {
      synchronized(this) {
        if(_childCacheDao == null) {
          _childCacheDao = new ChildCacheDao_Impl(this);
        }
        return _childCacheDao;
      }
    }
  }

  // Same double-checked pattern, with one parent cache DAO per database instance.
  @Override
  public ParentCacheDao parentCacheDao() {
    if (_parentCacheDao != null) {
      return _parentCacheDao;
    } else {
      synchronized(this) {
        if(_parentCacheDao == null) {
          _parentCacheDao = new ParentCacheDao_Impl(this);
        }
        return _parentCacheDao;
      }
    }
  }

  // Same double-checked pattern, with one device filter DAO per database instance.
  @Override
  public NotificationDeviceFilterCacheDao notificationDeviceFilterCacheDao() {
    if (_notificationDeviceFilterCacheDao != null) {
      return _notificationDeviceFilterCacheDao;
    } else {
      synchronized(this) {
        if(_notificationDeviceFilterCacheDao == null) {
          _notificationDeviceFilterCacheDao = new NotificationDeviceFilterCacheDao_Impl(this);
        }
        return _notificationDeviceFilterCacheDao;
      }
    }
  }

  // Same double-checked pattern, with one type filter DAO per database instance.
  @Override
  public NotificationTypeFilterCacheDao notificationTypeFilterCacheDao() {
    if (_notificationTypeFilterCacheDao != null) {
      return _notificationTypeFilterCacheDao;
    } else {
      synchronized(this) {
        if(_notificationTypeFilterCacheDao == null) {
          _notificationTypeFilterCacheDao = new NotificationTypeFilterCacheDao_Impl(this);
        }
        return _notificationTypeFilterCacheDao;
      }
    }
  }
}
