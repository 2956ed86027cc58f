/*
 * Builds TrackingData from a sub tab provider's track id along with the page and index that
 * triggered it.
 */
package app.tabbed.observers

import com.application.zomato.tabbed.data.TrackingData
import com.zomato.ui.lib.data.tab.SubTabProvider

class TrackingDataHelper {

    companion object {

        fun createTrackingData(provider: SubTabProvider, triggerPage: String, triggerIndex: Int?): TrackingData {

            // A missing extraData or trackId becomes an empty string, while a null triggerIndex is
            // passed on unchanged.
            return TrackingData((provider.extraData?.trackId ?: ""), triggerPage, triggerIndex)
        }
    }
}
