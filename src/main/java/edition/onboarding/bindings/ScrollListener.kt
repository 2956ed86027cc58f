/*
 * Tracks total vertical scroll and shows the accept footer once the scroll passes the bottom of
 * the card button. It hides the footer again when the user scrolls back.
 */
package edition.onboarding.bindings

import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
import kotlin.jvm.internal.Ref

class ScrollListener(
    private val fragment: EditionOnboardingFragment, private val scrollOffset: Ref.IntRef
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The running offset lives in a shared IntRef, and scrolling up gives a negative dy that
        // lowers it.
        scrollOffset.element = scrollOffset.element.plus(dy)
        // Bottom edge of the card button on screen, measured once and cached
        val threshold = fragment.scrollPosition ?: run {
            val loc = IntArray(2)
            fragment.findCardButton()?.let {
                it.getLocationOnScreen(loc)
                fragment.scrollPosition = loc[1] + it.height
                fragment.scrollPosition
            }
        }
        // If the card button is never found the threshold is 0, so any net downward scroll shows
        // the footer. With a threshold of 800, an offset of 850 shows it and 700 hides it.
        if (scrollOffset.element > (threshold ?: 0)) {
            EditionOnboardingFragment.updateAcceptButtonVisibility(fragment, shouldShow = true)
        } else {
            EditionOnboardingFragment.updateAcceptButtonVisibility(fragment, shouldShow = false)
        }
    }
}
