/*
 * Room database with one table, SAVEDCART, holding one row per resId with text and integer columns
 * for an order, a user address, restaurant details and several integer fields. createOpenHelper
 * builds a RoomOpenHelper delegate at schema version 4 that creates, drops, validates and opens
 * the table, and hands it to the configured SQLite open helper factory. On open, the delegate
 * stores the database and starts an invalidation tracker on SAVEDCART. The DAO is built once on
 * first use and shared, and clearAllTables deletes every row.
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

import app.cart.storage.SavedCartCallback;
import app.cart.storage.SavedCartDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SavedCartDB_Impl extends SavedCartDB {
    /**
     * volatile, so the double-checked creation in savedCartDao lets other threads see only a fully
     * built DAO.
     */
    public volatile SavedCartCallback savedCartDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(4) is the schema version; a file at an older version goes through Room's
        // migrations, or through dropAllTables when destructive migration is allowed.
        RoomOpenHelper openHelpr = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // order is quoted with backticks because ORDER is an SQL keyword. resId is the
                // sole primary key, so each restaurant has at most one saved cart row, and the
                // INTEGER NOT NULL columns never read back as null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SAVEDCART` (`order` TEXT, `userAddress` TEXT, `TimeStamp` INTEGER NOT NULL, `orderType` TEXT, `isPickup` INTEGER NOT NULL, `isDefaultTipTracked` INTEGER NOT NULL, `resId` INTEGER NOT NULL, `resName` TEXT, `resAddress` TEXT, `resThumbImage` TEXT, `isAutoZCreditTracked` INTEGER NOT NULL, `porItemsAdded` INTEGER NOT NULL, `shouldShowSavedCart` INTEGER NOT NULL, `goldState` TEXT, `cart_identifier` TEXT, PRIMARY KEY(`resId`))");
                SupportSQLiteDatabase db = _db;
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash under the fixed id 42; on a later open it is compared
                // with the hash passed to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'026b1832e4614da42b02cb6b222bd721\')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only SAVEDCART is dropped; the callbacks are then told of the destructive
                // migration.
                _db.execSQL("DROP TABLE IF EXISTS `SAVEDCART`");
                List<RoomDatabase.Callback> callbacks = SavedCartDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        SavedCartDB_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Room runs this only when the file is first created, after createAllTables, so
                // callbacks see an empty table.
                List<RoomDatabase.Callback> callbacks = SavedCartDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        SavedCartDB_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be assigned before internalInitInvalidationTracker uses it and
                // before the onOpen callbacks run.
                SavedCartDB_Impl.this.mDatabase = _db;
                SavedCartDB_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> callbacks = SavedCartDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        SavedCartDB_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears any FTS sync triggers before migrations; this schema has no FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 15 matches the fifteen columns in CREATE TABLE; every entry must agree
                // with that statement, because TableInfo.equals compares the two on open.
                HashMap<String, TableInfo.Column> _columnsSAVEDCART = new HashMap<>(15);
                _columnsSAVEDCART.put("order", new TableInfo.Column("order", "TEXT", false, 0, null, 1));
                _columnsSAVEDCART.put("userAddress", new TableInfo.Column("userAddress", "TEXT", false, 0, null, 1));
                _columnsSAVEDCART.put("TimeStamp", new TableInfo.Column("TimeStamp", "INTEGER", true, 0, null, 1));
                _columnsSAVEDCART.put("orderType", new TableInfo.Column("orderType", "TEXT", false, 0, null, 1));
                _columnsSAVEDCART.put("isPickup", new TableInfo.Column("isPickup", "INTEGER", true, 0, null, 1));
                _columnsSAVEDCART.put("isDefaultTipTracked", new TableInfo.Column("isDefaultTipTracked", "INTEGER", true, 0, null, 1));
                // resId has primary-key position 1 and is the only key column; every other column
                // has 0.
                _columnsSAVEDCART.put("resId", new TableInfo.Column("resId", "INTEGER", true, 1, null, 1));
                _columnsSAVEDCART.put("resName", new TableInfo.Column("resName", "TEXT", false, 0, null, 1));
                _columnsSAVEDCART.put("resAddress", new TableInfo.Column("resAddress", "TEXT", false, 0, null, 1));
                _columnsSAVEDCART.put("resThumbImage", new TableInfo.Column("resThumbImage", "TEXT", false, 0, null, 1));
                _columnsSAVEDCART.put("isAutoZCreditTracked", new TableInfo.Column("isAutoZCreditTracked", "INTEGER", true, 0, null, 1));
                _columnsSAVEDCART.put("porItemsAdded", new TableInfo.Column("porItemsAdded", "INTEGER", true, 0, null, 1));
                _columnsSAVEDCART.put("shouldShowSavedCart", new TableInfo.Column("shouldShowSavedCart", "INTEGER", true, 0, null, 1));
                _columnsSAVEDCART.put("goldState", new TableInfo.Column("goldState", "TEXT", false, 0, null, 1));
                _columnsSAVEDCART.put("cart_identifier", new TableInfo.Column("cart_identifier", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysSAVEDCART = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesSAVEDCART = new HashSet<>(0);
                TableInfo _infoSAVEDCART = new TableInfo("SAVEDCART", _columnsSAVEDCART, _foreignKeysSAVEDCART, _indicesSAVEDCART);
                TableInfo _existingSAVEDCART = TableInfo.read(_db, "SAVEDCART");
                // Any difference in columns, foreign keys or indices fails validation, with a
                // message listing the expected and found schema.
                if (!_infoSAVEDCART.equals(_existingSAVEDCART)) {
                    return new RoomOpenHelper.ValidationResult(false, "SAVEDCART(com.library.zomato.ordering.db.SavedCartEntity).\n Expected:\n" + _infoSAVEDCART + "\n" + " Found:\n" + _existingSAVEDCART);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "026b1832e4614da42b02cb6b222bd721", "678538c15e31fa14eec550a34f190df7");
        Context context = configuration.context;
        String name = configuration.name;
        // The SQLite configuration needs a context, so a null context fails before any helper is
        // built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelpr).build();
        // The helper factory from the configuration decides which SQLite open helper
        // implementation is used.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // No shadow tables or views; observers are invalidated only for writes to SAVEDCART.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "SAVEDCART");
    }

    @Override
    public SavedCartCallback savedCartDao() {
        // The unlocked read returns an existing DAO; the null check is repeated under the lock so
        // two threads cannot each build one.
        if (this.savedCartDao != null) {
            return this.savedCartDao;
        } else {
            synchronized(this) {
                if(this.savedCartDao == null) {
                    this.savedCartDao = new SavedCartDaoImpl(this);
                }
                return this.savedCartDao;
            }
        }
    }

    /** Empties SAVEDCART in one transaction, then checkpoints the log and compacts the file. */
    @Override
    public void clearAllTables() {
        // Must not run on the main thread; the checkpoint and VACUUM in finally run even when the
        // DELETE throws.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `SAVEDCART`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint flushes the log into the main file first, and VACUUM runs only
            // when no outer transaction is open, because SQLite refuses it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
