/*
 * Stores EntityTaskStatus rows and reads them back by a list of ids. There are two read forms: a
 * Flowable that re-queries whenever the EntityTaskStatus table changes, and a one-shot suspending
 * call. Both build the same IN query with one placeholder per id and map each row to an
 * EntityTaskStatus. They differ only in how long the bound statement lives. insertStatuses writes
 * a batch in one transaction with INSERT OR REPLACE.
 */
package com.bririnix.android.persistence;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import kotlin.coroutines.Continuation;

public final class TaskStatusStore implements TaskStatusDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<EntityTaskStatus> statusAdapter;

  public TaskStatusStore(RoomDatabase database) {
    this.database = database;
    this.statusAdapter = new EntityInsertionAdapter<EntityTaskStatus>(database) {
      @Override
      public String createQuery() {
        // A row that collides on a key is replaced, not rejected, so inserting a status again
        // overwrites its name.
        return "INSERT OR REPLACE INTO `EntityTaskStatus` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityTaskStatus value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
  }

  /**
   * Emits the statuses for the given ids, then emits again after each change to EntityTaskStatus.
   * The false argument runs each query without a transaction.
   */
  @Override
  public Flowable<List<EntityTaskStatus>> observeStatuses(List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from EntityTaskStatus where id in (");
    // The placeholder count follows the list size. For example, ids [3, 7, null] give "id in
    // (?,?,?)" bound to 3, 7 and NULL, and the NULL matches no row. An empty list gives "in ()",
    // which SQLite accepts as matching nothing.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the list's iteration order, starting at index 1.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createFlowable(this.database, false, new String[]{"EntityTaskStatus"}, new Callable<List<EntityTaskStatus>>() {
      @Override
      protected void finalize() {
        // The statement is reused on every re-query, so it is freed only when this Callable is
        // garbage-collected.
        _statement.release();
      }
      @Override
      public List<EntityTaskStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Rows arrive in SQLite's order, not in the order of ids. Repeating an id in the input
          // does not repeat its row.
          final List<EntityTaskStatus> _result = new ArrayList<EntityTaskStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntityTaskStatus _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1 = new EntityTaskStatus(_tmpId,_tmpName);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void insertStatuses(final List<EntityTaskStatus> statuses) {
    this.database.assertNotMainThread();
    // The whole batch commits together. If one row fails, endTransaction rolls back every row of
    // the call.
    this.database.beginTransaction();
    try {
      this.statusAdapter.insert(statuses);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * One-shot suspending form of observeStatuses. CoroutinesRoom.execute runs the Callable away
   * from the caller, with no transaction, and resumes the continuation with the list.
   */
  @Override
  public Object fetchStatuses(List<Long> ids, Continuation<? super List<EntityTaskStatus>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from EntityTaskStatus where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return CoroutinesRoom.execute(database, false, new Callable<List<EntityTaskStatus>>() {
      @Override
      public List<EntityTaskStatus> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<EntityTaskStatus> _result = new ArrayList<EntityTaskStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EntityTaskStatus _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1 = new EntityTaskStatus(_tmpId,_tmpName);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after its single use, in both the success path and the failure path.
          // This differs from the Flowable read, where the statement lives as long as its
          // Callable.
          _statement.release();
        }
      }
    }, continuation);
  }
}
