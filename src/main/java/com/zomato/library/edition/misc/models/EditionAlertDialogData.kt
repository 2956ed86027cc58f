package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A server alert: title, message and its buttons, shown by the navigator's showAlertDialog. */
data class EditionAlertDialogData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("message", alternate = ["subtitle"]) val message: TextData? = null,
    @Expose @SerializedName("positive_button") val positiveButton: ButtonData? = null,
    @Expose @SerializedName("negative_button") val negativeButton: ButtonData? = null,
    @Expose @SerializedName("is_cancellable") val isCancellable: Boolean? = null
) : Serializable
