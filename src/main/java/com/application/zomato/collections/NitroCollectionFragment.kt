package com.application.zomato.collections

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.tabbed.data.TrackingData

/**
 * The collections home tab page. The pager adapter builds it through getFragment with the tab's
 * tracking data, which it keeps in its arguments.
 */
class NitroCollectionFragment : Fragment() {

    companion object {
        const val KEY_TRACKING_DATA = "tracking_data"

        fun getFragment(trackingData: TrackingData?): NitroCollectionFragment =
            NitroCollectionFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_TRACKING_DATA, trackingData) }
            }
    }
}
