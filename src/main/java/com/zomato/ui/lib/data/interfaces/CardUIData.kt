/*
 * Holds a card's corner radius and elevation as one serializable value.
 */
package com.zomato.ui.lib.data.interfaces

import java.io.Serializable

data class CardUIData(val radius: Float, val elevation: Float) : Serializable
