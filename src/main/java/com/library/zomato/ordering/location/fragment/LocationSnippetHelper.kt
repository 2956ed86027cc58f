/*
 * Keeps a location snippet's title in step with location results, and stops listening to the
 * location cache when its lifecycle owner is destroyed.
 */
package com.library.zomato.ordering.location.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.location.LocationCacheManager
import app.location.LocationResultListener
import app.location.snippet2.LocationSnippetView
import com.library.zomato.ordering.location.model.ZomatoLocation

class LocationSnippetHelper(lifecycleOwner: LifecycleOwner) : LifecycleObserver,
    LocationResultListener {

    var snippet: LocationSnippetView? = null
    var talkbackEnabled = false

    init {
        // Registering here means unregisterLocation runs on ON_DESTROY without the caller doing
        // it; in LocationFragment the owner is the fragment, not its view.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onLocationResult(zomatoLocation: ZomatoLocation) {
        snippet?.setTitle(zomatoLocation.entityName)
        // The title is updated whenever a snippet is set, but the talkback text is rebuilt from
        // the new name only when enabled.
        if (talkbackEnabled) {
            snippet?.setLeftActionTalbackText(
                LocationSnippetView.buildTalkbackText(zomatoLocation.entityName))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterLocation() {
        LocationCacheManager.getInstance().removeLocationObserver(this)
    }

    override fun onCacheCleared() {
    }
}
