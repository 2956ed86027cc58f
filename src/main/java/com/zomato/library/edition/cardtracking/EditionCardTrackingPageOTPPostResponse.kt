/*
 * Gson response for the card-tracking OTP form post: the generic form post response plus an
 * optional bottom-sheet list, which stays null when "bottom_sheet" is absent.
 */
package com.zomato.library.edition.cardtracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.library.edition.misc.models.EditionGenericListResponse

class EditionCardTrackingPageOTPPostResponse : EditionGenericFormPostResponse() {

    @Expose
    @SerializedName("bottom_sheet")
    val bottomSheetData: EditionGenericListResponse? = null
}
