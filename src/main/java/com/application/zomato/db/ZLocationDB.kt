package com.application.zomato.db

import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * The store of the locations the user went to: the home screen records each location a home
 * response resolves, location search lists them as recent locations (newest first), logout clears
 * them. Kept in preferences as one JSON list of at most [MAX_RECENT] entries.
 */
class ZLocationDB private constructor() {

    private val dao = RecentLocationDao()

    fun locationDao(): RecentLocationDao = dao

    fun getLocationDao(): RecentLocationDao = dao

    class RecentLocationDao internal constructor() {

        private val listType = object : TypeToken<ArrayList<ZomatoLocation>>() {}.type

        /** Puts [location] first; an entry for the same place (same entity and address) is replaced. */
        @Synchronized
        fun insertLocation(location: ZomatoLocation) {
            val list = read()
            list.removeAll { isSamePlace(it, location) }
            list.add(0, location)
            while (list.size > MAX_RECENT) list.removeAt(list.size - 1)
            PrefsHelper.putString(KEY, GsonHelper.getGson().toJson(list, listType))
        }

        @Synchronized
        fun getRecentLocations(): List<ZomatoLocation> = read()

        @Synchronized
        fun clearAll() {
            PrefsHelper.remove(KEY)
        }

        private fun read(): ArrayList<ZomatoLocation> {
            val json = PrefsHelper.getString(KEY, null) ?: return ArrayList()
            return try {
                GsonHelper.getGson().fromJson<ArrayList<ZomatoLocation>>(json, listType) ?: ArrayList()
            } catch (e: RuntimeException) {
                ArrayList()
            }
        }

        private fun isSamePlace(a: ZomatoLocation, b: ZomatoLocation): Boolean =
            a.entityId == b.entityId && a.entityType == b.entityType && a.addressId == b.addressId &&
                a.place?.placeId == b.place?.placeId
    }

    companion object {
        private const val KEY = "recent_locations"
        const val MAX_RECENT = 10

        @JvmField
        val database: ZLocationDB = ZLocationDB()

        @get:JvmName("instanceOrNull")
        val instance: ZLocationDB?
            get() = database

        @JvmStatic
        fun getInstance(): ZLocationDB? = database
    }
}
