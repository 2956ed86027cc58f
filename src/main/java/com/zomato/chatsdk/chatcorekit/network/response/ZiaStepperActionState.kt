/*
 * Gson model for a stepper's state: a type string and a TextData label, both nullable.
 * ZiaStepperActionContent holds it as its state field.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZiaStepperActionState(@SerializedName("type")
                                 @Expose val type: String?,
                                 @SerializedName("label") @Expose val label: TextData?) : Serializable
