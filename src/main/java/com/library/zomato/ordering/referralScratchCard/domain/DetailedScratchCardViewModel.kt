/*
 * Splits the repository's scratch-card Resource stream into separate LiveData for the overlay, the
 * bottom container, the snippet with its action, and a flag that the error overlay sets. A
 * mediator subscribed in init routes each status. onCardPageLoaded starts the fetch, and
 * setDetailedData caches the fields that tracker, cardId and overlayImage read back.
 */
package com.library.zomato.ordering.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.core.ui.atoms.tracking.TrackingProvider
import scratchcard.contract.DetailedScratchCardRepository
import scratchcard.contract.DetailedScratchCardViewModel2
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.library.zomato.ordering.referralScratchCard.data.ScratchSnippetData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import kotlinx.coroutines.launch

class DetailedScratchCardViewModel(private val repo: DetailedScratchCardRepository) : ViewModel(),
        DetailedScratchCardViewModel2 {

    /**
     * The repository LiveData is observed only as a source of this mediator. MediatorLiveData
     * watches its sources only while it has an active observer, so the status handling in init
     * runs only while getBottomContainerLiveData is observed.
     */
    private val bottomContainerLiveData: MediatorLiveData<DetailedScratchCardData.BottomContainerData?> =
            MediatorLiveData()

    private val scratchVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val overlayLiveData: MutableLiveData<NitroOverlayData> = MutableLiveData()

    private val snippetLiveData: MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>> =
            MutableLiveData()

    init {
        bottomContainerLiveData.addSource(repo.getScratchCardData()) {
            when (it.status) {

                Resource.Status.SUCCESS -> {
                    setDetailedData(it.data)
                }

                Resource.Status.ERROR -> {
                    // The error overlay's callback sets the flag that getLoadingState exposes to
                    // true.
                    overlayLiveData.value = DineUtils.getErrorOverlayData {
                        scratchVisibleLiveData.value = true
                    }
                }
                Resource.Status.LOADING -> {
                    overlayLiveData.value = DineUtils.getLoadingOverlayData()
                }
            }
        }
    }

    /**
     * The whole cached DetailedScratchCardData acts as the TrackingProvider. It is null until
     * setDetailedData runs.
     */
    override val tracker: TrackingProvider? get() {
        return scratchCardData
    }

    /**
     * This is also reachable directly through the interface. With null input it still hides the
     * overlay, and it clears the bottom container, sets the snippet to Pair(null, null) and nulls
     * every cached field. backgroundImage and scratchThreshold are assigned after the LiveData
     * updates. Observers that read overlayImage or cardId synchronously inside those updates
     * therefore still see the previous values.
     */
    override fun setDetailedData(bottomContainerData: DetailedScratchCardData?) {
        scratchCardData = bottomContainerData
        overlayLiveData.value = DineUtils.getHiddenOverlayData()
        bottomContainerLiveData.value = bottomContainerData?.bottomContainerData
        snippetLiveData.value =
                Pair(bottomContainerData?.snippetData, bottomContainerData?.successActionData)
        backgroundImage = bottomContainerData?.bgImage
        scratchThreshold = bottomContainerData?.scratchThreshold
    }

    override fun getLoadingState(): LiveData<Boolean> {
        return scratchVisibleLiveData
    }

    override fun getOverlayLiveData(): LiveData<NitroOverlayData> {
        return overlayLiveData
    }

    override fun getSnippetLiveData(): LiveData<Pair<ScratchSnippetData?, ActionItemData?>> {
        return snippetLiveData
    }

    override fun getBottomContainerLiveData(): LiveData<DetailedScratchCardData.BottomContainerData?> {
        return bottomContainerLiveData
    }

    /**
     * Each call launches a separate fetch, and all of them post to the same repository LiveData.
     * The fetch is cancelled when the ViewModel is cleared.
     */
    override fun onCardPageLoaded(id: Int, src: String?) {
        viewModelScope.launch {
            repo.fetchLoyaltyReward(id, src)
        }
    }

    /**
     * This returns the cached scratchThreshold, so it is null until data carrying it arrives.
     */
    override val cardId: Int? get() {
        return scratchThreshold
    }

    override val overlayImage: ImageData? get() {
        return backgroundImage
    }

    private var scratchCardData: DetailedScratchCardData? = null

    private var scratchThreshold: Int? = null

    private var backgroundImage: ImageData? = null

    /**
     * The factory returns this ViewModel built with the given repo, whatever modelClass is
     * requested.
     */
    class Factory(private val repo: DetailedScratchCardRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DetailedScratchCardViewModel(repo) as T
        }
    }
}
