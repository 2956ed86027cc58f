/*
 * Reads and writes identifier/value string pairs in the static message table through a Room
 * database passed in by the caller. The constructor builds two reusable statements once: an
 * insert-or-replace adapter for insert and a shared delete for clearBackingStore. getStaticStrings
 * builds a fresh query on each call. Writes run inside a transaction that commits only when
 * setTransactionSuccessful is reached. Every path releases its statement or cursor in a finally
 * block.
 */
package app.language.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import com.application.zomato.language.data.StaticMessageEntity;

public final class StaticMessageDao implements StaticMessageMarker {
    public final EntityInsertionAdapter<StaticMessageEntity> __insertionAdapterOfStaticMessageEntity;
    public final RoomDatabase __db;
    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public StaticMessageDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStaticMessageEntity = new EntityInsertionAdapter<StaticMessageEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `STATICMESSAGETABLE` (`identifier`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement __statement, StaticMessageEntity __entity) {
                // A missing identifier or value is bound as SQL NULL rather than skipped, so the
                // two placeholders always line up with the identifier and value columns.
                if (__entity.getIdentifier() == null) {
                    __statement.bindNull(1);
                } else {
                    __statement.bindString(1, __entity.getIdentifier());
                }

                if (__entity.getValue() == null) {
                    __statement.bindNull(2);
                } else {
                    __statement.bindString(2, __entity.getValue());
                }

            }
        };
        // The delete statement is shared, so each caller must pair acquire with release, as
        // clearBackingStore does.
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM STATICMESSAGETABLE";
            }
        };
    }

    /** Stores the strings in one transaction; an identifier already present gets the new value. */
    public void insert(List<StaticMessageEntity> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If any entity fails, the exception skips setTransactionSuccessful and endTransaction
            // rolls back the whole list. An empty list leaves the table unchanged.
            __insertionAdapterOfStaticMessageEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** Removes every stored string. */
    public void clearBackingStore() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement goes back to the shared pool even when the delete throws.
            __preparedStmtOfClearAll.release(_stmt);
        }
    }

    /** Every stored string, in table order. */
    public List<StaticMessageEntity> getStaticStrings() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM STATICMESSAGETABLE", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Either lookup throws if the column is absent, before any row is read.
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            // The list is presized to the cursor's row count, so an empty table yields an empty
            // list rather than null.
            final List<StaticMessageEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new StaticMessageEntity(_cursor.getString(_cursorIndexOfIdentifier), _cursor.getString(_cursorIndexOfValue)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
