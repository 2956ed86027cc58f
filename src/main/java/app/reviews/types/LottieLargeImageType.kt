/*
 * Gson TypeToken that keeps LottieLargeImageData's full type for deserialization.
 */
package app.reviews.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.LottieLargeImageData

class LottieLargeImageType : TypeToken<LottieLargeImageData>()
