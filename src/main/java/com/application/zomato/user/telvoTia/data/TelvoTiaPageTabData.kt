/*
 * Groups a tab's title, list items and bottom button. Only the button may be null.
 */
package com.application.zomato.user.telvoTia.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class TelvoTiaPageTabData(
    val title: ZTextData,
    val items: List<UniversalRvData>,
    val bottomButton: ButtonData?
) : Serializable
