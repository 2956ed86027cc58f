/*
 * Stores and looks up a ZomatoLocation keyed by a network SSID, with each database call run on the
 * IO dispatcher. Each public function switches to IO and then calls a private helper that reads
 * the shared database holder. When that holder or its DAO is null, writes are skipped without any
 * error and reads return null.
 */
package com.library.zomato.ordering.db

import app.cart.storage.SsidLocationDbHolder
import app.cart.storage.SSIDLocationEntity as SsidLocationEntity
import com.library.zomato.ordering.location.model.ZomatoLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SSIDLocationWrapper {

    suspend fun addSSIDZomatoLocationPair(ssid: String, location: ZomatoLocation) = withContext(Dispatchers.IO) {
        addSSIDZomatoLocationPairWithContext(ssid, location)
    }

    private suspend fun addSSIDZomatoLocationPairWithContext(ssid: String, location: ZomatoLocation) = withContext(Dispatchers.IO) {
        val db = SsidLocationDbHolder.ssidLocationDatabase ?: return@withContext
        val dao = db.getSsidLocationDao() ?: return@withContext

        dao.insert(
            SsidLocationEntity(
                ssid,
                location
            )
        )
    }

    suspend fun getZomatoLocationFromSSID(ssid: String?): ZomatoLocation? = withContext(Dispatchers.IO) {
        getZomatoLocationWithContext(ssid)
    }

    private suspend fun getZomatoLocationWithContext(ssid: String?) : ZomatoLocation? = withContext(Dispatchers.IO) {
        val db = SsidLocationDbHolder.ssidLocationDatabase ?: return@withContext null
        val dao = db.getSsidLocationDao() ?: return@withContext null
        // A null ssid is passed straight to the DAO, and a missing row yields null.
        val ssidTable = dao.getSsidLocation(ssid)
        return@withContext ssidTable?.zomatoLocation
    }
}
