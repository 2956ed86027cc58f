/*
 * Hands the fragment's universalAdapter to SnippetInteractionDelegate, reading it on each call, so
 * the delegate works on whatever adapter the fragment holds at that moment.
 */
package edition.cardtracking.listeners

import app.edition.interaction.SnippetInteractionDelegate
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class AdapterProvider(val fragment: EditionCardTrackingFragment) :
    SnippetInteractionDelegate.AdapterProvider {
    override fun getAdapter(): UniversalAdapter {
        return fragment.universalAdapter
    }
}
