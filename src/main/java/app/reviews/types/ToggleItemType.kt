/*
 * Gson TypeToken that keeps ToggleItemData's full type for deserialization.
 */
package app.reviews.types

import review.network.data.ToggleItemData
import com.google.gson.reflect.TypeToken

class ToggleItemType : TypeToken<ToggleItemData>()
