/*
 * Routes both switcher gestures to EditionRewardFragment.onDateSwitched, with the picked month and
 * the switcher's list position.
 */
package app.base.library.edition.rewards

import com.zomato.library.edition.dashboard.models.EditionSwitchData
import com.zomato.library.edition.reward.EditionRewardFragment
import edition.dashboard.snippets.switcher.SwitchListener

/** A month picked in the rewards switcher loads that month. */
class SwitcherClickListener(private val fragment: EditionRewardFragment) : SwitchListener {
    /**
     * EditionSwitcherRenderer calls this with the month after the selected one.
     */
    override fun onSwitchClicked(switchData: EditionSwitchData?, position: Int) =
        EditionRewardFragment.onDateSwitched(fragment, switchData, position)

    /**
     * A toggle is handled exactly like a tap.
     */
    override fun onSwitchToggled(switchData: EditionSwitchData?, position: Int) =
        EditionRewardFragment.onDateSwitched(fragment, switchData, position)
}
