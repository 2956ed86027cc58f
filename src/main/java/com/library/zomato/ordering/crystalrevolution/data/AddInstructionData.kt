/*
 * State of an instruction-entry row: display texts, a placeholder, the text entered so far, an
 * inactive flag, postback params, and focus and length settings.
 */
package com.library.zomato.ordering.crystalrevolution.data

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A plain class, not a data class, so two instances are equal only when they are the same object.
 * instructionText starts as an empty string rather than null. Java serialization also needs the
 * ImageData and TextData values to be Serializable.
 */
class AddInstructionData(
    val identifier: String,
    val image: ImageData? = null,
    val title: TextData?,
    val subtitle1: TextData?,
    val placeholder: String?,
    var instructionText: String? = "",
    val isInactive: Boolean,
    val postbackParams: String?,
    var shouldBeFocusedAtStart: Boolean = false,
    var maxTextLength: Int? = null
) : UniversalRvData, AnimationMarker, Serializable
