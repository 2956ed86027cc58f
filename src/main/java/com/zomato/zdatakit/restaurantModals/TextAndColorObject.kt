package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/** A line of text with the colour it is drawn in (a colour string; null or unparsable uses the theme's text colour). */
class TextAndColorObject(
    val text: String?,
    val color: String?
) : Serializable
