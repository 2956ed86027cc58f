/*
 * Marker widget type that carries no data and whose type string defaults to "textBox".
 */
package com.zomato.chatsdk.chatuikit.data

import chat.input.type.InputWidgetType
import java.io.Serializable

data class ZiaTextBoxInteractiveType(
    override val type: String = "textBox"
) : InputWidgetType(type) , Serializable
