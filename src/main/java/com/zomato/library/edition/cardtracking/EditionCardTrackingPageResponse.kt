/*
 * Gson list response for the card-tracking page, extended with a nullable shortcut-flow flag that
 * stays null when "card_activation_shortcut_flow" is missing.
 */
package com.zomato.library.edition.cardtracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionGenericListResponse

data class EditionCardTrackingPageResponse(@Expose
                                           @SerializedName("card_activation_shortcut_flow")
                                           val isCardActivationShortcutFlow: Boolean?) : EditionGenericListResponse()
