package app.location

import android.content.Context
import app.location.search.LocationSearchStarter
import com.library.zomato.ordering.location.BaseLocationManager

/**
 * Supplies the context and the location managers used by LocationCacheManager.
 */
interface LocationCacheHost : LocationSearchStarter {

    /**
     * LocationCacheManager calls this four times while it is constructed, once per manager field.
     */
    fun createLocationManager(): BaseLocationManager

    fun getContext(): Context
}
