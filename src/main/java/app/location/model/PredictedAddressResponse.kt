/*
 * Gson model that pairs a user address with a predicted location; either one is null when its JSON
 * key is missing.
 */
package app.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation

data class PredictedAddressResponse(@SerializedName("address") @Expose val address: UserAddress? = null,
                                    @SerializedName("predicted_location") @Expose val predictedLocation: ZomatoLocation? = null)
