package com.application.zomato.language.data;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.language.cache.StaticMessageDao;
import app.language.cache.StaticMessageMarker;
import q8.x.g;
import q8.x.j;

/**
 * Room-backed database holding one table, STATICMESSAGETABLE, which maps each identifier to one
 * text value.
 */
public final class StaticMessageDB_Impl extends StaticMessageDB {
    public static final int version = 0;
    /**
     * volatile so the unlocked first read in staticMessageDao() sees a fully built instance
     * published by another thread.
     */
    public volatile StaticMessageMarker staticMessageDao;

    @Override
    public g e() {
        return new g(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "STATICMESSAGETABLE");
    }

    @Override
    public q8.z.a.c f(q8.x.b databaseConfiguration) {
        j openHelper = new j(databaseConfiguration, new j.a(1) {
            // Creates the table with identifier as primary key, so one identifier holds one value.
            // The identity hash written to room_master_table must stay equal to the first hash
            // string passed after this delegate.
            @Override
            public void a(q8.z.a.b supportDatabase) {
                ((q8.z.a.f.a) supportDatabase).a.execSQL("CREATE TABLE IF NOT EXISTS `STATICMESSAGETABLE` (`identifier` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`identifier`))");
                ((q8.z.a.f.a) supportDatabase).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((q8.z.a.f.a) supportDatabase).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '715c80240279e92cef0e609ad7a3f17c')");
            }

            // Drops the table, losing every stored message, then calls b() on each registered
            // callback.
            @Override
            public void b(q8.z.a.b supportDatabase) {
                ((q8.z.a.f.a) supportDatabase).a.execSQL("DROP TABLE IF EXISTS `STATICMESSAGETABLE`");
                // h is null when no callbacks were registered. The size is read once, so callbacks
                // added during the loop are not visited.
                List<RoomDatabase.b> list = StaticMessageDB_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        StaticMessageDB_Impl.this.h.get(i).b();
                    }
                }
            }

            // Only notifies callbacks through a(); no SQL runs here.
            @Override
            public void c(q8.z.a.b supportDatabase) {
                List<RoomDatabase.b> list = StaticMessageDB_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        StaticMessageDB_Impl.this.h.get(i).a();
                    }
                }
            }

            @Override
            public void d(q8.z.a.b supportDatabase) {
                // a_4 is set before i(...) and before the callbacks run, so all of them see the
                // stored database.
                StaticMessageDB_Impl.this.a_4 = supportDatabase;
                StaticMessageDB_Impl.this.i(supportDatabase);
                List<RoomDatabase.b> list = StaticMessageDB_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        StaticMessageDB_Impl.this.h.get(i).c(supportDatabase);
                    }
                }
            }

            @Override
            public void e(q8.z.a.b supportDatabase) {
            }

            @Override
            public void f(q8.z.a.b supportDatabase) {
                q8.x.q.b.a(supportDatabase);
            }

            @Override
            public j.b g(q8.z.a.b supportDatabase) {
                // These entries must mirror the CREATE TABLE above. A column change made in only
                // one place makes the check below report a mismatch.
                HashMap<String, q8.x.q.c.a> hashMap = new HashMap<>(2);
                // z is never reassigned; success always carries a null message.
                boolean z = true;
                hashMap.put("identifier", new q8.x.q.c.a("identifier", "TEXT", true, 1, null, 1));
                hashMap.put("value", new q8.x.q.c.a("value", "TEXT", true, 0, null, 1));
                q8.x.q.c tableInfo = new q8.x.q.c("STATICMESSAGETABLE", hashMap, new HashSet<q8.x.q.c.b>(0), new HashSet<q8.x.q.c.d>(0));
                q8.x.q.c read = q8.x.q.c.a(supportDatabase, "STATICMESSAGETABLE");
                // On mismatch the message lists the expected and found table descriptions, and
                // false is returned.
                if (!tableInfo.equals(read)) {
                    return new j.b(false, "STATICMESSAGETABLE(com.application.zomato.language.data.StaticMessageEntity).\n Expected:\n"
                            + tableInfo + "\n Found:\n" + read);
                }
                return new j.b(z, null);
            }
        }, "715c80240279e92cef0e609ad7a3f17c", "1616c9daa5125c32de3a96364ff86119");
        Context context = databaseConfiguration.b;
        String name = databaseConfiguration.c;
        // Checked after the helper is built; a null context throws IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return databaseConfiguration.a.a(new q8.z.a.c.b(context, name, openHelper));
    }

    /**
     * Double-checked locking: the second null test inside the lock ensures only one
     * StaticMessageDao is ever created per database instance.
     */
    @Override
    public StaticMessageMarker staticMessageDao() {
        StaticMessageMarker staticMessageMarker;
        if (this.staticMessageDao != null) {
            return this.staticMessageDao;
        }
        synchronized (this) {
            if (this.staticMessageDao == null) {
                this.staticMessageDao = new StaticMessageDao(this);
            }
            staticMessageMarker = this.staticMessageDao;
        }
        return staticMessageMarker;
    }
}
