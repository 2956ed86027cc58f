/*
 * Parses "open_crystal_with_delivery_rating" payloads as CrystalDeliveryRatingClickActionData
 * through this Gson token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData

class CrystalDeliveryRatingType : TypeToken<CrystalDeliveryRatingClickActionData?>()
