package com.library.zomato.ordering.data.pro

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types:
 * the activation-code sheet's title, its code field (placeholder) and its submit button.
 */
class ProApplyActivationCodeActionData : Serializable {
    @SerializedName("title") @Expose var title: TextData? = null
    @SerializedName("text_field") @Expose var textField: InputTextData? = null
    @SerializedName("button") @Expose var button: ButtonData? = null
}
