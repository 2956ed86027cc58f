/*
 * Carries the TagPill list read from the pills key as a restaurant section item, and pills stays
 * null when the key is absent.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.library.mediakit.reviews.display.model.TagPill

data class TagPillsData(@Expose @SerializedName("pills") var pills: ArrayList<TagPill>? = null) : RestaurantSectionItem
