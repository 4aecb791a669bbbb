/*
 * Keeps user settings and experiment assignments in two tables, each written by its own INSERT OR
 * REPLACE adapter inside a transaction. Settings can be observed as a Flowable that emits again on
 * each change to EntityUserSettings, or read once as a single row. Experiments are read once as a
 * full list. All blocking calls require a thread other than the main thread.
 */
package com.bririnix.android.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

public final class UserSettingsStore implements UserSettingsDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<EntityUserSettings> settingsAdapter;

  private final EntityInsertionAdapter<EntityUserExperiment> experimentAdapter;

  public UserSettingsStore(RoomDatabase database) {
    this.database = database;
    this.settingsAdapter = new EntityInsertionAdapter<EntityUserSettings>(database) {
      @Override
      public String createQuery() {
        // The boolean freezeMuted has no native SQLite type, so it is stored as the integer 1 or
        // 0.
        return "INSERT OR REPLACE INTO `EntityUserSettings` (`freezeMuted`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityUserSettings value) {
        final int _tmp;
        _tmp = value.getFreezeMuted() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getId());
      }
    };
    this.experimentAdapter = new EntityInsertionAdapter<EntityUserExperiment>(database) {
      @Override
      public String createQuery() {
        // Both columns are nullable strings, and a null id or variationId is bound as NULL.
        return "INSERT OR REPLACE INTO `EntityUserExperiment` (`id`,`variationId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityUserExperiment value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVariationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVariationId());
        }
      }
    };
  }

  /**
   * Emits every settings row and emits again whenever EntityUserSettings changes. The statement
   * has no arguments and is reused, so it is freed only when the Callable is collected.
   */
  @Override
  public Flowable<List<EntityUserSettings>> observeUserSettings() {
    final String _sql = "select * from EntityUserSettings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(this.database, false, new String[]{"EntityUserSettings"}, new Callable<List<EntityUserSettings>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }
      @Override
      public List<EntityUserSettings> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfFreezeMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "freezeMuted");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<EntityUserSettings> _result = new ArrayList<EntityUserSettings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntityUserSettings _item;
            final boolean _tmpFreezeMuted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFreezeMuted);
            // Any nonzero value reads as true, so the stored 1 round-trips to true and 0 to false.
            _tmpFreezeMuted = _tmp != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new EntityUserSettings(_tmpFreezeMuted,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Blocking read of all experiment rows. An empty table gives an empty list, not null.
   */
  @Override
  public List<EntityUserExperiment> getUserExperiments() {
    final String _sql = "select * from EntityUserExperiment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVariationId = CursorUtil.getColumnIndexOrThrow(_cursor, "variationId");
      final List<EntityUserExperiment> _result = new ArrayList<EntityUserExperiment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntityUserExperiment _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpVariationId;
        _tmpVariationId = _cursor.getString(_cursorIndexOfVariationId);
        _item = new EntityUserExperiment(_tmpId,_tmpVariationId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertUserSettings(final EntityUserSettings settings) {
    this.database.assertNotMainThread();
    // The write rolls back in endTransaction if the insert throws, so a failed call changes
    // nothing.
    this.database.beginTransaction();
    try {
      this.settingsAdapter.insert(settings);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertUserExperiment(final EntityUserExperiment experiment) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.experimentAdapter.insert(experiment);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public EntityUserSettings getUserSettings() {
    final String _sql = "select * from EntityUserSettings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfFreezeMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "freezeMuted");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final EntityUserSettings _result;
      if(_cursor.moveToFirst()) {
        final boolean _tmpFreezeMuted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFreezeMuted);
        _tmpFreezeMuted = _tmp != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result = new EntityUserSettings(_tmpFreezeMuted,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Freed right after its single use, whether the read returns a row, returns null or throws.
      _statement.release();
    }
  }
}
