/*
 * Gson-mapped customisation settings: whether to hide the checkout button, an optional snackbar,
 * and an image-scroll flag.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomisationConfig(
    @Expose
    @SerializedName("hide_checkout_button")
    val hideCheckoutButton: Boolean?,
    @Expose
    @SerializedName("snackbar")
    val snackbar: CustomisationSnackbar?,
    @Expose
    @SerializedName("should_scroll_out_image_on_add_button_tap")
    val shouldScrollOutImage: Boolean? = false,
    ) : Serializable
