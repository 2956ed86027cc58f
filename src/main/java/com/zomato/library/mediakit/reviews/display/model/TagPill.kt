package com.zomato.library.mediakit.reviews.display.model

import java.io.Serializable

/**
 * One tag pill: an item of a restaurant section's pill row ("tags_pills") and of the review
 * search's tag row. No code in the tree reads a pill's own fields.
 */
class TagPill : RestaurantSectionItem, Serializable
