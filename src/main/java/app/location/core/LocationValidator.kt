/*
 * Strategy that decides whether one location, possibly null, is acceptable.
 */
package app.location.core

import android.location.Location

interface LocationValidator {
    fun isValid(location: Location?): Boolean
}
