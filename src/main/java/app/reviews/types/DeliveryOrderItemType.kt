/*
 * Gson TypeToken that keeps DeliveryOrderItemData's full type for deserialization.
 */
package app.reviews.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData

class DeliveryOrderItemType : TypeToken<DeliveryOrderItemData>()
