/*
 * Single-method interface that builds the search view model from launch extras and the host
 * fragment, or returns null.
 */
package app.location.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.locationsearch.ui.LocationSearchViewModel

fun interface LocationSearchConfigFactory {
    fun createSearchConfig(
        intentData: Bundle?,
        fragment: Fragment
    ): LocationSearchViewModel?
}
