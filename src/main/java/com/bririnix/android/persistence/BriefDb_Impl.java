package com.bririnix.android.persistence;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Creates each DAO lazily, at most once per instance. Table SQL, the validation in g(), the
 * version 6 and both hashes must change together.
 */
public final class BriefDb_Impl extends BriefDb {
  /**
   * All five DAO fields must stay volatile for the double-checked getters. Otherwise another
   * thread could see a reference to a store that is not fully constructed.
   */
  private volatile ChecklistDao _checklistDao;

  private volatile TaskStatusDao _taskStatusDao;

  private volatile TasksOrderDao _tasksOrderDao;

  private volatile TasksSortDao _tasksSortDao;

  private volatile UserSettingsDao _userSettingsDao;

  @Override
  public ChecklistDao checklistDao() {
    // This lock-free read is the fast path. The second null check under the lock stops two threads
    // from each creating a store.
    if (_checklistDao != null) {
      return _checklistDao;
    } else {
      synchronized(this) {
        if(_checklistDao == null) {
          _checklistDao = new ChecklistRunStore(this);
        }
        return _checklistDao;
      }
    }
  }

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

  @Override
  protected androidx.room.h_2 d() {
    // Both maps are empty because this schema has no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists exactly the seven tables created in the open callback. Keep both lists in step when
    // adding or removing an entity.
    return new androidx.room.h_2(this, _shadowTablesMap, _viewTables, "EntityRun","EntityTaskChecklist","EntityTasksOrder","EntityTasksSort","EntityTaskStatus","EntityUserExperiment","EntityUserSettings");
  }

