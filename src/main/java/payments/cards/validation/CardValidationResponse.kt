/*
 * Gson wrapper whose JSON response key holds the card validation settings.
 */
package payments.cards.validation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardValidationResponse(

	@Expose
	@SerializedName("response")
    val cardValidationModel: CardValidationModel

)
