/*
 * Joins the snippet interaction provider, built from the activity and both tracking strings, to
 * the header interaction listener interface. Its body is empty, so all of its behaviour is
 * inherited.
 */
package com.library.zomato.ordering.searchv14

import app.ui.headers.HeaderInteractionListener
import androidx.fragment.app.FragmentActivity
import app.search.listeners.GenericHeaderObserver
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider

class BannerSnippetInteraction(
    private val headerObserver: GenericHeaderObserver<*>,
    baseActivity: FragmentActivity,
    nitroTrackingPage: String,
    nitroTrackingSource: String) : SnippetInteractionProvider(
    baseActivity,
    nitroTrackingPage,
    nitroTrackingSource
), HeaderInteractionListener {

}
