/*
 * A runnable that sets the review button's text and shows the button, or hides it when the text is
 * null or blank. It does nothing once the fragment is no longer added, because its view may then
 * be gone.
 */
package app.menucart.callbacks

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.zomato.ui.atomiclib.atom.ZButton

class ReviewButtonUpdater(private val fragment: EDVFragment,
                         private val text: String?) : Runnable {

    override fun run() {
        if (!fragment.isAdded) {
            return
        }
        fragment.view?.findViewById<ZButton>(R.id.review_button)?.text = text
        fragment.view?.findViewById<ZButton>(R.id.review_button)?.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
