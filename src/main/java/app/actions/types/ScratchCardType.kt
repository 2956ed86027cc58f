/*
 * Gson token for ScratchCardDetailData, returned for "open_scratch_card" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.referralScratchCard.ScratchCardDetailData

class ScratchCardType : TypeToken<ScratchCardDetailData?>()
