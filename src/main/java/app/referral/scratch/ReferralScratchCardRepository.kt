/*
 * Contract for loading all scratch cards, or the cards looked up by a nullable code, each result
 * wrapped in a network Resource.
 */
package app.referral.scratch

import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDataWrapper
import com.zomato.commons.network.Resource

interface ReferralScratchCardRepository {
    suspend fun fetchScratchCards(): Resource<ReferralScratchCardDataWrapper>

    suspend fun fetchScratchCardByCode(code: String?): Resource<ReferralScratchCardDataWrapper>
}
