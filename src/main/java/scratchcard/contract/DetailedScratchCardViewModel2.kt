/*
 * Contract between the detailed scratch card screen and its view model. The screen reports the
 * page load and the parsed API data. It observes streams for loading state, overlay data, the
 * snippet paired with an optional click action, and the bottom container. The click action in the
 * snippet pair decides whether a shown overlay keeps the screen busy.
 */
package scratchcard.contract

import androidx.lifecycle.LiveData
import app.core.ui.atoms.tracking.TrackingProvider
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.library.zomato.ordering.referralScratchCard.data.ScratchSnippetData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

interface DetailedScratchCardViewModel2 {

    val cardId: Int?
    val overlayImage: ImageData?

    val tracker: TrackingProvider?

    // VM callbacks
    fun onCardPageLoaded(id: Int, src: String?)
    /**
     * Receives the parsed container's response, or null when ScratchCardResponseCallback could not
     * parse it.
     */
    fun setDetailedData(data: DetailedScratchCardData?)

    // VM livedata
    fun getLoadingState(): LiveData<Boolean>
    fun getOverlayLiveData(): LiveData<NitroOverlayData>
    fun getSnippetLiveData(): LiveData<Pair<ScratchSnippetData?, ActionItemData?>>
    fun getBottomContainerLiveData(): LiveData<DetailedScratchCardData.BottomContainerData?>
}
