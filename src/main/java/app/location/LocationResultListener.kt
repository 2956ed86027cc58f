/*
 * A listener whose result and cache-cleared callbacks both do nothing by default.
 */
package app.location

import com.library.zomato.ordering.location.model.ZomatoLocation

interface LocationResultListener {
    fun onLocationResult(location: ZomatoLocation) {}
    fun onCacheCleared() {}
}
