/*
 * Reacts to the gold toggle changing state. When the toggle turns on and its click action carries
 * deeplink data, that action is handed on. When its action type asks for a sub-tab refresh, the
 * new checked state is stored in preferences instead.
 */
package app.search.listeners

import android.widget.CompoundButton
import app.resources3.PrefsHelper
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * Listener for gold toggle checkbox in search fragments
 */
class GoldToggleCheckListener(
    private val searchFragment: SearchV14Fragment,
    private val toggleData: ToggleData?
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The deeplink branch is taken only when checked. Unchecking such a toggle falls through
        // to the else-if, which does nothing unless the action type also matches.
        if (toggleData?.clickAction?.actionData is DeeplinkActionData && isChecked) {
            // Hands the toggle's deeplink action over to the hosting activity
            q8.b0.a.handleActionItemData(toggleData?.clickAction, searchFragment.activity)
        } else if (toggleData?.clickAction?.actionType == "refresh_gold_toggle_sub_tabs") {
            // Both true and false are written, so the last toggle position is what persists.
            PrefsHelper.putBoolean("gold_mode_status", isChecked)
        }
    }
}
