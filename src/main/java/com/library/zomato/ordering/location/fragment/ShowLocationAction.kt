/*
 * Callback that makes a container fragment's location snippet and top spacer visible again,
 * skipping whichever is null.
 */
package com.library.zomato.ordering.location.fragment

import android.view.View
import android.widget.Space
import com.library.zomato.ordering.R

class ShowLocationAction(
    private val fragment: LocationContainerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.locationSnippet?.visibility = View.VISIBLE
        fragment.view?.findViewById<Space>(R.id.location_top_space)?.visibility = View.VISIBLE
    }
}
