/*
 * Gson model with a nullable heading and description, exposed read-only through getters.
 */
package review.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No constructor or setter assigns the fields, so only Gson fills them.
 */
class ReviewHeadingData : ReviewSectionData {
    //region fields
    @Expose
    @SerializedName("heading")
    private var heading: String? = null

    @Expose
    @SerializedName("description")
    private var description: String? = null
    //endregion

    //region data properties
    fun getDescription(): String? {
        return description
    }

    fun getHeading(): String? {
        return heading
    }
    //endregion
}
