/*
 * Gson model for a call action, holding a phone number and a VoIP-support flag; both are nullable,
 * so either may be missing from the JSON.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallAction(
                        @SerializedName("number")
                        @Expose
                        val number: String?,

                        @SerializedName("is_voip_supported")
                        @Expose
                        val isVoipSupported: Boolean?
                        ) : Serializable
