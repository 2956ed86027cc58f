/*
 * Marker widget type that carries no data and whose type string defaults to "normal".
 */
package com.zomato.chatsdk.chatuikit.data

import chat.input.type.InputWidgetType
import java.io.Serializable

data class ZiaNormalInteractiveType(
    override val type: String = "normal"
) : InputWidgetType(type), Serializable
