/*
 * Gson-mapped wrapper for an optional list of review sections, read from the JSON key sections,
 * with value equality over that list.
 */
package app.restaurant.items.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel

class RestaurantReviews(
    @Expose
    @SerializedName("sections")
    val sections: List<RestaurantSectionModel>? = null
) {

    /**
     * Equal when both section lists are equal or both are null. hashCode gives 0 for null, which
     * keeps it consistent with this rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is RestaurantReviews) {
            if (this.sections == other.sections) return true
        }
        return false
    }

    override fun hashCode(): Int {
        return sections?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "RestaurantReviews(sections=$sections)"
    }
}
