/*
 * Describes one selectable document item that Gson can read, and that is Serializable so it can be
 * put in a Bundle or Intent.
 */
package com.application.zomato.zomatoWallet.userdetails.data

import com.application.zomato.zomatoWallet.rechargeCart.data.EvlaVikPillData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EvlaVikUserDetailsDocumentItemData(
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = false,
    @SerializedName(value = "id", alternate = ["identifier"]) @Expose override var id: String? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    var pillData: EvlaVikPillData? = null,
    @SerializedName("text_field") @Expose val textField: InputTextData? = null
) : IdentifiableRvData, Serializable
