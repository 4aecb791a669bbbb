/*
 * Implements the BriefDb Room database over seven tables. Each of its five DAO getters builds its
 * store object on the first request and returns that same object afterwards. createOpenHelper
 * gives Room a RoomOpenHelper delegate for schema version 6 that creates, drops, validates and
 * opens those tables, and hands it to the configured SQLite open helper factory. onOpen stores the
 * connection in mDatabase and starts the tracker built by createInvalidationTracker.
 * clearAllTables empties every table and then compacts the file, and any callbacks in mCallbacks
 * are told about create, open and destructive migration.
 */
package com.bririnix.android.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Creates each DAO lazily, at most once per instance. Table SQL, the validation in
 * onValidateSchema, the version 6 and both hashes must change together.
 */
public final class BriefDb_Impl extends BriefDb {
  /**
   * volatile so the unlocked read at the start of checklistDao sees a store fully built by another
   * thread inside the lock. Null means the store is not created yet, and the four fields below
   * follow the same rule.
   */
  private volatile ChecklistDao _checklistDao;

  private volatile TaskStatusDao _taskStatusDao;

  private volatile TasksOrderDao _tasksOrderDao;

  private volatile TasksSortDao _tasksSortDao;

  private volatile UserSettingsDao _userSettingsDao;

  /**
   * Once the field is set, it is returned without locking. Inside the lock the null test is
   * repeated because another thread may have created the store while this one waited, so racing
   * callers still share one ChecklistRunStore.
   */
  @Override
  public ChecklistDao checklistDao() {
    if (_checklistDao != null) {
      return _checklistDao;
    } else {
      // All five getters lock on this database object, so creating one store briefly blocks
      // creation of the others.
      synchronized(this) {
        if(_checklistDao == null) {
          _checklistDao = new ChecklistRunStore(this);
        }
        return _checklistDao;
      }
    }
  }

  /**
   * Same pattern as checklistDao, for a TaskStatusStore.
   */
  @Override
  public TaskStatusDao taskStatusDao() {
    if (_taskStatusDao != null) {
      return _taskStatusDao;
    } else {
      synchronized(this) {
        if(_taskStatusDao == null) {
          _taskStatusDao = new TaskStatusStore(this);
        }
        return _taskStatusDao;
      }
    }
  }

  /**
   * Same pattern, for a TasksOrderStore.
   */
  @Override
  public TasksOrderDao tasksOrderDao() {
    if (_tasksOrderDao != null) {
      return _tasksOrderDao;
    } else {
      synchronized(this) {
        if(_tasksOrderDao == null) {
          _tasksOrderDao = new TasksOrderStore(this);
        }
        return _tasksOrderDao;
      }
    }
  }

  /**
   * Same pattern, for a TasksSortStore.
   */
  @Override
  public TasksSortDao tasksSortDao() {
    if (_tasksSortDao != null) {
      return _tasksSortDao;
    } else {
      synchronized(this) {
        if(_tasksSortDao == null) {
          _tasksSortDao = new TasksSortStore(this);
        }
        return _tasksSortDao;
      }
    }
  }

  /**
   * Same pattern, for a UserSettingsStore.
   */
  @Override
  public UserSettingsDao userSettingsDao() {
    if (_userSettingsDao != null) {
      return _userSettingsDao;
    } else {
      synchronized(this) {
        if(_userSettingsDao == null) {
          _userSettingsDao = new UserSettingsStore(this);
        }
        return _userSettingsDao;
      }
    }
  }

