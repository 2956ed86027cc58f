/*
 * Plain Gson holder for the JSON "link" and "text" strings, both nullable; as a plain class it has
 * no generated equals or copy.
 */
package app.nitro.infinitydine

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InfinityDineOutLink(
        @Expose
        @SerializedName("link")
        val link: String?,

        @Expose
        @SerializedName("text")
        val text: String?
)
