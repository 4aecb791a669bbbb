/*
 * Room data access for task checklists and the runs attached to them. Two insertion adapters write
 * rows with INSERT OR REPLACE, and getChecklistsWithRuns streams each checklist together with
 * every run whose taskId equals that checklist's localId. insertRuns and updateChecklist block the
 * calling thread, which must not be the main thread, while insertChecklist suspends through a
 * coroutine. The read works in three steps inside one transaction, so both tables come from the
 * same state: it gathers keys from the checklist rows, fills them through one or more IN queries
 * in attachRuns, then pairs each row with its list.
 */
package com.bririnix.android.persistence;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChecklistRunStore implements ChecklistDao {
  private final RoomDatabase database;

  /**
   * Writes EntityRun rows. The column order in the statement must match bind indexes 1 to 7 below.
   */
  private final EntityInsertionAdapter<EntityRun> runAdapter;

  private final EntityInsertionAdapter<EntityTaskChecklist> checklistAdapter;

  public ChecklistRunStore(RoomDatabase database) {
    this.database = database;
    this.runAdapter = new EntityInsertionAdapter<EntityRun>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a run built with id 0 never stores 0. For an
        // INTEGER PRIMARY KEY column, SQLite then assigns a fresh row id, while any other id
        // replaces the row with that key.
        return "INSERT OR REPLACE INTO `EntityRun` (`offset`,`length`,`type`,`userId`,`taskId`,`eventId`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityRun value) {
        stmt.bindLong(1, value.getOffset());
        stmt.bindLong(2, value.getLength());
        // Android's bindString rejects null, so each nullable string takes the bindNull branch
        // instead.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getUserId());
        if (value.getTaskId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskId());
        }
        stmt.bindLong(6, value.getEventId());
        stmt.bindLong(7, value.getId());
      }
    };
    // Shared by updateChecklist and insertChecklist, so both write a checklist the same way.
    this.checklistAdapter = new EntityInsertionAdapter<EntityTaskChecklist>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EntityTaskChecklist` (`localId`,`id`,`text`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntityTaskChecklist value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalId());
        }
        stmt.bindLong(2, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
      }
    };
  }

  @Override
  public void insertRuns(final List<EntityRun> runs) {
    // Room throws here when called on the main thread, unless the database was built to allow
    // main-thread queries.
    this.database.assertNotMainThread();
    // The list is written all-or-nothing. If any row throws, endTransaction runs without the
    // success mark and rolls back every row of this call.
    this.database.beginTransaction();
    try {
      this.runAdapter.insert(runs);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * The write goes through the insert adapter, so a missing checklist is created rather than
   * skipped.
   */
  @Override
  public void updateChecklist(final EntityTaskChecklist checklist) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.checklistAdapter.insert(checklist);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Suspending form of the checklist write. CoroutinesRoom.execute with inTransaction true runs
   * the Callable away from the caller and resumes the continuation with Unit once the transaction
   * ends.
   */
  @Override
  public Object insertChecklist(final EntityTaskChecklist checklist,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          checklistAdapter.insert(checklist);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flowable<List<TaskChecklistWithRuns>> getChecklistsWithRuns(String id) {
    // Checklists come back ordered by id. The runs inside each come in whatever order attachRuns
    // reads them, with no ORDER BY of their own.
    final String _sql = "select * from EntityTaskChecklist where localId=? order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Both tables are observed, so a new list is emitted when either a checklist or a run changes.
    // The true argument runs each re-query inside a transaction.
    return RxRoom.createFlowable(this.database, true, new String[]{"EntityRun","EntityTaskChecklist"}, new Callable<List<TaskChecklistWithRuns>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }
      @Override
      public List<TaskChecklistWithRuns> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            // Holds one entry per distinct localId. Rows that share a localId share one list, so
            // they get the same runs.
            final ArrayMap<String, ArrayList<EntityRun>> _collectionRuns = new ArrayMap<String, ArrayList<EntityRun>>();
            // The first pass only registers keys with empty lists. No results are built yet.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfLocalId);
              ArrayList<EntityRun> _tmpRunsCollection = _collectionRuns.get(_tmpKey);
              if (_tmpRunsCollection == null) {
                _tmpRunsCollection = new ArrayList<EntityRun>();
                _collectionRuns.put(_tmpKey, _tmpRunsCollection);
              }
            }
            // Rewinds to before the first row, so the second moveToNext loop starts again at row
            // 0.
            _cursor.moveToPosition(-1);
            // Fills the lists in place, so the lookups in the loop below see the loaded runs.
            attachRuns(_collectionRuns);
            final List<TaskChecklistWithRuns> _result = new ArrayList<TaskChecklistWithRuns>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final EntityTaskChecklist _tmpTaskChecklist;
              final String _tmpLocalId;
              _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpText;
              _tmpText = _cursor.getString(_cursorIndexOfText);
              // A row whose three columns are all NULL gives a null checklist, which is still
              // paired with a run list.
              if (!(_cursor.isNull(_cursorIndexOfLocalId) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfText))) {
                _tmpTaskChecklist = new EntityTaskChecklist(_tmpLocalId,_tmpId,_tmpText);
              }  else  {
                _tmpTaskChecklist = null;
              }
              // Falls back to a new empty list for a key that has no entry in the map.
              ArrayList<EntityRun> _tmpRunsCollection_1 = _collectionRuns.get(_cursor.getString(_cursorIndexOfLocalId));
              if (_tmpRunsCollection_1 == null) {
                _tmpRunsCollection_1 = new ArrayList<EntityRun>();
              }
              final TaskChecklistWithRuns _item = new TaskChecklistWithRuns(_tmpTaskChecklist,_tmpRunsCollection_1);
              _result.add(_item);
            }
            // Nothing is written here. Marking success just lets endTransaction close normally.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Appends each run whose taskId is a key of the map to that key's existing list, so the caller's
   * lists are changed in place and nothing is returned. SQLite's default limit is 999 bound
   * variables per statement, so a larger map is split. For 2,500 keys, the method recurses with
   * batches of 999, 999 and 502. Each batch map holds the same list objects as the caller's map,
   * so runs added during a batch land in the caller's lists. clear only drops the batch map's own
   * references.
   */
  private void attachRuns(final ArrayMap<String, ArrayList<EntityRun>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      final ArrayMap<String, ArrayList<EntityRun>> _tmpInnerMap = new ArrayMap<String, ArrayList<EntityRun>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          attachRuns(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch. For exactly 1,998 keys, _tmpIndex is 0 here and nothing more
      // is sent.
      if (_tmpIndex > 0) {
        attachRuns(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `offset`,`length`,`type`,`userId`,`taskId`,`eventId`,`id` FROM `EntityRun` WHERE `taskId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one comma-separated ? per key, so three keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, which an SQL IN test never matches, so that key's list stays
      // empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Opens no transaction of its own. getChecklistsWithRuns already holds one around this call.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "taskId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      while (_cursor.moveToNext()) {
        // Rows are routed to lists by their taskId. A taskId with no entry in the map is skipped.
        final ArrayList<EntityRun> _tmpRunsCollection = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRunsCollection != null) {
          final EntityRun _item_1;
          final int _tmpOffset;
          _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
          final int _tmpLength;
          _tmpLength = _cursor.getInt(_cursorIndexOfLength);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpTaskId;
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
          final long _tmpEventId;
          _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1 = new EntityRun(_tmpOffset,_tmpLength,_tmpType,_tmpUserId,_tmpTaskId,_tmpEventId,_tmpId);
          _tmpRunsCollection.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
