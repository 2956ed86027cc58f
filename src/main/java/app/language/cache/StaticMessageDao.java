package app.language.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.application.zomato.language.data.StaticMessageEntity;

/**
 * Room DAO for STATICMESSAGETABLE. It holds one reusable insert adapter and one reusable clear
 * statement, both bound to the database passed in.
 */
public final class StaticMessageDao implements StaticMessageMarker {
    public final EntityInsertionAdapter<StaticMessageEntity> __insertionAdapterOfStaticMessageEntity;
    public final RoomDatabase __db;
    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public StaticMessageDao(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE overwrites any row that conflicts on a key, so saving the same
        // identifier twice keeps only the newest value. Null identifier or value is bound as SQL
        // NULL.
        this.__insertionAdapterOfStaticMessageEntity = new EntityInsertionAdapter<StaticMessageEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `STATICMESSAGETABLE` (`identifier`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement __statement, StaticMessageEntity __entity) {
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
        // Deletes every row. The compiled statement is shared and reused across calls.
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM STATICMESSAGETABLE";
            }
        };
    }
}
