/*
 * Serializable payload carried in the sheet's arguments; editableText is its only mutable field,
 * filled on submit.
 */
package com.zomato.chatsdk.activities

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TextInputBottomSheetFragmentData(
    val titles: List<TextData?>, val buttons: List<ButtonData>?,
    val type: TextInputBottomSheetZiaType, var editableText: String? = null
) : Serializable
