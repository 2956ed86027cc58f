package app.core.feature.data.restaurant.items.reviews.media

import java.io.Serializable

/** One image of an action payload's image list (the fire-safety certificates). */
class ImageItem : Serializable
