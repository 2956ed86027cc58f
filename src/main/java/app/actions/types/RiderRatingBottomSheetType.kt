/*
 * Parses "open_rider_rating_bottomsheet" payloads as GenericBottomSheetData through this token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.GenericBottomSheetData

class RiderRatingBottomSheetType : TypeToken<GenericBottomSheetData?>()
