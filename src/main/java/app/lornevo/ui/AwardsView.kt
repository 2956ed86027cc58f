/*
 * Describes what an awards page host must expose. It provides nullable LiveData streams for page
 * data, list rows, header, loading, progress, retry, overlay and vote outcomes, along with snippet
 * lookup maps. It also has commands that request data, build list rows, cast votes, fetch nominees
 * and clear state. Its vote and nominee commands take the same arguments as AwardsViewModel's.
 */
package app.lornevo.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.lorneVo.LorneVoFragment
import com.library.zomato.ordering.lorneVo.data.VoteApiData
import com.library.zomato.ordering.lorneVo.data.LorneVoApiData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

interface AwardsView {

    fun requestData(type: LorneVoFragment.Companion.RequestType)

    /**
     * getPageState may return null, while setPageState accepts only a non-null ExpandedState.
     */
    fun getPageState(): LorneVoFragment.ExpandedState?

    fun setPageState(state: LorneVoFragment.ExpandedState)

    /**
     * Every getter here has a nullable return type, so callers must handle a missing stream, map
     * or config.
     */
    fun getHeaderDataLD(): LiveData<SnippetResponseData?>?

    fun getAwardsLiveData(): MediatorLiveData<LorneVoApiData?>?

    fun getSelectedIds(): MutableList<String>?

    fun getLoadingState(): LiveData<Boolean?>?

    fun getErrorOverlayData(): LiveData<NitroOverlayData?>?

    fun getProgressState(): MutableLiveData<Boolean?>?

    fun getRetryState(): MutableLiveData<Boolean?>?

    fun getLocationSearchConfig(): LocationSearchActivityStarterConfig?

    fun getVoteLiveData(): MediatorLiveData<VoteApiData?>?

    fun getRequestType(): LorneVoFragment.Companion.RequestType?

    fun getVoteErrorLiveData(): MediatorLiveData<String>?

    fun getRvDataLiveData(): MediatorLiveData<ArrayList<UniversalRvData?>?>?

    fun getSnippetsMap(): HashMap<String?, List<SnippetResponseData?>?>?

    fun getSnippetsById(): HashMap<String, SnippetResponseData?>?

    fun buildRvData(list: List<SnippetResponseData?>?, rvType: String?): ArrayList<UniversalRvData>?

    fun castVote(data: ActionItemData?, vote: String?)

    /**
     * The pair has the same shape as castVote's two arguments: an action and a vote string.
     */
    var voteApiHelperData: Pair<ActionItemData?, String?>

    fun fetchNominees(
        source: String?,
        postBody: String?,
        extra: String?
    )

    fun clearState()

    /**
     * Unlike the getters, this is a property with a non-null LiveData type.
     */
    val overlayLiveData: LiveData<NitroOverlayData?>

}
