/*
 * Gson TypeToken for a List of ReviewSectionItem that keeps the element type at runtime.
 */
package app.reviews.types

import com.google.gson.reflect.TypeToken
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem

class ReviewSectionListType : TypeToken<List<ReviewSectionItem>>()
