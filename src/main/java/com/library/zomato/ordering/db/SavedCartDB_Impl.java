package com.library.zomato.ordering.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.cart.storage.SavedCartCallback;
import app.cart.storage.SavedCartDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import q8.x.g;
import q8.x.j;

public final class SavedCartDB_Impl extends SavedCartDB {
    public volatile SavedCartCallback savedCartDao;

    @Override
    public q8.z.a.c createOpenHelper(q8.x.b configuration) {
        j openHelpr = new j(configuration, new j.a(4) {
            // Creates SAVEDCART keyed by resId, so it holds at most one row per resId. Flag and
            // count columns are INTEGER NOT NULL; text columns allow null. Also writes this
            // schema's hash into row 42 of the master table.
            @Override
            public void a(q8.z.a.b _db) {
                ((q8.z.a.f.a)_db).a.execSQL("CREATE TABLE IF NOT EXISTS `SAVEDCART` (`order` TEXT, `userAddress` TEXT, `TimeStamp` INTEGER NOT NULL, `orderType` TEXT, `isPickup` INTEGER NOT NULL, `isDefaultTipTracked` INTEGER NOT NULL, `resId` INTEGER NOT NULL, `resName` TEXT, `resAddress` TEXT, `resThumbImage` TEXT, `isAutoZCreditTracked` INTEGER NOT NULL, `porItemsAdded` INTEGER NOT NULL, `shouldShowSavedCart` INTEGER NOT NULL, `goldState` TEXT, `cart_identifier` TEXT, PRIMARY KEY(`resId`))");
                q8.z.a.f.a db = (q8.z.a.f.a)_db;
                db.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must equal the first string passed after this callback.
                db.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'026b1832e4614da42b02cb6b222bd721\')");
            }

            @Override
            public void b(q8.z.a.b _db) {
                ((q8.z.a.f.a)_db).a.execSQL("DROP TABLE IF EXISTS `SAVEDCART`");
                List<RoomDatabase.Callback> callbacks = SavedCartDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        // size is read once, so the callback list must not shrink during the loop.
                        SavedCartDB_Impl.this.mCallbacks.get(i).b();
                    }
                }
            }

            @Override
            public void c(q8.z.a.b _db) {
                List<RoomDatabase.Callback> callbacks = SavedCartDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        SavedCartDB_Impl.this.mCallbacks.get(i).a();
                    }
                }
            }

            @Override
            public void d(q8.z.a.b _db) {
                // The handle is stored and the tracker initialised before callbacks see the
                // database.
                SavedCartDB_Impl.this.mDatabase = _db;
                SavedCartDB_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> callbacks = SavedCartDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        SavedCartDB_Impl.this.mCallbacks.get(i).c(_db);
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

            @Override
            public j.b g(q8.z.a.b _db) {
                // These fifteen entries must match the CREATE statement exactly in name, type, NOT
                // NULL and key position. A column changed in only one place makes this check fail.
                HashMap<String, q8.x.q.c.a> _columnsSAVEDCART = new HashMap<>(15);
                _columnsSAVEDCART.put("order", new q8.x.q.c.a("order", "TEXT", false, 0, null, 1));
                _columnsSAVEDCART.put("userAddress", new q8.x.q.c.a("userAddress", "TEXT", false, 0, null, 1));
                _columnsSAVEDCART.put("TimeStamp", new q8.x.q.c.a("TimeStamp", "INTEGER", true, 0, null, 1));
                _columnsSAVEDCART.put("orderType", new q8.x.q.c.a("orderType", "TEXT", false, 0, null, 1));
                _columnsSAVEDCART.put("isPickup", new q8.x.q.c.a("isPickup", "INTEGER", true, 0, null, 1));
                _columnsSAVEDCART.put("isDefaultTipTracked", new q8.x.q.c.a("isDefaultTipTracked", "INTEGER", true, 0, null, 1));
                // resId is the only key column, at position 1.
                _columnsSAVEDCART.put("resId", new q8.x.q.c.a("resId", "INTEGER", true, 1, null, 1));
                _columnsSAVEDCART.put("resName", new q8.x.q.c.a("resName", "TEXT", false, 0, null, 1));
                _columnsSAVEDCART.put("resAddress", new q8.x.q.c.a("resAddress", "TEXT", false, 0, null, 1));
                _columnsSAVEDCART.put("resThumbImage", new q8.x.q.c.a("resThumbImage", "TEXT", false, 0, null, 1));
                _columnsSAVEDCART.put("isAutoZCreditTracked", new q8.x.q.c.a("isAutoZCreditTracked", "INTEGER", true, 0, null, 1));
                _columnsSAVEDCART.put("porItemsAdded", new q8.x.q.c.a("porItemsAdded", "INTEGER", true, 0, null, 1));
                _columnsSAVEDCART.put("shouldShowSavedCart", new q8.x.q.c.a("shouldShowSavedCart", "INTEGER", true, 0, null, 1));
                _columnsSAVEDCART.put("goldState", new q8.x.q.c.a("goldState", "TEXT", false, 0, null, 1));
                _columnsSAVEDCART.put("cart_identifier", new q8.x.q.c.a("cart_identifier", "TEXT", false, 0, null, 1));
                HashSet<q8.x.q.c.b> _foreignKeysSAVEDCART = new HashSet<>(0);
                HashSet<q8.x.q.c.d> _indicesSAVEDCART = new HashSet<>(0);
                q8.x.q.c _infoSAVEDCART = new q8.x.q.c("SAVEDCART", _columnsSAVEDCART, _foreignKeysSAVEDCART, _indicesSAVEDCART);
                q8.x.q.c _existingSAVEDCART = q8.x.q.c.a(_db, "SAVEDCART");
                // A mismatch is reported as false with the expected and found tables; no exception
                // is thrown here.
                if (!_infoSAVEDCART.equals(_existingSAVEDCART)) {
                    return new j.b(false, "SAVEDCART(com.library.zomato.ordering.db.SavedCartEntity).\n Expected:\n" + _infoSAVEDCART + "\n" + " Found:\n" + _existingSAVEDCART);
                }
                return new j.b(true, null);
            }
        }, "026b1832e4614da42b02cb6b222bd721", "678538c15e31fa14eec550a34f190df7");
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
        // No shadow tables or views, so SAVEDCART is the only table tracked for changes.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new g(this, shadowTablesMap, viewTables, "SAVEDCART");
    }

    @Override
    public SavedCartCallback getSavedCartDao() {
        // Double-checked lazy creation. Because the field is volatile, the unlocked read is sound,
        // and only one SavedCartDaoImpl is built per instance.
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
}
