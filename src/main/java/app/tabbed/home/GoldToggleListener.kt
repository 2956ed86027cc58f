/*
 * Reacts to a gold toggle change using the click action in toggleData; a null toggleData or action
 * matches neither branch.
 */
package app.tabbed.home

import android.widget.CompoundButton
import app.resources3.PrefsHelper
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.ui.lib.data.action.DeeplinkActionData

internal class GoldToggleListener(private val activity: HomeActivity, private val toggleData: ToggleData?): CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the first matching branch runs. Unchecking a deeplink toggle, or checking it while
        // the activity is not resumed (null counts as not), falls to the sub-tab test.
        when {
            toggleData?.clickAction?.actionData is DeeplinkActionData && isChecked && activity.isResumed == true -> q8.b0.a.handleActionItemData(toggleData?.clickAction, activity)
            toggleData?.clickAction?.actionType == "refresh_gold_toggle_sub_tabs" -> PrefsHelper.putBoolean("gold_mode_status", isChecked)
        }
    }
}
