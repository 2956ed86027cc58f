/*
 * Wraps a nullable list of IconLabelModel entries and has no Gson key annotations.
 */
package com.application.zomato.newRestaurant.models.data.v14

import java.io.Serializable

data class IconLabelListData (val iconLabelModel: List<IconLabelModel>?) : Serializable
