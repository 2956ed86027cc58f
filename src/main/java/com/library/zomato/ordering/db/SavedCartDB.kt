/*
 * Defines the Room database for saved carts, its schema migrations and a factory that builds it.
 * buildDatabase registers both migrations, so an upgrade from version 2 runs 2→3 and then 3→4,
 * while any upgrade path with no migration wipes the data instead.
 */
package com.library.zomato.ordering.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cart.storage.SavedCartCallback

abstract class SavedCartDB : RoomDatabase() {

    abstract fun savedCartDao(): SavedCartCallback?

    companion object {
        private const val SAVED_CART_TABLE_BACKUP = "SAVED_CART_TABLE_BACKUP"

        @JvmField
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get cart_identifier from this default, which is built from the
                // O2_CART enum name, so carts saved before version 3 are tagged as O2_CART.
                val alterQuery = "ALTER TABLE SAVEDCART ADD COLUMN cart_identifier VARCHAR DEFAULT " + SavedCartIdentifier.O2_CART.name
                database.execSQL(alterQuery)
            }
        }

        @JvmField
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val tempTableName = SAVED_CART_TABLE_BACKUP
                // SQLite cannot add a primary key to an existing table, so the table is rebuilt
                // with resId as its key: create a copy, fill it, drop the old table, then rename
                // the copy.
                val createTableQuery = "CREATE TABLE $tempTableName (`order` TEXT, `userAddress` TEXT, `TimeStamp` INTEGER NOT NULL, `orderType` TEXT, `isPickup` INTEGER NOT NULL, `isDefaultTipTracked` INTEGER NOT NULL, `resId` INTEGER NOT NULL, `resName` TEXT, `resAddress` TEXT, `resThumbImage` TEXT, `isAutoZCreditTracked` INTEGER NOT NULL, `porItemsAdded` INTEGER NOT NULL, `shouldShowSavedCart` INTEGER NOT NULL, `goldState` TEXT, `cart_identifier` TEXT, PRIMARY KEY(`resId`))"
                database.execSQL(createTableQuery)
                val columns = "`order`, `userAddress`, `TimeStamp`, `orderType`, `isPickup`, `isDefaultTipTracked`, `resId`, `resName`, `resAddress`, `resThumbImage`, `isAutoZCreditTracked`, `porItemsAdded`, `shouldShowSavedCart`, `goldState`, `cart_identifier`"
                // Columns are matched by position, so this list must keep the CREATE order, and
                // duplicate resId rows in the old table would make this insert fail.
                val copyDataQuery = "INSERT INTO $tempTableName" + " SELECT $columns FROM SAVEDCART"
                database.execSQL(copyDataQuery)
                val dropQuery = "DROP TABLE SAVEDCART"
                database.execSQL(dropQuery)
                val renameQuery = "ALTER TABLE $tempTableName RENAME TO SAVEDCART"
                database.execSQL(renameQuery)
            }
        }

        fun buildDatabase(context: Context?): SavedCartDB {
            val builder = Room.databaseBuilder(context!!, SavedCartDB::class.java, "SavedCartDB")
            builder.addMigrations(MIGRATION_2_3, MIGRATION_3_4)
            builder.fallbackToDestructiveMigration()
            return builder.build()
        }
    }
}
