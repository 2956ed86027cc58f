/*
 * Describes the filter setup for search as plain data classes that Gson fills from snake_case JSON
 * keys. FilterContainer holds either a flat list of FilterItem or a list of FilterSections, along
 * with its type, labels, action button and title/selection configs. FilterItem and
 * FilterButtonState both implement FilterInterface, so each can give a string ID built from its
 * own fields. Several properties are `var` or have no @SerializedName, such as parentModalMapKey,
 * type, thumbDrawable, temporalHidden and isTracked. These carry state that the app sets after
 * parsing rather than state read from the response.
 */
package com.library.zomato.ordering.searchv14.filterv14.data

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import app.core.ui.atoms.tracking.TrackingProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/**
 * The outer class carries only an optional id and mostly groups the nested types and shared
 * constants.
 */
@Keep
data class FilterObject(
    val id: String? = null
) {
    /**
     * Pairs of default and selected colors for background, border and text; each one is nullable,
     * so a missing key leaves that color null.
     */
    @Keep
    data class RailFilterColorConfig(
        @SerializedName("default_bg_color") @Expose
        val defaultBgColor: ColorData?,
        @SerializedName("selected_bg_color") @Expose
        val selectedBgColor: ColorData?,
        @SerializedName("default_border_color") @Expose
        val defaultBorderColor: ColorData?,
        @SerializedName("selected_border_color") @Expose
        val selectedBorderColor: ColorData?,
        @SerializedName("default_text_color") @Expose
        val defaultTextColor: ColorData?,
        @SerializedName("selected_text_color") @Expose
        val selectedTextColor: ColorData?
    ) : Serializable

    /**
     * shouldShowSelectedSection is a nullable Boolean, so a missing key (null) can be told apart
     * from an explicit false.
     */
    @Keep
    data class SelectedFilterSectionConfigData(
        @SerializedName("title") @Expose
        val title: TextData?,
        @SerializedName("should_show_selected_section") @Expose
        val shouldShowSelectedSection: Boolean?
    ) : Serializable

    @Keep
    data class ModalTitleAppendConfig(
        @SerializedName("title") @Expose
        val title: TextData?,
        @SerializedName("should_show_selection_count") @Expose
        val shouldShowSelectionCount: Boolean?
    ) : Serializable

    @Keep
    data class FilterTitleAppendConfig(
        @SerializedName("title") @Expose
        val title: TextData?,
        @SerializedName("should_append_count_in_title") @Expose
        val shouldAppendCountInTitle: Boolean?
    ) : Serializable

    /**
     * textData, modalHeader, count and countTag are `var`, so a parsed button state can be changed
     * in place, for example to update the applied count.
     */
    @Keep
    data class FilterButtonState(
        @SerializedName("title") @Expose
        var textData: TextData?,
        @SerializedName("modal_header") @Expose
        var modalHeader: ModalHeader?,
        @SerializedName("selected_title") @Expose
        val selectedtextData: TextData?,
        @SerializedName("count") @Expose
        var count: Int = 0,
        @SerializedName("count_tag")
        @Expose
        var countTag: CountTag? = null,
        @SerializedName("color")
        @Expose
        val bgColor: ColorData?,
        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData?,
        @SerializedName("modal_key")
        @Expose
        val modalKey: String?,
        @SerializedName("should_hide_left_pane") @Expose
        val shouldHideLeftPane: Boolean?
    ) : FilterInterface {
        /**
         * The ID is the title's text, or "" when the title or its text is null; two buttons with
         * the same title text therefore share an ID.
         */
        override val ID: String
            get() = textData?.text ?: ""
    }

    /**
     * A small badge made of a title and a background color.
     */
    @Keep
    data class CountTag(
        @SerializedName("title") @Expose
        val title: TextData?,
        @SerializedName("bg_color") @Expose
        val bgColorData: ColorData?
    ) : Serializable

    @Keep
    data class FilterItem(
        @SerializedName("title") @Expose
        val textData: TextData?,
        @SerializedName("selected_title") @Expose
        val selectedtextData: TextData? = null,
        @SerializedName("subtitle") @Expose
        val subtitleData: TextData? = null,
        @SerializedName("prefix_image") @Expose
        val prefixImage: ImageData? = null,
        @SerializedName("post_key") @Expose
        val key: String? = null,
        @SerializedName("alignment") @Expose
        val alignment: String? = null,
        @SerializedName("is_applied") @Expose
        var isApplied: Boolean = false,
        @SerializedName("is_hidden") @Expose
        val isHidden: Boolean = false,
        @SerializedName("is_default") @Expose
        val isDefaultApplied: Boolean = false,
        @SerializedName("modal_key") @Expose
        val parentModelID: String? = null,
        @SerializedName("modal_header") @Expose
        var modalHeader: ModalHeader? = null,
        @SerializedName("should_hide_left_pane") @Expose
        val shouldHideLeftPane : Boolean? = null,
        var parentModalMapKey: String? = null,
        @SerializedName("active_color") @Expose
        val activeColorData: ColorData? = null,
        @SerializedName("bottom_sheet") @Expose
        val bottomSheet: SearchData.FilterDialogObject? = null,
        @SerializedName("color") @Expose
        val colorData: ColorData? = null,
        @SerializedName("recommend_filters") @Expose
        val recommendedFilters: ArrayList<String>? = null,
        @SerializedName("color_config") @Expose
        var colorConfig: RailFilterColorConfig? = null,
        @SerializedName("_originalSuggestedPosition") @Expose
        var originalSuggestedPosition: Int? = null,
        @SerializedName("click_action") @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("tour_object") @Expose
        val guidedTourData: GuidedTourData? = null,
        @SerializedName("_info_texts") @Expose
        val infoTexts: ArrayList<TextData>? = null,
        @SerializedName("tracking_data")
        @Expose
        override val trackingDataList: List<TrackingData>? = null,
        @SerializedName("filter_title_append_config") @Expose
        val filterTitleAppendConfig: FilterTitleAppendConfig? = null,
        @SerializedName("is_sub_tab_filter") @Expose
        val isFilterForSubTab: Boolean? = false,
        override val cleverTapTrackingDataList: List<TrackingData>? = null,
        override val appsFlyerTrackingDataList: List<TrackingData>? = null,
        override val appsEventMetaDataList: List<TrackingData>? = null,
        override var isTracked: Boolean = false,
        var type : FilterDisplayType = FilterDisplayType.DEFAULT,
        var thumbDrawable: Drawable? = null,
        var temporalHidden: Boolean? = false,
        @SerializedName("menu_item_filters") @Expose val menuItemFilters : ArrayList<String>? = null,
        @SerializedName("customisation_filters") @Expose val menuCustomisationFilters : ArrayList<String>? = null,

    ) : FilterInterface, TrackingProvider {
        // Uses the modal key when it is non-empty, otherwise the post key, otherwise "". For
        // example, parentModelID "" with key "veg" gives "veg", while parentModelID "cuisine"
        // gives "cuisine" whatever the key is.
        override val ID: String
            get() = parentModelID.takeIf { it?.isNotEmpty() == true } ?: key.orEmpty()

        // Returns a constant false, so click tracking is never turned off for any filter item.
        override fun disableClickTracking(): Boolean {
            return false
        }

        // Likewise constant false, so impression tracking stays on for every filter item.
        override fun disableImpressionTracking(): Boolean {
            return false
        }
    }

    /**
     * filterType is meant to match one of the FilterContainerType strings. isSelectedByUser,
     * subTitle and shouldApplyAuto are `var`, so they can change after parsing.
     */
    @Keep
    data class FilterContainer(
        @SerializedName("title") @Expose
        val textData: TextData?,
        @SerializedName("filter_type") @Expose
        val filterType: String?,
        @SerializedName("modal_key") @Expose
        val modelID: String?,
        @SerializedName("search") @Expose
        val searchData: SearchData.SearchItem?,
        @SerializedName("filters") @Expose
        val filterItemList : List<FilterItem>?,
        @SerializedName("filter_sections") @Expose
        val sectionalFilterList : List<FilterSections>?,
        @SerializedName("top_label") @Expose
        val topLabel : String?,
        @SerializedName("bottom_label") @Expose
        val bottomLabel : String?,
        @SerializedName("action_button") @Expose
        var actionButton : ButtonData?,
        @SerializedName("_is_selected_by_user") @Expose
        var isSelectedByUser: Boolean,
        @SerializedName("_subtitle") @Expose
        var subTitle: String,
        @SerializedName ("_apply_automatically") @Expose
        var shouldApplyAuto: Boolean = false,
        @SerializedName("modals_title_append_config") @Expose
        val modelTitleAppendConfig : ModalTitleAppendConfig? = null,
        @SerializedName("selected_filter_section_config") @Expose
        val selectedFilterSectionConfig : SelectedFilterSectionConfigData? = null
    ) : Serializable {
        /**
         * String values that filterType is compared against; isAutoApplyRadioFilter relies on
         * RADIO.
         */
        object FilterContainerType {
            const val RATING_SLIDER = "rating_slider"

            const val DISCOUNT_SLIDER = "discount_slider"

            const val SLIDER = "slider"

            const val RADIO = "radio"

            const val CHECKBOX = "checkbox"

            /**
             * Returns true only when the list holds exactly one container whose type is RADIO and
             * whose shouldApplyAuto is set. A null list gives false because null == 1 is false.
             * Two containers give false even if the first one qualifies.
             */
            fun isAutoApplyRadioFilter(list: List<FilterContainer>?): Boolean {
                return ((list?.size == 1) && (list?.getOrNull(0)?.run { filterType == RADIO && shouldApplyAuto } == true))
            }
        }
    }

    /**
     * Each entry keeps its lowercase wire string in value.
     */
    enum class FilterActionAlignment(val value: String) {
        RIGHT("right"),
        LEFT("left")
    }

    /**
     * Used by FilterItem.type, which defaults to DEFAULT in the constructor; SELECTED and DEFAULT
     * carry the strings "selected" and "default".
     */
    enum class FilterDisplayType(val value: String) {
        SELECTED("selected"),
        DEFAULT("default")
    }

    /**
     * String constants shared through the outer class; they are compared with plain string values,
     * not with the enums above.
     */
    companion object {
        const val SHOULD_STICK_ALWAYS = "always"
        const val SHOULD_STICK_ON_SCROLL_UP = "scroll_up"
        const val FILTER_TYPE_SPECIALS = "zomato_red_special_discount_modal"
    }

    /**
     * A common supertype that lets button states and filter items be handled together by ID; it
     * extends Serializable.
     */
    @Keep
    interface FilterInterface : Serializable {
        /**
         * The default ID is "", and both implementors in this class override it.
         */
        val ID: String
            get() = ""
    }
}
