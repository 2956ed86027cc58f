package app.location.core

import android.content.Context
import android.location.Location

/**
 * Callbacks driven by a location fetch: loader, errors, result and context.
 */
interface LocationView {

    fun showLoader()

    fun hideLoader()

    fun showError()

    fun onLocationReceived(location: Location)

    fun getContext(): Context?

    fun showErrorMessage(message: String?)

    /** A settings dialog that can turn location on is about to show. */
    fun onLocationResolutionStarted() {}
}
