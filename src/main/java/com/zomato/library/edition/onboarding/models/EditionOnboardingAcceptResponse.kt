/*
 * Carries the server reply to an onboarding accept: a status, a message and an optional next
 * action, each mapped from its JSON key and null when absent.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Serializable, so writing an instance with a non-null nextAction also needs ActionItemData to be
 * serializable.
 */
data class EditionOnboardingAcceptResponse(@Expose
                                      @SerializedName("status")
                                      val status: String?,
                                      @Expose
                                      @SerializedName("message")
                                      val message: String?,
                                      @Expose
                                      @SerializedName("next_action")
                                      val nextAction: ActionItemData?) : Serializable {
}
