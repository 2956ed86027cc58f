package com.library.zomato.ordering.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.cart.storage.LocationDao;
import app.cart.storage.LocationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import q8.x.g;
import q8.x.j;

public final class SSIDLocationDatabase_Impl extends SSIDLocationDatabase {
    public volatile LocationDao ssidLocationDao;

    @Override
    public q8.z.a.c createOpenHelper(q8.x.b configuration) {
        j openHelpr = new j(configuration, new j.a(1) {
            // Creates SSIDLocationTable with ssid as its primary key and the master table, then
            // writes this schema's hash into row 42. That hash must equal the first string passed
            // after this callback.
            @Override
            public void a(q8.z.a.b _db) {
                ((q8.z.a.f.a)_db).a.execSQL("CREATE TABLE IF NOT EXISTS `SSIDLocationTable` (`ssid` TEXT NOT NULL, `ZomatoLocation` TEXT, PRIMARY KEY(`ssid`))");
                q8.z.a.f.a db = (q8.z.a.f.a)_db;
                db.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one row, so running this again overwrites the hash
                // instead of failing on the key.
                db.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'30cbbe6f8c88fa0269ece145e99fe94a\')");
            }

            @Override
            public void b(q8.z.a.b _db) {
                ((q8.z.a.f.a)_db).a.execSQL("DROP TABLE IF EXISTS `SSIDLocationTable`");
                List<RoomDatabase.Callback> callbacks = SSIDLocationDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // size is read once before the loop, so the callback list must not shrink
                        // while it runs.
                        SSIDLocationDatabase_Impl.this.mCallbacks.get(i).b();
                    }
                }
            }

            @Override
            public void c(q8.z.a.b _db) {
                List<RoomDatabase.Callback> callbacks = SSIDLocationDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        SSIDLocationDatabase_Impl.this.mCallbacks.get(i).a();
                    }
                }
            }

            @Override
            public void d(q8.z.a.b _db) {
                // The handle is stored and the invalidation tracker set up before callbacks run,
                // so they see an initialised database.
                SSIDLocationDatabase_Impl.this.mDatabase = _db;
                SSIDLocationDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> callbacks = SSIDLocationDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        SSIDLocationDatabase_Impl.this.mCallbacks.get(i).c(_db);
                    }
                }
            }

            @Override
            public void e(q8.z.a.b _db) {
            }

            @Override
            public void f(q8.z.a.b _db) {
                q8.x.q.b.a(_db);
            }

            // Compares the table on disk with the expected shape: ssid TEXT NOT NULL at key
            // position 1, nullable ZomatoLocation TEXT, no foreign keys or indices. Any difference
            // returns false with both descriptions.
            @Override
            public j.b g(q8.z.a.b _db) {
                HashMap<String, q8.x.q.c.a> _columnsSSIDLocationTable = new HashMap<>(2);
                _columnsSSIDLocationTable.put("ssid", new q8.x.q.c.a("ssid", "TEXT", true, 1, null, 1));
                _columnsSSIDLocationTable.put("ZomatoLocation", new q8.x.q.c.a("ZomatoLocation", "TEXT", false, 0, null, 1));
                HashSet<q8.x.q.c.b> _foreignKeysSSIDLocationTable = new HashSet<>(0);
                HashSet<q8.x.q.c.d> _indicesSSIDLocationTable = new HashSet<>(0);
                q8.x.q.c _infoSSIDLocationTable = new q8.x.q.c("SSIDLocationTable", _columnsSSIDLocationTable, _foreignKeysSSIDLocationTable, _indicesSSIDLocationTable);
                q8.x.q.c _existingSSIDLocationTable = q8.x.q.c.a(_db, "SSIDLocationTable");
                if (!_infoSSIDLocationTable.equals(_existingSSIDLocationTable)) {
                    return new j.b(false, "SSIDLocationTable(com.library.zomato.ordering.db.SSIDLocationEntity).\n Expected:\n" + _infoSSIDLocationTable + "\n" + " Found:\n" + _existingSSIDLocationTable);
                }
                return new j.b(true, null);
            }
        }, "30cbbe6f8c88fa0269ece145e99fe94a", "95a507b5b032552e9ea1c5002a73519c");
        Context context = configuration.b;
        String name = configuration.c;
        // Throws before the helper config is built when no context was supplied.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        q8.z.a.c.b _sqliteConfig = new q8.z.a.c.b(context, name, openHelpr);
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public g createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new g(this, shadowTablesMap, viewTables, "SSIDLocationTable");
    }

    @Override
    public LocationDao getSsidLocationDao() {
        // Double-checked lazy creation. Because the field is volatile, the unlocked read sees a
        // fully built LocationDaoImpl, and only one is created per instance.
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
}
