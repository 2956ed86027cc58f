/*
 * Gson TypeToken that keeps LabelData's full type for deserialization.
 */
package app.reviews.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.LabelData

class LabelType : TypeToken<LabelData>()
