package com.application.zomato.tabbed.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.tabbed.data.TrackingData
import com.application.zomato.user.drawer.DrawerFragment

/**
 * The profile tab of the home: the user's side menu (a [DrawerFragment] without its own toolbar)
 * as the page. The tab's tracking data travels in the arguments.
 */
class HomeUserFragment : Fragment() {

    /** What the profile page may ask of the home (its host's view model implements it). */
    interface Listener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            val drawer = DrawerFragment().apply {
                arguments = Bundle().apply { putBoolean(DrawerFragment.SHOULD_SHOW_TOOLBAR, false) }
            }
            childFragmentManager.beginTransaction().replace(view.id, drawer).commit()
        }
    }

    companion object {
        const val KEY_TRACKING_DATA = "tracking_data"

        @JvmStatic
        fun getFragment(trackingData: TrackingData?): HomeUserFragment = HomeUserFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_TRACKING_DATA, trackingData) }
        }
    }
}
