/*
 * Immutable list row model made of UI-library parts: an icon, title and subtitle texts, a right
 * button and a bottom prompt container, each of which may be null.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class LocationHeaderV3Data(
    val leftIcon: IconData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val rightButton: ButtonData? = null,
    val bottomPromptContainer: BottomPromptContainer? = null,
) : UniversalRvData
