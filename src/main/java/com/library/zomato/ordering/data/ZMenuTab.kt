package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * One tab of a restaurant's menu (delivery, dining, ...): its menus, the server snippets above
 * and below them, the hero rail of dishes, an info line with a button, and the disclaimers at the
 * end. A tab that is not active shows its dishes disabled with disabledStepperText.
 */
class ZMenuTab : Serializable {
    @SerializedName("id") @Expose
    var id: String? = null

    @SerializedName("name") @Expose
    var name: String? = null

    @SerializedName("menus") @Expose
    var menus: ArrayList<ZMenu>? = null

    @SerializedName("is_active") @Expose
    var active: Boolean? = null

    @SerializedName("disabled_stepper_text") @Expose
    var disabledStepperText: String? = null

    @SerializedName("hero_rail") @Expose
    var heroRailData: HeroRailData = HeroRailData()

    @SerializedName("top_snippets") @Expose
    var topSnippets: List<SnippetResponseData>? = null

    @SerializedName("bottom_snippets") @Expose
    var bottomSnippets: List<SnippetResponseData>? = null

    @SerializedName("description") @Expose
    var description: TextData? = null

    @SerializedName("bottom_right_button") @Expose
    var bottomRightButton: ButtonData? = null

    @SerializedName("disclaimers") @Expose
    var disclaimers: List<String>? = null

    var isSelected: Boolean = false

    /** The number of dishes in all its menus. */
    /** Set once the menu has counted the dishes the current filters keep; until then every dish counts. */
    @Transient
    private var countedItems: Int? = null

    var itemCount: Int
        get() = countedItems ?: (menus?.sumOf { it.itemCount } ?: 0)
        set(value) {
            countedItems = value
        }
}
