/*
 * Gson wrapper whose "response" key holds the CardValidationModel that getCardValidationData
 * returns.
 */
package app.card.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardValidationResponse (
        @SerializedName("response") @Expose val cardValidationModel: CardValidationModel
)
