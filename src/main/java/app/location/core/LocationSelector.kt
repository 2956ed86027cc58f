/*
 * Strategy that picks one location from the candidates, or none.
 */
package app.location.core

import android.location.Location

interface LocationSelector {
    fun selectBestLocation(locations: List<Location?>): Location?
}
