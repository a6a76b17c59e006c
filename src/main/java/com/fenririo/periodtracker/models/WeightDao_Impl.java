/*
 * Implements WeightDao over a RoomDatabase with prepared SQLite statements. The constructor builds
 * an insertion adapter, a deletion adapter, an update adapter and a shared delete-by-id statement.
 * Each write runs inside a transaction that commits only if setTransactionSuccessful ran before
 * endTransaction, so an exception rolls the write back. Each read binds its argument, runs the
 * query and maps columns by name into WeightRoomModel objects. It closes the cursor and releases
 * the query in finally.
 */
package com.fenririo.periodtracker.models;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WeightDao_Impl implements WeightDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WeightRoomModel> __insertionAdapterOfWeightRoomModel;

  private final EntityDeletionOrUpdateAdapter<WeightRoomModel> __deletionAdapterOfWeightRoomModel;

  private final EntityDeletionOrUpdateAdapter<WeightRoomModel> __updateAdapterOfWeightRoomModel;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public WeightDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeightRoomModel = new EntityInsertionAdapter<WeightRoomModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a weight_id of 0 into NULL so SQLite assigns the row id; a model with
        // weight_id 7 is written with id 7. OR ABORT makes a constraint conflict fail the
        // statement with an exception.
        return "INSERT OR ABORT INTO `WeightRoomModel` (`weight_id`,`weight_date`,`weight`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeightRoomModel value) {
        // Parameter indexes follow the column order in the query: 1 id, 2 date, 3 weight. Null
        // strings are bound with bindNull because bindString does not accept null.
        stmt.bindLong(1, value.getWeight_id());
        if (value.getWeight_date() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWeight_date());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeight());
        }
      }
    };
    this.__deletionAdapterOfWeightRoomModel = new EntityDeletionOrUpdateAdapter<WeightRoomModel>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by weight_id, so the model's other fields are ignored, and an id
        // with no row deletes nothing.
        return "DELETE FROM `WeightRoomModel` WHERE `weight_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeightRoomModel value) {
        stmt.bindLong(1, value.getWeight_id());
      }
    };
    this.__updateAdapterOfWeightRoomModel = new EntityDeletionOrUpdateAdapter<WeightRoomModel>(__db) {
      @Override
      public String createQuery() {
        // SET writes the id back unchanged; the fourth parameter, bound to the same id, selects
        // the row, and an id with no row changes nothing.
        return "UPDATE OR ABORT `WeightRoomModel` SET `weight_id` = ?,`weight_date` = ?,`weight` = ? WHERE `weight_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeightRoomModel value) {
        stmt.bindLong(1, value.getWeight_id());
        if (value.getWeight_date() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWeight_date());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeight());
        }
        stmt.bindLong(4, value.getWeight_id());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SharedSQLiteStatement reuses one compiled statement across calls, handed out by acquire
        // and returned by release.
        final String _query = "DELETE FROM WeightRoomModel WHERE weight_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(WeightRoomModel weightRoomModels) {
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, then end in finally: if insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeightRoomModel.insert(weightRoomModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(WeightRoomModel weightRoomModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWeightRoomModel.handle(weightRoomModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(WeightRoomModel... weightRoomModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given models are deleted in one transaction, so a failure part-way leaves none of them
      // deleted.
      __deletionAdapterOfWeightRoomModel.handleMultiple(weightRoomModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(WeightRoomModel weightRoomModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWeightRoomModel.handle(weightRoomModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String uid) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement goes back to the shared slot in finally, after endTransaction, even
    // when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null uid binds SQL NULL, and "weight_id = NULL" is never true in SQL, so nothing is
    // deleted.
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    __db.beginTransaction();
    try {
      // The count of affected rows that executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<WeightRoomModel> getAllByDate(String date) {
    final String _sql = "SELECT * FROM WeightRoomModel  where weight_date = ?";
    // Takes a pooled query object sized for one argument; release in finally hands it back for
    // reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds SQL NULL, which matches no row, so the result is an empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, and a missing column throws IllegalArgumentException.
      final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_id");
      final int _cursorIndexOfWeightDate = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_date");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final List<WeightRoomModel> _result = new ArrayList<WeightRoomModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WeightRoomModel _item;
        final String _tmpWeight_date;
        _tmpWeight_date = _cursor.getString(_cursorIndexOfWeightDate);
        final String _tmpWeight;
        _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        // The model is built from date and weight only, so the id is set afterwards through its
        // setter.
        _item = new WeightRoomModel(_tmpWeight_date,_tmpWeight);
        final int _tmpWeight_id;
        _tmpWeight_id = _cursor.getInt(_cursorIndexOfWeightId);
        _item.setWeight_id(_tmpWeight_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WeightRoomModel getWeightByDate(String date) {
    final String _sql = "SELECT * FROM WeightRoomModel  where weight_date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_id");
      final int _cursorIndexOfWeightDate = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_date");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final WeightRoomModel _result;
      // Only the first row is read and any further rows are ignored; zero rows yield null, which
      // callers must check.
      if(_cursor.moveToFirst()) {
        final String _tmpWeight_date;
        _tmpWeight_date = _cursor.getString(_cursorIndexOfWeightDate);
        final String _tmpWeight;
        _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        _result = new WeightRoomModel(_tmpWeight_date,_tmpWeight);
        final int _tmpWeight_id;
        _tmpWeight_id = _cursor.getInt(_cursorIndexOfWeightId);
        _result.setWeight_id(_tmpWeight_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WeightRoomModel> getAllWeightModels() {
    final String _sql = "SELECT * FROM WeightRoomModel";
    // The query has no parameters, so it is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_id");
      final int _cursorIndexOfWeightDate = CursorUtil.getColumnIndexOrThrow(_cursor, "weight_date");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final List<WeightRoomModel> _result = new ArrayList<WeightRoomModel>(_cursor.getCount());
      // With no ORDER BY, rows come back in whatever order SQLite returns them.
      while(_cursor.moveToNext()) {
        final WeightRoomModel _item;
        final String _tmpWeight_date;
        _tmpWeight_date = _cursor.getString(_cursorIndexOfWeightDate);
        final String _tmpWeight;
        _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
        _item = new WeightRoomModel(_tmpWeight_date,_tmpWeight);
        final int _tmpWeight_id;
        _tmpWeight_id = _cursor.getInt(_cursorIndexOfWeightId);
        _item.setWeight_id(_tmpWeight_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
