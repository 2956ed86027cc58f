/*
 * Shows the generic header snippet in the billboard container and hides the billboard image. It
 * then attaches a BannerSnippetInteraction before binding the observed SnippetResponseData as
 * header data. Unlike the banner observer, it acts on every change, including a null value, and
 * leaves the type-53 banner's visibility as it is.
 */
package app.search.listeners

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.BannerSnippetInteraction
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet
import com.zomato.ui.lib.snippets.SnippetResponseData
import androidx.lifecycle.Observer

class GenericHeaderObserver<T>(private val fragment: SearchV14Fragment) : Observer<T> {
    override fun onChanged(t: T) {
        // A null value passes the cast and is handed to setHeaderData unchanged.
        val data = t as SnippetResponseData?
        fragment.requireView().findViewById<FrameLayout>(R.id.bill_board_container).visibility =
            View.VISIBLE
        fragment.requireView().findViewById<GenericHeaderSnippet>(R.id.bannerGenericHeaderSnippet)
            .apply {
                visibility = View.VISIBLE
            }

        fragment.requireView().findViewById<AppCompatImageView>(R.id.billboard_image).visibility =
            View.GONE

        // The interaction receives this observer, the activity and two fixed strings;
        // requireActivity throws if the fragment is detached. It is set before the header data is
        // bound.
        fragment.requireView().findViewById<GenericHeaderSnippet>(R.id.bannerGenericHeaderSnippet)
            .setGenericHeaderInteraction(BannerSnippetInteraction(this,
                fragment.requireActivity(),
                "key_interaction_source_search",
                "search"))

        fragment.requireView().findViewById<GenericHeaderSnippet>(R.id.bannerGenericHeaderSnippet)
            .setHeaderData(data)

    }
}
