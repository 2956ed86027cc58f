/*
 * Carries a nullable item position and item type as a serializable RvMarker.
 */
package com.application.zomato.newRestaurant.models.data.v14

import app.ui.rv.data.RvMarker
import java.io.Serializable

class ImageTextSnippetType4ExtraData(var itemPosition: Int?, var itemType: Int?) : RvMarker, Serializable