  /**
   * Empties every table in one transaction. Foreign keys are checked only at the commit, so the
   * order of the deletes does not matter.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries, so the
    // deletes and VACUUM below never run there.
    super.assertNotMainThread();
    // Opened before the try, so if opening fails, the finally block with endTransaction,
    // checkpoint and VACUUM never runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Must run inside the transaction, because SQLite switches defer_foreign_keys off again at
      // every commit or rollback, so it affects only these deletes.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `EntityRun`");
      _db.execSQL("DELETE FROM `EntityTaskChecklist`");
      _db.execSQL("DELETE FROM `EntityTasksOrder`");
      _db.execSQL("DELETE FROM `EntityTasksSort`");
      _db.execSQL("DELETE FROM `EntityTaskStatus`");
      _db.execSQL("DELETE FROM `EntityUserExperiment`");
      _db.execSQL("DELETE FROM `EntityUserSettings`");
      // Without this mark, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws. In that case nothing was marked successful, so all deletes
      // roll back, the checkpoint and VACUUM still run, and the exception propagates afterwards.
      super.endTransaction();
      // A FULL checkpoint writes committed WAL content back into the main database file. The
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction of
      // the caller is still open. Otherwise it rebuilds the file and gives back the pages freed by
      // the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Registers the seven tables by name so Room can tell observers which tables changed, and a
   * table left out of this list is not tracked. Both maps are empty because the schema has no FTS
   * shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EntityRun","EntityTaskChecklist","EntityTasksOrder","EntityTasksSort","EntityTaskStatus","EntityUserExperiment","EntityUserSettings");
  }

  /**
   * RoomOpenHelper uses the delegate and both hashes to decide, on each open, whether to create,
   * migrate or only verify the database. The first hash is the same string that createAllTables
   * writes into room_master_table.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 6 is compared with the version stored in the database file, and a lower stored
    // version leads to migrations before onValidateSchema runs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs for a new database and again after dropAllTables during a destructive migration. IF
        // NOT EXISTS keeps each statement harmless when the table is already there, and the taskId
        // index lets the cascade from EntityTaskChecklist find a checklist's runs without scanning
        // all of EntityRun.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntityRun` (`offset` INTEGER NOT NULL, `length` INTEGER NOT NULL, `type` TEXT NOT NULL, `userId` INTEGER NOT NULL, `taskId` TEXT NOT NULL, `eventId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`taskId`) REFERENCES `EntityTaskChecklist`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_EntityRun_taskId` ON `EntityRun` (`taskId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntityTaskChecklist` (`localId` TEXT NOT NULL, `id` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`localId`))");
        // order is the only nullable column, and onValidateSchema expects it with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntityTasksOrder` (`hubId` INTEGER NOT NULL, `order` TEXT, PRIMARY KEY(`hubId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntityTasksSort` (`hubId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`hubId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntityTaskStatus` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntityUserExperiment` (`id` TEXT NOT NULL, `variationId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntityUserSettings` (`freezeMuted` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // On later opens Room reads identity_hash from the row with id 42 and compares it with the
        // hash given to RoomOpenHelper. A mismatch means the schema changed without a version
        // change, and opening fails. INSERT OR REPLACE keeps a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d896070e92b48cbdda587e8829db7cd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the seven entity tables but not room_master_table, whose row is replaced when
        // createAllTables runs afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `EntityRun`");
        _db.execSQL("DROP TABLE IF EXISTS `EntityTaskChecklist`");
        _db.execSQL("DROP TABLE IF EXISTS `EntityTasksOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `EntityTasksSort`");
        _db.execSQL("DROP TABLE IF EXISTS `EntityTaskStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `EntityUserExperiment`");
        _db.execSQL("DROP TABLE IF EXISTS `EntityUserSettings`");
        // mCallbacks may be null. Otherwise each callback's onDestructiveMigration runs after all
        // drops, in list order.
        if (BriefDb_Impl.this.mCallbacks != null) {
          final int _size = BriefDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            BriefDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Tells each callback in mCallbacks, in list order, that the tables were just created.
      // Nothing runs when the list is null.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (BriefDb_Impl.this.mCallbacks != null) {
          final int _size = BriefDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            BriefDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection before the invalidation tracker and the callbacks run, so they see
        // it set.
        BriefDb_Impl.this.mDatabase = _db;
        // SQLite starts each connection with foreign keys off. Without this line the CASCADE from
        // EntityTaskChecklist to EntityRun would not fire, and taskId values pointing at no
        // checklist row could be written.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker's bookkeeping on this connection before any callback's
        // onOpen can write to the tables.
        BriefDb_Impl.this.internalInitInvalidationTracker(_db);
        if (BriefDb_Impl.this.mCallbacks != null) {
          final int _size = BriefDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            BriefDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Drops Room's FTS sync triggers before migrations alter tables. The current schema declares
      // no FTS table, as the empty shadow-table map shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations. Table by table, it builds the expected TableInfo, reads the real
      // one with TableInfo.read and compares the two. It returns on the first mismatch with both
      // descriptions, so later tables go unchecked, and Room treats an invalid result as a failed
      // migration. Any change to a column, type, nullability, key or index in createAllTables must
      // be mirrored here.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsEntityRun = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are, in order, the name, the type, notNull, and the position in the
        // primary key, which is 0 for columns outside it. The default value is null to match
        // CREATE statements that declare none.
        _columnsEntityRun.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0, null, 1));
        _columnsEntityRun.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, 1));
        _columnsEntityRun.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsEntityRun.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsEntityRun.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 0, null, 1));
        _columnsEntityRun.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, 1));
        // id is the only primary-key column, so its position is 1.
        _columnsEntityRun.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityRun = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are, in order, the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. So CASCADE and NO ACTION match ON
        // DELETE CASCADE and ON UPDATE NO ACTION in the CREATE statement.
        _foreignKeysEntityRun.add(new TableInfo.ForeignKey("EntityTaskChecklist", "CASCADE", "NO ACTION",Arrays.asList("taskId"),Arrays.asList("localId")));
        final HashSet<TableInfo.Index> _indicesEntityRun = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique, matching the plain CREATE INDEX.
        _indicesEntityRun.add(new TableInfo.Index("index_EntityRun_taskId", false, Arrays.asList("taskId")));
        final TableInfo _infoEntityRun = new TableInfo("EntityRun", _columnsEntityRun, _foreignKeysEntityRun, _indicesEntityRun);
        final TableInfo _existingEntityRun = TableInfo.read(_db, "EntityRun");
        if (! _infoEntityRun.equals(_existingEntityRun)) {
          // Names the table and its entity class, then prints expected and found, so the
          // difference can be read straight from the error.
          return new RoomOpenHelper.ValidationResult(false, "EntityRun(com.bririnix.android.persistence.EntityRun).\n"
                  + " Expected:\n" + _infoEntityRun + "\n"
                  + " Found:\n" + _existingEntityRun);
        }
        final HashMap<String, TableInfo.Column> _columnsEntityTaskChecklist = new HashMap<String, TableInfo.Column>(3);
        // localId is the TEXT key that EntityRun.taskId references.
        _columnsEntityTaskChecklist.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, 1));
        _columnsEntityTaskChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsEntityTaskChecklist.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityTaskChecklist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntityTaskChecklist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntityTaskChecklist = new TableInfo("EntityTaskChecklist", _columnsEntityTaskChecklist, _foreignKeysEntityTaskChecklist, _indicesEntityTaskChecklist);
        final TableInfo _existingEntityTaskChecklist = TableInfo.read(_db, "EntityTaskChecklist");
        if (! _infoEntityTaskChecklist.equals(_existingEntityTaskChecklist)) {
          return new RoomOpenHelper.ValidationResult(false, "EntityTaskChecklist(com.bririnix.android.persistence.EntityTaskChecklist).\n"
                  + " Expected:\n" + _infoEntityTaskChecklist + "\n"
                  + " Found:\n" + _existingEntityTaskChecklist);
        }
        final HashMap<String, TableInfo.Column> _columnsEntityTasksOrder = new HashMap<String, TableInfo.Column>(2);
        // hubId is the whole primary key here and in EntityTasksSort, so each table holds at most
        // one row per hubId.
        _columnsEntityTasksOrder.put("hubId", new TableInfo.Column("hubId", "INTEGER", true, 1, null, 1));
        _columnsEntityTasksOrder.put("order", new TableInfo.Column("order", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityTasksOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntityTasksOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntityTasksOrder = new TableInfo("EntityTasksOrder", _columnsEntityTasksOrder, _foreignKeysEntityTasksOrder, _indicesEntityTasksOrder);
        final TableInfo _existingEntityTasksOrder = TableInfo.read(_db, "EntityTasksOrder");
        if (! _infoEntityTasksOrder.equals(_existingEntityTasksOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "EntityTasksOrder(com.bririnix.android.persistence.EntityTasksOrder).\n"
                  + " Expected:\n" + _infoEntityTasksOrder + "\n"
                  + " Found:\n" + _existingEntityTasksOrder);
        }
        final HashMap<String, TableInfo.Column> _columnsEntityTasksSort = new HashMap<String, TableInfo.Column>(2);
        _columnsEntityTasksSort.put("hubId", new TableInfo.Column("hubId", "INTEGER", true, 1, null, 1));
        _columnsEntityTasksSort.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityTasksSort = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntityTasksSort = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntityTasksSort = new TableInfo("EntityTasksSort", _columnsEntityTasksSort, _foreignKeysEntityTasksSort, _indicesEntityTasksSort);
        final TableInfo _existingEntityTasksSort = TableInfo.read(_db, "EntityTasksSort");
        if (! _infoEntityTasksSort.equals(_existingEntityTasksSort)) {
          return new RoomOpenHelper.ValidationResult(false, "EntityTasksSort(com.bririnix.android.persistence.EntityTasksSort).\n"
                  + " Expected:\n" + _infoEntityTasksSort + "\n"
                  + " Found:\n" + _existingEntityTasksSort);
        }
        final HashMap<String, TableInfo.Column> _columnsEntityTaskStatus = new HashMap<String, TableInfo.Column>(2);
        _columnsEntityTaskStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEntityTaskStatus.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityTaskStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntityTaskStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntityTaskStatus = new TableInfo("EntityTaskStatus", _columnsEntityTaskStatus, _foreignKeysEntityTaskStatus, _indicesEntityTaskStatus);
        final TableInfo _existingEntityTaskStatus = TableInfo.read(_db, "EntityTaskStatus");
        if (! _infoEntityTaskStatus.equals(_existingEntityTaskStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "EntityTaskStatus(com.bririnix.android.persistence.EntityTaskStatus).\n"
                  + " Expected:\n" + _infoEntityTaskStatus + "\n"
                  + " Found:\n" + _existingEntityTaskStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsEntityUserExperiment = new HashMap<String, TableInfo.Column>(2);
        _columnsEntityUserExperiment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsEntityUserExperiment.put("variationId", new TableInfo.Column("variationId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityUserExperiment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntityUserExperiment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntityUserExperiment = new TableInfo("EntityUserExperiment", _columnsEntityUserExperiment, _foreignKeysEntityUserExperiment, _indicesEntityUserExperiment);
        final TableInfo _existingEntityUserExperiment = TableInfo.read(_db, "EntityUserExperiment");
        if (! _infoEntityUserExperiment.equals(_existingEntityUserExperiment)) {
          return new RoomOpenHelper.ValidationResult(false, "EntityUserExperiment(com.bririnix.android.persistence.EntityUserExperiment).\n"
                  + " Expected:\n" + _infoEntityUserExperiment + "\n"
                  + " Found:\n" + _existingEntityUserExperiment);
        }
        final HashMap<String, TableInfo.Column> _columnsEntityUserSettings = new HashMap<String, TableInfo.Column>(2);
        _columnsEntityUserSettings.put("freezeMuted", new TableInfo.Column("freezeMuted", "INTEGER", true, 0, null, 1));
        _columnsEntityUserSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntityUserSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntityUserSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntityUserSettings = new TableInfo("EntityUserSettings", _columnsEntityUserSettings, _foreignKeysEntityUserSettings, _indicesEntityUserSettings);
        final TableInfo _existingEntityUserSettings = TableInfo.read(_db, "EntityUserSettings");
        if (! _infoEntityUserSettings.equals(_existingEntityUserSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "EntityUserSettings(com.bririnix.android.persistence.EntityUserSettings).\n"
                  + " Expected:\n" + _infoEntityUserSettings + "\n"
                  + " Found:\n" + _existingEntityUserSettings);
        }
        // Reached only when all seven tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9d896070e92b48cbdda587e8829db7cd", "4707f1326b1fa9ee59d4e6ebdd7026d6");
    // Only the name and the callback are set, and a null configuration.name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the SQLite open helper implementation, and the
    // callback above drives it on create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
