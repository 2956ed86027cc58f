package com.application.zomato.newRestaurant.editorialReview.model

import com.application.zomato.newRestaurant.editorialReview.model.data.MerchantSection
import java.io.Serializable

/** A button of the merchant's section: its kind, text and the dialog it confirms with. */
class EditorialButtonData(
    val type: EditorialButtonType,
    val text: String?,
    val dialogData: MerchantSection.DialogData?
) : Serializable {
    enum class EditorialButtonType { ACCEPT, REJECT }
}
