/*
 * Gson model for one section row. Each string is read from the JSON key named in its
 * SerializedName, so infoText comes from info_text, and each stays null when its key is absent.
 */
package f.c.a.a.m.section

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SectionItem {
    @SerializedName("title")
    @Expose
    val title: String? = null

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null

    @SerializedName("info_text")
    @Expose
    val infoText: String? = null

    @SerializedName("image")
    @Expose
    val image: String? = null
}
