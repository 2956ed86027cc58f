package com.application.zomato.routers.handlers

import android.app.Activity
import android.net.Uri

/**
 * Resolves a "goto" link: its path (with its query) names the app page to open, e.g.
 * "app://goto/r/123?x=1" goes to "app://r/123?x=1" in the same scheme.
 */
class GoToPathHandler {

    interface Callback {
        fun onResolved(deeplink: String?)
    }

    companion object {
        fun handle(activity: Activity, uri: Uri, callback: Callback) {
            val segments = uri.pathSegments
            if (activity.isFinishing || segments.isNullOrEmpty()) {
                callback.onResolved(null)
                return
            }
            val target = Uri.Builder().scheme(uri.scheme).authority(segments[0])
            segments.drop(1).forEach { target.appendPath(it) }
            target.encodedQuery(uri.encodedQuery)
            callback.onResolved(target.build().toString())
        }
    }
}
