package app.ordering.lib.core.crystal.ui

import com.library.zomato.ordering.data.VoipResponse

/**
 * What the order tracking screen's host does for its fragments: show another order's tab, go back
 * to the screen the user came from, and take the answer of a call-the-rider request.
 */
interface CrystalScreenCallbacks {
    fun switchToTab(tabID: String)

    fun openSourceScreen()

    /** A null response means the request failed. */
    fun onVoipResponse(response: VoipResponse?)

    /** Shows a message the tracking page hands up to its host. */
    fun handleText(text: String)

    /** Told each time the page's answer has loaded; the tracking activity keeps this default. */
    fun onPageLoaded() {}
}
