package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The snackbar shown while a cart is below the minimum order value. */
data class SnackbarMovData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    /** The snackbar's colour when its state brings none. */
    @SerializedName("color") @Expose val color: ColorData? = null,
    /** One entry per cart state: "initial" (empty cart) and "item_added" (below the minimum). */
    @SerializedName("states") @Expose val states: List<State?>? = null
) : Serializable {

    /** The look of the snackbar in one [state]; only the field named after the state is set. */
    data class State(
        @SerializedName("state") @Expose val state: String? = null,
        @SerializedName("initial") @Expose val initial: StateData? = null,
        @SerializedName("item_added") @Expose val itemAdded: StateData? = null
    ) : Serializable

    /** Title (may hold the ${min_order_amount} placeholder), image and colour of one state. */
    data class StateData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("image") @Expose val image: ImageData? = null,
        @SerializedName("color") @Expose val color: ColorData? = null
    ) : Serializable
}
