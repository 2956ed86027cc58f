/*
 * Gson model for a titled list of SectionItem entries, read from the JSON key data. Missing keys
 * leave the fields null.
 */
package f.c.a.a.m.section

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SectionGroup {
    @SerializedName("title")
    @Expose
    val title: String? = null

    @SerializedName("data")
    @Expose
    val data: List<SectionItem>? = null
}
