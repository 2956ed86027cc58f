/*
 * Declares the awards data layer: two fetch commands and a vote command that return nothing, their
 * outcomes published through the four LiveData getters.
 */
package app.lornevo.viewmodel

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.lorneVo.data.VoteApiData
import com.library.zomato.ordering.lorneVo.data.LorneVoApiData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface AwardsViewModel {
    fun fetchHome(location: String?, deeplinkParams: String?, params: HashMap<String, String>?)

    fun castVote(data: ActionItemData?, vote: String?)

    fun fetchNominees(
        source: String?,
        postBody: String?,
        extra: String?
    )

    /**
     * AwardsViewModelImpl posts the nomination id of a failed vote here, not a Resource.
     */
    fun getVoteError(): LiveData<String>

    fun getVoteData(): LiveData<Resource<VoteApiData>>

    fun getHomeData(): LiveData<Resource<LorneVoApiData>>

    fun getNomineesData(): LiveData<Resource<LorneVoApiData>>
}
