/*
 * Represents a separator kind both as a parsed JSON value and as a list row that reports its own
 * spacing. Gson builds it through SnippetConfigSeparatorTypeDeserializer, which sets only type.
 * The colour, triangle and spacing properties are mutable so they can be assigned later. The
 * companion holds the known type strings and two factory helpers. The four spacing getters pass
 * the object to ListUtils, which works out each side.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.resources3.ListUtils

@JsonAdapter(SnippetConfigSeparatorTypeDeserializer::class)
class SnippetConfigSeparatorType(@SerializedName("type")
                                 @Expose
                                 val type: String? = null,
                                 override var spacingConfiguration: SpacingConfiguration? = null,
                                 var colorData: ColorData? = null,
                                 var triangleData: TriangleData? = null,
                                 var bgColor: ColorData? = null) : UniversalRvData,
    SpacingConfigurationHolder {
    companion object {
        /**
         * TYPE is the JSON key the deserializer reads, not a separator kind.
         */
        const val TYPE = "type"
        const val LINE = "line"
        const val LINE_2 = "line_2"
        const val THICK = "thick"
        const val THICK_V2_16 = "thick_v2_16"
        const val THICK_WIH_TOP_BOTTOM_PADDING = "thick_wih_top_bottom_padding"
        const val TRIANGLE = "triangle"
        const val DASHED = "dashed"
        const val WAVY = "wavy"
        const val LINE_END_TO_END = "line_end_to_end"

        fun createLineEndToEnd() = SnippetConfigSeparatorType(LINE_END_TO_END)

        /**
         * A row that draws no line: it only leaves the standard page-side gap
         * (sushi_spacing_page_side) at the end of a list.
         */
        @JvmStatic
        fun getConfig1240112HorizontalSpace(): SnippetConfigSeparatorType {
            // The pixel size is read on each call and captured by the anonymous
            // SpacingConfiguration, so each row keeps the value from the time it was created.
            val space = app.resources3.ResourceUtils.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_page_side)
            return SnippetConfigSeparatorType(
                type = HORIZONTAL_SPACE,
                spacingConfiguration = object : SpacingConfiguration {
                    override fun getLeftSpacing() = 0
                    override fun getTopSpacing() = 0
                    override fun getRightSpacing() = 0
                    override fun getBottomSpacing() = space
                }
            )
        }

        /**
         * Const vals are compile-time constants, so using HORIZONTAL_SPACE above its declaration
         * is fine.
         */
        const val HORIZONTAL_SPACE = "horizontal_space"

        /** The thick line that separates two sections of a page. */
        fun getType(): SnippetConfigSeparatorType = SnippetConfigSeparatorType(THICK)
    }

    /**
     * Each side comes from ListUtils given this object, not straight from spacingConfiguration.
     */
    override fun getLeftSpacing(): Int {
        return ListUtils.getLeftSpacing(this)
    }

    override fun getRightSpacing(): Int {
        return ListUtils.getRightSpacing(this)
    }

    override fun getTopSpacing(): Int {
        return ListUtils.getTopSpacing(this)
    }

    override fun getBottomSpacing(): Int {
        return ListUtils.getBottomSpacing(this)
    }
}
