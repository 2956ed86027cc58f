/*
 * Models the onboarding page response: status and message, a floating button, an accept footer and
 * the card sections parsed as EditionOnboardingSection.TypeData.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.edition.onboarding.models.EditionButtonAcceptFooterModel
import java.io.Serializable

/**
 * buttonAccept is filled from the "button_accept_v2" key, so the property name and JSON key
 * differ.
 */
data class EditionOnboardingResponse(
        @Expose
        @SerializedName("message")
        val message: String?,
        @Expose
        @SerializedName("status")
        val status: String?,
        @Expose
        @SerializedName("floating_button")
        val floatingButton: EditionFloatingButtonModel?,
        @Expose
        @SerializedName("button_accept_v2")
        val buttonAccept: EditionButtonAcceptFooterModel?,
        @Expose
        @SerializedName("card_sections")
        val snippetSections: List<EditionOnboardingSection.TypeData>?
): Serializable
