/*
 * Share helpers. One builds location parameters from LocationCacheManager. The other stores a
 * completion callback and starts a text share whose chosen target comes back through a broadcast
 * to VideoShareReceiver, which calls the callback and then resets it.
 */
package com.library.zomato.ordering.watch

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.actions.api.OrderUtils
import app.location.LocationCacheManager
import java.util.HashMap

object WatchUtils {
    fun getShareParams():HashMap<String,String>{
        return hashMapOf(
                "entity_type"  to LocationCacheManager.entityType,
                "entity_id"  to LocationCacheManager.entityId.toString(),
                "presentlat" to LocationCacheManager.latitude.toString(),
                "presentlon" to LocationCacheManager.longitude.toString(),
                "city_id" to LocationCacheManager.cityId.toString()
        )
    }

    var shareCallback: (pkg: String) -> Unit = {} // no-op
    /**
     * Only one callback is held, so a second share before the broadcast arrives replaces the
     * first.
     */
    fun share(context: Context, text: String?, shareActionComplete: (pkg: String) -> Unit = {}) {
        shareCallback = shareActionComplete
        // The fixed request code together with FLAG_UPDATE_CURRENT makes each call reuse and
        // update the same pending broadcast.
        val pi = PendingIntent.getBroadcast(
            context,
            3939,
            Intent(context, VideoShareReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        OrderUtils.shareTextOrImage(context,text,null,pi.intentSender)
    }
}
