/*
 * Callbacks through which BaseMellaVioLayout reports its tab selection changes.
 */
package app.snippet.tab

import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem

interface MellaVioInteraction {
    fun onMellaVioItemClicked(item: BaseMellaVioItem?, pos: Int?)
    fun onMellaVioItemUnSelected(item: BaseMellaVioItem?)
}
