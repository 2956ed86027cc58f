package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/** A bill popup: an optional title, its lines, and an optional closing button. */
class GenericPopupData(
    val title: ZTextData?,
    val bottomButton: ButtonData?,
    val items: List<GenericPopupItem>?
) : Serializable
