/*
 * Persists one task ordering per hub. The ordering is a list of ids, which LongListConverter turns
 * into a single string column and back again. getTasksOrder streams the rows for a hub and emits
 * again on each change to EntityTasksOrder. insertTasksOrder writes with INSERT OR REPLACE inside
 * a transaction, and countTasksOrder returns a blocking row count for a hub.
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

public final class TasksOrderStore implements TasksOrderDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<EntityTasksOrder> orderAdapter;

  /**
   * One converter serves both the write adapter and the read path, so joinIds and splitIds must
   * accept each other's format for an order to round-trip.
   */
  private final LongListConverter converter = new LongListConverter();

  public TasksOrderStore(RoomDatabase database) {
    this.database = database;
    this.orderAdapter = new EntityInsertionAdapter<EntityTasksOrder>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EntityTasksOrder` (`hubId`,`order`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityTasksOrder value) {
        stmt.bindLong(1, value.getHubId());
        final String _tmp;
        // The id list is flattened to one string before binding. If joinIds returns null, the
        // column is stored as NULL.
        _tmp = converter.joinIds(value.getOrder());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
  }

  @Override
  public Flowable<List<EntityTasksOrder>> getTasksOrder(long hubId) {
    final String _sql = "select * from EntityTasksOrder where hubId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hubId);
    // Re-runs the query for this hub after each change to EntityTasksOrder. The false argument
    // means no transaction is used.
    return RxRoom.createFlowable(this.database, false, new String[]{"EntityTasksOrder"}, new Callable<List<EntityTasksOrder>>() {
      @Override
      protected void finalize() {
        // The statement is bound once and reused for every re-query, so it is freed only when the
        // Callable is collected.
        _statement.release();
      }
      @Override
      public List<EntityTasksOrder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfHubId = CursorUtil.getColumnIndexOrThrow(_cursor, "hubId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<EntityTasksOrder> _result = new ArrayList<EntityTasksOrder>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntityTasksOrder _item;
            final long _tmpHubId;
            _tmpHubId = _cursor.getLong(_cursorIndexOfHubId);
            final String _tmpOrder;
            _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
            final List<Long> _tmpOrder_1;
            // The raw column value, which is null for a NULL column, is handed to splitIds, and
            // the converter decides what list that becomes.
            _tmpOrder_1 = converter.splitIds(_tmpOrder);
            _item = new EntityTasksOrder(_tmpHubId,_tmpOrder_1);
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
  public void insertTasksOrder(final EntityTasksOrder tasksOrder) {
    this.database.assertNotMainThread();
    // Wraps the single insert, so a failed write rolls back in endTransaction instead of leaving a
    // partial row.
    this.database.beginTransaction();
    try {
      this.orderAdapter.insert(tasksOrder);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Blocking count of stored rows for one hub, run on the calling thread, which must not be the
   * main thread.
   */
  @Override
  public int countTasksOrder(long hubId) {
    final String _sql = "select count(*) from EntityTasksOrder where hubId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hubId);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns exactly one row, so the 0 branch only guards against an empty
      // cursor.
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
