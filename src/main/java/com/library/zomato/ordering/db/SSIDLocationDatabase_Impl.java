/*
 * Room database holding one table, SSIDLocationTable, keyed by a non-null ssid text with a
 * nullable ZomatoLocation text column. createOpenHelper builds a RoomOpenHelper delegate at schema
 * version 1 that creates, drops, validates and opens that table, and passes it to the configured
 * SQLite open helper factory. On open, the delegate stores the database and starts the
 * invalidation tracker, which watches only this table. The DAO is created lazily once and shared,
 * and clearAllTables empties the table.
 */
package com.library.zomato.ordering.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cart.storage.LocationDao;
import app.cart.storage.LocationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SSIDLocationDatabase_Impl extends SSIDLocationDatabase {
    /**
     * volatile, so the double-checked creation in getSsidLocationDao publishes a fully built DAO
     * to other threads.
     */
    public volatile LocationDao ssidLocationDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) is the schema version; the two strings after the delegate are the identity
        // hash and the legacy hash that RoomOpenHelper checks against room_master_table on open.
        RoomOpenHelper openHelpr = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // ssid is the primary key, so there is at most one row per ssid.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SSIDLocationTable` (`ssid` TEXT NOT NULL, `ZomatoLocation` TEXT, PRIMARY KEY(`ssid`))");
                SupportSQLiteDatabase db = _db;
                // room_master_table stores the schema identity under the fixed id 42, so a later
                // open can detect a schema that no longer matches.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'30cbbe6f8c88fa0269ece145e99fe94a\')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs on destructive migration; the callbacks are told only after the table has
                // been dropped.
                _db.execSQL("DROP TABLE IF EXISTS `SSIDLocationTable`");
                List<RoomDatabase.Callback> callbacks = SSIDLocationDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        SSIDLocationDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<RoomDatabase.Callback> callbacks = SSIDLocationDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        SSIDLocationDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set first, so the invalidation tracker and the callbacks all see
                // the open database.
                SSIDLocationDatabase_Impl.this.mDatabase = _db;
                SSIDLocationDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> callbacks = SSIDLocationDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        SSIDLocationDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before migrations run; this schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsSSIDLocationTable = new HashMap<>(2);
                // Column arguments are name, type, not-null, position in the primary key (1 for
                // ssid, 0 when not in the key), and default value.
                _columnsSSIDLocationTable.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 1, null, 1));
                _columnsSSIDLocationTable.put("ZomatoLocation", new TableInfo.Column("ZomatoLocation", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysSSIDLocationTable = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesSSIDLocationTable = new HashSet<>(0);
                TableInfo _infoSSIDLocationTable = new TableInfo("SSIDLocationTable", _columnsSSIDLocationTable, _foreignKeysSSIDLocationTable, _indicesSSIDLocationTable);
                TableInfo _existingSSIDLocationTable = TableInfo.read(_db, "SSIDLocationTable");
                // A difference in columns, foreign keys or indices returns a failed result whose
                // message gives both the expected and the found schema.
                if (!_infoSSIDLocationTable.equals(_existingSSIDLocationTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "SSIDLocationTable(com.library.zomato.ordering.db.SSIDLocationEntity).\n Expected:\n" + _infoSSIDLocationTable + "\n" + " Found:\n" + _existingSSIDLocationTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "30cbbe6f8c88fa0269ece145e99fe94a", "95a507b5b032552e9ea1c5002a73519c");
        Context context = configuration.context;
        String name = configuration.name;
        // The SQLite configuration builder needs a context, so a null context fails here before
        // any helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelpr).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // No shadow tables or views; only SSIDLocationTable is tracked for invalidation.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "SSIDLocationTable");
    }

    @Override
    public LocationDao getSsidLocationDao() {
        // Fast path without locking; the lock below is taken only while the DAO is still null.
        if (this.ssidLocationDao != null) {
            return this.ssidLocationDao;
        } else {
            synchronized(this) {
                if(this.ssidLocationDao == null) {
                    this.ssidLocationDao = new LocationDaoImpl(this);
                }
                return this.ssidLocationDao;
            }
        }
    }

    /** Empties SSIDLocationTable in one transaction, then checkpoints the log and compacts the file. */
    @Override
    public void clearAllTables() {
        // Must run off the main thread. Because the checkpoint and VACUUM sit in finally, they run
        // even when the DELETE throws.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SSIDLocationTable`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint writes the log back into the main file before VACUUM rebuilds it;
            // VACUUM is skipped while an outer transaction is open, because SQLite rejects it
            // inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
