/*
 * Keeps one SQLite table, STATICMESSAGETABLE, that maps a text identifier (its primary key) to a
 * text value, through the Room library. createOpenHelper wraps a RoomOpenHelper delegate in the
 * factory taken from the configuration; the delegate creates the tables, checks the table's shape
 * on open, and passes create, open and destructive-migration events to any registered callbacks.
 * The DAO is built lazily, once per database object, and clearAllTables wipes the rows and then
 * compacts the file. The invalidation tracker watches only this one table.
 */
package com.application.zomato.language.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.language.cache.StaticMessageDao;

public final class StaticMessageDB_Impl extends StaticMessageDB {
    public static final int version = 0;
    public volatile StaticMessageDao staticMessageDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are passed in, so the tracker reports changes to
        // STATICMESSAGETABLE alone.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "STATICMESSAGETABLE");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate carries schema version 1. RoomOpenHelper compares the two hash strings that
        // follow the delegate with the row kept in room_master_table, so it can tell whether the
        // stored schema matches this code.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportDatabase) {
                // Because identifier is the primary key, two rows can never share an identifier.
                // Both columns are NOT NULL, so a null in either one makes the insert fail.
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS `STATICMESSAGETABLE` (`identifier` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`identifier`))");
                supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, even if this
                // runs again.
                supportDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '715c80240279e92cef0e609ad7a3f17c')");
            }

            // Drops the table, losing every stored message, then tells each registered callback.
            @Override
            public void dropAllTables(SupportSQLiteDatabase supportDatabase) {
                supportDatabase.execSQL("DROP TABLE IF EXISTS `STATICMESSAGETABLE`");
                // mCallbacks is null when no callbacks were registered. The size is read once, so
                // callbacks added during the loop are not visited.
                List<RoomDatabase.Callback> list = StaticMessageDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        StaticMessageDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportDatabase);
                    }
                }
            }

            // Only notifies callbacks; no SQL runs here.
            @Override
            public void onCreate(SupportSQLiteDatabase supportDatabase) {
                List<RoomDatabase.Callback> list = StaticMessageDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        StaticMessageDB_Impl.this.mCallbacks.get(i).onCreate(supportDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportDatabase) {
                // mDatabase is set before the tracker and the callbacks run, so all of them see
                // the stored database.
                StaticMessageDB_Impl.this.mDatabase = supportDatabase;
                StaticMessageDB_Impl.this.internalInitInvalidationTracker(supportDatabase);
                List<RoomDatabase.Callback> list = StaticMessageDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        StaticMessageDB_Impl.this.mCallbacks.get(i).onOpen(supportDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportDatabase) {
                // Room removes its FTS content-sync triggers before a migration runs, so they
                // can't fire against tables that are changing.
                DBUtil.dropFtsSyncTriggers(supportDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportDatabase) {
                // This is the expected shape. identifier is TEXT NOT NULL at primary-key position
                // 1, value is TEXT NOT NULL and outside the key (position 0), and there are no
                // defaults, foreign keys or indices. TableInfo.read reads the real shape from the
                // open file so the two can be compared.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(2);
                hashMap.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, 1));
                hashMap.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("STATICMESSAGETABLE", hashMap, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo read = TableInfo.read(supportDatabase, "STATICMESSAGETABLE");
                // On mismatch the message lists the expected and found table descriptions.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "STATICMESSAGETABLE(com.application.zomato.language.data.StaticMessageEntity).\n Expected:\n"
                            + tableInfo + "\n Found:\n" + read);
                }
                // A true result lets the open carry on; a false result makes RoomOpenHelper stop
                // the open with the message built above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "715c80240279e92cef0e609ad7a3f17c", "1616c9daa5125c32de3a96364ff86119");
        Context context = databaseConfiguration.context;
        String name = databaseConfiguration.name;
        // A null context fails here, before the factory is called. A null name is passed on as it
        // stands, which the SQLite helper treats as an in-memory database.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // openHelper is the callback, so the factory's helper calls back into the delegate above
        // on create, open and migration.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
    }

    @Override
    public StaticMessageDao staticMessageDao() {
        StaticMessageDao dao;
        // This is the fast path, with no lock. The field is volatile, so a DAO set by another
        // thread is seen here fully built.
        if (this.staticMessageDao != null) {
            return this.staticMessageDao;
        }
        synchronized (this) {
            // The check is repeated under the lock so that two threads that both missed the fast
            // path still end up with one shared DAO.
            if (this.staticMessageDao == null) {
                this.staticMessageDao = new StaticMessageDao(this);
            }
            dao = this.staticMessageDao;
        }
        return dao;
    }

    /** Empties STATICMESSAGETABLE in one transaction, then checkpoints the log and compacts the file. */
    @Override
    public void clearAllTables() {
        // Room throws here on the main thread, unless main-thread queries were allowed in its
        // builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `STATICMESSAGETABLE`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM sit in finally, so they run even if the DELETE throws.
            // VACUUM is skipped while the connection is still inside an outer transaction, because
            // SQLite refuses to vacuum inside one.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
