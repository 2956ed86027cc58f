package app.base.edition.lib.viewmodel

import com.zomato.library.edition.cardsettings.EditionCardSettingsFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Gives the grid layout the card settings item at a position, for its span config. */
class BaseCartItemViewHolder(private val fragment: EditionCardSettingsFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter.getItem(position)
}
