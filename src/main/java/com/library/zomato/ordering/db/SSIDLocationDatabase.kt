/*
 * Room database whose single declared accessor returns a nullable location DAO.
 */
package com.library.zomato.ordering.db

import androidx.room.RoomDatabase
import app.cart.storage.LocationDao

abstract class SSIDLocationDatabase : RoomDatabase() {

    abstract fun getSsidLocationDao(): LocationDao?

    companion object
}
