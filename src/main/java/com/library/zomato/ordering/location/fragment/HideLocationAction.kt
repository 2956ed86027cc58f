/*
 * Callback that hides a container fragment's top spacer and then its location snippet, skipping
 * either step when the view or the snippet is null.
 */
package com.library.zomato.ordering.location.fragment

import android.view.View
import android.widget.Space
import com.library.zomato.ordering.R

class HideLocationAction(
    private val fragment: LocationContainerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.view?.findViewById<Space>(R.id.location_top_space)?.visibility = View.GONE
        fragment.locationSnippet?.visibility = View.GONE
    }
}
