/*
 * Carries a nullable item position as a serializable RvMarker.
 */
package com.application.zomato.newRestaurant.models.data.v14

import app.ui.rv.data.RvMarker
import java.io.Serializable

class ImageTextSnippetType8ExtraData(var itemPosition: Int?) : RvMarker, Serializable
