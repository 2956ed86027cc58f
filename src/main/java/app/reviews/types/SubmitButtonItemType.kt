/*
 * Gson TypeToken that keeps SubmitButtonItemData's full type for deserialization.
 */
package app.reviews.types

import review.network.data.SubmitButtonItemData
import com.google.gson.reflect.TypeToken

class SubmitButtonItemType : TypeToken<SubmitButtonItemData>()
