/*
 * Places a location bar above a child screen. The inherited setup builds the snippet inside
 * location_snippet_container, and then the child is put into fw_fragment_container. The search
 * source, action text, listener, tag and child all come from the provider, so each is null without
 * one. The snippet flags come from LocationFlagConfigHolder instead.
 */
package com.library.zomato.ordering.location.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.location.LocationSnippetDetailProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.ui.android.utils.LocationFlagConfigHolder

/**
 * Forwards its snippet details to the given provider and hosts the provider's fragment as a child.
 * One rebuilt by the fragment manager has no provider: its details are null and its restored child
 * stays.
 */
class LocationContainerFragment(
    private val locationFragmentDetailProvider: LocationSnippetDetailProvider? = null
) : LocationFragment(), LocationSnippetDetailProvider {

    /**
     * Both this property and getSearchSource read the provider's source, which sets both the
     * analytics page name and the source used to launch search.
     */
    override val locationSearchSource
        get() = locationFragmentDetailProvider?.locationSearchSource
    override fun getSearchSource(): LocationSearchSource? = locationFragmentDetailProvider?.locationSearchSource
    override fun getSnippetContainer(): FrameLayout? = view?.findViewById(R.id.location_snippet_container)
    override fun getLayoutResourceId(): Int = R.layout.location_container_fragment

    /**
     * The first action shows the provider's title text and click listener, the same values exposed
     * as titleText and clickListener.
     */
    override val firstActionText: String?
        get() = locationFragmentDetailProvider?.titleText

    override val firstActionClickListener: View.OnClickListener?
        get() = locationFragmentDetailProvider?.clickListener

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)

        // An existing child under the tag is reused, so a restored child is not swapped for a new
        // instance; a new one is requested only when none is found.
        val provider = childFragmentManager.findFragmentByTag(fragmentTag)
            ?: locationFragmentDetailProvider?.createFragment()
        provider?.let {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.fw_fragment_container, it, fragmentTag)
                commit()
            }
        }
    }

    override val titleText: String?
        get() = locationFragmentDetailProvider?.titleText

    override val clickListener: View.OnClickListener?
        get() = locationFragmentDetailProvider?.clickListener

    override fun createFragment(): Fragment? = locationFragmentDetailProvider?.createFragment()

    override val snippetFlags: Int
        get() = LocationFlagConfigHolder.goldMinOrderValue

    override val fragmentTag: String?
        get() = locationFragmentDetailProvider?.fragmentTag

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
