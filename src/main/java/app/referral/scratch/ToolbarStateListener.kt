/*
 * Restyles the toolbar as the app bar's state changes. A collapsed bar hands off to the fragment's
 * restoreToolbar. Any other state, null included, makes the toolbar transparent, hides the title
 * text, shows a black back arrow and turns the status bar transparent. ReferralHeaderObserver
 * attaches this listener only when the header has a background image.
 */
package app.referral.scratch

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import app.ui.util2.StatusBarUtils

class ToolbarStateListener(
    val fragment: ReferralScratchCardFragment,
) : AppBarStateChangeListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
        when (state) {
            State.COLLAPSED -> {
                with(fragment) {
                    restoreToolbar()
                }
            }
            else -> {
                // Every view lookup here is null-safe, so a state change after the fragment's view
                // is gone does nothing, and the activity is checked the same way before the status
                // bar is touched.
                with(fragment) {
                    view?.findViewById<Toolbar>(R.id.toolbar_restaurant)?.setBackgroundColor(Color.TRANSPARENT)
                    // The toolbar title is hidden because in this layout the header's card_title
                    // shows the same title data.
                    view?.findViewById<ZTextView>(R.id.restaurantName)?.setVisibility(View.GONE)
                    view?.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)?.setTextColor(Color.BLACK)
                    view?.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)?.setVisibility(View.VISIBLE)
                    activity?.let {
                        ViewUtils.setStatusBarColor(it, R.color.color_transparent)
                        StatusBarUtils.setTransparentStatusBar(it)
                    }
                }
            }
        }
    }
}
