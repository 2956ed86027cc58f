/*
 * Contract for fetching a card's loyalty reward by id and source, and for observing the resulting
 * scratch card data wrapped in a Resource.
 */
package scratchcard.contract

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.zomato.commons.network.Resource

interface DetailedScratchCardRepository {
    suspend fun fetchLoyaltyReward(id: Int, src: String?)
    fun getScratchCardData(): LiveData<Resource<DetailedScratchCardData>>
}
