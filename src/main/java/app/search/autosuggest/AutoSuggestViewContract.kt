/*
 * Declares what an autosuggest screen offers to collaborators: access to its search bar and its
 * enabled state, action subscriptions, blank-state responses looked up by id, tab data and
 * user-facing messages.
 */
package app.search.autosuggest

import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio

interface AutoSuggestViewContract {
    fun getSearchBar(): VSearchBar?

    fun addListener(listener : AutoSuggestActionListener)

    fun getBlankStateResponse(id : String?) : SearchBlankStateAPIResponse?

    fun setSearchBarEnabled(
        resId : Boolean
    )

    fun setMellaVio(mellaVioData: BaseMellaVio?)

    fun showMessage(text : String?)

}