  /**
   * Builds the helper whose callback creates, drops and validates the seven tables.
   */
  @Override
  protected d.q.a.c_2 a(androidx.room.c_2 configuration) {
    final androidx.room.m _openCallback = new androidx.room.m(configuration, new androidx.room.m.a(6) {
      @Override
      public void a(d.q.a.b _db) {
        _db.b("CREATE TABLE IF NOT EXISTS `EntityRun` (`offset` INTEGER NOT NULL, `length` INTEGER NOT NULL, `type` TEXT NOT NULL, `userId` INTEGER NOT NULL, `taskId` TEXT NOT NULL, `eventId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`taskId`) REFERENCES `EntityTaskChecklist`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Lets the cascade and lookups by taskId avoid scanning all of EntityRun.
        _db.b("CREATE INDEX IF NOT EXISTS `index_EntityRun_taskId` ON `EntityRun` (`taskId`)");
        _db.b("CREATE TABLE IF NOT EXISTS `EntityTaskChecklist` (`localId` TEXT NOT NULL, `id` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`localId`))");
        // order is the only nullable column, and g() expects it with notNull false.
        _db.b("CREATE TABLE IF NOT EXISTS `EntityTasksOrder` (`hubId` INTEGER NOT NULL, `order` TEXT, PRIMARY KEY(`hubId`))");
        _db.b("CREATE TABLE IF NOT EXISTS `EntityTasksSort` (`hubId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`hubId`))");
        _db.b("CREATE TABLE IF NOT EXISTS `EntityTaskStatus` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.b("CREATE TABLE IF NOT EXISTS `EntityUserExperiment` (`id` TEXT NOT NULL, `variationId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.b("CREATE TABLE IF NOT EXISTS `EntityUserSettings` (`freezeMuted` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay identical to the first hash passed after the callback.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d896070e92b48cbdda587e8829db7cd')");
      }

      @Override
      public void b(d.q.a.b _db) {
        // EntityRun is dropped before the table it references, so no referencing rows remain when
        // EntityTaskChecklist goes.
        _db.b("DROP TABLE IF EXISTS `EntityRun`");
        _db.b("DROP TABLE IF EXISTS `EntityTaskChecklist`");
        _db.b("DROP TABLE IF EXISTS `EntityTasksOrder`");
        _db.b("DROP TABLE IF EXISTS `EntityTasksSort`");
        _db.b("DROP TABLE IF EXISTS `EntityTaskStatus`");
        _db.b("DROP TABLE IF EXISTS `EntityUserExperiment`");
        _db.b("DROP TABLE IF EXISTS `EntityUserSettings`");
        // h may be null. Otherwise each entry's b runs after all drops, in list order.
        if (BriefDb_Impl.this.h != null) {
          final int _size = BriefDb_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            BriefDb_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(d.q.a.b _db) {
        if (BriefDb_Impl.this.h != null) {
          final int _size = BriefDb_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            BriefDb_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(d.q.a.b _db) {
        // Stores the connection before a(_db) and the h callbacks run, so they see it set.
        BriefDb_Impl.this.a_4 = _db;
        // SQLite leaves foreign keys off per connection. Without this the ON DELETE CASCADE on
        // EntityRun never fires.
        _db.b("PRAGMA foreign_keys = ON");
        BriefDb_Impl.this.a(_db);
        if (BriefDb_Impl.this.h != null) {
          final int _size = BriefDb_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            BriefDb_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(d.q.a.b _db) {
      }

      @Override
      public void f(d.q.a.b _db) {
        androidx.room.v.c_2.a(_db);
      }

      @Override
      protected androidx.room.m.b g(d.q.a.b _db) {
        // Checks each table in turn. The first mismatch returns false with the expected and found
        // descriptions, and later tables go unchecked.
        final HashMap<String, androidx.room.v.f_2.a> _columnsEntityRun = new HashMap<String, androidx.room.v.f_2.a>(7);
        // The boolean mirrors NOT NULL. The int is the column's position in the primary key, 0
        // when it is not part of it. Any drift from the CREATE statements fails this check.
        _columnsEntityRun.put("offset", new androidx.room.v.f_2.a("offset", "INTEGER", true, 0, null, 1));
        _columnsEntityRun.put("length", new androidx.room.v.f_2.a("length", "INTEGER", true, 0, null, 1));
        _columnsEntityRun.put("type", new androidx.room.v.f_2.a("type", "TEXT", true, 0, null, 1));
        _columnsEntityRun.put("userId", new androidx.room.v.f_2.a("userId", "INTEGER", true, 0, null, 1));
        _columnsEntityRun.put("taskId", new androidx.room.v.f_2.a("taskId", "TEXT", true, 0, null, 1));
        _columnsEntityRun.put("eventId", new androidx.room.v.f_2.a("eventId", "INTEGER", true, 0, null, 1));
        _columnsEntityRun.put("id", new androidx.room.v.f_2.a("id", "INTEGER", true, 1, null, 1));
        final HashSet<androidx.room.v.f_2.b> _foreignKeysEntityRun = new HashSet<androidx.room.v.f_2.b>(1);
        // Delete action comes before update action, matching ON DELETE CASCADE and ON UPDATE NO
        // ACTION.
        _foreignKeysEntityRun.add(new androidx.room.v.f_2.b("EntityTaskChecklist", "CASCADE", "NO ACTION",Arrays.asList("taskId"),Arrays.asList("localId")));
        final HashSet<androidx.room.v.f_2.d_2> _indicesEntityRun = new HashSet<androidx.room.v.f_2.d_2>(1);
        // false marks the index as not unique, matching the plain CREATE INDEX.
        _indicesEntityRun.add(new androidx.room.v.f_2.d_2("index_EntityRun_taskId", false, Arrays.asList("taskId")));
        final androidx.room.v.f_2 _infoEntityRun = new androidx.room.v.f_2("EntityRun", _columnsEntityRun, _foreignKeysEntityRun, _indicesEntityRun);
        final androidx.room.v.f_2 _existingEntityRun = androidx.room.v.f_2.a(_db, "EntityRun");
        if (! _infoEntityRun.equals(_existingEntityRun)) {
          return new androidx.room.m.b(false, "EntityRun(com.bririnix.android.persistence.EntityRun).\n"
                  + " Expected:\n" + _infoEntityRun + "\n"
                  + " Found:\n" + _existingEntityRun);
        }
        final HashMap<String, androidx.room.v.f_2.a> _columnsEntityTaskChecklist = new HashMap<String, androidx.room.v.f_2.a>(3);
        _columnsEntityTaskChecklist.put("localId", new androidx.room.v.f_2.a("localId", "TEXT", true, 1, null, 1));
        _columnsEntityTaskChecklist.put("id", new androidx.room.v.f_2.a("id", "INTEGER", true, 0, null, 1));
        _columnsEntityTaskChecklist.put("text", new androidx.room.v.f_2.a("text", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.v.f_2.b> _foreignKeysEntityTaskChecklist = new HashSet<androidx.room.v.f_2.b>(0);
        final HashSet<androidx.room.v.f_2.d_2> _indicesEntityTaskChecklist = new HashSet<androidx.room.v.f_2.d_2>(0);
        final androidx.room.v.f_2 _infoEntityTaskChecklist = new androidx.room.v.f_2("EntityTaskChecklist", _columnsEntityTaskChecklist, _foreignKeysEntityTaskChecklist, _indicesEntityTaskChecklist);
        final androidx.room.v.f_2 _existingEntityTaskChecklist = androidx.room.v.f_2.a(_db, "EntityTaskChecklist");
        if (! _infoEntityTaskChecklist.equals(_existingEntityTaskChecklist)) {
          return new androidx.room.m.b(false, "EntityTaskChecklist(com.bririnix.android.persistence.EntityTaskChecklist).\n"
                  + " Expected:\n" + _infoEntityTaskChecklist + "\n"
                  + " Found:\n" + _existingEntityTaskChecklist);
        }
        final HashMap<String, androidx.room.v.f_2.a> _columnsEntityTasksOrder = new HashMap<String, androidx.room.v.f_2.a>(2);
        _columnsEntityTasksOrder.put("hubId", new androidx.room.v.f_2.a("hubId", "INTEGER", true, 1, null, 1));
        // false because order is declared without NOT NULL.
        _columnsEntityTasksOrder.put("order", new androidx.room.v.f_2.a("order", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.v.f_2.b> _foreignKeysEntityTasksOrder = new HashSet<androidx.room.v.f_2.b>(0);
        final HashSet<androidx.room.v.f_2.d_2> _indicesEntityTasksOrder = new HashSet<androidx.room.v.f_2.d_2>(0);
        final androidx.room.v.f_2 _infoEntityTasksOrder = new androidx.room.v.f_2("EntityTasksOrder", _columnsEntityTasksOrder, _foreignKeysEntityTasksOrder, _indicesEntityTasksOrder);
        final androidx.room.v.f_2 _existingEntityTasksOrder = androidx.room.v.f_2.a(_db, "EntityTasksOrder");
        if (! _infoEntityTasksOrder.equals(_existingEntityTasksOrder)) {
          return new androidx.room.m.b(false, "EntityTasksOrder(com.bririnix.android.persistence.EntityTasksOrder).\n"
                  + " Expected:\n" + _infoEntityTasksOrder + "\n"
                  + " Found:\n" + _existingEntityTasksOrder);
        }
        final HashMap<String, androidx.room.v.f_2.a> _columnsEntityTasksSort = new HashMap<String, androidx.room.v.f_2.a>(2);
        _columnsEntityTasksSort.put("hubId", new androidx.room.v.f_2.a("hubId", "INTEGER", true, 1, null, 1));
        _columnsEntityTasksSort.put("sort", new androidx.room.v.f_2.a("sort", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.v.f_2.b> _foreignKeysEntityTasksSort = new HashSet<androidx.room.v.f_2.b>(0);
        final HashSet<androidx.room.v.f_2.d_2> _indicesEntityTasksSort = new HashSet<androidx.room.v.f_2.d_2>(0);
        final androidx.room.v.f_2 _infoEntityTasksSort = new androidx.room.v.f_2("EntityTasksSort", _columnsEntityTasksSort, _foreignKeysEntityTasksSort, _indicesEntityTasksSort);
        final androidx.room.v.f_2 _existingEntityTasksSort = androidx.room.v.f_2.a(_db, "EntityTasksSort");
        if (! _infoEntityTasksSort.equals(_existingEntityTasksSort)) {
          return new androidx.room.m.b(false, "EntityTasksSort(com.bririnix.android.persistence.EntityTasksSort).\n"
                  + " Expected:\n" + _infoEntityTasksSort + "\n"
                  + " Found:\n" + _existingEntityTasksSort);
        }
        final HashMap<String, androidx.room.v.f_2.a> _columnsEntityTaskStatus = new HashMap<String, androidx.room.v.f_2.a>(2);
        _columnsEntityTaskStatus.put("id", new androidx.room.v.f_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsEntityTaskStatus.put("name", new androidx.room.v.f_2.a("name", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.v.f_2.b> _foreignKeysEntityTaskStatus = new HashSet<androidx.room.v.f_2.b>(0);
        final HashSet<androidx.room.v.f_2.d_2> _indicesEntityTaskStatus = new HashSet<androidx.room.v.f_2.d_2>(0);
        final androidx.room.v.f_2 _infoEntityTaskStatus = new androidx.room.v.f_2("EntityTaskStatus", _columnsEntityTaskStatus, _foreignKeysEntityTaskStatus, _indicesEntityTaskStatus);
        final androidx.room.v.f_2 _existingEntityTaskStatus = androidx.room.v.f_2.a(_db, "EntityTaskStatus");
        if (! _infoEntityTaskStatus.equals(_existingEntityTaskStatus)) {
          return new androidx.room.m.b(false, "EntityTaskStatus(com.bririnix.android.persistence.EntityTaskStatus).\n"
                  + " Expected:\n" + _infoEntityTaskStatus + "\n"
                  + " Found:\n" + _existingEntityTaskStatus);
        }
        final HashMap<String, androidx.room.v.f_2.a> _columnsEntityUserExperiment = new HashMap<String, androidx.room.v.f_2.a>(2);
        _columnsEntityUserExperiment.put("id", new androidx.room.v.f_2.a("id", "TEXT", true, 1, null, 1));
        _columnsEntityUserExperiment.put("variationId", new androidx.room.v.f_2.a("variationId", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.v.f_2.b> _foreignKeysEntityUserExperiment = new HashSet<androidx.room.v.f_2.b>(0);
        final HashSet<androidx.room.v.f_2.d_2> _indicesEntityUserExperiment = new HashSet<androidx.room.v.f_2.d_2>(0);
        final androidx.room.v.f_2 _infoEntityUserExperiment = new androidx.room.v.f_2("EntityUserExperiment", _columnsEntityUserExperiment, _foreignKeysEntityUserExperiment, _indicesEntityUserExperiment);
        final androidx.room.v.f_2 _existingEntityUserExperiment = androidx.room.v.f_2.a(_db, "EntityUserExperiment");
        if (! _infoEntityUserExperiment.equals(_existingEntityUserExperiment)) {
          return new androidx.room.m.b(false, "EntityUserExperiment(com.bririnix.android.persistence.EntityUserExperiment).\n"
                  + " Expected:\n" + _infoEntityUserExperiment + "\n"
                  + " Found:\n" + _existingEntityUserExperiment);
        }
        final HashMap<String, androidx.room.v.f_2.a> _columnsEntityUserSettings = new HashMap<String, androidx.room.v.f_2.a>(2);
        _columnsEntityUserSettings.put("freezeMuted", new androidx.room.v.f_2.a("freezeMuted", "INTEGER", true, 0, null, 1));
        _columnsEntityUserSettings.put("id", new androidx.room.v.f_2.a("id", "INTEGER", true, 1, null, 1));
        final HashSet<androidx.room.v.f_2.b> _foreignKeysEntityUserSettings = new HashSet<androidx.room.v.f_2.b>(0);
        final HashSet<androidx.room.v.f_2.d_2> _indicesEntityUserSettings = new HashSet<androidx.room.v.f_2.d_2>(0);
        final androidx.room.v.f_2 _infoEntityUserSettings = new androidx.room.v.f_2("EntityUserSettings", _columnsEntityUserSettings, _foreignKeysEntityUserSettings, _indicesEntityUserSettings);
        final androidx.room.v.f_2 _existingEntityUserSettings = androidx.room.v.f_2.a(_db, "EntityUserSettings");
        if (! _infoEntityUserSettings.equals(_existingEntityUserSettings)) {
          return new androidx.room.m.b(false, "EntityUserSettings(com.bririnix.android.persistence.EntityUserSettings).\n"
                  + " Expected:\n" + _infoEntityUserSettings + "\n"
                  + " Found:\n" + _existingEntityUserSettings);
        }
        // Reached only when all seven tables match.
        return new androidx.room.m.b(true, null);
      }
    }, "9d896070e92b48cbdda587e8829db7cd", "4707f1326b1fa9ee59d4e6ebdd7026d6");
    final d.q.a.c_2.b.a _sqliteConfigBuilder = d.q.a.c_2.b.a(configuration.b);
    _sqliteConfigBuilder.a(configuration.c);
    _sqliteConfigBuilder.a(_openCallback);
    final d.q.a.c_2.b _sqliteConfig = _sqliteConfigBuilder.a();
    final d.q.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }
}
