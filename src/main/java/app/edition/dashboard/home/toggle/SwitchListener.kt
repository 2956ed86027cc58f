package app.edition.dashboard.home.toggle

import com.zomato.library.edition.dashboard.models.EditionSwitchData

/**
 * Month/type switcher of the card dashboard: a tab checked, or the switch toggled.
 */
interface SwitchListener {
    fun onSwitchChecked(data: EditionSwitchData?, position: Int)
    fun onSwitchToggled(data: EditionSwitchData?, position: Int)
}
