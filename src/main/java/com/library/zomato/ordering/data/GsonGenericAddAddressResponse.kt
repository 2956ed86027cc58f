package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The answer to an address upload: the saved address, or an error message and the action to take
 * when the address could not be saved.
 */
class GsonGenericAddAddressResponse : Serializable {
    @Expose
    @SerializedName("user_address")
    var userAddress: UserAddress? = null

    @Expose
    @SerializedName("error_message")
    var errorMessage: String? = null

    @Expose
    @SerializedName("address_save_error_action")
    var addressSaveErrorAction: ActionItemData? = null

    /** The envelope the server wraps the answer in. */
    class GsonGenericAddAddressResponseContainer : Serializable {
        @Expose
        @SerializedName("response")
        var responseContainer: GsonGenericAddAddressResponse? = null
    }
}
