package app.location

import android.view.View
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.location.search.LocationSearchSource

/**
 * What a page shown under a location header gives the header's container: where a location
 * search from the header comes from, the header action's text and click, and the page (a
 * fragment, kept under [fragmentTag]) that the container hosts below the header.
 */
interface LocationSnippetDetailProvider {
    val locationSearchSource: LocationSearchSource?
    val titleText: String?
    val clickListener: View.OnClickListener?
    val fragmentTag: String?

    fun createFragment(): Fragment?
}
