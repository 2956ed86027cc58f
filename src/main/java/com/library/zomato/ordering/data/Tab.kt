/*
 * Gson-mapped model of one tab, with tracking fields inherited from BaseTrackingData. Most fields
 * are public vars. The search bar, sub tabs v2, badge data and badge checksum are private backing
 * vars that only reflection fills, and each is read through a read-only getter. tabEnum is not
 * parsed; it is worked out from id on every read.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.mellavio.base.TabConfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because the class has a no-arg constructor and field initializers, a key missing from the JSON
 * leaves its default: empty strings for the String fields, false for the Booleans, and null
 * elsewhere.
 */
open class Tab : BaseTrackingData() {
    @SerializedName("track_id")
    @Expose
    var trackId : String = ""

    /**
     * tabEnum is computed from this value, so assigning a new id also changes the tabEnum that
     * later reads return.
     */
    @SerializedName("id")
    @Expose
    var id : String = ""
        get() {
            return field
        }

    @SerializedName("accessibility_text")
    @Expose
    val contentDescription : String = ""

    @SerializedName("title")
    @Expose
    var title : String = ""

    @SerializedName("images")
    @Expose
    var images : Images? = null

    @SerializedName("animation")
    @Expose
    var animation: AnimationData? = null

    @SerializedName("active_state_color")
    @Expose
    var activeStateColor : String? = null

    @SerializedName("inactive_state_color")
    @Expose
    var inactiveStateColor : String? = null

    @SerializedName("tag")
    @Expose
    var tag : TagData? = null

    @SerializedName("subtabs")
    @Expose
    var subtabs : List<Subtab>? = null

    /**
     * Read-only view of the object under "search_bar_object", so code outside the class cannot
     * replace it after parsing.
     */
    val searchBarData: SearchBarData?
        get() = this._searchBarData

    @SerializedName("search_bar_object")
    @Expose
    private var _searchBarData: SearchBarData? = null

    @SerializedName(value = "guided_tour")
    @Expose
    var guidedTour: GuidedTour? = null

    val subTabsV2: SubTabV2?
        get() = this._subtabsV2

    @SerializedName("subtabs_v2")
    @Expose
    private var _subtabsV2 : SubTabV2? = null
    /**
     * Read-only view of "badge_data"; TabHighlightNetworkData describes how the tab is
     * highlighted.
     */
    val highlightNetworkData: TabHighlightNetworkData?
        get() = this._highlightNetworkData

    @SerializedName("badge_data")
    @Expose
    private var _highlightNetworkData: TabHighlightNetworkData? = null
    /**
     * Read-only view of "badge_checksum", kept separately from the badge data it accompanies.
     */
    val highlightChecksum: String?
        get() = this._highlightChecksum

    @SerializedName("badge_checksum")
    @Expose
    private var _highlightChecksum: String? = null

    @SerializedName("should_hide_location")
    @Expose
    var shouldHideLocation: Boolean = false


    // Falls back to TAB_TYPE_INVALID when the id names no known tab
    val tabEnum : TabEnum
        get() = try {
            // valueOf needs an exact, case-sensitive match with a constant name, so an id that
            // differs only in letter case also falls back; id is non-null, so no other exception
            // can come from here.
            TabEnum.valueOf(this.id)
        }
        catch (e: IllegalArgumentException) {
            TabEnum.TAB_TYPE_INVALID
        }

    @SerializedName("sub_tab_config")
    @Expose
    var subTabConfig: TabConfig? = null

    @SerializedName(value = "click_action")
    @Expose
    var clickAction: ActionItemData? = null

    @SerializedName(value = "should_hide_search")
    @Expose
    var shouldHideSearch: Boolean = false
}
