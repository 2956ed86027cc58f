/*
 * Declares callbacks through which a location flow reports selection, dismissal, refresh, retry
 * and errors, and supplies a context.
 */
package app.edition.location

import android.content.Context
import android.location.Location

/**
 * Interface to deliver location data.
 */
interface EditionLocationCallbacks {
    fun onDismiss()

    fun onLocationSelected(location: Location?)

    fun onRefresh()

    fun onRetry()

    val context: Context?

    fun onErrorMessage(errorMessage: String?)
}
