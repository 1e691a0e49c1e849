/*
 * Stores and reads MyTalkingPet rows in the mytalkingpets table through Room. The constructor
 * builds three statement adapters on one database and one Converters instance: insert, delete by
 * id and update by id. The template and edit object are written as JSON strings and parsed back on
 * read. Each write method runs its adapter inside a transaction through CoroutinesRoom.execute and
 * hands Unit to a coroutine continuation. Reads come as an observable Flow of all rows, newest
 * dateAdded first, that re-queries when the table changes, and as a one-shot lookup by id.
 */
package com.lanvavik.talkinganimal.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvavik.talkinganimal.data.models.EditObject;
import com.lanvavik.talkinganimal.data.models.home.MyTalkingPet;
import com.lanvavik.talkinganimal.data.models.project.Template;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyTalkingPetDao_Impl implements MyTalkingPetDao {
  // Shared by every adapter and query, so all reads and writes go through this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MyTalkingPet> __insertionAdapterOfMyTalkingPet;

  // Turns Template and EditObject values into the strings stored in the template and editObject
  // columns and back again; both the write adapters and the read paths use this one instance.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<MyTalkingPet> __deletionAdapterOfMyTalkingPet;

  private final EntityDeletionOrUpdateAdapter<MyTalkingPet> __updateAdapterOfMyTalkingPet;

  public MyTalkingPetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyTalkingPet = new EntityInsertionAdapter<MyTalkingPet>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL instead of 0, while any other id is inserted as
        // given. OR REPLACE means a row that clashes on a unique column is replaced rather than
        // making the insert fail.
        return "INSERT OR REPLACE INTO `mytalkingpets` (`id`,`template`,`editObject`,`imagePath`,`videoPath`,`videoImagePath`,`dateAdded`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTalkingPet value) {
        // Placeholder positions follow the column list: 1 id, 2 template, 3 editObject, 4 to 6 the
        // three paths, 7 dateAdded.
        stmt.bindLong(1, value.getMyTalkingPetId());
        final String _tmp;
        _tmp = __converters.objectToJson(value.getTemplate());
        // Null values go through bindNull rather than bindString; the same check repeats for every
        // nullable column below.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.objectToJson(value.getEditObject());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagePath());
        }
        if (value.getVideoPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoPath());
        }
        if (value.getVideoImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoImagePath());
        }
        // dateAdded is a boxed Long, so a missing date is stored as NULL rather than as 0.
        if (value.getDateAdded() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDateAdded());
        }
      }
    };
    this.__deletionAdapterOfMyTalkingPet = new EntityDeletionOrUpdateAdapter<MyTalkingPet>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row to delete; the other fields of the passed pet play no part.
        return "DELETE FROM `mytalkingpets` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTalkingPet value) {
        // Reads the id from the same getter the insert uses, so a pet deletes the row it was
        // stored under.
        stmt.bindLong(1, value.getMyTalkingPetId());
      }
    };
    this.__updateAdapterOfMyTalkingPet = new EntityDeletionOrUpdateAdapter<MyTalkingPet>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation stop the statement and undo its changes.
        return "UPDATE OR ABORT `mytalkingpets` SET `id` = ?,`template` = ?,`editObject` = ?,`imagePath` = ?,`videoPath` = ?,`videoImagePath` = ?,`dateAdded` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyTalkingPet value) {
        stmt.bindLong(1, value.getMyTalkingPetId());
        final String _tmp;
        _tmp = __converters.objectToJson(value.getTemplate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.objectToJson(value.getEditObject());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagePath());
        }
        if (value.getVideoPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoPath());
        }
        if (value.getVideoImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoImagePath());
        }
        if (value.getDateAdded() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDateAdded());
        }
        // Position 8 is the WHERE id, bound from the same getter as position 1, so the id column
        // is rewritten with its own value and never changes.
        stmt.bindLong(8, value.getMyTalkingPetId());
      }
    };
  }

  @Override
  public Object insertMyTalkingPet(final MyTalkingPet myTalkingPet,
      final Continuation<? super Unit> arg1) {
    // The true flag runs the callable in Room's transaction context. The explicit begin and end
    // around the adapter call commit only if the insert returns without throwing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMyTalkingPet.insert(myTalkingPet);
          // Reached only when insert did not throw; otherwise endTransaction in finally rolls the
          // insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteMyTalkingPet(final MyTalkingPet myTalkingPet,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting an id that has no row changes nothing and raises no error.
          __deletionAdapterOfMyTalkingPet.handle(myTalkingPet);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object updateMyTalkingPet(final MyTalkingPet[] myTalkingPet,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every pet in the array is updated in this one transaction. If any update throws,
          // setTransactionSuccessful is skipped and endTransaction rolls back the earlier updates
          // too. An empty array runs no statements.
          __updateAdapterOfMyTalkingPet.handleMultiple(myTalkingPet);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Flow<List<MyTalkingPet>> getMyTalkingPets() {
    // DESC puts the newest dateAdded first. SQLite sorts NULL as smallest, so pets with no date
    // come last.
    final String _sql = "SELECT * FROM mytalkingpets ORDER BY dateAdded DESC";
    // Acquired once and reused for every re-run of the flow, which is why it is released in
    // finalize and not after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming mytalkingpets makes Room re-run the callable and emit a fresh list whenever that
    // table is written, including by the insert, delete and update methods above; false reads
    // outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"mytalkingpets"}, new Callable<List<MyTalkingPet>>() {
      @Override
      public List<MyTalkingPet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the column order of
          // SELECT *; a missing column throws.
          final int _cursorIndexOfMyTalkingPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          final int _cursorIndexOfEditObject = CursorUtil.getColumnIndexOrThrow(_cursor, "editObject");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfVideoImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoImagePath");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<MyTalkingPet> _result = new ArrayList<MyTalkingPet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyTalkingPet _item;
            final int _tmpMyTalkingPetId;
            _tmpMyTalkingPetId = _cursor.getInt(_cursorIndexOfMyTalkingPetId);
            final Template _tmpTemplate;
            final String _tmp;
            // getString returns null for a NULL column, and that null is passed straight to the
            // converter.
            _tmp = _cursor.getString(_cursorIndexOfTemplate);
            _tmpTemplate = __converters.stringToTemplate(_tmp);
            final EditObject _tmpEditObject;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfEditObject);
            _tmpEditObject = __converters.stringToEditObject(_tmp_1);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final String _tmpVideoPath;
            _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            final String _tmpVideoImagePath;
            _tmpVideoImagePath = _cursor.getString(_cursorIndexOfVideoImagePath);
            final Long _tmpDateAdded;
            // isNull is checked first because getLong would turn NULL into 0. For example, a row
            // stored without a date comes back as null here, not as 0.
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            _item = new MyTalkingPet(_tmpMyTalkingPetId,_tmpTemplate,_tmpEditObject,_tmpImagePath,_tmpVideoPath,_tmpVideoImagePath,_tmpDateAdded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if a converter or constructor throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs only when the callable is collected, returning the shared statement after the flow
        // can no longer re-query.
        _statement.release();
      }
    });
  }

  @Override
  public Object getMyTalkingPetById(final int id, final Continuation<? super MyTalkingPet> arg1) {
    final String _sql = "select * from mytalkingpets where id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the callable runs, so the SQL text stays fixed and only the value
    // varies between calls.
    _statement.bindLong(_argIndex, id);
    // A one-shot read: unlike getMyTalkingPets, it emits nothing after later writes.
    return CoroutinesRoom.execute(__db, false, new Callable<MyTalkingPet>() {
      @Override
      public MyTalkingPet call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMyTalkingPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          final int _cursorIndexOfEditObject = CursorUtil.getColumnIndexOrThrow(_cursor, "editObject");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfVideoImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoImagePath");
          final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
          final MyTalkingPet _result;
          // Only the first row is read; if no pet has this id, the result is null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final int _tmpMyTalkingPetId;
            _tmpMyTalkingPetId = _cursor.getInt(_cursorIndexOfMyTalkingPetId);
            final Template _tmpTemplate;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTemplate);
            _tmpTemplate = __converters.stringToTemplate(_tmp);
            final EditObject _tmpEditObject;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfEditObject);
            _tmpEditObject = __converters.stringToEditObject(_tmp_1);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final String _tmpVideoPath;
            _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            final String _tmpVideoImagePath;
            _tmpVideoImagePath = _cursor.getString(_cursorIndexOfVideoImagePath);
            final Long _tmpDateAdded;
            if (_cursor.isNull(_cursorIndexOfDateAdded)) {
              _tmpDateAdded = null;
            } else {
              _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
            }
            _result = new MyTalkingPet(_tmpMyTalkingPetId,_tmpTemplate,_tmpEditObject,_tmpImagePath,_tmpVideoPath,_tmpVideoImagePath,_tmpDateAdded);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here after its single use, unlike the flow's statement, which must survive
          // repeated queries.
          _statement.release();
        }
      }
    }, arg1);
  }
}
