package edition.dashboard.snippets.switcher

import com.zomato.library.edition.dashboard.models.EditionSwitchData

/** The dashboard's month switcher: a month tapped, or the switch toggled. */
interface SwitchListener {
    fun onSwitchClicked(switchData: EditionSwitchData?, position: Int)
    fun onSwitchToggled(switchData: EditionSwitchData?, position: Int)
}
