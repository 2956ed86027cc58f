package com.application.zomato.newRestaurant.editorialReview.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.tabbed.data.TrackingData

/**
 * The editorial videos / my reviews home tab page. The pager adapter builds it through getFragment
 * with the tab's tracking data, which it keeps in its arguments.
 */
class LocationVideosFragment : Fragment() {

    companion object {
        const val KEY_TRACKING_DATA = "tracking_data"

        fun getFragment(trackingData: TrackingData?): LocationVideosFragment =
            LocationVideosFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_TRACKING_DATA, trackingData) }
            }
    }
}
