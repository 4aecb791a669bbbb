/*
 * Persists one integer sort value per hub, keyed by hubId. getTasksSort streams the matching rows
 * and emits again on each change to EntityTasksSort. insertTasksSort writes with INSERT OR REPLACE
 * inside a transaction, and countTasksSort returns a blocking row count for a hub that must run
 * off the main thread.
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

public final class TasksSortStore implements TasksSortDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<EntityTasksSort> sortAdapter;

  public TasksSortStore(RoomDatabase database) {
    this.database = database;
    this.sortAdapter = new EntityInsertionAdapter<EntityTasksSort>(database) {
      @Override
      public String createQuery() {
        // Both columns are non-null integers, so the binder needs no null checks. The int sort
        // value is widened to a long for bindLong.
        return "INSERT OR REPLACE INTO `EntityTasksSort` (`hubId`,`sort`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityTasksSort value) {
        stmt.bindLong(1, value.getHubId());
        stmt.bindLong(2, value.getSort());
      }
    };
  }

  @Override
  public Flowable<List<EntityTasksSort>> getTasksSort(long hubId) {
    final String _sql = "select * from EntityTasksSort where hubId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hubId);
    // The false argument runs each re-query without a transaction. The statement stays bound to
    // this hubId for the Flowable's whole life.
    return RxRoom.createFlowable(this.database, false, new String[]{"EntityTasksSort"}, new Callable<List<EntityTasksSort>>() {
      @Override
      protected void finalize() {
        // Reused across re-queries, so the statement is freed only when this Callable is
        // garbage-collected.
        _statement.release();
      }
      @Override
      public List<EntityTasksSort> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfHubId = CursorUtil.getColumnIndexOrThrow(_cursor, "hubId");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final List<EntityTasksSort> _result = new ArrayList<EntityTasksSort>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntityTasksSort _item;
            final long _tmpHubId;
            _tmpHubId = _cursor.getLong(_cursorIndexOfHubId);
            final int _tmpSort;
            // Read back with getInt, which narrows the stored integer to the int the entity holds.
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item = new EntityTasksSort(_tmpHubId,_tmpSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void insertTasksSort(final EntityTasksSort tasksSort) {
    this.database.assertNotMainThread();
    // A failed insert leaves no change, because endTransaction rolls back unless success was
    // marked.
    this.database.beginTransaction();
    try {
      this.sortAdapter.insert(tasksSort);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Blocking count of rows for one hub. count(*) yields one row, so the 0 fallback applies only to
   * an empty cursor.
   */
  @Override
  public int countTasksSort(long hubId) {
    final String _sql = "select count(*) from EntityTasksSort where hubId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hubId);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Freed after its single use, and also when the query throws.
      _statement.release();
    }
  }
}
