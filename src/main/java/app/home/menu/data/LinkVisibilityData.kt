/*
 * Holds the url, visible and show_chat JSON values in private fields, with visible starting at 0.
 */
package app.home.menu.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LinkVisibilityData {
    @Expose
    @SerializedName("url")
    private var url: String? = null

    @Expose
    @SerializedName("visible")
    private var visible: Int = 0

    @Expose
    @SerializedName("show_chat")
    private var showChat: Int? = null
}
