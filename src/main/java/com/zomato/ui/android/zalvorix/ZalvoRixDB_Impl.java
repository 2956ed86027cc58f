/*
 * Builds and opens the SQLite store for zalvorix cooldown rows through Room, supplying the hooks
 * Room's open helper calls at each stage. On first creation createAllTables writes the cooldown
 * table plus Room's bookkeeping row. On each open onValidateSchema compares the on-disk table
 * against the expected columns, and onOpen then publishes the connection and starts invalidation
 * tracking before user callbacks run. zalvoRixDao hands out one DAO per database instance, and
 * clearAllTables wipes the table away from the main thread.
 */
package com.zomato.ui.android.zalvorix;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.zalvorix.data.local.dao.ZalvoRixDao;

import app.zalvorix.data.local.dao.ZalvoRixDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Room database backed by the single table table_zalvorix_cooldown at schema version 1. The DAO is
 * created lazily and shared by all callers.
 */
public final class ZalvoRixDB_Impl extends ZalvoRixDB {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Volatile so a thread that skips the lock in zalvoRixDao still sees a fully built DAO
     * published by another thread.
     */
    public volatile ZalvoRixDao zalvoRixCooldownDao;

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Only this table is tracked, so observers hear about writes to table_zalvorix_cooldown
        // alone. A new entity's table has to be listed here as well.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "table_zalvorix_cooldown");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. The two hashes passed after the delegate are
        // checked against the value stored in room_master_table each time an existing file is
        // opened, and a stored value matching neither stops the open.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // The column list here has to agree with onValidateSchema; zalvorix_id is the
                // primary key, so at most one cooldown row exists per id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_zalvorix_cooldown` (`zalvorix_id` TEXT NOT NULL, `imp_timestamp` INTEGER NOT NULL, `tap_timestamp` INTEGER NOT NULL, `imp_count` INTEGER NOT NULL, `tap_count` INTEGER NOT NULL, `session_id` TEXT NOT NULL, PRIMARY KEY(`zalvorix_id`))");
                SupportSQLiteDatabase frameworkDb = db;
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in Room's fixed row with id 42; it must equal the first
                // hash handed to RoomOpenHelper or later opens of this file are refused.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd987cee4ae8e5e050b9d045fabb95b02')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `table_zalvorix_cooldown`");
                // Runs when a destructive migration drops the table; each registered callback is
                // told after the drop.
                List<RoomDatabase.Callback> list = ZalvoRixDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ZalvoRixDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = ZalvoRixDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ZalvoRixDB_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection and invalidation tracker are set up before callbacks run, so a
                // callback's onOpen can already query through this database.
                ZalvoRixDB_Impl.this.mDatabase = db;
                ZalvoRixDB_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = ZalvoRixDB_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ZalvoRixDB_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears any Room full-text sync triggers before migrations run; this schema
                // declares no full-text table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The capacity of 6 matches the six columns. Every column is NOT NULL. Only
                // zalvorix_id has primary-key position 1; the rest use 0.
                HashMap hashMap = new HashMap(6);
                hashMap.put("zalvorix_id", new TableInfo.Column("zalvorix_id", "TEXT", true, 1, null, 1));
                hashMap.put("imp_timestamp", new TableInfo.Column("imp_timestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("tap_timestamp", new TableInfo.Column("tap_timestamp", "INTEGER", true, 0, null, 1));
                hashMap.put("imp_count", new TableInfo.Column("imp_count", "INTEGER", true, 0, null, 1));
                hashMap.put("tap_count", new TableInfo.Column("tap_count", "INTEGER", true, 0, null, 1));
                hashMap.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 0, null, 1));
                // Expected foreign keys and indices are both empty, so an index added to the table
                // on disk would also fail the comparison.
                TableInfo expected = new TableInfo("table_zalvorix_cooldown", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "table_zalvorix_cooldown");
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // A false result makes Room fail the open; the text lists expected and found table
                // info side by side so the mismatch can be read off directly.
                return new RoomOpenHelper.ValidationResult(false, "table_zalvorix_cooldown(com.zomato.ui.android.zalvorix.ZalvoRixCoolDownEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "d987cee4ae8e5e050b9d045fabb95b02", "f6b0380038394866341fdc222b385575");
        Context context = configuration.context;
        String name = configuration.name;
        // A null name gives SQLite an in-memory database rather than a file; a null context is
        // rejected here before any helper is built.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // com.zomato.ui.android.zalvorix.ZalvoRixDB
    public ZalvoRixDao zalvoRixDao() {
        ZalvoRixDao accordionPayloads;
        // Fast path without locking once the DAO exists; the null check is repeated inside the
        // lock so two racing threads still build only one.
        if (this.zalvoRixCooldownDao != null) {
            return this.zalvoRixCooldownDao;
        }
        synchronized (this) {
            if (this.zalvoRixCooldownDao == null) {
                this.zalvoRixCooldownDao = new ZalvoRixDao_Impl(this);
            }
            accordionPayloads = this.zalvoRixCooldownDao;
        }
        return accordionPayloads;
    }

    /** Empties table_zalvorix_cooldown in one transaction, then checkpoints the log and compacts the file. */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Going through Room's transaction methods rather than _db directly lets the
            // invalidation tracker see the delete and notify observers of the table.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `table_zalvorix_cooldown`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs whether or not the delete succeeded; the FULL checkpoint copies the write-ahead
            // log into the main file, and the cursor is closed at once because only the side
            // effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
            // transaction is still open after endTransaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
