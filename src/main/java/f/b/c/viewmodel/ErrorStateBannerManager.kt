/*
 * Keeps the active error banners keyed by their key and publishes the one to show through
 * bannerLiveData after each add or remove. Each change is also logged to ChatErrorReporter with
 * the keys held before the change and the count after it.
 */
package f.b.c.viewmodel

import androidx.lifecycle.MutableLiveData
import chat.support.analytics.ChatErrorReporter
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData

class ErrorStateBannerManager {
    /**
     * One banner per key; adding a banner whose key is already present replaces it.
     */
    val banners =
        HashMap<Int, ErrorStateBannerData>()

    val bannerLiveData = MutableLiveData<ErrorStateBannerData?>()

    fun addBanner(data: ErrorStateBannerData) {
        // Copied before the change so beforeState lists the old keys.
        val prevMap = HashMap(banners)
        banners[data.key] = data
        val bannerToBeShown = findLatestBanner()
        // postValue can be called from any thread; if several posts happen before the main thread
        // runs, observers get only the last.
        bannerLiveData.postValue(bannerToBeShown)
        ChatErrorReporter.logEvent(
            "ERROR_STATE_BANNER_SHOWN",
            hashMapOf(
                "beforeState" to prevMap.keys.toString(),
                "ADDED_BANNER" to data.key.toString(),
                "bannerCount" to banners.size.toString(),
                "ERROR_STATE_BANNER_RETRY_ENABLED" to (bannerToBeShown?.rightButtonData != null).toString()
            )
        )
    }

    // The banner with the highest positive key is the one shown
    fun findLatestBanner(): ErrorStateBannerData? {
        var maxBanner: ErrorStateBannerData? = null
        for (mapEntry in banners) {
            // Example: keys 3, 7 and -1 give 7; if every key is 0 or below the comparison never
            // passes and null is returned.
            if (mapEntry.value.key > (maxBanner?.key ?: 0)) {
                maxBanner = mapEntry.value
            }
        }
        return maxBanner
    }

    fun removeBanner(key: Int) {
        // An unknown key returns without posting or logging.
        if (!banners.containsKey(key)) {
            return
        }

        val prevMap = HashMap(banners)
        banners.remove(key)
        // Removing the last banner posts null.
        bannerLiveData.postValue(findLatestBanner())

        ChatErrorReporter.logEvent(
            "ERROR_STATE_BANNER_REMOVED",
            hashMapOf(
                "beforeState" to prevMap.keys.toString(),
                "REMOVED_BANNER" to key.toString(),
                "bannerCount" to banners.size.toString()
            )
        )
    }
}
