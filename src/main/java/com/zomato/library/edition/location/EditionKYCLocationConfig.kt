package com.zomato.library.edition.location

import com.zomato.library.edition.options.EditionRequestLocationModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the KYC location sheet shows: the request (title and image) from the KYC page, a message
 * and the button that asks for the location.
 */
data class EditionKYCLocationConfig(
    val requestLocationModel: EditionRequestLocationModel? = null,
    val message: TextData? = null,
    val button: ButtonData? = null
) : Serializable
