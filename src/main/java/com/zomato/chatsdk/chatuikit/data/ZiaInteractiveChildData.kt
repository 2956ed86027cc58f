/*
 * Models one child of an interactive message: its widget type, numeric and string ids, label
 * content, an untyped optional action and optional buttons.
 */
package com.zomato.chatsdk.chatuikit.data

import chat.input.type.InputWidgetType
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ZiaInteractiveChildData(
    var type: InputWidgetType,
    val id: Long,
    val valueId: String,
    val content: ZiaInteractiveChildContent,
    val action: Any?,
    val buttonsData: List<ButtonData>? = null
) : ZiaBaseUIData, Serializable {

    /**
     * Sentinel id and valueId pair, -1 in Long and String form, for card children.
     */
    companion object {
        const val DEFAULT_ID_FOR_CARD = -1L
        const val DEFAULT_VALUE_ID_FOR_CARD = "-1"
    }
}
