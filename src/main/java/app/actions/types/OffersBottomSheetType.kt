/*
 * Gson token for OffersBottomSheetData, returned for "open_offers_bottom_sheet".
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.OffersBottomSheetData

class OffersBottomSheetType : TypeToken<OffersBottomSheetData?>()
