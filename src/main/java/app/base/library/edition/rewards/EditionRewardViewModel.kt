package app.base.library.edition.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.reward.EditionRewardRequestModel
import com.zomato.library.edition.reward.EditionRewardsResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import unnamed.RewardRequestObserver

/**
 * Rewards page: the page for the selected month, its items and history button, and the request
 * for the next load. Each successful answer sets the month and type the next request asks for
 * (RewardRequestObserver).
 */
class EditionRewardViewModel(private val repository: EditionRewardRepository) : ViewModel() {

    var requestModel = EditionRewardRequestModel()

    /** List position of the month switcher's row (the month loader stands from it), and of the list scroll. */
    var selectedPosition: Int? = null
    var scrollPosition: Int? = null

    val rewardResult: LiveData<Resource<EditionRewardsResponse>> = repository.rewardResult

    /** True while the page loads. */
    val rewardModel: LiveData<Boolean> = repository.rewardResult.map { it.status == Resource.Status.LOADING }

    val items: LiveData<List<UniversalRvData>?> = repository.rewardResult.map {
        if (it.status == Resource.Status.SUCCESS) EditionGenericListCurator.curate(it.data?.items) else null
    }

    /** The history button in the title bar. */
    val buttonData: LiveData<ButtonData?> = repository.rewardResult.map {
        if (it.status == Resource.Status.SUCCESS) it.data?.toolbarButton else null
    }

    private val requestEvent = MediatorLiveData<EditionRewardRequestModel>().apply {
        addSource(repository.rewardResult, RewardRequestObserver<Any>(0, this))
    }

    fun getRequestEvent(): LiveData<EditionRewardRequestModel> = requestEvent

    fun fetchData() = repository.fetch(requestModel)

    /** Loads the page again for the month just picked. */
    fun performRedemptionRequest() = repository.fetch(requestModel)

    /** The retry of the page's error overlay. */
    fun getRewardPageData() = fetchData()

    class Factory(private val repository: EditionRewardRepository) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = EditionRewardViewModel(repository) as T
    }
}
