package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.JsonAdapter
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Snippet response data for restaurant sections, deserialized through [SnippetJsonDeserializerRes].
 */
@JsonAdapter(SnippetJsonDeserializerRes::class)
open class RestaurantSnippetResponseDataWrapper : SnippetResponseData(), RestaurantSectionItem
