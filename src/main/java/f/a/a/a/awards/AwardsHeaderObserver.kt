/*
 * Handles each header emission: it passes the expanded header data to the fragment, swaps the app
 * bar's offset listener for one built from the new header data, and binds the header view with the
 * fragment as its interaction handler.
 */
package f.a.a.a.awards

import androidx.lifecycle.Observer
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.lorneVo.LorneVoFragment
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType5
import com.zomato.ui.lib.snippets.SnippetResponseData

internal class AwardsHeaderObserver(private val fragment: LorneVoFragment) : Observer<Any?> {
    /**
     * Holds the listener attached on the last emission so the next emission can detach it.
     */
    private var scrollListener: HeaderScrollListener? = null

    override fun onChanged(it: Any?) {
        // The nullable cast lets a null emission through, which then makes every later value null,
        // but a non-null value of any other type throws here.
        val baseZItemData = (it as SnippetResponseData?)
        // Snippet data of any other type becomes null, so updateHeader, the scroll listener and
        // setData all get null.
        val headerData = baseZItemData?.snippetData as? HeaderSnippetDataType5
        val expandedHeaderData = headerData?.expandedSnippetData

        fragment.updateHeader(expandedHeaderData)

        // The scroll listener replaces the previous one on every emission, built from the full header data,
        // while updateHeader gets only the expanded part.
        val appBar = fragment.requireView().findViewById<AppBarLayout>(R.id.header_root)
        // Detaching the old listener first keeps exactly one attached; without it each emission
        // would stack another listener on the app bar.
        scrollListener?.let { appBar.removeOnOffsetChangedListener(it) }
        val listener = HeaderScrollListener(
            fragment,
            headerData
        )
        scrollListener = listener
        appBar.addOnOffsetChangedListener(listener)

        // If no view with this id is found, the null-safe call skips binding.
        fragment.requireView().findViewById<ZSnippetHeaderType5>(R.id.header)
            ?.setSnippetInteraction(fragment)
        fragment.requireView().findViewById<ZSnippetHeaderType5>(R.id.header)
            ?.setData(baseZItemData?.snippetData as? HeaderSnippetDataType5)
    }
}
