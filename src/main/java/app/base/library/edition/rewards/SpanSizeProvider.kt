package app.base.library.edition.rewards

import com.zomato.library.edition.reward.EditionRewardFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Gives the grid layout the rewards item at a position, for its span config. */
class SpanSizeProvider(private val fragment: EditionRewardFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter.getItem(position)
}
